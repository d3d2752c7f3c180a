/*
 * Holds one basket line for a client and store, built from a catalog ProductsEntity and turned
 * back into a ProductInSingleOrder. The fields mirror the product's catalog data plus basket-only
 * values such as count, sort order and update time. fromProductEntity fills missing product values
 * with defaults, and toRestObject reads the stored fields back out.
 */
package com.talsatec.b2b.di.service.offline_db.entity.basket

import com.talsatec.b2b.di.service.data.Currency
import com.talsatec.b2b.di.service.data.ProductInSingleOrder
import com.talsatec.b2b.di.service.data.SingleProductImages
import com.talsatec.b2b.di.service.offline_db.entity.catalog.ProductsEntity

/**
 * Every property is a mutable var, and productId_storeId_clientId is a string key. Because the key
 * is built with a string template, a null store becomes the text "null": product 42, store null
 * and client 7 give "42_null_7".
 */
data class BasketOrderItemsEntity(var productId_storeId_clientId: String,
    var clientId: Int,
    var model_id: Long,
    var product_id: Long,
    var patternCode: String?,
    var sku: String,
    var skuMf: String,
    var name: String,
    var store: Int?,
    var color: String,
    var colorSrc: String,
    var size: String,
    var amount: Float,
    var price: Float,
    var count: Int,
    var currency: Currency,
    var images: SingleProductImages,
    var maxCountAvailable: Int,
    var delayCount: Int,
    var retailPrice: Float,
    var countAvailable: Int,
    var product_sorting: Long,
                                   var cartUpdate: Long) {
    companion object {
        /**
         * Missing text becomes an empty string, and missing numbers become 0. Missing
         * maxCountAvailable falls back to Integer.MAX_VALUE, and the currency falls back to a
         * fresh Currency(). Only the original image URL is kept.
         */
        fun fromProductEntity(item: ProductsEntity, clientId: Int, store: Int?, count: Int, product_sorting: Long, cartUpdate: Long): BasketOrderItemsEntity {
            // Key is composed as "<productId>_<store>_<clientId>"
            return BasketOrderItemsEntity("${item.id}_${store}_${clientId}",
                    clientId,
                    item.modelId,
                    item.id,
                    item.patternCode,
                    item.sku ?: "",
                    item.skuMf ?: "",
                    item.name ?: "",
                    store,
                    item.originalColor ?: "",
                    item.colorSrc ?: "",
                    item.size ?: "",
                    item.amount ?: 0f,
                    item.price,
                    count,
                    item.currency ?: Currency(),
                    SingleProductImages(item.images.original ?: ""),
                    item.maxCountAvailable ?: Integer.MAX_VALUE,
                    item.countDelay ?: 0,
                    item.retailPrice ?: 0f,
                    item.countAvailable ?: 0,
                    product_sorting,
                    cartUpdate
            )
        }
    }

    /**
     * product_id is passed both first and third, a literal 0 follows count, and isUnavailable is
     * always false. The client, store, delay and available counts, sort order and update time are
     * not passed on.
     */
    fun toRestObject(): ProductInSingleOrder {
        return ProductInSingleOrder(product_id,
                model_id,
                product_id,
                patternCode,
                sku,
                skuMf,
                name,
                color,
                colorSrc,
                size,
                amount,
                price,
                count,
                0,
                currency,
                images,
                maxCountAvailable,
                isUnavailable = false,
                retailPrice = retailPrice)
    }
}
