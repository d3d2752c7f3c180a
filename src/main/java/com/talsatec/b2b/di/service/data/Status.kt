/*
 * Holds an order status (code, name, id and two colour strings) as a mutable data class that
 * travels through Android Parcels.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

data class Status(
    var code: String? = "",
    var color: String? = "#6A8C74",
    val id: Long? = 0,
    val textColor: String? = "#6A8C74",
    var name: String? = ""
) : Parcelable {
    /**
     * The strings can be null because readString returns null for a null write; only id needs a
     * flag, since a primitive long cannot be null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readLong(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(color)
        // Flag 0 alone stands for a null id; flag 1 is followed by the long, matching the read
        // order in the constructor.
        if (id == null) writeInt(0) else {
            writeInt(1)
            writeLong(id)
        }
        writeString(textColor)
        writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Status> = object : Parcelable.Creator<Status> {
            override fun createFromParcel(source: Parcel): Status = Status(source)
            override fun newArray(size: Int): Array<Status?> = arrayOfNulls(size)
        }
    }
}
