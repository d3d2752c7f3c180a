/*
 * Parcelable code and name pair, both nullable and defaulting to empty strings; the CREATOR
 * companion rebuilds it by reading code before name, the order writeToParcel uses.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

class ClientTypes(
    var code: String? = "",

    var name: String? = ""

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClientTypes> {
        override fun createFromParcel(parcel: Parcel): ClientTypes {
            // The reads are positional, so code must stay first to match the write order.
            return ClientTypes(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ClientTypes?> {
            return arrayOfNulls(size)
        }
    }
}
