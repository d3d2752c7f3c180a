/*
 * Lets the user download a price list file and then share it. Opening the view asks the presenter
 * to prepare the link. The download button gets a URL from the presenter and hands it to
 * MainActivity, whose callback reports the saved file name. That name is kept in fileName, and the
 * share button passes it back to MainActivity for sharing. Presenter creation and navigation both
 * use the parent fragment's router, and losing the connection shows a toast and exits the screen.
 */
package com.talsatec.b2b.ui.more.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.FragmentMoreDownloadPriceBinding
import com.talsatec.b2b.ui.auth.dialog.ErrorMessageDialog
import com.talsatec.b2b.ui.base.BackButtonListener
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.base.fragment.BaseFragment
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.ui.more.presenter.MoreOptionPresenter
import com.talsatec.b2b.ui.more.view.IMoreOptionView
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.RouterProvider
import com.talsatec.b2b.visible
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class DownloadPriceFragment : BaseFragment(), RouterProvider, BackButtonListener,
    ConnectionChangeListener, IMoreOptionView {

    private var _binding: FragmentMoreDownloadPriceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws.
     */
    private val binding: FragmentMoreDownloadPriceBinding
        get() = _binding!!

    @InjectPresenter
    lateinit var presenter: MoreOptionPresenter

    @ProvidePresenter
    fun createPresenter(): MoreOptionPresenter {
        return MoreOptionPresenter(getRouter())
    }

    /**
     * Holds the name reported by the last finished download; the share button sends whatever is
     * stored here.
     */
    private var fileName: String = ""

    override fun getRouter(): CustomRouter {
        return (parentFragment as RouterProvider).getRouter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BaseApplication.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMoreDownloadPriceBinding.inflate(inflater, container, false)
        binding.toolbar.title = getString(R.string.download_price_toolbar_title)

        // Runs on each view creation, so returning to this screen prepares the link again.
        presenter.prepareLinkForDownload()

        binding.toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
        initButtons()

        return binding.root
    }

    override fun connectionStatus(hasConnection: Boolean, updateData: Boolean) {
        if (!hasConnection) {
            Toast.makeText(
                binding.root.context,
                getString(R.string.unavailable_in_offline_text_error),
                Toast.LENGTH_SHORT
            )
                .show()
            getRouter().exit()
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }
    private fun initButtons(){
        binding.downloadBtn.setOnClickListener {
            // The outer callback gets the URL from the presenter. If the host activity is not a
            // MainActivity, the download does nothing.
            presenter.downloadPrice { resultUrl ->
                (activity as? MainActivity)?.downloadPriceListFile(resultUrl) {
                    // The download callback can arrive after the view is gone, and touching
                    // binding then would throw, so it returns early.
                    if (!isAdded || _binding == null) return@downloadPriceListFile
                    this.onToast(
                        null,
                        getString(R.string.fragment_more_download_price_downloaded_toast)
                    )
                    fileName = it
                    // The share button is made visible only after fileName holds the downloaded
                    // name.
                    binding.shareBtn.visible()
                    this.showProgressBar(false)
                }
            }
        }
        binding.shareBtn.setOnClickListener {
            (activity as? MainActivity)?.sharePriceListFile(fileName)
        }
    }

    override fun showDialog(title: String, message: String) {
        ErrorMessageDialog
            .newInstance(message = message, title = title)
            .show(childFragmentManager, "AuthRegisterFragment")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding together with the view stops the fragment from holding the
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
