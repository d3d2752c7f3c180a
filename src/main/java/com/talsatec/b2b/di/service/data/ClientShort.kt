/*
 * Carries a client's id and optional full name through an Android Parcel; the CREATOR companion
 * reads an int and then a string, matching writeToParcel's order.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

data class ClientShort(

    val id: Int,

    val fullName: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(fullName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClientShort> {
        override fun createFromParcel(parcel: Parcel): ClientShort {
            // A null fullName survives the round trip because readString returns the null that
            // writeString stored.
            return ClientShort(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ClientShort?> {
            return arrayOfNulls(size)
        }
    }
}
