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

    @Throws(IOException::class)
    fun closeConnection() {
        dbService.close()
    }
}
