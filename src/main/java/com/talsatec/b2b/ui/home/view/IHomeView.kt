/*
 * Home screen view contract on top of BaseView: the presenter pushes banner bounds with banners,
 * and slider items; AddToEndSingleStrategy keeps only the latest call of each for views that
 * attach later.
 */
package com.talsatec.b2b.ui.home.view

import com.talsatec.b2b.di.service.api.responses.Banner
import com.talsatec.b2b.di.service.api.responses.BannersBounds
import com.talsatec.b2b.di.service.data.SliderItem
import com.talsatec.b2b.ui.base.view.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface IHomeView : BaseView {
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showBanners(bannersBounds: BannersBounds, bannersList: List<Banner>)
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setSliderAdapterItems(list: List<SliderItem>)

}
