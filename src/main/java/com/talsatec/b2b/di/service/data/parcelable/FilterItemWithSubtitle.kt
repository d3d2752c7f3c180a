package com.talsatec.b2b.di.service.data.parcelable

import android.os.Parcel
import android.os.Parcelable

/**
 * A filter item with a second line under its name. A code passed as null is kept as "".
 */
class FilterItemWithSubtitle(
    override val id: String,
    override var name: String? = "",
    code: String? = "",
    override var position: Int? = null,
    override var checked: Boolean = false,
    // The checkout's positional call gives a sixth Boolean here (false) and the subtitle seventh;
    // nothing reads the Boolean, and the items stay visible.
    @Suppress("UNUSED_PARAMETER") unread: Boolean = false,
    var subtitle: String? = null,
    override var visible: Boolean = true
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
        visible = parcel.readInt() != 0,
        subtitle = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeValue(position)
        parcel.writeInt(if (checked) 1 else 0)
        parcel.writeInt(if (visible) 1 else 0)
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterItemWithSubtitle> {
        override fun createFromParcel(parcel: Parcel): FilterItemWithSubtitle {
            return FilterItemWithSubtitle(parcel)
        }

        override fun newArray(size: Int): Array<FilterItemWithSubtitle?> {
            return arrayOfNulls(size)
        }
    }
}
