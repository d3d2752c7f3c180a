/*
 * Holds order-list query parameters as mutable fields and makes them Parcelable. writeToParcel
 * writes the fields in constructor order, and CREATOR reads them back in exactly that order, so
 * the two must change together. The nullable numbers amount, creationDate and updateDate each get
 * a presence flag, while the nullable strings rely on writeString handling null.
 */
package com.talsatec.b2b.di.service.api.requests

import android.os.Parcel
import android.os.Parcelable

data class OrdersListRequest(
    var amount: Int? = 0,
    var archive: String? = "all",
    var creationDate: Long? = null,
    var currency: Long = 0,
    var length: Int = 20,
    var offset: Int = 0,
    var searchId: String? = "",
    var status: String? = "",
    var updateDate: Long? = null,
    var client: Long = 0) : Parcelable {
    /**
     * Builds a new instance with the same values; every field is a number or an immutable string,
     * so changing the copy never affects the original.
     */
    fun clone() = OrdersListRequest(amount,  archive, creationDate , currency, length=length, offset=offset,  searchId,  status,  updateDate,  client)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // nullable values are written with a presence flag in front
            if(amount == null) writeInt(0)
            else {
                // A flag of 1 comes before the value, so amount=5 writes 1 then 5, while a null
                // amount writes only the 0 flag.
                parcel.writeInt(1)
                writeInt(amount!!)
            }
            writeString(archive)
            if(creationDate == null) writeInt(0)
            else {
                parcel.writeInt(1);writeLong(creationDate!!)
            }
            writeLong(currency)
            writeInt(length)
            writeInt(offset)
            writeString(searchId)
            writeString(status)
            if(updateDate == null) writeInt(0)
            else {
                parcel.writeInt(1);
                writeLong(updateDate!!)
            }
            writeLong(client)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrdersListRequest> = object : Parcelable.Creator<OrdersListRequest> {
            // Each flag is read first and the value only when the flag is non-zero, so a null uses
            // up one int and later reads stay aligned with what writeToParcel wrote.
            override fun createFromParcel(source: Parcel): OrdersListRequest{
                return OrdersListRequest(
                    source.readInt().let { if(it == 0) null else source.readInt() },
                    source.readString(),
                    source.readInt().let { if(it == 0) null else source.readLong() },
                    source.readLong(),
                    source.readInt(),
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readInt().let { if(it == 0) null else source.readLong() },
                    source.readLong()
                )
            }

            override fun newArray(size: Int): Array<OrdersListRequest?> = arrayOfNulls(size)
        }
    }
}
