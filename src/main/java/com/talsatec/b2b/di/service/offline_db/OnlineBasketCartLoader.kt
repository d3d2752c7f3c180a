/*
 * Requests full cart information from the API; the returned Deferred is not awaited here, so the
 * caller awaits it and handles failures.
 */
package com.talsatec.b2b.di.service.offline_db

import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.FullCartInfo
import kotlinx.coroutines.Deferred

class OnlineBasketCartLoader (private val interactor: ConteDataBaseInteractor) {
    suspend operator fun invoke(): Deferred<BaseResponse<FullCartInfo>> = interactor.apiService.api.cartFullInfoAsync()
}
