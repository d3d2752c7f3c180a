/*
 * Declares the profile screen's view contract on top of BaseView. The interface-level annotation
 * makes each method declared here keep only its latest call for replay, except resetActivity.
 */
package com.talsatec.b2b.ui.profile.view

import com.talsatec.b2b.di.service.data.ProfileDataInfo
import com.talsatec.b2b.di.service.data.User
import com.talsatec.b2b.ui.base.view.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IProfileView : BaseView {

    fun updateProfileView(user: User)

    fun refreshInfo(info: ProfileDataInfo)

    /**
     * This overrides the interface default, so a reset is never stored and replayed to a view that
     * attaches afterwards.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun resetActivity()

    fun setPhoneMask(country: String?)

}
