package com.talsatec.b2b.ui.catalog_model_card.adapter

interface IBlockSwipe {
	var blockState: Boolean
	fun getIsNeedToSwipe(): Boolean
}
