/*
 * Holds an email, a hash, and access and refresh tokens, any of which may be null.
 */
package com.talsatec.b2b.di.service.api.responses

import com.talsatec.b2b.di.service.data.Token

class ResetPasswordResponse (
  val email: String?,
  val hash: String?,
  val accessToken: Token?,
  val refreshToken: Token?
)
