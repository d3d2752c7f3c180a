/*
 * Converts REST clients to ClientEntity rows, logging and skipping any that throw, then inserts
 * the collected rows in one batch.
 */
package com.talsatec.b2b.di.service.offline_db

import android.util.Log

import com.talsatec.b2b.di.service.data.Client
import com.talsatec.b2b.di.service.offline_db.entity.clients.ClientEntity

import java.util.ArrayList

/**
 * Visible only inside the module; its body is the same as insertNewClients.
 */
internal suspend fun ConteDataBaseInteractor.insertOfflineClients(clientList:List<Client>){
    val items = ArrayList<ClientEntity>()
    clientList.forEach {
        try {
            items.add(ClientEntity.fromRestObject(it))
        } catch (e: Exception) {
            Log.d("getOfflineClientList", e.stackTraceToString())
        }
    }
    // The insert comes after the loop, so one bad client never blocks the others.
    offlineDb.dbService.clientDao().insert(items)
}
