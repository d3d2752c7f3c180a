/*
 * An Exception subclass carrying just the message passed to it.
 */
package com.talsatec.b2b.utils.exceptions

class ConteScannerException(message: String) : Exception(message)
