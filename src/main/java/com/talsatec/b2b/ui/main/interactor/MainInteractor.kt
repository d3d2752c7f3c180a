/*
 * Sends main-screen data requests either to the network repository or to the local database,
 * chosen on each call by the offlineMode flag in PrefsService. Online calls mostly pass through
 * BaseInteractor's request wrapper. Offline calls read database entities and convert them with
 * toRestObject, or read stored preferences. The phone verification calls and getModelFiltersByLink
 * have no offline branch.
 */
package com.talsatec.b2b.ui.main.interactor

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.data.Client
import com.talsatec.b2b.di.service.data.ModelFiltersByLink
import com.talsatec.b2b.di.service.data.PhoneCodeVerifyRequest
import com.talsatec.b2b.di.service.data.PhoneVerifyRequest
import com.talsatec.b2b.di.service.data.PhoneVerifyResponse
import com.talsatec.b2b.di.service.data.ShortCartInfo
import com.talsatec.b2b.di.service.data.User
import com.talsatec.b2b.di.service.data.UserSettings
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.base.interactor.BaseInteractor
import com.talsatec.b2b.ui.main.repository.MainDbRepository
import com.talsatec.b2b.ui.main.repository.MainRepository
import com.talsatec.b2b.utils.exceptions.ShowSystemMessageException

class MainInteractor(
    val repository: MainRepository,
    val dbRepository: MainDbRepository,
    apiService: ApiService,
    var prefsService: PrefsService
) : BaseInteractor(prefsService, apiService) {

    suspend fun updateUser(): User {
        return if (!prefsService.offlineMode) {
            request { repository.updateUser() }
        } else {
            // With no stored user, this returns a default-constructed User instead of failing.
            dbRepository.userMe()?.toRestObject() ?: User()
        }
    }

    suspend fun cartInfo(): List<ShortCartInfo> {
        return if (prefsService.offlineMode) {
            dbRepository.cartInfo()
        } else {
            request { repository.cartInfo() }
        }
    }

    suspend fun getModelFiltersByLink(link: String): ModelFiltersByLink {
        return request { repository.getModelByLink(link) }
    }

    suspend fun getUserSettings(): UserSettings {
        return if (prefsService.offlineMode) {
            // Offline settings are built from the two flags kept in preferences, not from the
            // database.
            UserSettings(
                prefsService.mergeModelsWithSku,
                prefsService.splitModelsByColor
            )
        } else {
            // This online call is made directly, without the request wrapper the other online
            // calls use.
            repository.getUserSettings()
        }
    }

    suspend fun getClientInfo(id: Int): Client {
        return if (!prefsService.offlineMode) {
            // Inside request, the response's result field is unwrapped to give the Client.
            request { repository.getClientInfo(id).result }
        } else {
            // When no client is stored, this throws ShowSystemMessageException with a message that
            // contains the requested id.
            return dbRepository.getClientInfo(id)?.toRestObject()
                ?: throw ShowSystemMessageException("Клиент $id не найден")
        }
    }

    /**
     * Reads the database whatever the offline flag is set to.
     */
    suspend fun getOfflineDate(): Long? {
        return dbRepository.getOfflineDate()
    }

    suspend fun sendNumber(phone: String): PhoneVerifyResponse = request {
        repository.setPhone(PhoneVerifyRequest(phone))
    }

    suspend fun sendPhoneCode(phone: String, code: String) = request {
        repository.setPhoneCode(PhoneCodeVerifyRequest(phone, code))
    }

    suspend fun resetCode(phone: String) = request {
        repository.resendPhoneCode(PhoneVerifyRequest(phone))
    }
}
