/*
 * Shows the password-reset request form. The reset button passes the typed email to
 * AuthActivity.resetPassword, the login button goes back through openLogin, and the toolbar is
 * shown.
 */
package com.talsatec.b2b.ui.auth.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talsatec.b2b.databinding.FragmentAuthRememberBinding
import com.talsatec.b2b.ui.auth.activity.AuthActivity

class AuthRememberFragment : Fragment() {
    private var _binding: FragmentAuthRememberBinding? = null
    private val binding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // retainInstance keeps this fragment object across configuration changes while its view is
        // still rebuilt, which is why the binding is also cleared in onDestroyView.
        this.retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthRememberBinding.inflate(inflater, container, false)
        binding.rememberBtn.setOnClickListener {
            // The email is passed on untrimmed and unchecked, even when it is empty.
            val email = binding.email.text.toString()
            (activity as? AuthActivity)?.resetPassword(email)
        }
        binding.btnLogin.setOnClickListener {
            (activity as? AuthActivity)?.openLogin()
        }
        (activity as? AuthActivity)?.showToolbar(true)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
