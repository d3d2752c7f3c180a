/*
 * Parcelable that pairs a link string with its ParsedLink. The ParsedLink's fields are stored
 * inline in the same parcel, right after the link, rather than as a separately tagged parcelable.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

class ModelFiltersByLink(var link: String, var parsedLink: ParsedLink) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        // The ParsedLink writes itself into this same parcel, so reading must take the link first
        // and then hand the parcel on at that position.
        parsedLink.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModelFiltersByLink> = object : Parcelable.Creator<ModelFiltersByLink> {
            override fun createFromParcel(parcel: Parcel): ModelFiltersByLink {
                // Reading order mirrors writeToParcel: the link string comes first, then
                // ParsedLink.CREATOR consumes the following fields.
                return ModelFiltersByLink(
                    parcel.readString()!!,
                    ParsedLink.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ModelFiltersByLink?> {
                return arrayOfNulls(size)
            }
        }
    }
}
