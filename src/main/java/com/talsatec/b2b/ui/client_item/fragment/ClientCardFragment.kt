/*
 * Shows a read-only card with one client's details and a toolbar whose back arrow leaves the
 * screen. The values travel through newInstance into the arguments Bundle, onCreate copies them
 * into fields, and onCreateView writes them into the views, with "-" for anything missing. After
 * the view exists, it takes the host activity's current connection status to show or hide an
 * offline icon. Back navigation goes through the parent fragment's router.
 */
package com.talsatec.b2b.ui.client_item.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.FragmentClientCardBinding
import com.talsatec.b2b.di.service.data.ClientTypes
import com.talsatec.b2b.gone
import com.talsatec.b2b.ui.base.BackButtonListener
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.RouterProvider
import com.talsatec.b2b.visible

/**
 * The host calls the three interfaces for back presses, router lookup and connection changes.
 */
class ClientCardFragment : Fragment(), BackButtonListener, RouterProvider, ConnectionChangeListener {

    /**
     * These fields are filled once in onCreate from the arguments. A field stays null when its key
     * is absent.
     */
    private var position: String? = null
    private var fullName: String? = null
    private var mail: String? = null
    private var number: String? = null
    private var clientTypes: ClientTypes? = null
    private var lastActive: String? = null
    private var countOfOrders: String? = null
    private var sumOfOrders: String? = null
    private var currentSymbol: String? = null

    companion object {

        private const val POSITION_KEY = "POSITION"
        private const val FULL_NAME_KEY = "FULL_NAME"
        private const val MAIL_KEY = "MAIL"
        private const val NUMBER_KEY = "NUMBER"
        private const val CLIENT_TYPE_KEY = "CLIENT_TYPE_KEY"
        private const val LAST_ACTIVE_KEY = "LAST_ACTIVE"
        private const val COUNT_OF_ORDERS_KEY = "COUNT_OF_ORDERS"
        private const val SUM_OF_ORDERS_KEY = "SUM_OF_ORDERS"
        private const val CURRENT_SYMBOL_KEY = "CURRENT_SYMBOL_KEY"

        /**
         * The values go into arguments instead of a constructor so the framework can rebuild the
         * fragment with the same data after recreation. clientTypes may be null, and onCreate then
         * reads it back as null.
         */
        fun newInstance(
            fullName: String,
            position: String,
            mail: String,
            number: String,
            lastActive: String,
            countOfOrders: String,
            sumOfOrders: String,
            clientTypes: ClientTypes?,
            currentSymbol: String
        ) = ClientCardFragment().apply {
            arguments = Bundle().apply {
                putString(FULL_NAME_KEY, fullName)
                putString(POSITION_KEY, position)
                putString(MAIL_KEY, mail)
                putString(NUMBER_KEY, number)
                putString(LAST_ACTIVE_KEY, lastActive)
                putString(COUNT_OF_ORDERS_KEY, countOfOrders)
                putString(SUM_OF_ORDERS_KEY, sumOfOrders)
                putParcelable(CLIENT_TYPE_KEY, clientTypes)
                putString(CURRENT_SYMBOL_KEY, currentSymbol)
            }
        }
    }

    private var _binding: FragmentClientCardBinding? = null
    /**
     * Only valid from onCreateView until onDestroyView. Any access outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment was made without newInstance, arguments is null, every field stays null,
        // and each text view except sumOfOrders shows "-".
        arguments?.let {
            fullName = it.getString(FULL_NAME_KEY)
            position = it.getString(POSITION_KEY)
            mail = it.getString(MAIL_KEY)
            number = it.getString(NUMBER_KEY)
            clientTypes = it.getParcelable<ClientTypes>(CLIENT_TYPE_KEY)
            lastActive = it.getString(LAST_ACTIVE_KEY)
            countOfOrders = it.getString(COUNT_OF_ORDERS_KEY)
            sumOfOrders = it.getString(SUM_OF_ORDERS_KEY)
            currentSymbol = it.getString(CURRENT_SYMBOL_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentClientCardBinding.inflate(inflater, container, false)

        binding.fullname.text = fullName ?: "-"
        binding.position.text = position ?: "-"
        binding.mail.text = mail ?: "-"
        binding.number.text = number ?: "-"
        binding.clientType.text = clientTypes?.name ?: "-"
        // A null or empty value shows "-". Any other value is parsed as a Long, so a non-numeric
        // string such as "abc" passes null to convertTimeToDateString.
        if (lastActive.isNullOrEmpty()) {
            binding.wasActive.text = "-"
        } else {
            binding.wasActive.text = Utils.convertTimeToDateString(
                lastActive?.toLongOrNull(),
                binding.root.context
            )
        }
        binding.countOfOrders.text = countOfOrders ?: "-"
        // This line has no "-" fallback. For example, "1500" and "$" display as "1500 $".
        binding.sumOfOrders.text = sumOfOrders + " " + currentSymbol

        binding.toolbarTitle.text = binding.root.context.getString(R.string.client)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host's current status is applied once, without a data refresh. The cast requires the
        // host activity to be MainActivity and throws otherwise.
        connectionStatus((activity as MainActivity).currentConnectionStatus, false)
        super.onViewCreated(view, savedInstanceState)
    }


    /**
     * This reads binding, so it must only run between onCreateView and onDestroyView.
     */
    override fun connectionStatus(hasConnection: Boolean, updateData: Boolean) {
        if (hasConnection) {
            binding.toolbarOfflineIcon.gone()
        } else {
            binding.toolbarOfflineIcon.visible()
        }
    }

    override fun onBackPressed(): Boolean {
        // The press is always reported as handled, after the router exit is issued.
        return true.also { router.exit() }
    }

    // Navigation is delegated to the parent fragment's router
    override fun getRouter(): CustomRouter {
            // The parent must be non-null and implement RouterProvider, or the cast throws.
            val fragment = parentFragment
            return (fragment as RouterProvider).router
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared because the fragment can outlive its view, for example on the
        // back stack, and the binding keeps references to the views.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
