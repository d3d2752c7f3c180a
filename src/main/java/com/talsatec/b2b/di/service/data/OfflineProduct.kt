/*
 * Holds one product's catalogue and order fields and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens every property into a Parcel in a fixed order, and the
 * companion CREATOR reads them back in exactly that order to rebuild the object, so the two must
 * always be changed together. Identity rests on id alone: equals and hashCode compare only id,
 * while the other properties, several of them mutable, may differ between equal instances.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Most properties are nullable but default to empty strings, zeros, false or fresh objects, so a
 * default-built instance holds no nulls; store has no default and must be passed by every caller.
 */
data class OfflineProduct(
    val id: Long = 0L,
    val availableLabel: String? = "",
    val availableLimitDisabled: Boolean? = false,
    val availableText: String? = "",
    val availableView: Int? = 0,
    val boxQuantity: Int? = 0,
    val colorCode: String? = "",
    var colorSrc: String? = "",
    val barcode: String? = "",
    var count: Int = 0,
    val countAvailable: Int? = 0,
    val countDelay: Int? = 0,
    val gpQuantity: Int? = 0,
    val material: String? = "",
    val maxCountAvailable: Int? = 0,
    val notInStock: Boolean? = false,
    val oldPrice: Float? = 0.0F,
    var originalColor: String? = "",
    val patternCode: String? = "",
    var price: Float = 0.0F,
    val showSize: Boolean? = false,
    var size: String? = "",
    val sku: String? = "",
    val skuMf: String? = "",
    val images: ModelImages? = ModelImages(),
    val amount: Float? = 0.0F,
    val retailPrice: Float? = 0.0F,
    val currency: Currency? = Currency(),
    val badge: MutableList<ModelBadge>? = mutableListOf(),
    var multiSelect: Boolean = false,
    var store: Int,
    var photos: MutableList<ProductsImage> = mutableListOf(),
    override var visabilaty: Boolean = true
) : IVisabilaty, Parcelable {

    /**
     * Two products with the same id are equal even if count, price or photos differ, so contains,
     * indexOf and remove on lists of products match by id only.
     */
    override fun equals(other: Any?): Boolean {
        return other is OfflineProduct && id == other.id
    }

    // Nullable values are preceded by a 0/1 presence marker
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Non-null primitives such as id, count, price, multiSelect and store are written bare,
        // with no presence marker in front.
        dest.writeLong(id)
        // Strings need no marker because writeString encodes null itself and readString returns it
        // as null.
        dest.writeString(availableLabel)
        // Example: true writes 1 then 1, false writes 1 then 0, and null writes a single 0 with no
        // value after it.
        if (availableLimitDisabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (availableLimitDisabled) 1 else 0)
        }
        dest.writeString(availableText)
        if (availableView == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(availableView)
        }
        if (boxQuantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(boxQuantity)
        }
        dest.writeString(colorCode)
        dest.writeString(colorSrc)
        dest.writeString(barcode)
        dest.writeInt(count)
        if (countAvailable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(countAvailable)
        }
        if (countDelay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(countDelay)
        }
        if (gpQuantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gpQuantity)
        }
        dest.writeString(material)
        if (maxCountAvailable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxCountAvailable)
        }
        if (notInStock == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (notInStock) 1 else 0)
        }
        if (oldPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(oldPrice)
        }
        dest.writeString(originalColor)
        dest.writeString(patternCode)
        dest.writeFloat(price)
        if (showSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showSize) 1 else 0)
        }
        dest.writeString(size)
        dest.writeString(sku)
        dest.writeString(skuMf)
        // Nested objects write themselves through their own writeToParcel, so the reader must call
        // the matching CREATOR at the same position.
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            images.writeToParcel(dest, flags)
        }
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(amount)
        }
        if (retailPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(retailPrice)
        }
        if (currency == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            currency.writeToParcel(dest, flags)
        }
        // A null list writes just 0, while an empty list writes 1 then a size of 0, so the two
        // stay distinct after reading. Example: two badges write 1, 2, then each badge's own
        // fields.
        if (badge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(badge.size)
            for (badgeItem in badge) {
                badgeItem.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (multiSelect) 1 else 0)
        dest.writeInt(store)
        // photos is non-null, so it gets no presence marker, only its size followed by each image.
        dest.writeInt(photos.size)
        for (image in photos) {
            image.writeToParcel(dest, flags)
        }
        // visabilaty is the last value written and must stay last to match the final read in
        // createFromParcel.
        dest.writeInt(if (visabilaty) 1 else 0)
    }

    /**
     * Zero signals that no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists every property, unlike equals and hashCode, which look only at id.
     */
    override fun toString(): String {
        return "OfflineProduct(id=$id, availableLabel=$availableLabel, availableLimitDisabled=$availableLimitDisabled, availableText=$availableText, availableView=$availableView, boxQuantity=$boxQuantity, colorCode=$colorCode, colorSrc=$colorSrc, barcode=$barcode, count=$count, countAvailable=$countAvailable, countDelay=$countDelay, gpQuantity=$gpQuantity, material=$material, maxCountAvailable=$maxCountAvailable, notInStock=$notInStock, oldPrice=$oldPrice, originalColor=$originalColor, patternCode=$patternCode, price=$price, showSize=$showSize, size=$size, sku=$sku, skuMf=$skuMf, images=$images, amount=$amount, retailPrice=$retailPrice, currency=$currency, badge=$badge, multiSelect=$multiSelect, store=$store, photos=$photos, visabilaty=$visabilaty)"
    }

    /**
     * Hashes only id, which keeps it consistent with equals, so hash sets and map keys treat
     * products with the same id as one.
     */
    override fun hashCode(): Int = id.hashCode()

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * framework looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<OfflineProduct> {
        override fun createFromParcel(parcel: Parcel): OfflineProduct {
            val id = parcel.readLong()
            val availableLabel = parcel.readString()
            // A marker of 0 yields null without consuming another int; otherwise the next int is
            // read and any nonzero value becomes true.
            val availableLimitDisabled = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
            val availableText = parcel.readString()
            val availableView = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            val boxQuantity = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            val colorCode = parcel.readString()
            val colorSrc = parcel.readString()
            val barcode = parcel.readString()
            val count = parcel.readInt()
            val countAvailable = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            val countDelay = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            val gpQuantity = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            val material = parcel.readString()
            val maxCountAvailable = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            val notInStock = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
            // Floats use the same marker, but the value after a 1 is read with readFloat, matching
            // writeFloat.
            val oldPrice = parcel.readInt().let { if (it == 0) null else parcel.readFloat() }
            val originalColor = parcel.readString()
            val patternCode = parcel.readString()
            val price = parcel.readFloat()
            val showSize = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
            val size = parcel.readString()
            val sku = parcel.readString()
            val skuMf = parcel.readString()
            val images = parcel.readInt().let { if (it == 0) null else ModelImages.CREATOR.createFromParcel(parcel) }
            val amount = parcel.readInt().let { if (it == 0) null else parcel.readFloat() }
            val retailPrice = parcel.readInt().let { if (it == 0) null else parcel.readFloat() }
            val currency = parcel.readInt().let { if (it == 0) null else Currency.CREATOR.createFromParcel(parcel) }
            // After a marker of 1, the count is read first and that many badges are decoded in
            // order. Example: 1, 0 gives an empty list and a lone 0 gives null.
            val badge = parcel.readInt().let {
                if (it == 0) {
                    null
                } else {
                    val badgeCount = parcel.readInt()
                    val badgeList = ArrayList<ModelBadge>(badgeCount)
                    for (i in 0 until badgeCount) {
                        badgeList.add(ModelBadge.CREATOR.createFromParcel(parcel))
                    }
                    badgeList
                }
            }
            val multiSelect = parcel.readInt() != 0
            val store = parcel.readInt()
            // The first int read here is the photo count itself, since the writer puts no presence
            // marker before photos.
            val photos = parcel.readInt().let {
                val photosList = ArrayList<ProductsImage>(it)
                for (i in 0 until it) {
                    photosList.add(ProductsImage.CREATOR.createFromParcel(parcel))
                }
                photosList
            }
            val visabilaty = parcel.readInt() != 0
            // Arguments are positional, so their order must follow the constructor's property
            // declarations, which differs from nothing here but would silently swap same-typed
            // values if reordered.
            return OfflineProduct(
                id,
                availableLabel,
                availableLimitDisabled,
                availableText,
                availableView,
                boxQuantity,
                colorCode,
                colorSrc,
                barcode,
                count,
                countAvailable,
                countDelay,
                gpQuantity,
                material,
                maxCountAvailable,
                notInStock,
                oldPrice,
                originalColor,
                patternCode,
                price,
                showSize,
                size,
                sku,
                skuMf,
                images,
                amount,
                retailPrice,
                currency,
                badge,
                multiSelect,
                store,
                photos,
                visabilaty
            )
        }

        // Returns an array of the requested size filled with nulls, as the Parcelable framework
        // expects when it unparcels arrays.
        override fun newArray(size: Int): Array<OfflineProduct?> {
            return arrayOfNulls(size)
        }
    }
}
