/*
 * Wraps a read-only list of CartMergeItem records in one request object.
 */
package com.talsatec.b2b.di.service.api.requests

class CartMergeRequest(
    val items: List<CartMergeItem>
)
