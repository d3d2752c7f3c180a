/*
 * Holds a string id and name that can be sent in an Android Parcel.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

/**
 * This is a plain class, unlike SimpleItem, so equality compares references, not field values.
 */
class SimpleItemStringId(
    var id : String? = "",
    var name : String? = "",
) : Parcelable {
    /**
     * Reads id and then name, the order writeToParcel writes them. Both orders must stay the same.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimpleItemStringId> {
        override fun createFromParcel(parcel: Parcel): SimpleItemStringId {
            return SimpleItemStringId(parcel)
        }

        override fun newArray(size: Int): Array<SimpleItemStringId?> {
            return arrayOfNulls(size)
        }
    }
}
