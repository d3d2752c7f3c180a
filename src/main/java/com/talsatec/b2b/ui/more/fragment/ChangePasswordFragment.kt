/*
 * Collects the old, new and repeated password and hands them to MoreOptionPresenter. Clicks on the
 * submit button depend on connection state: online they run local validation and then call
 * changePassword, offline they only show an offline snackbar. Validation stops at the first
 * failure, shows a message and highlights the offending container. Any later edit in that field
 * restores the normal background. Each field has an eye button that flips its inputType between
 * hidden and visible password.
 */
package com.talsatec.b2b.ui.more.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.gone
import com.talsatec.b2b.visible
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.FragmentChangePasswordBinding
import com.talsatec.b2b.ui.auth.dialog.ErrorMessageDialog
import com.talsatec.b2b.ui.base.BackButtonListener
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.base.fragment.BaseFragment
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.ui.more.presenter.MoreOptionPresenter
import com.talsatec.b2b.ui.more.view.IMoreOptionView
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.RouterProvider

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ChangePasswordFragment() : BaseFragment(), RouterProvider, BackButtonListener,
    ConnectionChangeListener, IMoreOptionView {

    private var _binding: FragmentChangePasswordBinding? = null
    /**
     * Non-null view of _binding; it throws outside the onCreateView–onDestroyView window.
     */
    private val binding get() = _binding!!

    /**
     * The parent fragment must implement RouterProvider, or the cast throws.
     */
    override fun getRouter(): CustomRouter {
        return (parentFragment as RouterProvider).getRouter()
    }

    @InjectPresenter
    lateinit var presenter: MoreOptionPresenter
    /**
     * Builds the presenter with the parent's router, so the parent must already be attached when
     * the presenter is first requested.
     */
    @ProvidePresenter
    fun createPresenter(): MoreOptionPresenter {
        return MoreOptionPresenter(getRouter())
    }

    /**
     * Shortcuts into the binding, assigned in initFields; reading them before onCreateView throws.
     */
    lateinit var oldPasswordEditText: EditText
    lateinit var newPasswordEditText: EditText
    lateinit var repeatPasswordEditText: EditText

    lateinit var oldShowBtn: AppCompatImageView
    lateinit var newShowBtn: AppCompatImageView
    lateinit var repeatShowBtn: AppCompatImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so anything the base onCreate uses is already
        // injected.
        BaseApplication.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        binding.toolbar.title = Utils.getString(R.string.fragment_change_password_title)
        binding.toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
        // Must run after inflation, because initFields reads the fresh binding.
        initFields()
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sets the initial click behaviour and offline icon; until this runs the submit button has
        // no listener.
        val hasConnection = (activity as MainActivity).currentConnectionStatus
        connectionStatus(hasConnection, false)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Each call replaces the button's listener, so the latest status decides what a tap does;
     * updateData is not used here.
     */
    override fun connectionStatus(hasConnection: Boolean, updateData: Boolean) {
        if(hasConnection){
            binding.toolbarOfflineIcon.gone()
            binding.changePasswordBtn.setOnClickListener {
                // Only a fully valid form reaches the presenter; all three raw strings are passed
                // without trimming.
                if (passwordsFieldsCorrect()) {
                    presenter.changePassword(oldPasswordEditText.text.toString(),
                            newPasswordEditText.text.toString(),
                            repeatPasswordEditText.text.toString()
                    )
                }
            }
        } else{
            binding.toolbarOfflineIcon.visible()
            binding.changePasswordBtn.setOnClickListener {
                (activity as MainActivity).showSnackBarOfflineUnavailable(it)
            }
        }
    }

    /**
     * Lets the presenter handle navigation and always reports the press as consumed.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    private fun initFields() {
        oldPasswordEditText = binding.oldPasswordEt
        newPasswordEditText = binding.newPasswordEt
        repeatPasswordEditText = binding.repeatPasswordEt

        oldShowBtn = binding.oldPasswordVisibleBtn
        newShowBtn = binding.newPasswordVisibleBtn
        repeatShowBtn = binding.repeatPasswordVisibleBtn

        // Any edit restores the normal background, clearing an error highlight set by
        // passwordsFieldsCorrect.
        oldPasswordEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.oldPasswordContainer.background = ContextCompat.getDrawable(binding.root.context,
                        R.drawable.edit_text_bg)
            }
        })

        newPasswordEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.newPasswordContainer.background = ContextCompat.getDrawable(binding.root.context,
                        R.drawable.edit_text_bg)
            }
        })

        repeatPasswordEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.repeatPasswordContainer.background = ContextCompat.getDrawable(binding.root.context,
                        R.drawable.edit_text_bg)
            }
        })

        binding.oldPasswordVisibleBtn.setOnClickListener {
            // Any inputType other than the hidden password type counts as visible, so a field
            // starting with another type is hidden on its first tap.
            if (oldPasswordEditText.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                oldPasswordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                oldShowBtn.setImageResource(R.drawable.ic_et_hide_password)
            } else {
                oldPasswordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                oldShowBtn.setImageResource(R.drawable.ic_et_show_password)
            }
        }

        // Same toggle as the old-password field: a hidden field becomes visible with the hide
        // icon, and the next tap reverses both.
        binding.newPasswordVisibleBtn.setOnClickListener {
            if (newPasswordEditText.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                newPasswordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                newShowBtn.setImageResource(R.drawable.ic_et_hide_password)
            } else {
                newPasswordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                newShowBtn.setImageResource(R.drawable.ic_et_show_password)
            }
        }

        binding.repeatPasswordVisibleBtn.setOnClickListener {
            if (repeatPasswordEditText.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                repeatPasswordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                repeatShowBtn.setImageResource(R.drawable.ic_et_hide_password)
            } else {
                repeatPasswordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                repeatShowBtn.setImageResource(R.drawable.ic_et_show_password)
            }
        }
    }

    /**
     * Checks run in order (old blank, new blank, repeat blank, mismatch) and return at the first
     * failure, so one tap shows at most one message. isBlank means "   " fails like an empty
     * field. Example: old "a", new "abc", repeat "abd" passes all three blank checks, fails the
     * mismatch and highlights both the new and the repeat containers.
     */
    private fun passwordsFieldsCorrect(): Boolean {
        if (oldPasswordEditText.text.toString().isBlank()) {
            onThrottlingToast(str = getString(R.string.fragment_change_password_old_password_is_empty))
            binding.oldPasswordContainer.background = ContextCompat.getDrawable(binding.root.context,
                    R.drawable.edit_text_bg_active)
            return false
        }

        if (newPasswordEditText.text.isBlank()) {
            onThrottlingToast(str = getString(R.string.fragment_change_password_new_password_toast))
            binding.newPasswordContainer.background = ContextCompat.getDrawable(binding.root.context,
                    R.drawable.edit_text_bg_active)
            return false
        }

        if (repeatPasswordEditText.text.isBlank()) {
            onThrottlingToast(str = getString(R.string.fragment_change_password_repeat_password_toast))
            binding.repeatPasswordContainer.background = ContextCompat.getDrawable(binding.root.context,
                    R.drawable.edit_text_bg_active)
            return false
        }

        // The comparison is exact, so "abc " and "abc" count as different.
        if (newPasswordEditText.text.toString() != repeatPasswordEditText.text.toString()) {
            onThrottlingToast(str = getString(R.string.fragment_change_password_passwords_disagree))

            binding.newPasswordContainer.background = ContextCompat.getDrawable(binding.root.context,
                    R.drawable.edit_text_bg_active)

            binding.repeatPasswordContainer.background = ContextCompat.getDrawable(binding.root.context,
                    R.drawable.edit_text_bg_active)
            return false
        }

        return true
    }

    /**
     * Shows the presenter's message in an error dialog owned by this fragment's child manager.
     */
    override fun showDialog(title: String, message: String) {
        ErrorMessageDialog.newInstance(message = message, title = title).show(childFragmentManager, "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared when the view goes, since the fragment can outlive its view.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

}
