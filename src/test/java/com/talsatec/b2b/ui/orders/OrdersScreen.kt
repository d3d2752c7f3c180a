package com.talsatec.b2b.ui.orders

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.talsatec.b2b.R
import com.talsatec.b2b.Waiting
import com.talsatec.b2b.ui.basket.Screen
import com.talsatec.b2b.ui.main.activity.MainActivity
import standin.start.AppHost

/** What the orders tests share: opening the orders tab and finding its screens. */
internal object OrdersScreen {

    /** Starts as a new process would (no singletons of an earlier test), logs in and taps the orders item. */
    fun open(login: String, password: String): MainActivity {
        val main = Waiting.logIn(login, password)
        AppHost.click(main, R.id.menu_orders, 2500)
        return main
    }

    /** The newest screen of this type. */
    inline fun <reified T : Fragment> top(activity: FragmentActivity): T = Screen.fragments(activity).filterIsInstance<T>().last()
}
