/*
 * Collects a new password and its repeat for a reset identified by a hash, and logs the user in
 * once the presenter returns tokens. newInstance puts the hash in the arguments, onCreate reads it
 * back, and the button handler passes the hash and both fields to setNewPassword. The Moxy-bound
 * presenter answers through loginByTokens, which forwards both tokens to AuthActivity.login.
 */
package com.talsatec.b2b.ui.auth.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.databinding.FragmentAuthNewPasswordBinding
import com.talsatec.b2b.di.service.data.Token
import com.talsatec.b2b.ui.auth.activity.AuthActivity
import com.talsatec.b2b.ui.auth.presenter.AuthNewPasswordPresenter
import com.talsatec.b2b.ui.auth.view.AuthNewPasswordView
import com.talsatec.b2b.ui.base.fragment.BaseFragment
import moxy.presenter.InjectPresenter

class AuthNewPasswordFragment : BaseFragment(), AuthNewPasswordView{
    /**
     * The value is the same on every instance, so the key newInstance reads from the new fragment
     * matches the one onCreate uses.
     */
    private val HASH_KEY = "HASH_KEY"

    @InjectPresenter
    lateinit var presenter: AuthNewPasswordPresenter

    private var _binding: FragmentAuthNewPasswordBinding? = null
    private val binding
        get() = _binding!!

    private var hash: String? = null

    companion object {
        fun newInstance(hash: String): AuthNewPasswordFragment {
            val fragment: AuthNewPasswordFragment = AuthNewPasswordFragment()
            val args = Bundle()
            args.putString(fragment.HASH_KEY, hash)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are injected before super.onCreate, so they are already set when the base
        // class's onCreate runs.
        BaseApplication.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        val args = this.arguments
        if (args != null) {
            hash = args.getString(HASH_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthNewPasswordBinding.inflate(inflater, container, false)

        binding.btnLogin.setOnClickListener {
            // A local copy lets the compiler smart-cast the mutable field to non-null. Nothing is
            // sent unless the hash exists and both fields are non-empty. For example, "abc" with
            // an empty repeat does nothing, while two different non-empty values still reach the
            // presenter.
            val hash = hash
            if (hash != null &&
                binding.authNewPasswordEt.text != null && binding.authNewPasswordEt.text!!.isNotEmpty()&&
                binding.authRepeatPasswordEt.text != null && binding.authRepeatPasswordEt.text!!.isNotEmpty()
            ) {
                presenter.setNewPassword(
                    hash,
                    binding.authNewPasswordEt.text.toString(),
                    binding.authRepeatPasswordEt.text.toString()
                )
            }
        }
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

    override fun loginByTokens(accessToken: Token, refreshToken: Token) {
        (activity as AuthActivity).login(accessToken, refreshToken)
    }

}
