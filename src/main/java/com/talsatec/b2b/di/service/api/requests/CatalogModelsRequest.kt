/*
 * Describes a catalog query by start, length, category, filters, sort order, search terms and
 * flags, and makes it Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order. clone gives a copy whose filter lists are new lists.
 */
package com.talsatec.b2b.di.service.api.requests

import android.os.Parcel
import android.os.Parcelable

/**
 * Defaults are start 0, length "24" held as a String, order name_asc, and empty search and filter
 * fields.
 */
class CatalogModelsRequest(
        var start: Int? = 0,
        var length: String? = "24",
        var category: Long = 0,
        var onlyCount: Boolean? = false,
        var filters: ModelRequestFilters? = ModelRequestFilters(),
        var order_field: String? = "name_asc",
        var search: String? = "",
        var searchFilter: MutableList<String>? = mutableListOf(),
        var catalogSearch: String? = "",
        var model_name: String? = "",
        var isSplitByColor: Boolean = false,
        var productTag: String = "",
) : Parcelable {
        companion object {
                /**
                 * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup
                 * requires.
                 */
                @JvmField
                val CREATOR = object : Parcelable.Creator<CatalogModelsRequest> {
                        // Kotlin evaluates these arguments left to right, so each read lines up
                        // with a write in writeToParcel. A start stored as 1, 24 reads back as 24,
                        // and a stored 0 gives null without reading a value. The !! on productTag
                        // holds because the writer always stores a non-null String.
                        override fun createFromParcel(source: Parcel): CatalogModelsRequest {
                                // Nullable values are preceded by an int flag: 0 means null
                                return CatalogModelsRequest(
                                        if (source.readInt() == 0) null else source.readInt(),
                                source.readString(),
                                source.readLong(),
                                if (source.readInt() == 0) null else source.readInt() != 0,
                                if (source.readInt() != 0) ModelRequestFilters.CREATOR.createFromParcel(source) else null,
                                source.readString(),
                                source.readString(),
                                source.createStringArrayList(),
                                source.readString(),
                                source.readString(),
                                source.readInt() != 0,
                                source.readString()!!
                                )
                        }

                        override fun newArray(size: Int): Array<CatalogModelsRequest?> {
                                return arrayOfNulls(size)
                        }
                }

        }

        /**
         * Each filter list is copied with toMutableList, so a null filters becomes a
         * ModelRequestFilters of null lists. searchFilter is passed as the same list, so the
         * original and the copy share it.
         */
        fun clone() = CatalogModelsRequest(
                start,
                length,
                category,
                onlyCount,
                ModelRequestFilters(
                        filters?.available?.toMutableList(),
                        filters?.brands?.toMutableList(),
                        filters?.colors?.toMutableList(),
                        filters?.density?.toMutableList(),
                        filters?.sizes?.toMutableList(),
                        filters?.skuMf?.toMutableList(),
                        filters?.model_name?.toMutableList()
                ),
                order_field,
                search,
                searchFilter,
                catalogSearch,
                model_name,
                isSplitByColor = isSplitByColor,
                productTag = productTag
        )

        /**
         * 0 marks that the parcel holds no file descriptors.
         */
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
                // Local copies of the var properties let the null checks smart-cast start,
                // onlyCount and filters.
                val start = start
                if (start == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeInt(start)
                }
                dest.writeString(length)
                dest.writeLong(category)
                // true writes 1 then 1, false writes 1 then 0, and null writes only 0.
                val onlyCount = onlyCount
                if (onlyCount == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeInt(if (onlyCount) 1 else 0)
                }
                // filters writes its fields inline, and ModelRequestFilters.CREATOR reads them
                // back on the other side.
                val filters = filters
                if (filters == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        filters.writeToParcel(dest, flags)
                }
                dest.writeString(order_field)
                dest.writeString(search)
                // This list is read back with createStringArrayList and must stay at this
                // position.
                dest.writeStringList(searchFilter)
                dest.writeString(catalogSearch)
                dest.writeString(model_name)
                // Stored as 1 or 0 with no flag, since isSplitByColor cannot be null.
                dest.writeInt(if (isSplitByColor) 1 else 0)
                dest.writeString(productTag)

        }
}
