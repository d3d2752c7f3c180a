/*
 * Carries seven optional string lists used as filters and makes them Parcelable, so they can
 * travel inside an Android Parcel or Bundle. writeToParcel and CREATOR must handle the lists in
 * the same order, because a Parcel keeps values by position and not by field name.
 */
package com.talsatec.b2b.di.service.api.requests

import android.os.Parcel
import android.os.Parcelable

class ModelRequestFilters(
    val available : MutableList<String>? = mutableListOf(),
    val brands : MutableList<String>? = mutableListOf(),
    val colors : MutableList<String>? = mutableListOf(),
    val density : MutableList<String>? = mutableListOf(),
    val sizes : MutableList<String>? = mutableListOf(),
    var skuMf : MutableList<String>? = mutableListOf(),
    var model_name : MutableList<String>? = mutableListOf()

) : Parcelable {
    override fun describeContents() = 0

    /**
     * A null list goes in as a marker and comes back null, while an empty list comes back empty.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeStringList(available)
        writeStringList(brands)
        writeStringList(colors)
        writeStringList(density)
        writeStringList(sizes)
        writeStringList(skuMf)
        writeStringList(model_name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ModelRequestFilters> = object : Parcelable.Creator<ModelRequestFilters> {
            // Reads the seven lists back by position, so adding or reordering a field means
            // changing this and writeToParcel together.
            override fun createFromParcel(source: Parcel) = ModelRequestFilters(
                source.createStringArrayList(),
                source.createStringArrayList(),
                source.createStringArrayList(),
                source.createStringArrayList(),
                source.createStringArrayList(),
                source.createStringArrayList(),
                source.createStringArrayList()
            )
            override fun newArray(size: Int) = arrayOfNulls<ModelRequestFilters>(size)
        }
    }
}
