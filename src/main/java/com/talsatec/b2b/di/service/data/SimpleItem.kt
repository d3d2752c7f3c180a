/*
 * Pairs an integer id with an optional name and code. It implements Parcelable so Android can pass
 * it in a Parcel.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

data class SimpleItem(
    var id : Int = 0,
    var name : String? = "",
    var code : String? = null,
) : Parcelable {
    /**
     * Reads id, name and code in the same order writeToParcel writes them. If only one order
     * changes, values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SimpleItem> {
        override fun createFromParcel(parcel: Parcel): SimpleItem {
            return SimpleItem(parcel)
        }

        override fun newArray(size: Int): Array<SimpleItem?> {
            return arrayOfNulls(size)
        }
    }
}
