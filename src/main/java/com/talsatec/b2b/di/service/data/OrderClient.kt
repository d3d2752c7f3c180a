/*
 * Parcelable client reference of an order, holding an int id and an optional full name. The two
 * values are written and read in that same order.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

data class OrderClient(
	val id : Int,
	val fullName : String? = null
): Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id)
		// writeString accepts null, so a missing name survives the round trip as null.
		parcel.writeString(fullName)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<OrderClient> {
		override fun createFromParcel(parcel: Parcel): OrderClient {
			return OrderClient(parcel)
		}

		override fun newArray(size: Int): Array<OrderClient?> {
			return arrayOfNulls(size)
		}
	}

}
