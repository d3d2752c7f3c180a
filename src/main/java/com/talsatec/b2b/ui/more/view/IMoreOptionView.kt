/*
 * Declares the More-options view, adding to BaseView a titled message dialog that Moxy queues with
 * AddToEndSingleStrategy.
 */
package com.talsatec.b2b.ui.more.view

import com.talsatec.b2b.ui.base.view.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IMoreOptionView : BaseView {
    fun showDialog(title: String, message: String)
}
