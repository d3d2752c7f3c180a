package com.talsatec.b2b.utils.cicerone

import com.github.terrakok.cicerone.BaseRouter
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder

/**
 * Cicerone 7 declares getNavigatorHolder() as a function; its holders read it as a property.
 */
val <T : BaseRouter> Cicerone<T>.navigatorHolder: NavigatorHolder
    get() = getNavigatorHolder()
