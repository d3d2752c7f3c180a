/*
 * Declares the commands the add-client screen accepts, each with a Moxy strategy. SkipStrategy
 * calls reach only a view attached at call time. AddToEndSingleStrategy calls are kept, one per
 * kind, and replayed to a view that attaches later.
 */
package com.talsatec.b2b.ui.clients_add_client.view

import android.widget.TextView
import com.talsatec.b2b.di.service.data.Client
import com.talsatec.b2b.di.service.data.SimpleItem
import com.talsatec.b2b.ui.base.view.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface IAddClientView : BaseView {
    @StateStrategyType(SkipStrategy::class)
    fun showExitAlertDialog()

    @StateStrategyType(SkipStrategy::class)
    fun showErrorDialog(message: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun openCompleteDialog(client: Client, isNeedOpenClientFragment: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun changeTextColor(textView: TextView, colorString: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setClientTypeSpinnerItems(list: List<SimpleItem>)

}
