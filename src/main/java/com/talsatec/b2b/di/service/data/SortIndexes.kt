/*
 * Holds four sort keys (category group, brand, priority and an update string) and passes them
 * through Android Parcels.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Properties are declared apart from the constructor parameters, so the class gets no generated
 * equals, copy or toString.
 */
class SortIndexes(categoryGroup: Int, updated: String, brand: Int, priority: Int) :
    Parcelable {

    val categoryGroup: Int = categoryGroup
    val updated: String = updated
    val brand: Int = brand
    val priority: Int = priority

    /**
     * Reads int, string, int, int, the exact order of writeToParcel; reordering either side shifts
     * every later value.
     */
    constructor(source: Parcel) : this(source.readInt(), source.readString()!!, source.readInt(), source.readInt())

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(categoryGroup)
        writeString(updated)
        writeInt(brand)
        writeInt(priority)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortIndexes> = object : Parcelable.Creator<SortIndexes> {
            override fun createFromParcel(source: Parcel): SortIndexes = SortIndexes(source)
            override fun newArray(size: Int): Array<SortIndexes?> = arrayOfNulls(size)
        }
    }
}
