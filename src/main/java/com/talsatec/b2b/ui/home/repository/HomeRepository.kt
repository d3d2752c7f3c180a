/*
 * Thin suspend wrappers over the banner and slider calls of apiService.api: each method starts one
 * request, awaits its result and returns that BaseResponse as is, with no caching or mapping.
 */
package com.talsatec.b2b.ui.home.repository

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.BannersBoundsRequest
import com.talsatec.b2b.di.service.api.responses.BannerResponse
import com.talsatec.b2b.di.service.api.responses.BannersBounds
import com.talsatec.b2b.di.service.api.responses.SliderResponse
import com.talsatec.b2b.di.service.data.BaseResponse

class HomeRepository constructor(private val apiService: ApiService) {

    suspend fun getBannersList(): BaseResponse<BannerResponse> {
        return apiService.api.getBannersList().await()
    }
    suspend fun getBanners(): BaseResponse<String> {
        return apiService.api.getBanners().await()
    }
    /**
     * The requested width is wrapped in a BannersBoundsRequest before the call, so callers pass
     * only the width.
     */
    suspend fun getBounds(width: Int): BaseResponse<BannersBounds> {
        return apiService.api.getBannersBounds(BannersBoundsRequest(width)).await()
    }
    suspend fun loadSliderItems(): BaseResponse<SliderResponse> {
        return apiService.api.loadSliderItemsAsync().await()
    }


}
