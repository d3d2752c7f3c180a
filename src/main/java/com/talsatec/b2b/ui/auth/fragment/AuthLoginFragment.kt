/*
 * Shows the login form inside AuthActivity. It turns the toolbar on, passes the typed login and
 * password to the activity's login, opens the password-reset screen through openRemember, and
 * toggles whether the password is visible. Each action goes through a safe cast, so outside an
 * AuthActivity the buttons do nothing.
 */
package com.talsatec.b2b.ui.auth.fragment

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.FragmentAuthLoginBinding
import com.talsatec.b2b.ui.auth.activity.AuthActivity

class AuthLoginFragment : Fragment() {
    private var _binding: FragmentAuthLoginBinding? = null
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthLoginBinding.inflate(inflater, container, false)
        (activity as? AuthActivity)?.showToolbar(true)

        // The raw field text is passed on with no trimming or empty check here.
        binding.btnLogin.setOnClickListener {
            (activity as? AuthActivity)?.login(
                binding.login.text.toString(),
                binding.password.text.toString()
            )
        }
        binding.btnRemember.setOnClickListener {
            (activity as? AuthActivity)?.openRemember()
        }

        binding.passwordVisibleBtn.setOnClickListener {
            // The whole inputType is compared, so any value other than the hidden password type
            // falls to the else branch and hides the password.
            if (binding.password.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                // Only the variation bits change, so the field stays plain text and only the
                // masking flips, and the icon is swapped to match.
                binding.password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                binding.passwordVisibleBtn.setImageResource(R.drawable.ic_et_hide_password)
            } else {
                binding.password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.passwordVisibleBtn.setImageResource(R.drawable.ic_et_show_password)
            }
        }

        return binding.root
    }

    /**
     * The binding is cleared when the view goes, because the fragment instance can outlive its
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
