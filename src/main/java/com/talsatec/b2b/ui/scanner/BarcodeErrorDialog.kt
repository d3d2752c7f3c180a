/*
 * Shows a dialog with a title, a message and, when barcode text is given, a Code 128 barcode image
 * with its text beneath. newInstance stores the three strings in the fragment arguments, onCreate
 * copies them into fields, and onCreateView binds them into the inflated layout. Closing the
 * dialog runs the listener set through setDialogCloseListener before the normal dismissal
 * handling.
 */
package com.talsatec.b2b.ui.scanner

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
import com.bumptech.glide.Glide
import com.talsatec.b2b.databinding.DialogBarcodeErrorBinding
import com.talsatec.b2b.gone
import com.talsatec.b2b.visible
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

class BarcodeErrorDialog: DialogFragment() {

    companion object {
        fun newInstance(message: String, title: String, barcodeText: String): BarcodeErrorDialog {
            val dialog = BarcodeErrorDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("message", message)
            bundle.putString("barcodeText", barcodeText)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var _binding: DialogBarcodeErrorBinding? = null
    private val binding get() = _binding!!

    var message: String? = null
    var title: String? = null
    var barcodeText: String? = null
    /**
     * Defaults to a no-op so onDismiss can invoke it unconditionally; the lambda is not kept in
     * arguments, so a recreated dialog falls back to this no-op until it is set again.
     */
    private var dialogCloseListener: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // toString() turns an absent value into the text "null", so message and title are never
        // null after this; barcodeText stays nullable so the empty check in onCreateView can hide
        // the barcode.
        message = arguments?.getString("message").toString()
        title = arguments?.getString("title").toString()
        barcodeText = arguments?.getString("barcodeText")
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogBarcodeErrorBinding.inflate(inflater, container, false)

        binding.btnOk.setOnClickListener {
            dialog?.dismiss()
        }
        binding.title.text = title
        binding.message.text = message

        if(!barcodeText.isNullOrEmpty()) {
            binding.barcodeContainer.visible()

            // The !! holds because of the isNullOrEmpty check above; the text is encoded as a 600
            // by 400 pixel Code 128 bitmap and handed to Glide for display.
            val bitmap = BarcodeEncoder().encodeBitmap(barcodeText!!, BarcodeFormat.CODE_128, 600, 400)
            Glide.with(binding.root.context).load(bitmap).into(binding.barcodeBitmapIv)

            binding.barcodeTextTv.text = barcodeText
        }
        else {
            binding.barcodeContainer.gone()
        }

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        return dialog
    }

    fun setDialogCloseListener(listener: () -> Unit) {
        dialogCloseListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        dialogCloseListener.invoke()
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, reading binding throws, so nothing may touch the views once the fragment is
        // destroyed.
        _binding = null
    }
}
