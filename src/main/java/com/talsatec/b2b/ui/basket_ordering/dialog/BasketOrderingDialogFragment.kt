/*
 * Shows a message dialog with a transparent window and OK and Cancel buttons, and passes the
 * outcome to an optional BasketOrderingDialogListener. newInstance puts the title and message into
 * the arguments bundle, onCreate reads them back and onCreateView fills the binding from them.
 * Each button calls its listener method and then dismisses, which fires onClose, so pressing OK
 * yields onSubmit followed by onClose.
 */
package com.talsatec.b2b.ui.basket_ordering.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.talsatec.b2b.databinding.DialogBasketErrorBinding

//Fragment диалога с сообщением и кнопками OK/Отмена

class BasketOrderingDialogFragment : DialogFragment() {

    private lateinit var message: String
    private lateinit var title: String
    private var listener: BasketOrderingDialogListener? = null

    private var _binding: DialogBasketErrorBinding? = null
    private val binding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A missing argument becomes the text "null", because toString is called on a null String.
        message = arguments?.getString("message").toString()
        title = arguments?.getString("title").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = DialogBasketErrorBinding.inflate(inflater, container, false)
        // An empty title, the newInstance default, leaves the layout's own title text in place.
        if (title != "") {
            binding.title.text = title
        }
        binding.message.text = message

        binding.btnOk.setOnClickListener {
            listener?.onSubmit()
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }

        return binding.root
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature must be requested before the dialog's content is set, so it is done
        // here while the dialog is new.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, whether from a button or otherwise, so onClose follows
        // onSubmit or onCancel.
        listener?.onClose()
    }


    override fun onDestroy() {
        super.onDestroy()
        // After this the binding getter throws, since it unwraps _binding with !!.
        _binding = null
    }

    companion object {
        fun newInstance(
            listener: BasketOrderingDialogListener? = null,
            message: String,
            title: String = ""
        ): BasketOrderingDialogFragment {
            val frag = BasketOrderingDialogFragment()
            listener?.let{
                frag.listener = listener
            }

            val args = Bundle()
            args.putString("title", title)
            args.putString("message", message)
            frag.arguments = args

            return frag
        }
    }

}
