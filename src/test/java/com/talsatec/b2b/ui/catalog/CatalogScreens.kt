package com.talsatec.b2b.ui.catalog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.talsatec.b2b.R
import com.talsatec.b2b.Waiting
import com.talsatec.b2b.ui.basket.Screen
import com.talsatec.b2b.ui.main.activity.MainActivity
import org.robolectric.shadows.ShadowDialog
import standin.start.AppHost

/** What the catalog tests share: reading and tapping what the screen and its dialogs show. */
object CatalogScreens {

    /** Logs in and taps the catalog item of the bottom navigation. */
    fun openCatalog(login: String = "client", password: String = "client123"): MainActivity {
        val main = Waiting.logIn(login, password)
        AppHost.click(main, R.id.menu_catalog, 1500)
        return main
    }

    /** The activity's window and the dialogs shown over it, topmost last. */
    private fun roots(activity: Activity): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    private fun shownViews(root: View): List<View> {
        val found = mutableListOf<View>()
        fun walk(view: View) {
            if (!view.isShown) return
            found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found
    }

    /** The texts the screen and its dialogs show, top to bottom. */
    fun texts(activity: Activity): List<String> =
        roots(activity).flatMap { shownViews(it) }.filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    /** The shown view with exactly this text, topmost window first. */
    fun viewWithText(activity: Activity, text: String): TextView =
        roots(activity).reversed().flatMap { shownViews(it) }.filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
            ?: error("'$text' is not shown: ${texts(activity)}")

    /** Taps the text as a person would: the tap lands on the nearest view that reacts to it. */
    fun tap(activity: Activity, text: String, millis: Long = 800) = tap(viewWithText(activity, text), millis)

    /** Taps the view with exactly this text inside the given view (a list of chips, a row). */
    fun tapIn(container: View, text: String, millis: Long = 800) =
        tap(shownViews(container).filterIsInstance<TextView>().first { it.text.toString() == text }, millis)

    private fun tap(target: View, millis: Long) {
        var view: View? = target
        while (view != null && !view.hasOnClickListeners() && view !is CompoundButton) view = view.parent as? View
        view!!.performClick()
        AppHost.run(millis)
    }

    /** The texts shown inside the given view. */
    fun textsIn(container: View): List<String> =
        shownViews(container).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    /** Flips the switch that stands in the row of this label. */
    fun tapSwitchOf(activity: Activity, label: String, millis: Long = 800) {
        var row: View? = viewWithText(activity, label)
        var switch: CompoundButton? = null
        while (switch == null) {
            row = row!!.parent as View
            switch = shownViews(row).filterIsInstance<CompoundButton>().firstOrNull()
        }
        switch.performClick()
        AppHost.run(millis)
    }

    /** Presses the system back button. */
    fun back(activity: Activity, millis: Long = 800) {
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        AppHost.run(millis)
    }

    inline fun <reified T : Fragment> shown(activity: FragmentActivity): T =
        Screen.fragments(activity).filterIsInstance<T>().last { it.isVisible }

    /** Scrolls the list to its end, as a finger would, and lets the app answer. */
    fun scrollToEnd(list: RecyclerView, millis: Long = 1000) {
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle(list)
        AppHost.run(millis)
    }

    /** Lays the list out again at its size, so that the rows a scroll brought in are there. */
    fun settle(list: RecyclerView) {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY),
        )
        list.layout(list.left, list.top, list.right, list.bottom)
    }
}
