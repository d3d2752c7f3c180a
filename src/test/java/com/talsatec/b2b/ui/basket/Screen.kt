package com.talsatec.b2b.ui.basket

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.talsatec.b2b.R
import com.sun.net.httpserver.Headers
import org.robolectric.shadows.ShadowToast
import standin.backend.BackEndHandle
import standin.backend.Req
import standin.start.AppHost

/** What the tests look at and tap on a screen, as a person would, and the server's cart they read. */
object Screen {

    /** Every fragment the activity holds, nested ones included. */
    fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }

    /** The shown fragment of this type (a screen, a dialog or a bottom sheet). */
    inline fun <reified T : Fragment> shown(activity: FragmentActivity): T =
        fragments(activity).filterIsInstance<T>().last { it.isAdded && !it.isHidden }

    /** The text views that show text under a view, top to bottom. */
    fun textViews(view: View): List<TextView> {
        val found = mutableListOf<TextView>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return found
    }

    /** The texts a view shows, top to bottom. */
    fun texts(view: View): List<String> = textViews(view).map { it.text.toString() }

    /** The rows a list shows now, top to bottom. */
    fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /** The row of a list that shows this text, scrolling down to it as a person would. */
    fun row(list: RecyclerView, text: String): View {
        repeat(20) {
            rows(list).firstOrNull { text in texts(it) }?.let { return it }
            list.scrollBy(0, list.height / 2)
            AppHost.run(100)
        }
        error("No row shows $text: ${texts(list)}")
    }

    /** Drags a list row sideways by [dx] pixels and lets go. */
    fun swipe(list: RecyclerView, row: View, dx: Float) {
        val y = row.top + row.height / 2f
        val x = list.width / 2f
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10L, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 110L, MotionEvent.ACTION_UP, x + dx, y, 0))
    }

    /** The view with this id inside this one. */
    fun <T : View> View.at(id: Int): T = findViewById<T>(id) ?: error("No view ${resources.getResourceEntryName(id)}")

    fun View.has(id: Int) = findViewById<View>(id) != null

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The count on the Cart tab, 0 while its badge is hidden. */
    fun badge(main: Activity) =
        main.findViewById<BottomNavigationView>(R.id.nav_view)!!.getBadge(R.id.menu_basket)?.takeIf { it.isVisible }?.number ?: 0

    /** Puts products (id to count) into the cart the server keeps for this login. */
    fun BackEndHandle.fillCart(login: String, vararg lines: Pair<Long, Int>) = synchronized(store) {
        val body = lines.joinToString(",", "{\"carts\":[", "]}") { "{\"id\":${it.first},\"count\":${it.second}}" }
        store.changeCart(user(login), Req(JsonParser.parseString(body).asJsonObject, Headers()))
    }

    /** The cart the server keeps for this login: product id to count. */
    @Suppress("UNCHECKED_CAST")
    fun BackEndHandle.cart(login: String): Map<Long, Int> = synchronized(store) {
        (store.fullCart(user(login))["cartData"] as List<Map<String, Any?>>)
            .flatMap { (it["cart"] as Map<String, List<Map<String, Any?>>>).values.flatten() }
            .associate { (it["product_id"] as Number).toLong() to (it["count"] as Number).toInt() }
    }

    /** Makes a manager act as a client on the server, as another device of the manager would. */
    fun BackEndHandle.actAs(manager: String, client: String?) = synchronized(store) {
        store.switchClient(user(manager), client?.let { user(it).id } ?: 0)
    }

    fun BackEndHandle.user(login: String) = store.seed.users.first { it.login == login }
}
