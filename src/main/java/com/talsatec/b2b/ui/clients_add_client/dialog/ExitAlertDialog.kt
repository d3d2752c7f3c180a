/*
 * Shows a confirmation dialog in which OK dismisses the dialog and then runs the callback passed
 * to setListener, while Cancel only dismisses it. onCreateDialog removes the window title and
 * makes the window background transparent, so only the inflated layout is drawn. The view binding
 * exists from onCreateView until onDestroy.
 */
package com.talsatec.b2b.ui.clients_add_client.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.talsatec.b2b.databinding.DialogExitWarningBinding

class ExitAlertDialog : DialogFragment() {
    /**
     * Kept only in memory, and it defaults to a no-op, so OK still closes the dialog when
     * setListener was never called.
     */
    private var listener: () -> Unit = {}

    private var _binding: DialogExitWarningBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroy clears _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogExitWarningBinding.inflate(inflater, container, false)
        binding.btnCancel.setOnClickListener {
            dialog?.dismiss()
        }
        binding.btnOk.setOnClickListener {
            // The dialog is dismissed before the callback runs, so the callback runs after the
            // dismiss call.
            dialog?.dismiss()
            listener()
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature must come before any content is set, and onCreateDialog runs before the
        // fragment's view is attached.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

}
