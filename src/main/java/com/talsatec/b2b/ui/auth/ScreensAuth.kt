/*
 * Builds the Cicerone screens for the authentication flow. Each FragmentScreen pairs a fixed key
 * with a factory, so its fragment is only created when the navigator applies the command.
 */
package com.talsatec.b2b.ui.auth

import com.talsatec.b2b.ui.auth.fragment.AuthLoginFragment
import com.talsatec.b2b.ui.auth.fragment.AuthMainFragment
import com.talsatec.b2b.ui.auth.fragment.AuthNeedUpdateFragment
import com.talsatec.b2b.ui.auth.fragment.AuthNewPasswordFragment
import com.talsatec.b2b.ui.auth.fragment.AuthRegisterFragment
import com.talsatec.b2b.ui.auth.fragment.AuthRememberFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

object ScreensAuth {
    fun AuthMainScreen() = FragmentScreen("AuthMainScreen") { AuthMainFragment() }
    fun AuthLoginScreen() = FragmentScreen("AuthLoginScreen") { AuthLoginFragment() }
    fun AuthNeedUpdateScreen() =
        FragmentScreen("AuthNeedUpdateScreen") { AuthNeedUpdateFragment() }

    /**
     * This is the only screen that takes an argument. The reset hash is handed to the fragment
     * through newInstance each time the factory runs.
     */
    fun AuthNewPasswordScreen(hash: String) =
        FragmentScreen("AuthNewPasswordScreen") { AuthNewPasswordFragment.newInstance(hash) }

    fun AuthRegisterScreen() = FragmentScreen("AuthRegisterScreen") { AuthRegisterFragment() }
    fun AuthRememberScreen() = FragmentScreen("AuthRememberScreen") { AuthRememberFragment() }
}
