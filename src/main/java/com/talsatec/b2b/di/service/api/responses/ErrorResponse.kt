package com.talsatec.b2b.di.service.api.responses

/**
 * The error body of a failed request: a message for the user and, for forms, the field errors.
 */
class ErrorResponse (
  val message: String?,
  val result: ErrorResult?
)
