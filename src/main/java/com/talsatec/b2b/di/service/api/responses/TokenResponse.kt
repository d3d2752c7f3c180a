/*
 * Holds the access and refresh tokens a server answer returns.
 */
package com.talsatec.b2b.di.service.api.responses

import com.talsatec.b2b.di.service.data.Token

class TokenResponse (
  val accessToken: Token,
  val refreshToken: Token
)
