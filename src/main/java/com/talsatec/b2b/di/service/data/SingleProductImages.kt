package com.talsatec.b2b.di.service.data

/**
 * Picks one image location for a product.
 */
class SingleProductImages (val original: String, var thump_1: String? = "", var thumb_2: String? = ""){
    public fun getImage(): String{
        // Uses thumb_2 only if it is non-null and not empty; otherwise it uses original.
        if (thumb_2?.isNotEmpty() == true) return  thumb_2 ?: original
        return original
    }
}
