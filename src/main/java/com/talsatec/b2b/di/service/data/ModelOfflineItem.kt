/*
 * Makes an offline catalogue item Parcelable by writing every constructor field to a Parcel in one
 * fixed sequence, then rebuilding the item by reading that same sequence back. Strings and
 * non-null primitives go straight in. Nullable numbers, booleans, currency, images and the badge
 * and category-id lists get an int presence flag first. Nested types write themselves through
 * their own writeToParcel and are read back through their own CREATOR. A Parcel keeps no field
 * names, so writeToParcel and createFromParcel must stay in lockstep: changing a field in only one
 * of them shifts every later read.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

class ModelOfflineItem(
    val id: Long = 0L,
    val name: String? = "",
    val badge: List<ModelBadge>? = emptyList(),
    val boxQuantity: Int? = 0,
    val gpQuantity: Int? = 0,
    val density: String? = null,
    val brand: String? = "",
    val category: String? = "",
    val categories: List<String> = emptyList(),
    val currency: Currency? = Currency(),
    val description: String? = "",
    val full_description: String? = "",
    val groupCode: String? = "",
    val images: ModelImages? = ModelImages(),
    val material: String? = "",
    val modelCode: Int? = 0,
    val oldPrice: Float? = 0f,
    val patternCode: String? = "",
    val photoPackage: List<ModelPhoto> = emptyList(),
    val photos: List<ModelPhoto> = ArrayList(),
    val price: Float? = 0f,
    val retail: Float? = 0f,
    val retailMax: Float? = 0f,
    val sku: String? = "",
    val filterSearch: ModelSearchFilter = ModelSearchFilter(),
    val typeCode: Int? = 0,
    val countAvailable: Int?,
    val countDelay: Int?,
    val categoriesIds: List<Long>? = ArrayList(),
    val color: String? = null,
    val isShowColorName: Boolean? = null,
    var updatedSort: Long,
    val products: OfflineModelResponse,
    var sortIndexes: SortIndexes,
    val isHonestSign: Boolean? = null
) : Parcelable {

    // Nullable values are written as a presence flag (0 or 1) followed by the value.
    private fun Parcel.writeNullableInt(value: Int?) {
        // Null is written as a lone 0 so the reader reads no value after it; a present 5 becomes
        // the two ints 1 and 5.
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(value)
        }
    }

    private fun Parcel.writeNullableFloat(value: Float?) {
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(value)
        }
    }

    /**
     * Booleans are stored as ints: null gives 0, false gives 1 then 0, and true gives 1 then 1,
     * which matches the readInt() != 0 reads in createFromParcel.
     */
    private fun Parcel.writeNullableBoolean(value: Boolean?) {
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (value) 1 else 0)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // The badge list is written as flag, size, then each ModelBadge in order: two badges give
        // 1, 2 and two badge payloads, while null gives a single 0 and no size.
        if (badge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(badge.size)
            for (item in badge) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeNullableInt(boxQuantity)
        parcel.writeNullableInt(gpQuantity)
        parcel.writeString(density)
        parcel.writeString(brand)
        parcel.writeString(category)
        // categories is non-null, so a length is always written here, which is what lets
        // createFromParcel apply !! to the list it reads.
        parcel.writeStringList(categories)
        // currency and images may be null, so each gets a presence flag before its own payload.
        if (currency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currency.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
        parcel.writeString(full_description)
        parcel.writeString(groupCode)
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            images.writeToParcel(parcel, flags)
        }
        parcel.writeString(material)
        parcel.writeNullableInt(modelCode)
        parcel.writeNullableFloat(oldPrice)
        parcel.writeString(patternCode)
        // photoPackage and photos are non-null lists, so only their size comes before the items,
        // with no presence flag; an empty list writes just 0.
        parcel.writeInt(photoPackage.size)
        for (photo in photoPackage) {
            photo.writeToParcel(parcel, flags)
        }
        parcel.writeInt(photos.size)
        for (photo in photos) {
            photo.writeToParcel(parcel, flags)
        }
        parcel.writeNullableFloat(price)
        parcel.writeNullableFloat(retail)
        parcel.writeNullableFloat(retailMax)
        parcel.writeString(sku)
        // filterSearch, products and sortIndexes are non-null and written with no flag, so the
        // reader calls their CREATOR without checking a flag.
        filterSearch.writeToParcel(parcel, flags)
        parcel.writeNullableInt(typeCode)
        parcel.writeNullableInt(countAvailable)
        parcel.writeNullableInt(countDelay)
        // categoriesIds uses the same flag, size and values layout as badge, with each id written
        // as a raw long.
        if (categoriesIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoriesIds.size)
            for (categoryId in categoriesIds) {
                parcel.writeLong(categoryId)
            }
        }
        parcel.writeString(color)
        parcel.writeNullableBoolean(isShowColorName)
        parcel.writeLong(updatedSort)
        products.writeToParcel(parcel, flags)
        sortIndexes.writeToParcel(parcel, flags)
        parcel.writeNullableBoolean(isHonestSign)
    }

    /**
     * Returns 0, reporting no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModelOfflineItem> {
        override fun createFromParcel(parcel: Parcel): ModelOfflineItem {
            // Arguments are passed by position and Kotlin evaluates them left to right, so their
            // order is the read order and must match writeToParcel exactly. None of the
            // constructor defaults apply here. In each "if (parcel.readInt() == 0) null else ..."
            // the first readInt takes the presence flag. In each List(parcel.readInt()) the size
            // is read before the item lambda runs that many times.
            return ModelOfflineItem(
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { ModelBadge.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                if (parcel.readInt() == 0) null else Currency.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ModelImages.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                List(parcel.readInt()) { ModelPhoto.CREATOR.createFromParcel(parcel) },
                List(parcel.readInt()) { ModelPhoto.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                ModelSearchFilter.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readLong() },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readLong(),
                OfflineModelResponse.CREATOR.createFromParcel(parcel),
                SortIndexes.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Parcelable.Creator requires this to build typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<ModelOfflineItem?> {
            return arrayOfNulls(size)
        }
    }
}
