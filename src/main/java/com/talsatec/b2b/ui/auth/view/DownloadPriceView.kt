/*
 * Dialog view contract; the interface-wide annotation queues every command and replays it to
 * re-attached views.
 */
package com.talsatec.b2b.ui.auth.view

import com.talsatec.b2b.ui.base.view.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface DownloadPriceView : BaseView {

    fun showDialog()
}
