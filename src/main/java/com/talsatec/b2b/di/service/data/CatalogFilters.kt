/*
 * Holds six filter lists for a catalog and flattens them into an Android Parcel and back.
 * writeToParcel and the Parcel constructor must visit the lists in the same order (available,
 * brands, colors, density, sizes, skuMf), because the stream carries no field names. The CREATOR
 * companion is the entry point Android uses to rebuild an instance.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

class CatalogFilters(
    val filtered_available: List<SimpleItemStringId>,
    var filtered_brands: List<SimpleItemStringId>,
    var filtered_colors: List<SimpleItemStringIdWithIcon>,
    var filtered_density: List<SimpleItemStringId>,
    var filtered_sizes: List<SimpleItemStringId>,
    var filtered_skuMf: List<SimpleItemStringId>
) : Parcelable {
    // Each list is stored as its size followed by the items, without per-item null markers
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { SimpleItemStringId.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { SimpleItemStringId.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { SimpleItemStringIdWithIcon.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { SimpleItemStringId.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { SimpleItemStringId.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { SimpleItemStringId.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Each item writes itself through its own writeToParcel, so the matching CREATOR must read
     * exactly those bytes back. An empty list writes only a 0 count and is read back as an empty
     * list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(filtered_available.size)
        filtered_available.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(filtered_brands.size)
        filtered_brands.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(filtered_colors.size)
        filtered_colors.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(filtered_density.size)
        filtered_density.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(filtered_sizes.size)
        filtered_sizes.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(filtered_skuMf.size)
        filtered_skuMf.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it when unparceling; every slot of the array from newArray
     * stays null until it is filled.
     */
    companion object CREATOR : Parcelable.Creator<CatalogFilters> {
        override fun createFromParcel(parcel: Parcel): CatalogFilters {
            return CatalogFilters(parcel)
        }

        override fun newArray(size: Int): Array<CatalogFilters?> {
            return arrayOfNulls(size)
        }
    }

}
