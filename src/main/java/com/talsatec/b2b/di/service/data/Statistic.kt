/*
 * Holds activity time, order count and order amount, each nullable and mutable, and passes them
 * through Android Parcels.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

class Statistic(
    var timeActive: String? = "",
    var countOrders: Int? = 0,
    var amountOrders: Float? = 0.0f
) : Parcelable {

    /**
     * Each number is preceded by a presence flag: 0 means null and nothing follows, any other
     * value means the number comes next.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.readFloat()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(timeActive)
        // For example, countOrders 5 writes 1 then 5, while null writes only 0, which the
        // constructor reads back as null.
        if (countOrders == null) writeInt(0) else {
            writeInt(1)
            writeInt(countOrders!!)
        }

        if (amountOrders == null) writeInt(0) else {
            writeInt(1)
            writeFloat(amountOrders!!)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Statistic> = object : Parcelable.Creator<Statistic> {
            override fun createFromParcel(source: Parcel): Statistic = Statistic(source)
            override fun newArray(size: Int): Array<Statistic?> = arrayOfNulls(size)
        }
    }
}
