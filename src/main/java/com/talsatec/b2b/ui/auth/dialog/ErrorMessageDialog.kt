/*
 * Shows an error message in a dialog fragment with an untitled, transparent window and an OK
 * button. newInstance stores the title and message in the arguments, onCreate reads them back into
 * fields, and onCreateView writes them into the inflated layout. However the dialog closes,
 * onDismiss then reports it to the optional listener.
 */
package com.talsatec.b2b.ui.auth.dialog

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
import com.talsatec.b2b.databinding.DialogErrorMessageBinding

class ErrorMessageDialog : DialogFragment() {
    companion object {
        /**
         * The listener goes into a field, while title and message go into the arguments bundle
         * under the keys "title" and "message" that onCreate reads back.
         */
        fun newInstance(
            listener: ErrorMessageDialogListener? = null,
            message: String,
            title: String = ""
        ): ErrorMessageDialog {
            val dialogFragment = ErrorMessageDialog()
            if (listener != null)
                dialogFragment.setListener(listener)
            dialogFragment.arguments = Bundle().apply {
                this.putString("title", title)
                this.putString("message", message)
            }
            return dialogFragment
        }
    }

    private var _binding: DialogErrorMessageBinding? = null
    private val binding
        get() = _binding!!
    private var listener: ErrorMessageDialogListener? = null
    private lateinit var message: String
    private lateinit var title: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        // A missing argument gives the text "null" here, because toString on a null String?
        // returns that word.
        message = arguments?.getString("message").toString()
        title = arguments?.getString("title").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogErrorMessageBinding.inflate(inflater, container, false)
        binding.btnOk.setOnClickListener {
            this.dialog?.dismiss()
        }

        // With the default empty title, the layout's own title text is left as it is.
        if (title != "")
            binding.title.text = title

        binding.message.text = message

        return binding.root
    }

    /**
     * The title feature is requested before any content is set on the window. The transparent
     * background lets only the inflated layout show, without the default frame.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, including the OK button's dismiss, so onClose fires once
        // for each close.
        listener?.onClose()
    }

    private fun setListener(listener: ErrorMessageDialogListener) {
        this.listener = listener
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
