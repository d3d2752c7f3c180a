/*
 * Exposes a ping call through the repository, passing the shared API and preference services up to
 * BaseInteractor.
 */
package com.talsatec.b2b.ui.serverTechnicalWorks.interactor

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.base.interactor.BaseInteractor
import com.talsatec.b2b.ui.serverTechnicalWorks.repository.ServerTechnicalRepository

class ServerTechnicalInteractor(
    val repository: ServerTechnicalRepository,
    apiService: ApiService,
    prefsService: PrefsService
) : BaseInteractor(prefsService, apiService) {
    /**
     * Runs repository.ping inside the inherited request wrapper and returns its BaseResponse.
     */
    suspend fun ping(): BaseResponse<Any> = request { repository.ping() }
}
