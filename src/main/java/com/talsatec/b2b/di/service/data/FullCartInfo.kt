package com.talsatec.b2b.di.service.data

/**
 * cartData holds one entry per store; cartInfo holds the totals, the "all" entry among them.
 */
data class FullCartInfo(
    var cartData: MutableList<CartForFullCartInfo> = mutableListOf(),
    var cartInfo: MutableList<ShortCartInfo> = mutableListOf()
)
