/*
 * An Exception subclass that carries only the message it receives.
 */
package com.talsatec.b2b.utils.exceptions

class ShowSystemMessageException(message: String) : Exception(message)
