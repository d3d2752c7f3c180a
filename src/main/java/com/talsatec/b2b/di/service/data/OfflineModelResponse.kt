/*
 * Parcelable wrapper holding a count plus a list of OfflineProduct items. The parcel layout is the
 * count int, the list size int, then each product written by its own writeToParcel and read back
 * through its CREATOR in the same order.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

data class OfflineModelResponse(
	var count:Int,
	var items: List<OfflineProduct>
	): Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readInt().let { size ->
			val list = ArrayList<OfflineProduct>(size)
			for (i in 0 until size) {
				list.add(OfflineProduct.CREATOR.createFromParcel(parcel))
			}
			list
		}
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(count)
		// The size prefix tells the reader how many products follow. Count is written separately
		// and is never checked against it.
		parcel.writeInt(items.size)
		items.forEach {
			it.writeToParcel(parcel,flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<OfflineModelResponse> {
		override fun createFromParcel(parcel: Parcel): OfflineModelResponse {
			return OfflineModelResponse(parcel)
		}

		override fun newArray(size: Int): Array<OfflineModelResponse?> {
			return arrayOfNulls(size)
		}
	}

}
