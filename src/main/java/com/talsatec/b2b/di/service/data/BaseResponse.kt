package com.talsatec.b2b.di.service.data

/**
 * The envelope every API answer comes in: the payload sits in result, next to the status code and
 * a message for the user.
 */
class BaseResponse<T>(
    val code: Int,
    val message: String?,
    val result: T
)
