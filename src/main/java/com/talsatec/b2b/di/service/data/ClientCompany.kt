/*
 * Holds a client company's id, names, registration numbers and addresses, and flattens it into an
 * Android Parcel; CREATOR rebuilds it by reading the fields in exactly the order writeToParcel
 * writes them.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

data class ClientCompany(

    var id: Int,

    var name: String,

    var companyName: String = "",

    var ogrn: String?,

    var taxpayerNumber: String?,

    var addresses: List<ClientAddress>

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(companyName)
        parcel.writeString(ogrn)
        parcel.writeString(taxpayerNumber)
        // The count goes before the addresses so createFromParcel knows how many records to read
        // back; an empty list writes just 0.
        parcel.writeInt(addresses.size)
        addresses.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClientCompany> {
            override fun createFromParcel(parcel: Parcel): ClientCompany {
                // The !! on name and companyName throws if the parcel held null in those slots.
                return ClientCompany(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString(),
                    mutableListOf<ClientAddress>().apply {
                        val length = parcel.readInt()
                        for (i in 0 until length) {
                            add(ClientAddress.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<ClientCompany?> {
                return arrayOfNulls(size)
            }
        }
    }
}
