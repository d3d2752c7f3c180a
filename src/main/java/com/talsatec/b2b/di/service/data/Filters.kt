/*
 * Eight optional string lists, each null by default, that pass between Android components in a
 * Parcel. writeToParcel writes them with writeStringList in declaration order, and CREATOR
 * rebuilds the object by reading eight lists in that same order. Adding, removing or reordering a
 * property therefore needs both sides changed together.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

/**
 * The catalog filters a parsed link carries.
 */
class Filters(
    val available: List<String>? = null,
    val brands: List<String>? = null,
    val colors: List<String>? = null,
    val density: List<String>? = null,
    val sizes: List<String>? = null,
    val skuMf: List<String>? = null,
    val model_name: List<String>? = null,
    val discountedPrices: List<String>? = null
) : Parcelable {

    /**
     * A null list is written as a marker and comes back null from createStringArrayList, so null
     * and empty lists stay distinct after the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeStringList(available)
        writeStringList(brands)
        writeStringList(colors)
        writeStringList(density)
        writeStringList(sizes)
        writeStringList(skuMf)
        writeStringList(model_name)
        writeStringList(discountedPrices)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Filters> {
            // Reads the lists in the order writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel) = Filters(
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )

            override fun newArray(size: Int): Array<Filters?> {
                return arrayOfNulls(size)
            }
        }
    }
}
