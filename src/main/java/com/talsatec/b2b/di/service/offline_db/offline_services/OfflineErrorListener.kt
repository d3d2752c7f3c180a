/*
 * Callback contract with a single onError notification that takes no arguments.
 */
package com.talsatec.b2b.di.service.offline_db.offline_services

interface OfflineErrorListener {

    fun onError()

}
