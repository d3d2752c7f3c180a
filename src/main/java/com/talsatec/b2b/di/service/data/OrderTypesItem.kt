/*
 * Parcelable holder of an archive list of order types. It is parcelled as a size int followed by
 * each OrderType in list order.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

data class OrderTypesItem(
	var archive: List<OrderType> = mutableListOf(),
): Parcelable {
	/**
	 * The size is read first, then OrderType.CREATOR is called that many times. For example, a
	 * size of 0 yields an empty list with no further reads.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt().let { size ->
			val list = ArrayList<OrderType>(size)
			for (i in 0 until size) {
				list.add(OrderType.CREATOR.createFromParcel(parcel))
			}
			list
		},
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(archive.size)
		archive.forEach {
			it.writeToParcel(parcel,flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<OrderTypesItem> {
		override fun createFromParcel(parcel: Parcel): OrderTypesItem {
			return OrderTypesItem(parcel)
		}

		override fun newArray(size: Int): Array<OrderTypesItem?> {
			return arrayOfNulls(size)
		}
	}
}
