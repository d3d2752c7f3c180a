/*
 * Authentication screen view contract for Moxy; each annotation decides whether a command is
 * replayed to a re-attached view or reaches only a view already attached.
 */
package com.talsatec.b2b.ui.auth.view

import com.talsatec.b2b.ui.base.view.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AuthScreenView : BaseView {

    /**
     * Skip commands reach only an attached view and are never replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun openMainActivity()

    @StateStrategyType(SkipStrategy::class)
    fun resetPassword(email: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun requestPermissionsForNetworkState()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun removeOfflineDataBase()
}
