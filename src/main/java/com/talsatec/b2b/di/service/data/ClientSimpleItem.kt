/*
 * Parcelable pair of a nullable id and a nullable name; the id carries a presence flag because a
 * Parcel int cannot hold null.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

data class ClientSimpleItem(

    var id: Int?,

    var name: String?

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes flag 1 and then the value when id is set, or only flag 0 when it is null; for
        // example, id 5 becomes 1,5.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClientSimpleItem> {
            override fun createFromParcel(parcel: Parcel): ClientSimpleItem {
                // The first readInt consumes the flag, and the second reads the id only when the
                // flag is nonzero.
                return ClientSimpleItem(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ClientSimpleItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
