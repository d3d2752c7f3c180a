/*
 * Bottom sheet that collects a phone number and passes it to a PhoneInsertBottomSheetListener. The
 * input mask for countryCode is looked up once, at construction, and attached to the input field
 * in onCreateView when it is not empty. The OK button passes the field's text as shown, including
 * any characters the mask inserts.
 */
package com.talsatec.b2b.ui.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsatec.b2b.databinding.DialogPhoneInsertBottomSheetBinding
import com.talsatec.b2b.gone
import com.talsatec.b2b.throttleClick
import com.talsatec.b2b.ui.base.fragment.BaseBottomSheetFragment
import com.talsatec.b2b.utils.Utils
import com.redmadrobot.inputmask.MaskedTextChangedListener

class PhoneInsertBottomSheetDialog(
    var countryCode: String,
    var cancellable: Boolean = true,
    var listener: PhoneInsertBottomSheetListener,
) : BaseBottomSheetFragment() {
    private var _binding: DialogPhoneInsertBottomSheetBinding? = null
    /**
     * Read at construction, so changing countryCode afterwards does not change the mask.
     */
    var mask: String = Utils.getPhoneMaskByCountry(countryCode)
    /**
     * Mask length without the bracket characters; for "[000] [00]" this gives 6.
     */
    var phoneSize = mask.replace("[", "").replace("]", "").length


    private val binding: DialogPhoneInsertBottomSheetBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogPhoneInsertBottomSheetBinding.inflate(inflater, container, false)

        if (!cancellable) {
            binding.dismissBtn.gone()
        }

        initPhoneMask()
        initListener()

        return binding.root
    }

    private fun initListener() {
        binding.dismissBtn.throttleClick { dismiss() }

        binding.btnOk.throttleClick {
            listener.okListener(binding.phoneNumber.text.toString())
        }
    }

    private fun initPhoneMask() {
        // An empty mask leaves the field as plain text.
        if (mask != "") {
            val format = Utils.getPhoneMaskByCountry(countryCode)
            val listener = MaskedTextChangedListener(
                format,
                binding.phoneNumber
            )
            // With autocomplete off, the mask's fixed characters are not added ahead of what the
            // user has typed.
            listener.autocomplete = false
            binding.phoneNumber.addTextChangedListener(listener)
        }
    }

    interface PhoneInsertBottomSheetListener {
        fun okListener(phone: String)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
