/*
 * Dialog fragment offering two choices through view binding: Cancel and OK each dismiss the dialog
 * and then call the matching handler method, while Close only dismisses without notifying the
 * handler.
 */
package com.talsatec.b2b.di.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talsatec.b2b.databinding.DialogKtViewBinding
import com.talsatec.b2b.throttleClick
import com.talsatec.b2b.ui.base.dialog.BaseDialogFragment

class KtViewDialog : BaseDialogFragment<IKtViewDialogHandler>() {

    companion object {
        /**
         * Sets an empty arguments Bundle and hands the handler to the base class through
         * setHandler; the buttons later reach it through viewModel.handler.
         */
        fun newInstance(handler: IKtViewDialogHandler): KtViewDialog {
            val dialog = KtViewDialog()
            dialog.arguments = Bundle()
            dialog.setHandler(handler)

            return dialog
        }
    }

    private var _binding: DialogKtViewBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogKtViewBinding.inflate(inflater, container, false)
        // Dismissal comes before the callback, so the handler runs with the dialog already
        // closing; the safe calls skip both steps quietly if the dialog or handler is null.
        binding.btnCancel.throttleClick {
            dialog?.dismiss()
            viewModel.handler?.artView()
        }

        binding.btnOk.throttleClick {
            dialog?.dismiss()
            viewModel.handler?.patternView()
        }

        binding.btnClose.throttleClick {
            dialog?.dismiss()
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the binding so the fragment stops holding the inflated view tree after
        // destruction.
        _binding = null
    }
}
