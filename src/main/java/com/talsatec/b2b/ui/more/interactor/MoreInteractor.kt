/*
 * Serves account and offline-status actions by mixing remote calls through the repository, each
 * wrapped in the inherited request, with direct reads of the local offline database via db. The
 * database reads never go through request.
 */
package com.talsatec.b2b.ui.more.interactor

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.RemovePushRequest
import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.OfflineStatisticResponse
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.base.interactor.BaseInteractor
import com.talsatec.b2b.ui.more.repository.MoreRepository

class MoreInteractor(
        val repository: MoreRepository,
        val prefsService: PrefsService,
        apiService: ApiService,
        var db : ConteDatabaseService,
) : BaseInteractor(prefsService, apiService) {

    suspend fun deleteAccount(): BaseResponse<Any> = request {
        repository.deleteAccount()
    }

    suspend fun removePushToken(): BaseResponse<Any> = request {
        // The device id kept in prefsService identifies which push registration the server should
        // remove.
        repository.removePush(
            RemovePushRequest(
                prefsService.deviceId
            )
        )
    }

    suspend fun getDateLastLoadDay(): Long? {
        // Gives null when the DAO returns no record.
        return db.dbService.lastOnlineLoadDao().getDate()?.date
    }

    suspend fun getUnsentOrderCount() : Int {
        // Loads every created order and takes the list size, so an empty table yields 0.
        return db.getBasketDbApi().getCreatedOrdersFromBd().size
    }

    suspend fun getOfflineStatistic(): OfflineStatisticResponse {
        return request { repository.getOfflineStatistic() }
    }

}
