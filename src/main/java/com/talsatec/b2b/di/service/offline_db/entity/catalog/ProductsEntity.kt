/*
 * Stores one product variant for offline use and converts it to and from other product shapes.
 * fromRestObject builds it from an OfflineProduct plus values the caller takes from the parent
 * model. toRestObject turns it back into a Product marked as offline, and toProductInSingleOrder
 * maps it to an order line. The conversions replace nulls with empty strings, zeros or fresh
 * objects, so a value read back cannot always tell missing from empty.
 */
package com.talsatec.b2b.di.service.offline_db.entity.catalog

import com.talsatec.b2b.di.service.data.Currency
import com.talsatec.b2b.di.service.data.ModelImages
import com.talsatec.b2b.di.service.data.OfflineProduct
import com.talsatec.b2b.di.service.data.Product
import com.talsatec.b2b.di.service.data.ProductInSingleOrder
import com.talsatec.b2b.di.service.data.SingleProductImages

/**
 * Nullable fields default to empty or zero values yet may still hold null. images and
 * product_sorting have no default, so every construction must pass them.
 */
class ProductsEntity(
    var id: Long = 0,
    var modelId: Long = 0,

    var availableLabel: String? = "",
    var availableLimitDisabled: Boolean? = false,
    var availableText: String? = "",
    var availableView: Int? = 0,
    var boxQuantity: Int? = 0,
    var colorCode: String? = "",
    var colorSrc: String? = "",
    var barcode: String? = "",
    var count: Int = 0,
    var countAvailable: Int? = 0,
    var countDelay: Int? = 0,
    var gpQuantity: Int? = 0,
    var material: String? = "",
    var maxCountAvailable: Int? = 0,
    var notInStock: Boolean? = false,
    var oldPrice: Float? = 0f,
    var originalColor: String? = "",
    var patternCode: String? = "",
    var price: Float = 0f,
    var showSize: Boolean? = false,
    var size: String? = "",
    var sku: String? = "",
    var skuMf: String? = "",
    var name: String? = "",
    var amount: Float? = 0f,
    var retailPrice: Float? = 0f,
    var currency: Currency? = Currency(),
    var images: ModelImages,
    var multiSelect: Boolean = false,
    var visabilaty: Boolean = true,
    var product_sorting: Long,
) {
    /**
     * Builds the order line by position, so the argument order must match ProductInSingleOrder. id
     * fills both the first and third slots, and the last four arguments are fixed values. oldPrice
     * is truncated rather than rounded to Int, so 19.99 becomes 19. Only the original image is
     * carried, with null turned into an empty string. patternCode is passed as it is, null
     * included.
     */
    fun toProductInSingleOrder(): ProductInSingleOrder {
        return ProductInSingleOrder(
            id,
            modelId,
            id,
            patternCode,
            sku ?: "",
            skuMf ?: "",
            name ?: "",
            originalColor ?: "",
            colorSrc ?: "",
            size ?: "",
            amount?.toFloat() ?: 0f,
            price,
            count,
            oldPrice?.toInt() ?: 0,
            currency ?: Currency(),
            SingleProductImages(original = images.original ?: ""),
            maxCountAvailable?.toInt() ?: 0,
            false,
            false,
            "",
            0f,
        )

    }

    /**
     * Copies the shared fields by name and marks the result as offline, with empty fabric and size
     * guide lists. modelId, skuMf, visabilaty and product_sorting are not passed to Product.
     */
    fun toRestObject(): Product {
        return Product(
            id = id,
            availableLabel = availableLabel,
            availableLimitDisabled = availableLimitDisabled,
            availableText = availableText,
            availableView = availableView,
            colorCode = colorCode,
            colorSrc = colorSrc,
            barcode = barcode,
            count = count,
            countAvailable = countAvailable,
            countDelay = countDelay,
            gpQuantity = gpQuantity,
            boxQuantity = boxQuantity,
            material = material,
            maxCountAvailable = maxCountAvailable,
            notInStock = notInStock,
            oldPrice = oldPrice,
            originalColor = originalColor,
            patternCode = patternCode,
            price = price,
            showSize = showSize,
            size = size,
            sku = sku,
            images = images,
            name = name,
            amount = amount,
            retailPrice = retailPrice,
            currency = currency,
            multiSelect = multiSelect,
            offlineProduct = true,
            fabrics = arrayListOf(),
            sizeGuide = arrayListOf()
        )

    }

    companion object {
        /**
         * Maps a fetched OfflineProduct to an entity. modelId, images, skuMf, the name, the
         * sorting value and the fallback pattern code come from the caller, not from the product.
         */
        fun fromRestObject(it: OfflineProduct,
                           modelId: Long,
                           images: ModelImages?,
                           skuMf: String?,
                           productName: String?,
                           product_sorting: Long,
                           modelPatternCode: String): ProductsEntity {
            // A null or empty product pattern code falls back to modelPatternCode, so an empty
            // code with model code "A1" stores "A1". Missing images become a ModelImages built
            // from two empty strings, and visabilaty is always set to true here.
            return ProductsEntity(
                    id = it.id,
                    modelId = modelId,

                    availableLabel = it.availableLabel,
                    availableLimitDisabled = it.availableLimitDisabled,
                    availableText = it.availableText,
                    availableView = it.availableView,
                    barcode = it.barcode,
                    boxQuantity = it.boxQuantity,
                    colorCode = it.colorCode,
                    colorSrc = it.colorSrc,
                    count = it.count,
                    countAvailable = it.countAvailable,
                    countDelay = it.countDelay,
                    gpQuantity = it.gpQuantity,
                    material = it.material,
                    maxCountAvailable = it.maxCountAvailable,
                    notInStock = it.notInStock,
                    oldPrice = it.oldPrice,
                    originalColor = it.originalColor,
                    patternCode = if (it.patternCode.isNullOrEmpty()) modelPatternCode else it.patternCode,
                    price = it.price,
                    showSize = it.showSize,
                    size = it.size,
                    sku = it.sku,
                    skuMf = skuMf,
                    name = productName,
                    amount = it.amount,
                    retailPrice = it.retailPrice,
                    currency = it.currency,
                    multiSelect = it.multiSelect,
                    visabilaty = true,
                    images = images ?: ModelImages("",""),
                    product_sorting = product_sorting
            )
        }
    }


}
