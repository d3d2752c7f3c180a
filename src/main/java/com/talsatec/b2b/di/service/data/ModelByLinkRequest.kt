/*
 * Mutable data class wrapping a single link string.
 */
package com.talsatec.b2b.di.service.data

data class ModelByLinkRequest(
    var link: String
)
