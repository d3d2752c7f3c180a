/*
 * Adds to BaseView one call that delivers access and refresh tokens; SkipStrategy stops Moxy
 * queueing or replaying it.
 */
package com.talsatec.b2b.ui.auth.view

import com.talsatec.b2b.di.service.data.Token
import com.talsatec.b2b.ui.base.view.BaseView

import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AuthNewPasswordView :BaseView{
    @StateStrategyType(SkipStrategy::class)
    fun loginByTokens(accessToken: Token, refreshToken: Token)
}
