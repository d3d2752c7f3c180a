package com.talsatec.b2b

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talsatec.b2b.ui.main.activity.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.start.AppHost

/**
 * Waits for what the app shows when its timing varies: the auth and main screens open on the connection
 * check's first report, which comes up to 3 s after they ask for it.
 */
object Waiting {

    /** Lets the app run until the check holds; false when the time is up first. */
    fun until(millis: Long = 10000, check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (!check()) {
            if (System.currentTimeMillis() > end) return false
            AppHost.run(100)
        }
        return true
    }

    /** Follows the next activity the app starts, once it has asked for one (permission requests are passed over). */
    fun next(current: Activity, millis: Long = 10000): Activity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        until(millis) {
            val intent = app.peekNextStartedActivity()
            if (intent != null && intent.component == null) app.nextStartedActivity
            intent?.component != null
        }
        return AppHost.follow(current, 100)
    }

    /** The app's start, once the auth screen shows its buttons. */
    fun authScreen(): Activity {
        val auth = AppHost.launch()
        until { auth.findViewById<View>(R.id.btn_login) != null }
        return auth
    }

    /** Opens the login form on the auth screen, fills it in and sends it with its button. */
    fun submitLogin(auth: Activity, login: String, password: String) {
        AppHost.click(auth, R.id.btn_login)
        AppHost.type(auth, R.id.login, login)
        AppHost.type(auth, R.id.password, password)
        AppHost.click(auth, R.id.btn_login)
    }

    /** Logs in through the auth screen's fields and button; MainActivity once it shows its first tab. */
    fun logIn(login: String = "client", password: String = "client123"): MainActivity {
        val auth = authScreen()
        submitLogin(auth, login, password)
        val main = next(auth) as MainActivity
        until { main.supportFragmentManager.fragments.any { it.isVisible } }
        return main
    }

    /** The tab MainActivity shows and the screen on top of it. */
    fun screen(main: Activity): Pair<String?, Any?> {
        val tab = (main as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it.isVisible }
        return tab?.tag to tab?.childFragmentManager?.findFragmentById(R.id.ftc_container)
    }
}
