/*
 * Makes a filter id and name pair Parcelable as two nullable strings, written and read in the same
 * order.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

class ModelSearchFilter(
    val id: String? = null,
    val name: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModelSearchFilter> {
        override fun createFromParcel(parcel: Parcel): ModelSearchFilter {
            // id is read first and name second, mirroring writeToParcel; swapping them would
            // quietly exchange the two values.
            return ModelSearchFilter(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ModelSearchFilter?> {
            return arrayOfNulls(size)
        }
    }
}
