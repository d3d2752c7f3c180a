/*
 * An item with a string id, a name and an icon, each nullable and empty by default, made
 * Parcelable by hand. CREATOR goes through the Parcel constructor, which reads back what
 * writeToParcel wrote.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

class SimpleItemStringIdWithIcon(
    var id : String? = "",
    var name : String? = "",
    var icon : String? = "",
) : Parcelable {
    /**
     * Read order must match writeToParcel: id, name, then icon.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * Any field added must be written here and read at the same position in the Parcel
     * constructor, or every later field shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimpleItemStringIdWithIcon> {
        override fun createFromParcel(parcel: Parcel): SimpleItemStringIdWithIcon {
            return SimpleItemStringIdWithIcon(parcel)
        }

        override fun newArray(size: Int): Array<SimpleItemStringIdWithIcon?> {
            return arrayOfNulls(size)
        }
    }
}
