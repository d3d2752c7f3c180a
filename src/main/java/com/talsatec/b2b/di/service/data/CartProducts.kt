/*
 * Groups cart products into four lists, each defaulting to empty.
 */
package com.talsatec.b2b.di.service.data

class CartProducts(
    val unavailable: List<ProductInSingleOrder> = ArrayList(),
    val inAvailable: MutableList<ProductInSingleOrder> = ArrayList(),
    val delayAvailable: List<ProductInSingleOrder> = ArrayList(),
    val preOrder: List<ProductInSingleOrder> = ArrayList()
) {
    /**
     * Builds a new concatenated list on every read, with inAvailable first; list sizes 2, 1, 0 and
     * 3 yield 6 items.
     */
    val singleList: List<ProductInSingleOrder>
        get() {
            return inAvailable + unavailable + delayAvailable + preOrder
        }
}
