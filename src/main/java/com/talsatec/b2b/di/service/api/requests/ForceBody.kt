/*
 * Holds one nullable force value that defaults to zero.
 */
package com.talsatec.b2b.di.service.api.requests

data class ForceBody(
    val force: Long? = 0
)
