/*
 * Adds to BaseView one item-list setter for the filter screen, which Moxy never queues for replay.
 */
package com.talsatec.b2b.ui.profile.view

import com.talsatec.b2b.ui.base.view.BaseView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface IFilterView : BaseView {

    @StateStrategyType(value = SkipStrategy::class)
    fun setAdapterItems(list: List<Any>)

}
