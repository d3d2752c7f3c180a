/*
 * Holds an image string and five thumbnail strings, all nullable with empty-string defaults, and
 * writes them to a Parcel in declaration order. Equality and hashing look only at image, so two
 * instances that differ only in thumbnails are equal.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

class ProductsImage(
    var image: String? = "",
    val thumb: String? = "",
    var thumb_244: String? = "",
    val thumb_320: String? = "",
    val thumb_400: String? = "",
    val thumb_1000: String? = ""
) :Parcelable {

    override fun equals(other: Any?): Boolean {
        // Another ProductsImage matches when image is equal, and two null images also match. Any
        // other value falls back to Any.equals.
        return if(other is ProductsImage) image == other.image
            else super.equals(other)
    }

    override fun hashCode(): Int {
        // Hashes image only, to stay consistent with equals; a null image hashes to 0.
        return image?.hashCode() ?: 0
    }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ProductsImage> {
                // Reads the six strings back in exactly the order writeToParcel writes them. Null
                // values survive the round trip because nothing is forced non-null.
                override fun createFromParcel(parcel: Parcel) = ProductsImage(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<ProductsImage?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(image)
            dest.writeString(thumb)
            dest.writeString(thumb_244)
            dest.writeString(thumb_320)
            dest.writeString(thumb_400)
            dest.writeString(thumb_1000)
        }
}
