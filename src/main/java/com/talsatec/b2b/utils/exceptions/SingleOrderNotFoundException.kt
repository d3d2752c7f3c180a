/*
 * A message-less Exception subclass, distinguished solely by type.
 */
package com.talsatec.b2b.utils.exceptions

class SingleOrderNotFoundException : Exception()
