/*
 * Makes a photo record of colour codes and six image strings Parcelable. It writes the fields in
 * declaration order, and CREATOR reads them back in that same order.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

class ModelPhoto(
    val colorCodes: List<String>? = emptyList(),
    var original: String? = "",
    val thumb_1: String? = "",
    val thumb_2: String? = "",
    val thumb_3: String? = "",
    val thumb_4: String? = "",
    val thumb_5: String? = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeStringList accepts null, and createStringArrayList then returns null, so a null
        // colorCodes comes back as null rather than as an empty list.
        parcel.writeStringList(colorCodes)
        parcel.writeString(original)
        parcel.writeString(thumb_1)
        parcel.writeString(thumb_2)
        parcel.writeString(thumb_3)
        parcel.writeString(thumb_4)
        parcel.writeString(thumb_5)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModelPhoto> {
        override fun createFromParcel(parcel: Parcel): ModelPhoto {
            // The read order must match writeToParcel; adding a field on only one side misaligns
            // every string after it.
            return ModelPhoto(
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ModelPhoto?> {
            return arrayOfNulls(size)
        }
    }
}
