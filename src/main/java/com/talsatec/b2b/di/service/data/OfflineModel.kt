/*
 * Holds one product model's record as an immutable value. Being a data class, it gets equals,
 * hashCode, toString and copy generated from its constructor fields.
 */
package com.talsatec.b2b.di.service.data

/**
 * Every parameter has a default, so OfflineModel() can be built with no arguments. Its nullable
 * fields still start at zero, empty text or lists, or new Currency and ModelImages objects rather
 * than null. Only photos cannot be null.
 */
data class OfflineModel (
    val id: Long? = 0,
    val badge: List<ModelBadge>? = emptyList(),
    val boxQuantity: Int? = 0,
    val gpQuantity: Int? = 0,
    val brand: String? = "",
    val category: String? = "",
    val currency : Currency? = Currency(),
    val description : String? = "",
    val full_description : String? = "",
    val groupCode: String? = "",
    val images : ModelImages? = ModelImages(),
    val material: String? = "",
    val modelCode: Int? = 0,
    val name: String? = "",
    val oldPrice: Float? = 0F,
    val patternCode: String? = "",
    val photos: List<ModelPhoto> = emptyList(),
    val price: Float? = 0F,
    val retail: Float? = 0F,
    val retailMax: Float? = 0F,
    val sku: String? = "",
    val typeCode: Int? = 0,
    val countAvailable: Int? = 0,
    val countDelay: Int? = 0
)
