/*
 * Holds one address record with an optional list of manager ids and moves it across Android
 * Parcels. The order is id, data, place, code, then allManagers written as a presence flag, a
 * count and each id as an int. The Parcel constructor reads the values back in that same order.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

data class ClientAddress(
    var id: Int,
    var data: String,
    var place: String?,
    var code: String?,
    var allManagers: List<Int>?
): Parcelable {
    /**
     * data is read with !!, so a null written for data makes reading fail.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val temp = mutableListOf<Int>()
            repeat(parcel.readInt()){
                temp.add(parcel.readInt())
            }
            temp
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(data)
        dest.writeString(place)
        dest.writeString(code)
        if (allManagers == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // !! is needed because allManagers is a var property, which cannot be smart cast after
            // the null check.
            dest.writeInt(allManagers!!.size)
            allManagers!!.forEach {
                dest.writeInt(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClientAddress> {
        override fun createFromParcel(parcel: Parcel): ClientAddress {
            return ClientAddress(parcel)
        }

        override fun newArray(size: Int): Array<ClientAddress?> {
            return arrayOfNulls(size)
        }
    }
}
