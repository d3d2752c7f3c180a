/*
 * A currency's name and symbol, both nullable and empty by default, made Parcelable by hand.
 * writeToParcel writes name then symbol, and the Parcel constructor, which CREATOR calls, reads
 * them back in that order.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

data class Currency(
    var name: String? = "",
    var symbol: String? = ""
) : Parcelable {
    /**
     * Reads in writeToParcel's order: name, then symbol.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(symbol)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Currency> {
        override fun createFromParcel(parcel: Parcel): Currency {
            return Currency(parcel)
        }

        /**
         * Returns a null-filled array of the given size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<Currency?> {
            return arrayOfNulls(size)
        }
    }
}
