/*
 * Defines the maintenance screen's view as BaseView plus openActivity, with AddToEndSingleStrategy
 * as the default state strategy for its commands.
 */
package com.talsatec.b2b.ui.serverTechnicalWorks.view

import com.talsatec.b2b.ui.base.view.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ServerTechnicalWorksView : BaseView {
    fun openActivity()
}
