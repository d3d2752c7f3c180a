/*
 * Parcelable order type made of four strings: id, name, code and color. They are written and read
 * in that fixed order.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

data class OrderType(
	val id: String = "",
	val name: String = "",
	var code: String = "",
	val color: String = "",
):Parcelable {
	/**
	 * Each readString is forced non-null with !!, so a parcel holding null in any of these slots
	 * throws NullPointerException while reading.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!){
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(name)
		parcel.writeString(code)
		parcel.writeString(color)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<OrderType> {
		override fun createFromParcel(parcel: Parcel): OrderType {
			return OrderType(parcel)
		}

		override fun newArray(size: Int): Array<OrderType?> {
			return arrayOfNulls(size)
		}
	}
}
