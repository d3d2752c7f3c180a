package com.talsatec.b2b

import com.talsatec.b2b.ui.main.activity.MainActivity
import standin.start.AppHost

/** Logs in through the auth screen's own fields and button, as a person would. */
object Session {
    fun logIn(login: String = "client", password: String = "client123"): MainActivity {
        val auth = AppHost.launch()
        AppHost.click(auth, R.id.btn_login)
        AppHost.type(auth, R.id.login, login)
        AppHost.type(auth, R.id.password, password)
        AppHost.click(auth, R.id.btn_login)
        return AppHost.follow(auth) as MainActivity
    }
}
