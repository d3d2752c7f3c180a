/*
 * Bottom sheet that shows a confirmation-code prompt for the phone in a CodeConfirmHolder and
 * passes the user's actions to a CodeConfirmBottomSheetListener. onCreateView inflates the
 * binding, then highlights the phone, wires the buttons, subscribes to the holder's countdown and
 * sets the first counter text. Each countdown tick rewrites the counter; when the holder reports
 * success, the counter is swapped for the repeat button. The binding exists only between
 * onCreateView and onDestroy, so the timer callbacks catch the exception thrown after teardown.
 */
package com.talsatec.b2b.ui.main.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.DialogCodeConfirmBottomSheetBinding
import com.talsatec.b2b.gone
import com.talsatec.b2b.throttleClick
import com.talsatec.b2b.ui.base.fragment.BaseBottomSheetFragment
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.utils.code_confirm.CodeConfirmHolder

class CodeConfirmBottomSheetDialog(
    var info: CodeConfirmHolder,
    var cancellable: Boolean = true,
    var listener: CodeConfirmBottomSheetListener,
) : BaseBottomSheetFragment() {
    private var _binding: DialogCodeConfirmBottomSheetBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy; every binding access below depends on
     * that window.
     */
    private val binding: DialogCodeConfirmBottomSheetBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogCodeConfirmBottomSheetBinding.inflate(inflater, container, false)

        if (!cancellable) {
            binding.dismissBtn.gone()
        }

        setPhoneText()
        setListeners()
        setCodeCounter()
        initState()

        return binding.root
    }

    private fun setPhoneText() {
        val input = getString(R.string.code_confirm_description)

        // Only the text before the first and after the last "%s" is kept. For "Code sent to %s."
        // the span starts at 13 and runs for the phone's length.
        val firstString = input.split("%s").first()
        val secondString = input.split("%s").last()

        val text = SpannableString(firstString + info.phone + secondString)

        // With no phone, no span is set.
        info.phone?.let {
            text.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.textFirstColor31)),
                firstString.length,
                firstString.length + it.length,
                0,
            )
        }

        binding.descriptionText.text = text
    }

    private fun setCodeCounter() {
        // The holder may tick after the view is destroyed, so both callbacks go through binding
        // inside try blocks.
        info.subscribeOnSecondsChange(object : CodeConfirmHolder.CodeConfirmHolderListener {
            override fun onTimerChange(seconds: Int) {
                try {
                    binding.codeCounter.text =
                        Utils.getString(R.string.code_confirm_counter_text, seconds.toString())
                } catch (e: Exception) {
                    Log.d("setCodeCounter", e.stackTraceToString())
                }
            }

            override fun onSuccess() {
                isNeedShowRepeatBtn(true)
            }
        })
    }

    private fun initState() {
        // Sets the counter before the first tick arrives, using the holder's remaining seconds or
        // 60 if it has none.
        if (info.seconds != null) {
            binding.codeCounter.text =
                Utils.getString(R.string.code_confirm_counter_text, info.seconds!!)
        } else {
            binding.codeCounter.text =
                Utils.getString(R.string.code_confirm_counter_text, 60)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps both views' space, so the layout does not shift when they
     * swap. Public so callers can show the counter again after a resend.
     */
    fun isNeedShowRepeatBtn(isShow: Boolean) {
        try {

            if (isShow) {
                binding.codeCounter.visibility = View.INVISIBLE
                binding.codeRepeatBtn.visibility = View.VISIBLE

            } else {
                binding.codeCounter.visibility = View.VISIBLE
                binding.codeRepeatBtn.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            Log.d("isNeedShowRepeatBtn", e.stackTraceToString())
        }
    }

    private fun setListeners() {
        binding.dismissBtn.throttleClick { dismiss() }

        binding.changeNumber.throttleClick {
            listener.changeNumber()
        }
        binding.btnOk.throttleClick {
            // Sends the PIN view's current text whether or not it is complete.
            listener.okClick(binding.pinView.text.toString())
        }

        binding.codeRepeatBtn.throttleClick {
            listener.repeatCodeClick()
        }
    }

    /**
     * Only valid while the view exists; calling it before onCreateView or after onDestroy throws.
     */
    fun setCode(string: String) {
        binding.pinView.setText(string)
    }

    interface CodeConfirmBottomSheetListener {
        fun changeNumber()
        fun okClick(code: String)
        fun repeatCodeClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
