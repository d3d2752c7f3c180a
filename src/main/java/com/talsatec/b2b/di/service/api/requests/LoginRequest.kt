/*
 * Carries a login and a password, both required non-null strings.
 */
package com.talsatec.b2b.di.service.api.requests

class LoginRequest(
    val login: String,
    val password: String
)
