/*
 * Shows a profile editing screen whose input and output go through ProfilePresenter. onCreate
 * registers result listeners for the language choice and for profile data sent back to this
 * screen, and forwards both to the presenter. onCreateView inflates the binding and wires the
 * toolbar, the editor actions and the save button. onViewCreated then applies the host's
 * connection state, which enables or disables the fields and rebinds the click handlers. The
 * presenter calls back through updateProfileView, setPhoneMask, refreshInfo and resetActivity, all
 * of which need the binding that exists only between onCreateView and onDestroyView.
 */
package com.talsatec.b2b.ui.profile.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.setFragmentResultListener
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.FragmentProfileBinding
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.di.service.data.ProfileDataInfo
import com.talsatec.b2b.di.service.data.User
import com.talsatec.b2b.gone
import com.talsatec.b2b.ui.base.BackButtonListener
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.base.fragment.BaseFragment
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.ui.profile.presenter.ProfilePresenter
import com.talsatec.b2b.ui.profile.view.IProfileView
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.RouterProvider
import com.talsatec.b2b.visible
import com.redmadrobot.inputmask.MaskedTextChangedListener
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ProfileFragment : BaseFragment(), IProfileView, RouterProvider, BackButtonListener,
    TextView.OnEditorActionListener, ConnectionChangeListener {
    /**
     * Each key serves as both the fragment-result request key and the key of the value inside the
     * result bundle.
     */
    companion object {
        const val PROFILE_LANGUAGE_KEY = "profile_language_key"
        const val LISTENER_KEY = "ProfileInfoKey"
    }

    /**
     * Holds the views only while the view hierarchy exists; it is null before onCreateView and
     * after onDestroyView.
     */
    private var _binding: FragmentProfileBinding? = null

    @InjectPresenter
    lateinit var profilePresenter: ProfilePresenter

    /**
     * Throws NullPointerException if it is used while _binding is null, so view callbacks must
     * arrive while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Kept so that setPhoneMask can detach the previous mask before it attaches a new one.
     */
    var textMaskListener: MaskedTextChangedListener? = null

    /**
     * The parent fragment must implement RouterProvider; otherwise the cast fails. The same router
     * is reused rather than a new one created.
     */
    override fun getRouter(): CustomRouter =
        parentFragment.let {
            val mainRouter = (it as RouterProvider).getRouter()
            mainRouter
        }

    /**
     * Moxy calls this through the generated binder's providePresenter, so the parent's router must
     * be reachable when the presenter is created.
     */
    @ProvidePresenter
    fun createPresenter(): ProfilePresenter {
        return ProfilePresenter(getRouter())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BaseApplication.appComponent.inject(this)

        // AndroidX delivers fragment results once this fragment is at least STARTED, so
        // profilePresenter is already bound when these lambdas run.
        setFragmentResultListener(PROFILE_LANGUAGE_KEY) { _, bundle ->
            val lang = bundle.getParcelableArrayList<FilterItem>(PROFILE_LANGUAGE_KEY) ?: arrayListOf()
            profilePresenter.setLanguageResult(lang)
        }

        setFragmentResultListener(LISTENER_KEY) { _, bundle ->
            val profileDataInfo = bundle.getParcelable<ProfileDataInfo>(LISTENER_KEY)
            if (profileDataInfo != null)
                profilePresenter.refreshInfo(profileDataInfo)
        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)

        binding.toolbarTitle.text = getString(R.string.fragment_profile_data_title)

        // The toolbar arrow and the system back button both go to the same presenter call.
        binding.toolbar.setNavigationOnClickListener {
            profilePresenter.onBackPressed()
        }

        initEditTexts()

        // Clearing focus from the root takes focus away from the edit text in use before the
        // values are read. connectionStatus replaces this handler in onViewCreated.
        binding.profileUpdateBtn.setOnClickListener {
            binding.root.clearFocus()
            saveProfile()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host must be MainActivity. The fields start out matching the current connectivity
        // instead of waiting for a change event.
        val connectionStatus = (activity as MainActivity).getCurrentConnectionStatus()
        connectionStatus(connectionStatus, false)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Returning true reports the back press as handled, so the presenter alone decides where to
     * navigate.
     */
    override fun onBackPressed(): Boolean {
        profilePresenter.onBackPressed()
        return true
    }

    /**
     * Email stays disabled whether online or offline. When offline, every field is disabled and
     * the save button and both containers show the offline snackbar instead of acting.
     */
    override fun connectionStatus(isOnline: Boolean, value: Boolean) {
        if (isOnline) {
            binding.profileUserFirstNameEt.isEnabled = true
            binding.profileUserLastNameEt.isEnabled = true
            binding.profileUserPositionEt.isEnabled = true
            binding.profileUserEmailEt.isEnabled = false
            binding.profileUserPhoneEt.isEnabled = true
            binding.profileUserCityTv.isEnabled = true
            binding.profileUserLanguageTv.isEnabled = true

            binding.profileUpdateBtn.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.btn_red)
            binding.profileUpdateBtn.setOnClickListener {
                it.clearFocus()
                saveProfile()
            }

            // Takes a snapshot of the text typed but not yet saved, so the presenter can carry it
            // while the city screen is open. A ProfileDataInfo of this kind comes back through the
            // LISTENER_KEY result listener.
            binding.userCityContainer.setOnClickListener {
                val profileData = ProfileDataInfo(
                    binding.profileUserFirstNameEt.text.toString(),
                    binding.profileUserLastNameEt.text.toString(),
                    binding.profileUserPositionEt.text.toString(),
                    binding.profileUserEmailEt.text.toString(),
                    binding.profileUserPhoneEt.text.toString()
                )
                profilePresenter.goToCityFragment(profileData)
            }

            // Takes the same snapshot for the language screen, so the five text fields can be
            // refilled after returning.
            binding.userLanguageContainer.setOnClickListener {
                val profileData = ProfileDataInfo(
                    binding.profileUserFirstNameEt.text.toString(),
                    binding.profileUserLastNameEt.text.toString(),
                    binding.profileUserPositionEt.text.toString(),
                    binding.profileUserEmailEt.text.toString(),
                    binding.profileUserPhoneEt.text.toString()
                )
                profilePresenter.goToLangFragment(profileData)
            }
            binding.toolbarOfflineIcon.gone()
        } else {
            binding.profileUserFirstNameEt.isEnabled = false
            binding.profileUserLastNameEt.isEnabled = false
            binding.profileUserPositionEt.isEnabled = false
            binding.profileUserEmailEt.isEnabled = false
            binding.profileUserPhoneEt.isEnabled = false
            binding.profileUserCityTv.isEnabled = false
            binding.profileUserLanguageTv.isEnabled = false

            binding.profileUpdateBtn.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.btn_unavailable)
            binding.profileUpdateBtn.setOnClickListener {
                (activity as MainActivity).showSnackBarOfflineUnavailable(it)
            }

            binding.userCityContainer.setOnClickListener {
                (activity as MainActivity).showSnackBarOfflineUnavailable(it)
            }

            binding.userLanguageContainer.setOnClickListener {
                (activity as MainActivity).showSnackBarOfflineUnavailable(it)
            }
            binding.toolbarOfflineIcon.visible()
        }
    }

    override fun updateProfileView(user: User) {
        binding.profileUserFirstNameEt.text = Utils.toEditable(user.firstName)
        binding.profileUserLastNameEt.text = Utils.toEditable(user.lastName)
        // Null optional fields are shown as empty text rather than the word null.
        binding.profileUserPositionEt.text = Utils.toEditable(user.position ?: "")
        binding.profileUserEmailEt.text = Utils.toEditable(user.email ?: "")
        binding.profileUserPhoneEt.text = Utils.toEditable(user.phone ?: "")
        // The city name is parsed as HTML, so any markup in it is shown as styling. A missing city
        // or missing name leaves the field empty.
        binding.profileUserCityTv.text =
            user.city?.name?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) } ?: ""
        binding.profileUserLanguageTv.text = user.language?.name ?: ""
    }

    override fun setPhoneMask(country: String?) {
        // The old phone text is cleared first, so a number in the previous mask format is not kept
        // under the new one.
        binding.profileUserPhoneEt.setText("")
        binding.profileUserPhoneEt.removeTextChangedListener(textMaskListener)
        textMaskListener = null

        // A country with no mask yields an empty string; the phone field is then left with no
        // listener and accepts free text.
        if (Utils.getPhoneMaskByCountry(country.toString()) != "") {
            val mask = Utils.getPhoneMaskByCountry(country.toString())
            textMaskListener = MaskedTextChangedListener(mask, binding.profileUserPhoneEt)
            textMaskListener?.setAutocomplete(false)
            binding.profileUserPhoneEt.addTextChangedListener(textMaskListener)
        }
    }

    /**
     * Only the five text fields are restored; the city and language views keep their current text.
     * Setting the phone text also passes it through any attached mask listener.
     */
    override fun refreshInfo(profileData: ProfileDataInfo) {
        binding.profileUserFirstNameEt.setText(profileData.firstName)
        binding.profileUserLastNameEt.setText(profileData.lastName)
        binding.profileUserPositionEt.setText(profileData.position)
        binding.profileUserEmailEt.setText(profileData.email)
        binding.profileUserPhoneEt.setText(profileData.phone)
    }

    /**
     * Reads the current text of the five fields only; no city or language is passed in this User.
     */
    private fun saveProfile() {
        profilePresenter.updateProfile(
            User(
                firstName = binding.profileUserFirstNameEt.text.toString(),
                lastName = binding.profileUserLastNameEt.text.toString(),
                position = binding.profileUserPositionEt.text.toString(),
                email = binding.profileUserEmailEt.text.toString(),
                phone = binding.profileUserPhoneEt.text.toString()
            )
        )
    }

    /**
     * The host must be MainActivity for this cast to succeed.
     */
    override fun resetActivity() {
        (activity as MainActivity).restart()
    }

    private fun initEditTexts() {
        // The fragment itself handles the editor actions of all five text fields.
        val listener = this

        binding.profileUserFirstNameEt.setOnEditorActionListener(listener)
        binding.profileUserLastNameEt.setOnEditorActionListener(listener)
        binding.profileUserPositionEt.setOnEditorActionListener(listener)
        binding.profileUserEmailEt.setOnEditorActionListener(listener)
        binding.profileUserPhoneEt.setOnEditorActionListener(listener)
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            // On Done, clearing focus and hiding the keyboard close the editing session. The safe
            // cast skips hiding the keyboard when the host is not MainActivity.
            EditorInfo.IME_ACTION_DONE -> {
                v?.clearFocus()
                (activity as? MainActivity)?.hideKeyboard(view)
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references. Any later access through binding throws until onCreateView
        // runs again.
        _binding = null
    }
}
