/*
 * Shows an about screen inside a nested navigation container. onCreateView inflates the layout,
 * sets the toolbar title and appends the version name to the build label. It also wires the back
 * arrow and the policy row. Navigation goes through the parent fragment's router. A toolbar
 * offline icon follows the host activity's connection status: it is set first in onViewCreated and
 * again whenever connectionStatus is called.
 */
package com.talsatec.b2b.ui.more.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talsatec.b2b.gone
import com.talsatec.b2b.visible
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.FragmentMoreAboutApplicationBinding
import com.talsatec.b2b.ui.base.BackButtonListener
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.base.fragment.BaseFragment
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.RouterProvider
import com.talsatec.b2b.utils.constants.Constant

class AboutApplicationFragment() : BaseFragment(), RouterProvider, BackButtonListener,
    ConnectionChangeListener {

    private var _binding: FragmentMoreAboutApplicationBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView or after onDestroy has
     * cleared it.
     */
    private val binding get() = _binding!!

    /**
     * Delegates to the enclosing fragment, which must implement RouterProvider; a missing parent
     * or a parent of another type makes the cast throw.
     */
    override fun getRouter(): CustomRouter {
        return (parentFragment as RouterProvider).getRouter()
    }

    /**
     * Always reports the press as handled after asking the router to exit this screen.
     */
    override fun onBackPressed(): Boolean {
        getRouter().exit()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentMoreAboutApplicationBinding.inflate(inflater, container, false)
        binding.aboutApplicationToolbar.title = getString(R.string.more_about_application)
        binding.aboutApplicationToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Opening the page is left to MainActivity, so this fragment must be hosted there or the
        // cast throws.
        binding.privatePolicyContainer.setOnClickListener {
            (activity as MainActivity).openUrl(PRIVATE_POLICY_LINK)
        }
        // Adds a space and then the version name after whatever text the layout already gives this
        // label.
        binding.buildVersionTextView.append(" " + Constant.versionName)

        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads the activity's current status so the offline icon is correct on first display;
        // this runs after onCreateView, so binding is already set.
        val hasConnection = (activity as MainActivity).currentConnectionStatus
        connectionStatus(hasConnection, false)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Only toggles the offline icon; updateData has no effect in this fragment.
     */
    override fun connectionStatus(hasConnection: Boolean, updateData: Boolean) {
        if(hasConnection){
            binding.toolbarOfflineIcon.gone()
        } else{
            binding.toolbarOfflineIcon.visible()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding so the view tree is not held after destruction.
        _binding = null
    }

    companion object {
        const val PRIVATE_POLICY_LINK = "https://shop.example/conditions#confident"
    }
}
