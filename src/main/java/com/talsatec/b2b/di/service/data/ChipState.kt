/*
 * Pairs a chip name with an on/off state and parcels both, the name first and then the flag as an
 * int.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

data class ChipState(
    var name: String,
    var state: Boolean
) : Parcelable {
    /**
     * Any non-zero int reads back as true; a null name in the parcel throws because of the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(if (state) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChipState> {
        override fun createFromParcel(parcel: Parcel): ChipState {
            return ChipState(parcel)
        }

        override fun newArray(size: Int): Array<ChipState?> {
            return arrayOfNulls(size)
        }
    }

}
