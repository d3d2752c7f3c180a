/*
 * Maps a catalog model between the offline database entity and the network types. The companion's
 * fromRestObject builds an entity from a ModelOfflineItem and the brand ID passed alongside it,
 * deriving the outlet and preorder flags, a digits-only sku number and flattened sort indexes.
 * toRestObject turns the entity into a ModelItem, picking images by product colour and turning the
 * sort indexes and outlet flag into strings. The nested search filter is converted through
 * ModelSearchFilterEntity both ways. skuNumber, density, updatedSort, isPreorder, brandId and
 * categoriesIds are stored but not passed to ModelItem.
 */
package com.talsatec.b2b.di.service.offline_db.entity.catalog

import com.talsatec.b2b.di.service.data.Currency
import com.talsatec.b2b.di.service.data.ModelBadge
import com.talsatec.b2b.di.service.data.ModelImages
import com.talsatec.b2b.di.service.data.ModelItem
import com.talsatec.b2b.di.service.data.ModelOfflineItem
import com.talsatec.b2b.di.service.data.ModelPhoto
import com.talsatec.b2b.di.service.data.ModelSearchFilter

/**
 * Fields without defaults (countAvailable, countDelay, updatedSort, isOutlet, isPreorder,
 * categoryGroup, updated, brand_index and priority) must be supplied by every caller, as
 * fromRestObject does.
 */
