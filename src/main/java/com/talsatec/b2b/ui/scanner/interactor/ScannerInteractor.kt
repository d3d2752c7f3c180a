/*
 * Looks up catalog models for a scanned barcode, either through the repository over the network or
 * from the local catalog database. The offline-mode preference, a caller flag and a recorded
 * online load decide which source is used.
 */
package com.talsatec.b2b.ui.scanner.interactor

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.data.ModelItem
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.base.interactor.BaseInteractor
import com.talsatec.b2b.ui.scanner.repository.ScannerRepository

class ScannerInteractor(val repository: ScannerRepository, val db: ConteDatabaseService,
                        val prefsService: PrefsService, apiService: ApiService):
        BaseInteractor(prefsService, apiService) {

    suspend fun getModelsByBarcode(barcode: String, forceOffline: Boolean = false):  List<ModelItem> {
        // Goes online unless offline mode is on or the caller forces offline.
        return if (!prefsService.getOfflineMode() && !forceOffline) request {
            repository.loadModelsByBarcode(barcode).result.items
        } else if (databaseLoaded()) {
            // Offline: look the barcode up in the local catalog copy
            db.dbService.catalogModelDao().getModelsByBarcode(barcode)?.map {
                it.toRestObject()
            } ?: arrayListOf()
        } else {
            // When offline with no recorded load, an empty list is returned and the unfilled
            // database is never queried.
            arrayListOf()
        }
    }

    suspend fun databaseLoaded(): Boolean {
        // The database counts as loaded only when a last-online-load record exists and its date is
        // neither null nor zero, so a stored 0L gives false.
        if (db.dbService.lastOnlineLoadDao().getDate()?.date == null)
            return false
        if (db.dbService.lastOnlineLoadDao().getDate()?.date == 0L)
            return false
        return true
    }

}
