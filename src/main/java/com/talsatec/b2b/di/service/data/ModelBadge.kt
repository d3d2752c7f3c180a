/*
 * Carries a badge's list of colour strings, optional text and optional type across Android
 * parcels. writeToParcel and CREATOR must use the same field order: colour list, then text, then
 * type.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

class ModelBadge(val color: List<String>, val text: String?, val type: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(color)
        parcel.writeString(text)
        parcel.writeString(type)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ModelBadge> = object : Parcelable.Creator<ModelBadge> {
            override fun createFromParcel(parcel: Parcel): ModelBadge {
                // The colour list is always written non-null, so the !! only fails on a parcel not
                // produced by writeToParcel; text and type may come back null.
                return ModelBadge(parcel.createStringArrayList()!!,parcel.readString(),parcel.readString())
            }

            override fun newArray(size: Int): Array<ModelBadge?> {
                return arrayOfNulls(size)
            }
        }
    }
}
