/*
 * Holds a token string with its creation time and ttl.
 */
package com.talsatec.b2b.di.service.data

class Token(
    val token: String = "",
    val createdAt: Long = 0,
    val ttl: Long = 0
)
