/*
 * Product is a product record holding stock, pricing, colour and media fields, and it can be
 * passed between Android components as a Parcelable. writeToParcel flattens the fields into a
 * Parcel in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * exactly that order. Each nullable primitive or nested object is preceded by an int presence
 * flag. Equality and hashing use only id, so the mutable fields can change without affecting
 * hash-based lookups.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Every parameter has a default, so a Product can be built with no arguments. The var fields
 * (count, price, colorSrc, originalColor, size, multiSelect, visabilaty) are the only ones that
 * can change after construction.
 */
data class Product(
    val id: Long = 0,
    val availableLabel: String? = "",
    val availableLimitDisabled: Boolean? = false,
    val availableText: String? = "",
    val availableView: Int? = 0,
    val colorCode: String? = "",
    var colorSrc: String? = "",
    val barcode: String? = "",
    var count: Int = 0,
    val countAvailable: Int? = 0,
    val countDelay: Int? = 0,
    val gpQuantity: Int? = 0,
    val boxQuantity: Int? = 0,
    val material: String? = "",
    val maxCountAvailable: Int? = 0,
    val notInStock: Boolean? = false,
    val oldPrice: Float? = 0f,
    var originalColor: String? = "",
    val patternCode: String? = "",
    var price: Float = 0f,
    val showSize: Boolean? = false,
    var size: String? = "",
    val sku: String? = "",
    val name: String? = "",
    val images: ModelImages? = ModelImages(),
    val amount: Float? = 0f,
    val retailPrice: Float? = 0f,
    val currency: Currency? = Currency(),
    var multiSelect: Boolean = false,
    val photos: MutableList<ProductsImage> = mutableListOf(),
    val videos: MutableList<VideoItem> = mutableListOf(),
    override var visabilaty: Boolean = true,
    val offlineProduct: Boolean = false,
    val fabrics: List<String> = arrayListOf(),
    val sizeGuide: List<String> = arrayListOf(),

    )  : IVisabilaty, Parcelable {

    /**
     * The reads must mirror writeToParcel one for one, because any shift misaligns every later
     * field. For a nullable value, a flag of 0 yields null and any other flag triggers a read of
     * the value. For example, availableView = 5 is written as 1 then 5 and read back as 5. A
     * Boolean is stored as an int, and a nonzero int reads as true. Each list reads its size and
     * then that many items. A null string list becomes an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ModelImages.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else Currency.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        MutableList(parcel.readInt()) { ProductsImage.CREATOR.createFromParcel(parcel) },
        MutableList(parcel.readInt()) { VideoItem.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.createStringArrayList() ?: arrayListOf(),
        parcel.createStringArrayList() ?: arrayListOf()
    )

    /**
     * Only id is compared. Two products with id 7 but different count or price are equal, and all
     * products left at the default id 0 are equal to each other.
     */
    override fun equals(other: Any?): Boolean {
        return other is Product && id == other.id

    }

    /**
     * This hash matches equals by hashing the same single field.
     */
    override fun hashCode(): Int = id.hashCode()

    /**
     * offlineProduct, fabrics and sizeGuide are not included in this text.
     */
    override fun toString(): String {
        return "Product(id=$id, availableLabel=$availableLabel, availableLimitDisabled=$availableLimitDisabled, availableText=$availableText, availableView=$availableView, colorCode=$colorCode, colorSrc=$colorSrc, barcode=$barcode, count=$count, countAvailable=$countAvailable, countDelay=$countDelay, gpQuantity=$gpQuantity, boxQuantity=$boxQuantity, material=$material, maxCountAvailable=$maxCountAvailable, notInStock=$notInStock, oldPrice=$oldPrice, originalColor=$originalColor, patternCode=$patternCode, price=$price, showSize=$showSize, size=$size, sku=$sku, name=$name, images=$images, amount=$amount, retailPrice=$retailPrice, currency=$currency, multiSelect=$multiSelect, photos=$photos, videos=$videos, visabilaty=$visabilaty)"
    }

    /**
     * Fields written here must keep the same order and encoding as the Parcel constructor reads
     * them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(availableLabel)
        // The leading 0 or 1 is the presence flag read by the constructor. For a present Boolean,
        // the value itself follows as 1 or 0.
        if (availableLimitDisabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (availableLimitDisabled) 1 else 0)
        }
        parcel.writeString(availableText)
        if (availableView == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(availableView)
        }
        parcel.writeString(colorCode)
        parcel.writeString(colorSrc)
        parcel.writeString(barcode)
        // count and price are non-null, so they are written with no presence flag.
        parcel.writeInt(count)
        if (countAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(countAvailable)
        }
        if (countDelay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(countDelay)
        }
        if (gpQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gpQuantity)
        }
        if (boxQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(boxQuantity)
        }
        parcel.writeString(material)
        if (maxCountAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxCountAvailable)
        }
        if (notInStock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (notInStock) 1 else 0)
        }
        if (oldPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(oldPrice)
        }
        parcel.writeString(originalColor)
        parcel.writeString(patternCode)
        parcel.writeFloat(price)
        if (showSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showSize) 1 else 0)
        }
        parcel.writeString(size)
        parcel.writeString(sku)
        parcel.writeString(name)
          // The nested images are written inline after the flag, so ModelImages.CREATOR can read
          // them from the same position.
          if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            images.writeToParcel(parcel, flags)
         }
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(amount)
        }
        if (retailPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(retailPrice)
        }
           // currency follows the same flag-then-inline pattern as images.
           if (currency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currency.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (multiSelect) 1 else 0)
        // The size prefix tells the constructor how many ProductsImage entries to create. A list
        // of 3 writes 3 followed by three images.
        parcel.writeInt(photos.size)
        for (image in photos) {
            image.writeToParcel(parcel, flags)
        }
        parcel.writeInt(videos.size)
        for (it in videos) {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (visabilaty) 1 else 0)
        parcel.writeInt(if (offlineProduct) 1 else 0)
        // Both string lists are written last, so they are read last by createStringArrayList.
        parcel.writeStringList(fabrics)
        parcel.writeStringList(sizeGuide)
    }

    /**
     * A return value of 0 reports that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework looks up CREATOR to rebuild Product instances, and createFromParcel
     * delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        /**
         * The returned array is filled with nulls for the caller to populate.
         */
        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

}
