/*
 * An Exception subclass whose only content is its given message.
 */
package com.talsatec.b2b.utils.exceptions

class ModelNotFoundException(message: String) : Exception(message)
