/*
 * Wraps an optional user id that stays null until assigned.
 */
package com.talsatec.b2b.di.service.data

data class UserIdClass(
    var id: Int? = null
)
