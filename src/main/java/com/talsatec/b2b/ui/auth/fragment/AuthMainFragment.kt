/*
 * Shows the auth landing screen. It hides the toolbar, asks AuthActivity to move its image up, and
 * reveals the login/register button block two seconds later. The two buttons hand off to openLogin
 * and openRegister on the activity.
 */
package com.talsatec.b2b.ui.auth.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talsatec.b2b.databinding.FragmentAuthMainBinding
import com.talsatec.b2b.ui.auth.activity.AuthActivity

class AuthMainFragment : Fragment() {
    private var _binding: FragmentAuthMainBinding? = null
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthMainBinding.inflate(inflater, container, false)
        (activity as? AuthActivity)?.showToolbar(false)
        (activity as? AuthActivity)?.moveUpImage()

        val handler = Handler(Looper.getMainLooper())
        // The delayed task does not check whether the view still exists. If _binding has been
        // cleared by then, the binding getter throws and the catch only logs it.
        handler.postDelayed(Runnable {
            try {
                binding.authBtnContainer.visibility = View.VISIBLE
            } catch (e: Exception) {
                Log.d("AuthMainFragment_onCreateView", e.stackTraceToString());
            }
        }, 2000)
        binding.btnLogin.setOnClickListener {
            (activity as? AuthActivity)?.openLogin()
        }
        binding.btnRegister.setOnClickListener {
            (activity as? AuthActivity)?.openRegister()
        }



        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
