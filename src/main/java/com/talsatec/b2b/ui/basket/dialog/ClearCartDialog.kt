/*
 * Shows a confirmation dialog whose message arrives through fragment arguments. When the user
 * confirms, it asks the handler held by the base dialog's view model to clear the cart, then
 * dismisses. newInstance stores the message under MESSAGE_KEY and attaches the handler that the ok
 * button later reads through viewModel.handler.
 */
package com.talsatec.b2b.ui.basket.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsatec.b2b.throttleClick
import com.talsatec.b2b.databinding.DialogClearCartBinding
import com.talsatec.b2b.ui.base.dialog.BaseDialogFragment

class ClearCartDialog: BaseDialogFragment<IClearCartDialogHandler>() {

    private var _binding: DialogClearCartBinding? = null
    private val binding get() = _binding!!

    /**
     * requireArguments throws if the dialog was created without arguments, and a missing key
     * yields empty text.
     */
    private val content: String
        get() = requireArguments().getString(MESSAGE_KEY) ?: ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = DialogClearCartBinding.inflate(inflater, container, false)
        binding.root

        binding.content.text = content

        // Cancel and close only dismiss the dialog and never call the handler.
        binding.btnCancel.throttleClick {  dialog?.dismiss() }
        binding.btnOk.throttleClick {
            viewModel.handler?.clearCart()
            dialog?.dismiss()
        }
        binding.btnClose.throttleClick { dialog?.dismiss() }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    companion object {
        private const val MESSAGE_KEY = "MESSAGE_KEY"

        fun newInstance(message: String, handler: IClearCartDialogHandler): ClearCartDialog {
            return ClearCartDialog().apply {
                arguments = Bundle().apply { putString(MESSAGE_KEY, message) }
                setHandler(handler)
            }
        }
    }
}
