/*
 * Holds one slider entry (an image, a link and a ParsedLink built from it) and passes it between
 * Android components as a Parcel.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

data class SliderItem(val image: String, val link: String, val parsedLink: ParsedLink) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them: two strings, then the nested ParsedLink
     * straight from the same parcel, so both write orders must stay in step.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        ParsedLink.CREATOR.createFromParcel(source)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(image)
        writeString(link)
        parsedLink.writeToParcel(this, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SliderItem> = object : Parcelable.Creator<SliderItem> {
            override fun createFromParcel(source: Parcel): SliderItem = SliderItem(source)
            override fun newArray(size: Int): Array<SliderItem?> = arrayOfNulls(size)
        }
    }
}
