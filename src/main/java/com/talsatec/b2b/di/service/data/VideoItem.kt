/*
 * Carries a video url and an optional thumbnail between Android components as a Parcelable.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

class VideoItem(
        val url: String,
        val thumbnail: String?) : Parcelable {

    // Two videos are considered equal when they point to the same url
    override fun equals(other: Any?): Boolean {
        if (other is VideoItem)

        return this.url == other.url
        else
            return false
    }

    /**
     * Hashes only url to stay consistent with equals, so items differing only in thumbnail collide
     * in sets.
     */
    override fun hashCode(): Int = url.hashCode()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(thumbnail)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<VideoItem> {
        /**
         * Reads url then thumbnail, matching writeToParcel's order; url is asserted non-null.
         */
        override fun createFromParcel(parcel: Parcel): VideoItem = VideoItem(
                parcel.readString()!!,
                parcel.readString())

        override fun newArray(size: Int): Array<VideoItem?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Parcelable lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VideoItem> = Creator()
    }

}
