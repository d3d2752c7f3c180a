package com.talsatec.b2b.ui.home.adapter

import com.talsatec.b2b.utils.decorations.HorizontalMarginDecoration

/**
 * Spaces the home slider's pages: every page but the first gets 8 dp on its left.
 */
class SliderItemDecorator : HorizontalMarginDecoration(8f)
