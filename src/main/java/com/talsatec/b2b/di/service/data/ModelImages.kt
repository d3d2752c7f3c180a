/*
 * Parcelable holding two nullable image strings, original and thumb_grid, both defaulting to empty
 * strings. It can also be reduced to a SingleProductImages that keeps only the original.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

class ModelImages(var original: String? = "",
                  var thumb_grid: String? = "" ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(original)
        parcel.writeString(thumb_grid)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ModelImages> = object : Parcelable.Creator<ModelImages> {
            override fun createFromParcel(parcel: Parcel): ModelImages {
                // Either read may return null, which the nullable properties accept, so no null
                // check is needed here.
                return ModelImages(
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<ModelImages?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Passes original, or an empty string if it is null; thumb_grid is not carried over.
     */
    fun toSingleProductImages():SingleProductImages{
        return SingleProductImages(original?:"")
    }
}
