/*
 * Shows a message and three buttons for one order. newInstance stores the message and id in the
 * arguments and registers the handler. Cancel and OK call repeatOrder with the stored id, passing
 * false or true, then dismiss the dialog. Close only dismisses.
 */
package com.talsatec.b2b.ui.orders.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsatec.b2b.databinding.DialogRepeatBinding
import com.talsatec.b2b.throttleClick
import com.talsatec.b2b.ui.base.dialog.BaseDialogFragment

class RepeatDialog : BaseDialogFragment<IRepeatDialogHandler>() {
    private var _binding: DialogRepeatBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val content: String get () = requireArguments().getString(MESSAGE_KEY) ?: ""
    /**
     * Bundle.getLong returns 0 when the key is absent, so a dialog built without newInstance
     * reports id 0.
     */
    private val orderId: Long get () = requireArguments().getLong(ORDER_ID_KEY)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = DialogRepeatBinding.inflate(inflater, container, false)
        binding.content.setText(content)
        binding.btnCancel.throttleClick {
            // If no handler is set, nothing is reported, but the dialog still closes.
            viewModel.handler?.repeatOrder(false, orderId)
            dialog?.dismiss()
        }
        binding.btnOk.throttleClick {
            viewModel.handler?.repeatOrder(true, orderId)
            dialog?.dismiss()
        }
        binding.btnClose.throttleClick {
            dialog?.dismiss()
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    companion object {
        private const val MESSAGE_KEY = "MESSAGE_KEY"
        private const val ORDER_ID_KEY = "ORDER_ID_KEY"
        fun newInstance(message: String, id: Long, handler: IRepeatDialogHandler): RepeatDialog {
            val dialog = RepeatDialog()
            val b = Bundle()
            b.putString(MESSAGE_KEY, message)
            b.putLong(ORDER_ID_KEY, id)
            dialog.arguments = b
            dialog.setHandler(handler)
            return dialog
        }
    }
}
