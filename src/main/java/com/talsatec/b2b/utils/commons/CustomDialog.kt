/*
 * Shows a titled message dialog with an OK button and, depending on style, a Cancel button.
 * newInstance packs the text and style into the fragment arguments, onCreate reads them back into
 * fields, and onCreateView applies them to the inflated layout. A button click runs the matching
 * callback and then dismisses the dialog, and each dismissal runs the close callback.
 */
package com.talsatec.b2b.utils.commons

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
import com.talsatec.b2b.databinding.DialogCustomBinding
import com.talsatec.b2b.gone
import com.talsatec.b2b.visible

class CustomDialog : DialogFragment() {

    private var _binding: DialogCustomBinding? = null
    /**
     * Valid only between onCreateView and onDestroy, which set and clear _binding.
     */
    private val binding get() = _binding!!

    private var message: String? = null
    private var title: String? = null
    private var okButtonText: String? = null
    private var cancelButtonText: String? = null
    /**
     * Holds one of the companion's two style strings; it is lateinit, so onCreate must assign it
     * before onCreateView reads it.
     */
    private lateinit var dialogStyle: String

    /**
     * These default to no-ops. The callbacks are kept only in fields, not in the arguments, so
     * each shown instance needs its own setters called.
     */
    private var okListener: () -> Unit = {}
    private var cancelListener: () -> Unit = {}
    private var dialogCloseListener: () -> Unit = {}

    fun getMessage(): String? { return message }
    fun setMessage(m: String?) { message = m }
    fun getTitle(): String? { return title }
    fun setTitle(m: String?) { title = m }
    fun getOkButtonText(): String? { return okButtonText }
    fun setOkButtonText(m: String?) { okButtonText = m }
    fun getCancelButtonText(): String? { return cancelButtonText }
    fun setCancelButtonText(m: String?) { cancelButtonText = m }

    companion object {
        private const val OkAndCancelButtons = "OkAndCancelButtons"
        private const val OnlyOkButton = "OnlyOkButton"

        fun newInstance(
            message: String,
            title: String,
            ButtonOkText: String = "Ok",
            ButtonCancelText: String = "Отмена",
            customDialogStyle: CustomDialogStyle
        ): CustomDialog {
            val dialog = CustomDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("message", message)
            bundle.putString("btn_ok", ButtonOkText)
            bundle.putString("btn_cancel", ButtonCancelText)
            // The enum is stored as its string value; onCreate falls back to the OK-only style
            // when this key is absent.
            bundle.putString("style", customDialogStyle.value())

            dialog.arguments = bundle

            return dialog
        }

        enum class CustomDialogStyle {
            OnlyOkStyle {
                override fun value(): String {
                    return OnlyOkButton
                }
            },
            OkAndCancelStyle {
                override fun value(): String {
                    return OkAndCancelButtons
                }
            };

            /**
             * Maps each style to the private constant that onCreateView compares against.
             */
            abstract fun value(): String
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        message = arguments?.getString("message").toString()
        title = arguments?.getString("title").toString()
        okButtonText = arguments?.getString("btn_ok")
        cancelButtonText = arguments?.getString("btn_cancel")
        dialogStyle = arguments?.getString("style") ?: OnlyOkButton

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogCustomBinding.inflate(inflater, container, false)

        // Any style other than OK-only shows the Cancel button with its text.
        if (dialogStyle == CustomDialogStyle.OnlyOkStyle.value()) {
            binding.btnCancel.gone()
        } else {
            binding.btnCancel.text = cancelButtonText
            binding.btnCancel.visible()
        }
        binding.btnOk.text = okButtonText

        binding.btnCancel.setOnClickListener {
            cancelListener()
            // Dismissing also triggers onDismiss, so the close callback runs after the cancel
            // callback.
            dialog?.dismiss()
        }

        binding.btnOk.setOnClickListener {
            okListener()
            dialog?.dismiss()
        }

        binding.title.text = title
        binding.message.text = message

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature has to be requested here, before any content view is set on the
        // window, or the window rejects it.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    fun setOkListener(listener: () -> Unit) {
        this.okListener = listener
    }

    fun setCancelListener(listener: () -> Unit) {
        this.cancelListener = listener
    }

    fun setDialogCloseListener(listener: () -> Unit) {
        this.dialogCloseListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on dismissal, including after either button's own callback, so callers can react
        // once per close.
        this.dialogCloseListener()
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

}
