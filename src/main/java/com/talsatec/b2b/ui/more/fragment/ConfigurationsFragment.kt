/*
 * Shows a settings screen with four switches whose starting states come from the presenter and
 * whose changes go back through it. The binding is created in onCreateView and cleared in
 * onDestroy. The switches are taken from the binding once, in initSwitchers. Other code can push a
 * state into the kt switch through the shared ktViewData, and that state is then saved the same
 * way as a user tap. Losing the connection shows a toast and leaves the screen through the
 * parent's router.
 */
package com.talsatec.b2b.ui.more.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.MutableLiveData
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.FragmentMoreConfigurationsBinding
import com.talsatec.b2b.di.service.data.UserSettings
import com.talsatec.b2b.ui.auth.dialog.ErrorMessageDialog
import com.talsatec.b2b.ui.base.BackButtonListener
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.base.fragment.BaseFragment
import com.talsatec.b2b.ui.more.presenter.MoreOptionPresenter
import com.talsatec.b2b.ui.more.view.IMoreOptionView
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.RouterProvider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ConfigurationsFragment :
    BaseFragment(),
    RouterProvider,
    BackButtonListener,
    ConnectionChangeListener,
    IMoreOptionView {

    private var _binding: FragmentMoreConfigurationsBinding? = null
    /**
     * Throws NullPointerException when used before onCreateView or after onDestroy has set the
     * backing field to null.
     */
    private val binding: FragmentMoreConfigurationsBinding
        get() = _binding!!

    @InjectPresenter
    lateinit var presenter: MoreOptionPresenter

    @ProvidePresenter
    fun createPresenter(): MoreOptionPresenter {
        // Moxy calls this when it needs a new presenter. The router comes from the parent
        // fragment, so by then the fragment must be attached to one.
        return MoreOptionPresenter(getRouter())
    }

    override fun getRouter(): CustomRouter {
        // Fails with an exception if the parent fragment is null or does not implement
        // RouterProvider.
        return (parentFragment as RouterProvider).getRouter()
    }

    companion object {
        /**
         * One value held for the whole process and shared by every instance of this fragment.
         */
        var ktViewData = MutableLiveData<Boolean>()
    }

    lateinit var pushSwitcher: SwitchCompat
    lateinit var promotionsSwitcher: SwitchCompat
    lateinit var newsSwitcher: SwitchCompat
    lateinit var ktSwitcher: SwitchCompat


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are in place before the base
        // class's onCreate logic runs.
        BaseApplication.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMoreConfigurationsBinding.inflate(inflater, container, false)

        binding.toolbar.title = getString(R.string.fragment_more_configuration_title)
        binding.toolbar.setNavigationOnClickListener { presenter.onBackPressed() }

        initSwitchers()

        return binding.root
    }

    override fun connectionStatus(hasConnection: Boolean, updateData: Boolean) {
        if (!hasConnection) {
            Toast.makeText(binding.root.context, getString(R.string.unavailable_in_offline_text_error), Toast.LENGTH_SHORT).show()
            getRouter().exit()
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    /**
     * Инициализируем значения свитчей и ставим слушатель на них.
     */
    private fun initSwitchers() {
        pushSwitcher = binding.swicherPush
        promotionsSwitcher = binding.switcherPromotions
        newsSwitcher = binding.switcherNews
        ktSwitcher = binding.ktViewSwitcher

        // Initial states are set before any listener is attached, so loading them sends nothing
        // back to the presenter.
        ktSwitcher.isChecked = presenter.getKtState()
        pushSwitcher.isChecked = presenter.pushState()
        promotionsSwitcher.isChecked = presenter.promotionsState()
        newsSwitcher.isChecked = presenter.newsState()

        // A null value counts as checked. Delivery waits until the view lifecycle is started,
        // which is after the listeners below are attached. A value that flips the switch therefore
        // also fires the kt listener and gets saved.
        ktViewData.observe(viewLifecycleOwner) { mode ->
            ktSwitcher.isChecked = mode != false
        }

        pushSwitcher.setOnCheckedChangeListener { _, isChecked -> presenter.setPushState(isChecked)}
        promotionsSwitcher.setOnCheckedChangeListener { _, isChecked -> presenter.setPromotionState(isChecked) }
        newsSwitcher.setOnCheckedChangeListener { _, isChecked -> presenter.setNewsState(isChecked) }

        ktSwitcher.setOnCheckedChangeListener { view, isChecked ->
            //Блокируем свитч на 300 мс
            view.isEnabled = false
            // The local preference is updated first. The settings sent next repeat the stored
            // split-by-color value, so only the merge flag changes.
            presenter.prefsService.mergeModelsWithSku = isChecked
            presenter.setSettings(UserSettings(
                merge_models_with_sku = isChecked,
                split_models_by_color = presenter.prefsService.splitModelsByColor))
            view.postDelayed({
                view.isEnabled = true
            }, 300L)
        }
    }

    override fun showDialog(title: String, message: String) {
        ErrorMessageDialog.newInstance(message = message, title = title).show(childFragmentManager, "")
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
