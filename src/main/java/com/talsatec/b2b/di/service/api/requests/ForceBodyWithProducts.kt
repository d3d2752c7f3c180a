/*
 * Holds two optional numeric fields, each defaulting to zero rather than null.
 */
package com.talsatec.b2b.di.service.api.requests

data class ForceBodyWithProducts(
    val force : Long? = 0,
    val withProducts : Int? = 0
)
