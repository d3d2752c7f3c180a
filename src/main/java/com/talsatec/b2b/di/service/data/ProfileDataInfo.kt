/*
 * Holds first and last name, position, email and phone, and passes them through a Parcel as five
 * strings in a fixed order.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

data class ProfileDataInfo(
    var firstName: String,
    var lastName: String,
    var position: String,
    var email: String,
    var phone: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileDataInfo> {
            // Every read uses !!, so a null string in the parcel throws here. Reads must follow
            // writeToParcel's order.
            override fun createFromParcel(parcel: Parcel) = ProfileDataInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ProfileDataInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Must stay in the same order that createFromParcel reads: firstName, lastName, position,
     * email, phone.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(position)
        dest.writeString(email)
        dest.writeString(phone)
    }
}
