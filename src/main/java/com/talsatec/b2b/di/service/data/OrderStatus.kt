/*
 * Parcelable order status holding an id, name, color, code and text color. The nullable Long id is
 * written behind an int flag, 0 for null and 1 for present, so the reader knows whether a long
 * follows.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

class OrderStatus(
	val id: Long? = 0,
	val name: String? = "",
	val color: String? = "#6A8C74",
	val code: String? = "",
	val textColor: String? = null
): Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readInt().let { if (it == 0) null else parcel.readLong() },
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// For example, id 5 writes 1 then 5L, while id null writes only 0 and the four strings
		// follow directly.
		id.let {
			if (it == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeLong(it)
			}
		}
		parcel.writeString(name)
		parcel.writeString(color)
		parcel.writeString(code)
		parcel.writeString(textColor)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<OrderStatus> {
		override fun createFromParcel(parcel: Parcel): OrderStatus {
			return OrderStatus(parcel)
		}

		override fun newArray(size: Int): Array<OrderStatus?> {
			return arrayOfNulls(size)
		}
	}

}
