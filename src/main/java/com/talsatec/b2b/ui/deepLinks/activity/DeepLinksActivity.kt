/*
 * Opens either the auth screen or the main screen for an incoming link and then finishes itself. A
 * link containing "app/reset" first clears the stored access token, which sends the user to
 * authentication.
 */
package com.talsatec.b2b.ui.deepLinks.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.auth.activity.AuthActivity
import com.talsatec.b2b.ui.main.activity.MainActivity
import javax.inject.Inject

class DeepLinksActivity : Activity() {

    @Inject
    lateinit var prefsService: PrefsService

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before checkIntent, which reads prefsService.
        BaseApplication.appComponent.inject(this)
        checkIntent(intent)
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent?) {
        checkIntent(intent)
        super.onNewIntent(intent)
    }

    private fun checkIntent(intent: Intent?) {
        val reseting = intent?.data?.encodedPath?.contains("app/reset") == true
        val resetingByNotif = intent?.extras?.getString("push_link")?.contains("app/reset") == true
        if (reseting || resetingByNotif) {
            prefsService.accessToken = ""
        }
        if (prefsService.accessToken.isEmpty()) {
            openAuthActivity()
        } else {
            openMainActivity(intent)
        }
        finish()
    }

    fun openAuthActivity() {
        val intent = Intent(this, AuthActivity::class.java)
        intent.data = getIntent().data
        // Only the data URI is forwarded here, and the new-task flags clear existing activities so
        // Back does not return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
        // Zero resources turn off the transition animation.
        overridePendingTransition(0, 0)
    }

    fun openMainActivity(intent: Intent?) {
        val mainIntent = Intent(this, MainActivity::class.java)
        mainIntent.data = intent?.data
        // Extras are copied too, so push_id and push_link reach MainActivity.
        if(intent != null) mainIntent.putExtras(intent)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(mainIntent)
        finish()
        overridePendingTransition(0, 0)
    }

}
