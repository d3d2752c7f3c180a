package com.talsatec.b2b.di.service.data.parcelable

import android.os.Parcel
import android.os.Parcelable

/**
 * A code passed as null is kept as "".
 */
class FilterItem(
    override val id: String,
    override var name: String? = "",
    code: String? = "",
    override var position: Int? = null,
    override var checked: Boolean = false,
    // The checkout's positional calls give a sixth Boolean here (false); nothing reads it, and it
    // keeps their items visible.
    @Suppress("UNUSED_PARAMETER") unread: Boolean = false,
    override var visible: Boolean = true,
    var icon: String? = null
) : IFilterItem {

    override var code: String = code ?: ""

    /**
     * Reads in writeToParcel's order; position carries its own null marker.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt() != 0,
        false,
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeValue(position)
        parcel.writeInt(if (checked) 1 else 0)
        parcel.writeInt(if (visible) 1 else 0)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterItem> {
        override fun createFromParcel(parcel: Parcel): FilterItem {
            return FilterItem(parcel)
        }

        override fun newArray(size: Int): Array<FilterItem?> {
            return arrayOfNulls(size)
        }
    }
}
