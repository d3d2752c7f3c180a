/*
 * Parcelable pair of an icon string and an integer id. Both sides keep the same order: the string
 * first, then the int.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

class ModelColorIcon(val icon: String, val id: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeInt(id)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ModelColorIcon> = object : Parcelable.Creator<ModelColorIcon> {
            override fun createFromParcel(parcel: Parcel): ModelColorIcon {
                // The !! throws if the icon slot holds null, because the constructor requires a
                // non-null icon.
                return ModelColorIcon(parcel.readString()!!,parcel.readInt())
            }

            override fun newArray(size: Int): Array<ModelColorIcon?> {
                return arrayOfNulls(size)
            }
        }
    }
}
