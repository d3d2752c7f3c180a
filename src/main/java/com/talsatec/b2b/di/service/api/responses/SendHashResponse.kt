/*
 * Holds an email and hash pair, neither of which may be null.
 */
package com.talsatec.b2b.di.service.api.responses

class SendHashResponse (
  val email: String,
  val hash: String
)