class ModelEntity(
    var id: Long? = 0,
    var name: String? = "",
    var badge: List<ModelBadge>? = emptyList(),
    var boxQuantity: Int? = 0,
    var gpQuantity: Int? = 0,
    var brand: String? = "",
    var brandId: String? = "",
    var category: String? = "",
    var categories: List<String> = emptyList(),
    var density: String? = null,
    var currency: Currency? = Currency(),
    var description: String? = "",
    var full_description: String? = "",
    var groupCode: String? = "",
    var images: ModelImages? = ModelImages(),
    var material: String? = "",
    var modelCode: Int? = 0,
    var oldPrice: Float? = 0f,
    var patternCode: String? = "",
    var photos: MutableList<ModelPhoto> = mutableListOf(),
    var price: Float? = 0f,
    var retail: Float? = 0f,
    var retailMax: Float? = 0f,
    var categoriesIds: MutableList<Long>? = mutableListOf(),
    var sku: String? = "",
    var skuNumber: String? = "",
    var filterSearch: ModelSearchFilterEntity = ModelSearchFilterEntity(),
    var typeCode: Int? = 0,
    var countAvailable: Int,
    var countDelay: Int?,
    var color: String? = null,
    var isShowColorName: Boolean? = null,
    var updatedSort: Long,
    var isOutlet: Boolean,
    var isPreorder: Boolean,
    var categoryGroup: Int,
    var updated: String,
    var brand_index: Int,
    var priority: Int,
    var isHonestSign: Boolean? = null,
    var productColorCode: String? = null,
    var photoPackage: List<String> = emptyList()
) {
    fun toRestObject(): ModelItem {
        // Stays null unless productColorCode is set and no photo matches it, so on the other two
        // paths ModelItem gets no colour.
        var color: String? = null
        val images: ModelImages?

        if (productColorCode != null) {
            // Takes the first photo listing the product colour; a photo with null colorCodes never
            // matches because the comparison with true fails.
            val photo = photos.find { it.colorCodes?.contains(productColorCode) == true }
            // No photo for the product colour: keep the model images and pass the colour on
            if (photo == null) {
                images = this.images
                color = this.color
            } else {
                // The matched photo's original URL is passed both as the named original and as the
                // second positional argument.
                images = ModelImages(original = photo.original, photo.original)
            }
        } else {
            images = this.images
        }

        // Sort and flag fields go out as strings, so isOutlet true becomes "true" and priority 5
        // becomes "5". photoPackage entries equal to the literal "[]" are dropped, and each
        // remaining string is wrapped as a ModelPhoto with only original set.
        return ModelItem(
            id = this.id,
            badge = this.badge,
            boxQuantity = this.boxQuantity,
            gpQuantity = this.gpQuantity,
            brand = this.brand,
            category = this.category,
            categories = this.categories,
            currency = this.currency,
            description = this.description,
            full_description = this.full_description,
            groupCode = this.groupCode,
            images = images,
            material = this.material,
            modelCode = this.modelCode,
            name = this.name,
            oldPrice = this.oldPrice,
            patternCode = this.patternCode,
            photoPackage = this.photoPackage.filter { it != "[]" }.map { ModelPhoto(original = it) }
                .toMutableList(),
            photos = this.photos,
            price = this.price,
            retail = this.retail,
            retailMax = this.retailMax,
            sku = this.sku,
            filterSearch = this.filterSearch.toRestObject(),
            typeCode = this.typeCode,
            countAvailable = this.countAvailable,
            countDelay = this.countDelay,
            color = color,
            isShowColorName = this.isShowColorName,
            isOutlet = this.isOutlet.toString(),
            categoryGroup = this.categoryGroup.toString(),
            brand_index = this.brand_index.toString(),
            priority = this.priority.toString(),
            updated = this.updated,
            isHonestSign = this.isHonestSign,
        )
    }

    companion object {
        /**
         * isOutlet and isPreorder are true only when some badge has type "outlet" or "pre_order",
         * and a null badge list gives false for both. A null countAvailable becomes 0 and a null
         * categoriesIds becomes an empty list. photoPackage keeps only originals that are neither
         * null nor empty, so the following !! cannot fail.
         */
        fun fromRestObject(it: ModelOfflineItem, brandID: String): ModelEntity {

            return ModelEntity(
                id = it.id,
                badge = it.badge,
                boxQuantity = it.boxQuantity,
                gpQuantity = it.gpQuantity,
                brand = it.brand,
                category = it.category,
                categories = it.categories,
                currency = it.currency,
                description = it.description,
                full_description = it.full_description,
                groupCode = it.groupCode,
                images = it.images,
                material = it.material,
                modelCode = it.modelCode,
                name = it.name,
                oldPrice = it.oldPrice,
                patternCode = it.patternCode,
                photoPackage = it.photoPackage
                    .filter { it.original.isNullOrEmpty().not() }
                    .map { it.original!! },
                photos = it.photos.toMutableList(),
                price = it.price,
                retail = it.retail,
                retailMax = it.retailMax,
                sku = it.sku,
                filterSearch = ModelSearchFilterEntity.fromRestObject(it.filterSearch),
                typeCode = it.typeCode,
                color = it.color,
                isShowColorName = it.isShowColorName,
                categoryGroup = it.sortIndexes.categoryGroup,
                updated = it.sortIndexes.updated,
                brand_index = it.sortIndexes.brand,
                priority = it.sortIndexes.priority,
                countAvailable = it.countAvailable ?: 0,
                countDelay = it.countDelay,
                skuNumber = parseSkuToSkuNumber(it.sku),
                density = it.density,
                isOutlet = !it.badge?.filter { it.type == "outlet" }.isNullOrEmpty(),
                isPreorder = !it.badge?.filter { it.type == "pre_order" }.isNullOrEmpty(),
                isHonestSign = it.isHonestSign,
                updatedSort = it.updatedSort,
                brandId = brandID,
                categoriesIds = it.categoriesIds?.toMutableList() ?: mutableListOf()
            )
        }

        /**
         * A null sku gives null; otherwise every non-digit character is removed, so "AB-12/3"
         * becomes "123" and a sku with no digits becomes an empty string.
         */
        private fun parseSkuToSkuNumber(sku: String?): String? {
            sku ?: return null
            return sku.replace("[^0-9]".toRegex(), "")
        }
    }
}
