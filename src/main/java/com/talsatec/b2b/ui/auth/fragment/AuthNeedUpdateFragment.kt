/*
 * Shows a screen whose update button opens the app's store page through an ACTION_VIEW intent
 * started by the host activity. The binding lives from onCreateView to onDestroyView.
 */
package com.talsatec.b2b.ui.auth.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talsatec.b2b.databinding.FragmentAuthNeedUpdateBinding
import com.talsatec.b2b.ui.auth.activity.AuthActivity

class AuthNeedUpdateFragment : Fragment() {
    private var _binding: FragmentAuthNeedUpdateBinding? = null
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthNeedUpdateBinding.inflate(inflater, container, false)
        // The cast to AuthActivity is unchecked, so this screen must be hosted by that activity.
        // The system picks which app handles the page.
        binding.btnUpdate.setOnClickListener {
            (activity as AuthActivity).startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.talsatec.b2b")
                )
            )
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
}
