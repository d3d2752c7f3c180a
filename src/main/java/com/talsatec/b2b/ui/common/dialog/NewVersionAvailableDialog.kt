/*
 * Shows an update prompt in a dialog with no title and a transparent window background, and runs
 * okListener when the update button is tapped. The companion flag isShow is shared by all
 * instances; dismiss resets it to false and releases the view binding.
 */
package com.talsatec.b2b.ui.common.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.talsatec.b2b.databinding.FragmentAuthNeedUpdateBinding

class NewVersionAvailableDialog(
    context: Context,
    val okListener: () -> Unit,
) : Dialog(context) {
    companion object {
        var isShow = false
    }

    private var _binding: FragmentAuthNeedUpdateBinding? = null
    /**
     * Throws if read after dismiss has nulled _binding.
     */
    private val binding get() = _binding!!

    init {
        // requestFeature must run before setContentView, or Android rejects the call.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        //create binding and instance
        _binding = FragmentAuthNeedUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // Back presses and outside taps cannot close the dialog, and the button handler does not
        // dismiss it, so okListener or the caller must close it.
        setCancelable(false)
        configurateView()
    }

    override fun dismiss() {
        isShow = false
        _binding = null
        super.dismiss()
    }

    fun configurateView() {
        binding.btnUpdate.setOnClickListener { okListener.invoke() }
    }

}
