/*
 * Holds four image path strings for a category and writes them to a Parcel in a fixed order that
 * the Parcel constructor reads back. CategoryFilter embeds it inline within its own parcel.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

class CategoryFilterImages(
    val original: String = "",
    val thumb_50: String = "",
    val thumb_100: String = "",
    val thumb_150: String = ""
) : Parcelable {
    /**
     * A null string read here throws because of the !!, even though the defaults are empty
     * strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(original)
        parcel.writeString(thumb_50)
        parcel.writeString(thumb_100)
        parcel.writeString(thumb_150)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryFilterImages> {
        override fun createFromParcel(parcel: Parcel): CategoryFilterImages {
            return CategoryFilterImages(parcel)
        }

        override fun newArray(size: Int): Array<CategoryFilterImages?> {
            return arrayOfNulls(size)
        }
    }

}
