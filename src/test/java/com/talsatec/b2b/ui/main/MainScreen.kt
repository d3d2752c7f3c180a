package com.talsatec.b2b.ui.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.talsatec.b2b.R
import com.talsatec.b2b.ui.base.fragment.TabContainerFragment
import com.talsatec.b2b.ui.basket.Screen
import com.talsatec.b2b.ui.main.activity.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.start.AppHost

/** What a person sees and taps on the main screen: its tabs, the screen on top of a tab, dialogs, toasts. */
object MainScreen {

    /** The tab that shows: the visible tab container's tag (home, catalog, basket, orders, clients). */
    fun tab(main: MainActivity): String? = visibleTab(main)?.tag

    private fun visibleTab(main: MainActivity) = main.supportFragmentManager.fragments.firstOrNull { it is TabContainerFragment && it.isVisible }

    /** The screen on top of the visible tab's own back stack. */
    fun top(main: MainActivity): Fragment? = visibleTab(main)?.childFragmentManager?.findFragmentById(R.id.ftc_container)

    /** Taps the view with this id on the screen on top of the visible tab. */
    fun tap(main: MainActivity, id: Int, millis: Long = 500) = AppHost.tap(top(main)!!.requireView().findViewById<View>(id)!!, millis)

    /** Taps the row or button that shows this text (its nearest clickable view). */
    fun tapText(root: View, text: String, millis: Long = 500) {
        var view: View? = Screen.textViews(root).firstOrNull { it.text.toString() == text }
            ?: error("\"$text\" is not shown; shown: ${Screen.texts(root)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        AppHost.tap(view!!, millis)
    }

    /** Types text into the field with this id on the screen on top of the visible tab. */
    fun type(main: MainActivity, id: Int, text: String) = top(main)!!.requireView().findViewById<TextView>(id)!!.setText(text)

    /** The content of the dialog fragment shown under this tag. */
    fun dialog(activity: MainActivity, tag: String): View? =
        (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.window?.decorView

    /** The next activity the app asked for, past the platform's permission requests. */
    fun started(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val next = app.nextStartedActivity ?: return null
            if (next.component != null || next.action != "android.content.pm.action.REQUEST_PERMISSIONS") return next
        }
    }
}
