/*
 * Exposes a block flag that can be read and set, plus a need-to-swipe query.
 */
package com.talsatec.b2b.ui.catalog_model_card.adapter;

public interface IBlockSwipe {
	boolean getBlockState();
	void setBlockState(boolean isBlock);
	boolean getIsNeedToSwipe();
}
