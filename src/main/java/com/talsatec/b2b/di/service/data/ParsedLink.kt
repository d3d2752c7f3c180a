/*
 * Holds a category, an optional model, search text and Filters, and moves them through a Parcel
 * and back. writeToParcel and CREATOR must use the same field order: category, a model marker with
 * its optional value, search, then Filters.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

class ParsedLink(
    var category: Long,
    val model: Long?,
    val search: String,
    val filters: Filters
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParsedLink> {
            override fun createFromParcel(parcel: Parcel) = ParsedLink(
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                Filters.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<ParsedLink?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(category)
        // When model is set, writes 1 and then the value; when it is null, writes only 0. So a
        // null model costs a single int.
        model?.let {
            dest.writeInt(1)
            dest.writeLong(model)
        } ?: dest.writeInt(0)
        dest.writeString(search)
        // Filters are written last, so Filters.CREATOR reads them only after search has been
        // consumed.
        filters.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int =0

}
