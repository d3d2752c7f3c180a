/*
 * Callbacks that report connectivity changes, security exceptions and debug toast text; debugText
 * is optional.
 */
package com.talsatec.b2b.di.service.connection_check_system

interface ConnectionListener {
    fun onConnectionChange(hasConnection: Boolean, debugText:String? = null)
    fun onSecurityException()
    fun debugToast(text:String)
}
