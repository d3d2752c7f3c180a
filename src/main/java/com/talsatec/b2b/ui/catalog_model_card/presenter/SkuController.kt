package com.talsatec.b2b.ui.catalog_model_card.presenter

interface SkuController{
        /**
         * Nullable, so callers must handle the case where no SKU is set.
         */
        var skuChoice:String?
}
