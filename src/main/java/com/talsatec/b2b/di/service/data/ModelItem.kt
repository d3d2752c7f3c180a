/*
 * Holds one catalog product and moves it between Android components by flattening it into a
 * Parcel. Most fields are nullable and default to empty values, and one helper picks which grid
 * thumbnail to show. writeToParcel and Creator.createFromParcel form a pair: the reader consumes
 * values in exactly the order the writer emits them, with no field names or tags. Adding, removing
 * or reordering a field therefore means changing both methods in step, or every later field will
 * be read from the wrong bytes.
 */
package com.talsatec.b2b.di.service.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Product model whose constructor parameter order is also the order createFromParcel passes its
 * positional arguments, so the parameter list and the parcel layout must stay aligned.
 */
class ModelItem constructor(
    val id: Long? = 0,
    val badge: List<ModelBadge>? = listOf(),
    val boxQuantity: Int? = 0,
    val gpQuantity: Int? = 0,
    val brand: String? = "",
    val category: String? = "",
    val categories: List<String> = listOf(),
    val currency: Currency? = Currency(),
    val description: String? = "",
    val full_description: String? = "",
    val groupCode: String? = "",
    var images: ModelImages? = ModelImages(),
    var localImage: ModelImages? = null,
    val material: String? = "",
    val modelCode: Int? = 0,
    val name: String? = "",
    val oldPrice: Float? = 0.0f,
    val patternCode: String? = "",
    var photos: List<ModelPhoto> = arrayListOf(),
    var localPhoto: List<ModelPhoto> = arrayListOf(),
    val photoPackage: List<ModelPhoto> = arrayListOf(),
    val price: Float? = 0.0f,
    val retail: Float? = 0.0f,
    val retailMax: Float? = 0.0f,
    val sku: String? = "",
    val filterSearch: ModelSearchFilter = ModelSearchFilter(),
    val typeCode: Int? = 0,
    val videos: List<VideoItem> = arrayListOf(),
    val countAvailable: Int? = 0,
    val countDelay: Int? = 0,
    val color: String? = null,
    val isShowColorName: Boolean? = null,
    var isOutlet: String? = null,
    var categoryGroup: String? = null,
    var brand_index: String? = null,
    var priority: String? = null,
    var updated: String? = null,
    val isHonestSign: Boolean? = null,
) : Parcelable {

    /**
     * Prefers the local thumbnail and falls back to the remote one; for example, a null localImage
     * or a localImage with an empty thumb_grid returns images?.thumb_grid, which may itself be
     * null.
     */
    fun getCatalogGridImage(): String? {
        return if (localImage?.thumb_grid.isNullOrEmpty()) images?.thumb_grid else localImage?.thumb_grid
    }

    // Nullable values are written as a presence flag followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, id = 5 writes the ints/longs 1, 5, while a null id writes only 0, so the
        // reader knows whether to read a long next.
        id?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        // A non-null badge list writes 1, then its size, then each badge in turn. A null list
        // writes 0 with no size, which lets the reader tell a null list from an empty one.
        badge?.let { bag ->
            parcel.writeInt(1)
            parcel.writeInt(bag.size)
            bag.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        boxQuantity?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        gpQuantity?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        // writeString accepts null on its own, so nullable strings need no presence flag.
        parcel.writeString(brand)
        parcel.writeString(category)
        // categories is non-nullable, so a list is always written; this is what makes the reader's
        // createStringArrayList()!! hold.
        parcel.writeStringList(categories)
        currency?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) }
            ?: parcel.writeInt(0)
        parcel.writeString(description)
        parcel.writeString(full_description)
        parcel.writeString(groupCode)
        images?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        localImage?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        parcel.writeString(material)
        modelCode?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(name)
        oldPrice?.let { parcel.writeInt(1); parcel.writeFloat(it) }
            ?: parcel.writeInt(0)
        parcel.writeString(patternCode)
        // Non-nullable lists get no presence flag, only a count followed by the elements, so an
        // empty list writes just 0.
        parcel.writeInt(photos.size); photos.forEach { photo -> photo.writeToParcel(parcel, flags) }
        parcel.writeInt(localPhoto.size); localPhoto.forEach { photo -> photo.writeToParcel(parcel, flags) }
        parcel.writeInt(photoPackage.size); photoPackage.forEach { photo -> photo.writeToParcel(parcel, flags) }
        price?.let { parcel.writeInt(1); parcel.writeFloat(it) }
            ?: parcel.writeInt(0)
        retail?.let { parcel.writeInt(1); parcel.writeFloat(it) }
            ?: parcel.writeInt(0)
        retailMax?.let { parcel.writeInt(1); parcel.writeFloat(it) }
            ?: parcel.writeInt(0)
        parcel.writeString(sku)
        // filterSearch is never null, so it is written inline with no flag, and the reader
        // likewise calls its CREATOR unconditionally.
        filterSearch.writeToParcel(parcel, flags)
        typeCode?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeInt(videos.size); videos.forEach { video -> video.writeToParcel(parcel, flags) }
        countAvailable?.let { parcel.writeInt(1); parcel.writeInt(it) }
            ?: parcel.writeInt(0)
        countDelay?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(color)
        // Booleans take two ints: for example, false writes 1, 0 and null writes 0. The reader
        // maps 1, 0 back to false and a lone 0 back to null.
        isShowColorName?.let { parcel.writeInt(1);parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        parcel.writeString(isOutlet)
        parcel.writeString(categoryGroup)
        parcel.writeString(brand_index)
        parcel.writeString(priority)
        parcel.writeString(updated)
        isHonestSign?.let { parcel.writeInt(1);parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
    }

    /**
     * 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModelItem> = Creator()
    }

    class Creator : Parcelable.Creator<ModelItem> {
        /**
         * Kotlin evaluates constructor arguments left to right, so each argument expression reads
         * the next value in writer order. Each takeIf { it != 0 } consumes a presence flag and
         * reads the value only when the flag is non-zero.
         */
        override fun createFromParcel(parcel: Parcel): ModelItem {
            return ModelItem(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readInt().takeIf { it != 0 }?.let {
                    val count = parcel.readInt()
                    ArrayList<ModelBadge>(count).apply {
                        repeat(count) { add(ModelBadge.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readInt().takeIf { it != 0 }?.let { Currency.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { ModelImages.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { ModelImages.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
                parcel.readString(),
                parcel.readInt().let { count ->
                    ArrayList<ModelPhoto>(count).apply {
                        // Each photo consumes its own bytes through ModelPhoto.CREATOR, so the
                        // count must match exactly what writeToParcel emitted for photos, and the
                        // same holds for localPhoto and photoPackage below.
                        repeat(count) { add(ModelPhoto.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt().let { count ->
                    ArrayList<ModelPhoto>(count).apply {
                        repeat(count) { add(ModelPhoto.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt().let { count ->
                    ArrayList<ModelPhoto>(count).apply {
                        repeat(count) { add(ModelPhoto.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
                parcel.readString(),
                ModelSearchFilter.CREATOR.createFromParcel(parcel),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().let { count ->
                    ArrayList<VideoItem>(count).apply {
                        // Videos come after typeCode and before countAvailable, matching the
                        // writer's order.
                        repeat(count) { add(VideoItem.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
            )
        }

        /**
         * Returns an array filled with nulls, for use by Parcel when it reads arrays of this type.
         */
        override fun newArray(size: Int): Array<ModelItem?> {
            return arrayOfNulls(size)
        }
    }

}
