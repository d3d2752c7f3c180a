/*
 * Hosts the activity_server_technical_work layout under a Moxy presenter. When the presenter calls
 * openActivity, it replaces the whole task with AuthActivity.
 */
package com.talsatec.b2b.ui.serverTechnicalWorks.activity

import android.content.Intent
import android.os.Bundle
import com.talsatec.b2b.R
import com.talsatec.b2b.ui.auth.activity.AuthActivity
import com.talsatec.b2b.ui.base.activity.BaseActivity
import com.talsatec.b2b.ui.serverTechnicalWorks.presenter.ServerTechnicalPresenter
import com.talsatec.b2b.ui.serverTechnicalWorks.view.ServerTechnicalWorksView
import moxy.presenter.InjectPresenter

class ServerTechnicalWorksActivity : BaseActivity(), ServerTechnicalWorksView {
    @InjectPresenter
    lateinit var presenter: ServerTechnicalPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before super.onCreate, so the base class's onCreate already finds the
        // content view in place.
        setContentView(R.layout.activity_server_technical_work)
        super.onCreate(savedInstanceState)
    }

    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {

    }

    override fun showNewVersionAvailableDialog() {

    }

    override fun openActivity() {
        val authIntent = Intent(this, AuthActivity::class.java)
        // CLEAR_TASK with NEW_TASK drops every activity in the current task, making AuthActivity
        // the new root so Back cannot return here.
        authIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(authIntent)
        finish()
    }

    override fun showServerTechnicalWorks() {

    }
}
