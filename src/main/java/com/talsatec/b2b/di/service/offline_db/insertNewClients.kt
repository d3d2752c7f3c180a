/*
 * Converts REST clients to ClientEntity rows and writes all successfully converted rows to the
 * offline client table in one batch insert.
 */
package com.talsatec.b2b.di.service.offline_db

import android.util.Log

import com.talsatec.b2b.di.service.data.Client
import com.talsatec.b2b.di.service.offline_db.entity.clients.ClientEntity

import java.util.ArrayList

suspend fun ConteDataBaseInteractor.insertNewClients(clientList:List<Client>){
    val items = ArrayList<ClientEntity>()
    clientList.forEach {
        try {
            items.add(ClientEntity.fromRestObject(it))
        } catch (e: Exception) {
            // A client whose conversion throws is logged and left out of the batch.
            Log.d("getOfflineClientList", e.stackTraceToString())
        }
    }
    // Runs even when every conversion failed, passing an empty list to the DAO.
    offlineDb.dbService.clientDao().insert(items)
}
