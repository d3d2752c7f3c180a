package com.talsatec.b2b.di.service.offline_db

import android.content.Context
import com.talsatec.b2b.di.service.offline_db.repositories.BasketDbApi
import java.io.IOException

/**
 * Class invoke DB service in ConteDataBaseService
 */

class ConteDatabaseService(
    context: Context
) {

    val dbService = ConteDataBase.getInstance(context)

    /**
     * Declared after dbService, so dbService is already set when BasketDbApi receives this.
     */
    val basketDbApi = BasketDbApi(this)

    // Some Kotlin callers read the two properties in their getter form; these return the same
    // objects (renamed on the JVM, where the property getters already hold these names).
    @JvmName("dbServiceOf")
    fun getDbService() = dbService

    @JvmName("basketDbApiOf")
    fun getBasketDbApi() = basketDbApi

    @Throws(IOException::class)
    fun closeConnection() {
        dbService.close()
    }
}
