/*
 * Hosts one tab as a fragment with its own navigation stack. The name given to getNewInstance
 * selects a Cicerone from the injected LocalCiceroneHolder, and a CustomNavigator draws that tab's
 * screens into the child container. The navigator is attached only between onResume and onPause,
 * so only a resumed container carries out its router's commands. Back presses and connection
 * changes are passed down to the child fragments.
 */
package com.talsatec.b2b.ui.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.ui.base.BackButtonListener
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.screens.Screens
import com.talsatec.b2b.utils.cicerone.CustomNavigator
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.LocalCiceroneHolder
import com.talsatec.b2b.utils.cicerone.navigatorHolder
import com.talsatec.b2b.utils.cicerone.RouterProvider
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Navigator
import javax.inject.Inject

class TabContainerFragment : Fragment(), RouterProvider, BackButtonListener,
    ConnectionChangeListener {

    @Inject
    lateinit var ciceroneHolder: LocalCiceroneHolder

    /**
     * Lazy, so requireActivity is not called until the first onResume, when the fragment is surely
     * attached.
     */
    private val navigator: Navigator by lazy {
        CustomNavigator(requireActivity(), childFragmentManager, R.id.ftc_container)
    }

    /**
     * Read from the arguments on each access. A missing name yields an empty string, which matches
     * no case in onViewCreated.
     */
    private val containerName: String
        get() = requireArguments().getString(EXTRA_NAME) ?: ""


    /**
     * No caching: each access asks the holder again for the Cicerone under containerName.
     */
    private val cicerone: Cicerone<CustomRouter>
        get() = ciceroneHolder.getCicerone(containerName)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, which may restore child fragments that ask this
        // container for its router.
        BaseApplication.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tab_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only when the container is empty: after recreation the child manager restores the
        // existing screens, and replacing them would discard the stack.
        if (childFragmentManager.findFragmentById(R.id.ftc_container) == null) {
            // The names must match those passed to getNewInstance. Any other name leaves the
            // container empty.
            when (containerName) {
                "home" -> {
                    router.replaceScreen(Screens.HomeScreen())
                }
                "catalog" -> {
                    router.replaceScreen(Screens.CatalogScreen())
                }
                "basket" -> {
                    router.replaceScreen(Screens.BasketScreen())
                }
                "orders" -> {
                    router.replaceScreen(Screens.OrdersScreen())
                }
                "clients" -> {
                    router.replaceScreen(Screens.ClientsScreen())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The navigator is attached here and removed in onPause, so a paused tab does not run
        // navigation commands.
        cicerone.navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        cicerone.navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun getRouter(): CustomRouter =
        cicerone.router

    override fun onBackPressed(): Boolean {
        val fragment = childFragmentManager.findFragmentById(R.id.ftc_container)
        // Always returns true. If the child consumes the press, the progress bar is hidden when
        // the child is a BaseFragment. Otherwise the host activity's router exits, and the host
        // must implement RouterProvider or the cast fails.
        if (fragment != null && fragment is BackButtonListener
            && (fragment).onBackPressed()) {
            (fragment as? BaseFragment)?.showProgressBar(false)
            return true
        } else {
            (activity as RouterProvider?)!!.router.exit()
            return true
        }
    }

    override fun connectionStatus(hasConnection: Boolean, updateData: Boolean) {
        // Every child that implements ConnectionChangeListener gets the same two flags. Other
        // children are skipped.
        val fList = childFragmentManager.fragments
        for (f in fList) if (f is ConnectionChangeListener) f.connectionStatus(hasConnection, updateData)
    }

    companion object {
        private const val EXTRA_NAME = "tcf_extra_name"
        /**
         * The name is stored in the arguments so that it survives recreation; containerName reads
         * it back from there.
         */
        fun getNewInstance(name: String): TabContainerFragment {
            val fragment = TabContainerFragment()
            val args = Bundle()
            args.putString(EXTRA_NAME, name)
            fragment.arguments = args
            return fragment
        }
    }

}
