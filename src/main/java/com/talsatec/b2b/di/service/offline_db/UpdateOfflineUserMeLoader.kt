/*
 * Makes the same current-user API call as OfflineUserMeLoader, returning its Deferred unawaited
 * for the caller to handle.
 */
package com.talsatec.b2b.di.service.offline_db

import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.User
import kotlinx.coroutines.Deferred

class UpdateOfflineUserMeLoader (private val interactor: ConteDataBaseInteractor) {
    suspend operator fun invoke(): Deferred<BaseResponse<User>> = interactor.apiService.api.userMe()
}
