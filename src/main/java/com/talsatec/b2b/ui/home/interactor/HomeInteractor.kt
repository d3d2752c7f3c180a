/*
 * Fetches home-screen banners, banner bounds and slider items from the repository, each call
 * wrapped in BaseInteractor's request. In offline mode the repository is never called, and each
 * method returns an empty or zeroed value instead.
 */
package com.talsatec.b2b.ui.home.interactor

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.responses.Banner
import com.talsatec.b2b.di.service.api.responses.BannersBounds
import com.talsatec.b2b.di.service.api.responses.SliderResponse
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.base.interactor.BaseInteractor
import com.talsatec.b2b.ui.home.repository.HomeRepository

class HomeInteractor(
    val repository: HomeRepository,
    val apiService: ApiService,
    val prefsService: PrefsService
) : BaseInteractor(prefsService, apiService) {

    suspend fun getBannersList(): List<Banner> =
        if (prefsService.offlineMode) {
            // Offline mode yields an empty banner list instead of a request.
            mutableListOf()
        } else request { repository.getBannersList() }.result.items

    suspend fun getBounds(width: Int): BannersBounds =
        if (prefsService.offlineMode) {
            // Offline callers get zero values for both integers and the float.
            BannersBounds(0, 0, 0f)
        } else request { repository.getBounds(width) }.result

    suspend fun loadSliderItems(): SliderResponse = if (prefsService.offlineMode) {
            // Offline mode yields a response that holds no slider items.
            SliderResponse(mutableListOf())
        } else request { repository.loadSliderItems() }.result
}
