/*
 * A cart's store, with id and name both optional.
 */
package com.talsatec.b2b.di.service.data

data class FullCartStore(
    val id: Int? = null,
    val name: String? = null
)
