/*
 * Carries the email address a password reset is asked for.
 */
package com.talsatec.b2b.di.service.api.requests

class ResetPasswordRequest(
    val email: String
)
