package com.talsatec.b2b.ui.orders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.talsatec.b2b.R
import com.talsatec.b2b.Waiting
import com.talsatec.b2b.ui.main.activity.MainActivity
import standin.backend.BackEndHandle
import standin.start.AppHost

/** What the orders tests share: opening the orders tab, finding screens, rows and texts, reading the cart. */
internal object OrdersScreen {

    /** Starts as a new process would (no singletons of an earlier test), logs in and taps the orders item. */
    fun open(login: String, password: String): MainActivity {
        val main = Waiting.logIn(login, password)
        AppHost.click(main, R.id.menu_orders, 2500)
        return main
    }

    /** The fragments the activity shows, parents before their children. */
    fun fragments(activity: FragmentActivity): List<Fragment> {
        fun walk(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + walk(it.childFragmentManager) }
        return walk(activity.supportFragmentManager)
    }

    /** The newest screen of this type. */
    inline fun <reified T : Fragment> top(activity: FragmentActivity): T = fragments(activity).filterIsInstance<T>().last()

    /** The texts a view shows, top to bottom. */
    fun texts(view: View): List<String> {
        val found = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) found += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return found
    }

    /** The row of a list that shows this text, scrolling down to it as a person would. */
    fun row(list: RecyclerView, text: String): View {
        repeat(20) {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }?.let { return it }
            list.scrollBy(0, list.height / 2)
            AppHost.run(100)
        }
        error("No row shows $text: ${texts(list)}")
    }

    /** The view with this id inside a screen or row. */
    fun <T : View> View.at(id: Int): T = findViewById<T>(id)!!

    /** Taps a view as a person would and lets the app answer. */
    fun tap(view: View, millis: Long = 1500) {
        view.performClick()
        AppHost.run(millis)
    }

    /** Product ids and counts in the cart the server holds for this login. */
    fun cart(backEnd: BackEndHandle, login: String): Map<Long, Int> {
        val store = backEnd.store
        val json = store.json(store.fullCart(store.seed.users.first { it.login == login }))
        return Regex("\"product_id\":(\\d+)[^{}]*?\"count\":(\\d+)").findAll(json)
            .associate { it.groupValues[1].toLong() to it.groupValues[2].toInt() }
    }
}
