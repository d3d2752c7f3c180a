/*
 * Shows a registration form where four spinners (country, region, city, client type) and a set of
 * text fields fill one RegisterRequest, which is handed to RegistrationPresenter when the register
 * button is tapped. Each spinner list keeps a placeholder at index 0, and each selection listener
 * treats position 0 as no choice: it stores null or an empty code and resets the background and
 * text colour. For country and region, position 0 also disables and resets the spinners below.
 * Choosing a country asks the presenter to set the phone mask and load regions, choosing a region
 * asks it to load cities, and the presenter answers through the IRegisterView setters here. Server
 * field errors come back through showErrors, which shows each first message and scrolls to the
 * first failing field.
 */
package com.talsatec.b2b.ui.auth.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.FragmentRegistrationBinding
import com.talsatec.b2b.di.service.api.requests.CityAutocompleteRequest
import com.talsatec.b2b.di.service.api.requests.RegisterRequest
import com.talsatec.b2b.di.service.data.CityAutocompleteItem
import com.talsatec.b2b.di.service.data.CountryItem
import com.talsatec.b2b.di.service.data.SimpleItem
import com.talsatec.b2b.gone
import com.talsatec.b2b.throttleClick
import com.talsatec.b2b.visible
import com.talsatec.b2b.ui.auth.activity.AuthActivity
import com.talsatec.b2b.ui.auth.dialog.ErrorMessageDialog
import com.talsatec.b2b.ui.auth.dialog.ErrorMessageDialogListener
import com.talsatec.b2b.ui.auth.presenter.RegistrationPresenter
import com.talsatec.b2b.ui.auth.view.IRegisterView
import com.talsatec.b2b.ui.base.fragment.BaseFragment
import com.talsatec.b2b.ui.common.adapters.FilterSpinnerSimpleAdapter
import com.talsatec.b2b.utils.Utils
import com.redmadrobot.inputmask.MaskedTextChangedListener

import moxy.presenter.InjectPresenter

class AuthRegisterFragment : BaseFragment(), IRegisterView {
    companion object {
        const val TAG = "AuthRegisterFragment"
        const val PRIVATE_POLICY_LINK = "https://b2b-portal.example/conditions#confident"
    }

    /**
     * The four adapters are built in setAdapters over the list fields below and hold those same
     * list objects, so the set*SpinnerItems methods change the lists in place and then call
     * notifyDataSetChanged rather than replacing the adapters.
     */
    lateinit var regionAdapter: FilterSpinnerSimpleAdapter
    lateinit var citiesAdapter: FilterSpinnerSimpleAdapter
    lateinit var clientTypeAdapter: FilterSpinnerSimpleAdapter
    private lateinit var countriesAdapter: FilterSpinnerSimpleAdapter
    lateinit var passwordShowBtn: AppCompatImageView
    lateinit var repeatPasswordShowBtn: AppCompatImageView
    lateinit var passwordEditText: EditText
    lateinit var repeatPasswordEditText: EditText
    /**
     * Filled in two steps: spinner listeners set country, region, city and clientType as the user
     * picks, and registration copies the text fields just before sending. The same object is
     * reused for every attempt.
     */
    var registerRequest: RegisterRequest = RegisterRequest()
    var countriesList: MutableList<SimpleItem> = mutableListOf()
    var clientsTypeList: MutableList<SimpleItem> = mutableListOf()
    var citiesList: MutableList<CityAutocompleteItem> = mutableListOf()
    /**
     * The mask watcher now attached to the phone field, kept so setPhoneMask can detach it before
     * attaching the next one; null when no mask applies.
     */
    var textMaskListener: MaskedTextChangedListener? = null
    var regionsList: MutableList<SimpleItem> = mutableListOf()
    private var errorDialog: ErrorMessageDialog? = null
    /**
     * Colour strings passed to changeTextColor, which parses them with Color.parseColor.
     * UNCHECKED_SPINER is used for the placeholder at position 0, CHECKED_SPINER for a real
     * choice.
     */
    val UNCHECKED_SPINER = "#cccccc"
    val CHECKED_SPINER = "#313131"
    @InjectPresenter
    lateinit var presenter: RegistrationPresenter

    private var _binding: FragmentRegistrationBinding? = null
    /**
     * Non-null only from onCreateView until onDestroyView; any access outside that span throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependency injection runs before super.onCreate so the fragment's injected members are
        // set by the time the base class's onCreate runs.
        BaseApplication.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRegistrationBinding.inflate(inflater, container, false)

        // Must come before the placeholder adds and notifyDataSetChanged calls below, since the
        // lateinit adapters are only created here.
        setAdapters()

        (activity as? AuthActivity)?.showToolbar(true)

        binding.registerBtn.throttleClick { registration() }

        binding.acceptPrivatePolicyTv.text = HtmlCompat.fromHtml(getString(R.string.auth_register_agree_text_view), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.acceptPrivatePolicyTv.setOnClickListener {
            (activity as AuthActivity).openUrl(PRIVATE_POLICY_LINK)
        }

        // Every list starts with a placeholder of id 0 at index 0. The spinner listeners rely on
        // position 0 meaning nothing chosen, and the set*SpinnerItems methods re-add it after each
        // clear.
        countriesList.add(SimpleItem(0, getString(R.string.auth_register_select_country)))
        regionsList.add(SimpleItem(0, getString(R.string.auth_register_select_region)))
        citiesList.add(CityAutocompleteItem(0, getString(R.string.auth_register_select_city)))
        clientsTypeList.add(SimpleItem(0, getString(R.string.client_trade_type_label)))
        regionAdapter.notifyDataSetChanged()
        citiesAdapter.notifyDataSetChanged()
        countriesAdapter.notifyDataSetChanged()
        clientTypeAdapter.notifyDataSetChanged()

        passwordEditText = binding.newPasswordEt
        repeatPasswordEditText = binding.repeatNewPasswordEt
        passwordShowBtn = binding.newPasswordVisibleBtn
        repeatPasswordShowBtn = binding.repeatNewPasswordVisibleBtn

        // Toggles between a hidden text password and a visible password
        passwordShowBtn.setOnClickListener {
            // Only the exact text-plus-password input type counts as hidden; any other input type
            // falls to the else branch and becomes hidden.
            if (passwordEditText.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                passwordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                passwordShowBtn.setImageResource(R.drawable.ic_et_hide_password)
            } else {
                passwordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                passwordShowBtn.setImageResource(R.drawable.ic_et_show_password)
            }
        }

        // Same toggle as above for the repeat field, switching its own button icon.
        repeatPasswordShowBtn.setOnClickListener {
            if (repeatPasswordEditText.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                repeatPasswordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                repeatPasswordShowBtn.setImageResource(R.drawable.ic_et_hide_password)
            } else {
                repeatPasswordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                repeatPasswordShowBtn.setImageResource(R.drawable.ic_et_show_password)
            }
        }

        passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Blank text, including text of only spaces, gives the plain background; anything else
            // gives the active one, so the container shows whether the field has content.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    binding.newPasswordContainer.background =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.edit_text_bg)
                } else {
                    binding.newPasswordContainer.background =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.edit_text_bg_active)
                }
            }
        })

        repeatPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    binding.repeatPasswordContainer.background =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.edit_text_bg)
                } else {
                    binding.repeatPasswordContainer.background =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.edit_text_bg_active)
                }
            }
        })

        // Region and city start disabled until a country is chosen; the disable calls also reset
        // their selection to the placeholder.
        presenter.disableRegionSpinner()
        presenter.disableCitySpinner()

        return binding.root
    }

    /**
     * Country items are mapped to SimpleItem with their code kept, because the country listener
     * passes that code on to setPhoneMask.
     */
    override fun setCountrySpinnerItems(list: List<CountryItem>) {
        countriesList.clear()
        countriesList.add(SimpleItem(0, getString(R.string.auth_register_select_country)))
        countriesList.addAll(list.map { SimpleItem(it.id, it.name, it.code) })
        countriesAdapter.notifyDataSetChanged()
    }

    override fun setRegionSpinnerItems(list: List<SimpleItem>) {
        // Clearing and then re-adding the placeholder keeps index 0 reserved; the spinner sees the
        // new items only after notifyDataSetChanged.
        regionsList.clear()
        regionsList.add(SimpleItem(0, getString(R.string.auth_register_select_region)))
        regionsList.addAll(list)
        regionAdapter.notifyDataSetChanged()
    }

    override fun setClientTypeSpinnerItems(list: List<SimpleItem>) {
        clientsTypeList.clear()
        clientsTypeList.add(SimpleItem(0, getString(R.string.client_trade_type_label)))
        clientsTypeList.addAll(list)
        clientTypeAdapter.notifyDataSetChanged()
    }

    override fun setCitySpinnerItems(list: List<CityAutocompleteItem>) {
        citiesList.clear()
        citiesList.add(CityAutocompleteItem(0, getString(R.string.auth_register_select_city)))
        citiesList.addAll(list)
        citiesAdapter.notifyDataSetChanged()
    }

    /**
     * Success is handled by asking AuthActivity's presenter to go back. Nothing happens if the
     * host is not an AuthActivity or its presenter is null.
     */
    override fun openMainActivityAfterRegistration() {
        (activity as? AuthActivity)?.presenter?.goBack()
    }

    override fun enableCountrySpinner() {
        binding.countrySpinner.isEnabled = true
    }

    override fun enableRegionSpinner() {
        binding.regionSpinner.isEnabled = true
    }

    override fun enableCitySpinner() {
        binding.citiesSpiner.isEnabled = true
    }

    override fun enableClientTypeSpinner() {
        binding.clientTypeSpiner.isEnabled = true
    }

    /**
     * Disabling also resets the selection to the placeholder, so a disabled spinner never keeps
     * showing an earlier choice.
     */
    override fun disableCountrySpinner() {
        binding.countrySpinner.isEnabled = false
        binding.countrySpinner.setSelection(0)
    }

    override fun disableRegionSpinner() {
        binding.regionSpinner.isEnabled = false
        binding.regionSpinner.setSelection(0)
    }

    override fun disableCitySpinner() {
        binding.citiesSpiner.isEnabled = false
        binding.citiesSpiner.setSelection(0)
    }

    override fun disableClientTypeSpinner() {
        binding.clientTypeSpiner.isEnabled = false
        binding.clientTypeSpiner.setSelection(0)
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse; the callers
     * here only pass the two colour fields above.
     */
    override fun changeTextColor(textView: TextView, colorString: String) {
       textView.setTextColor(Color.parseColor(colorString))
    }

    /**
     * The refresh methods only move the selection back to the placeholder and leave the spinner's
     * enabled state unchanged.
     */
    override fun refreshRegionSpinner() {
        binding.regionSpinner.setSelection(0)
    }

    override fun refreshCitySpinner() {
        binding.citiesSpiner.setSelection(0)
    }

    override fun refreshClientTypeSpinner() {
        binding.clientTypeSpiner.setSelection(0)
    }

    /**
     * Requires the host to be AuthActivity; the plain cast throws ClassCastException otherwise.
     */
    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {
        (activity as AuthActivity).showProgressBar(showing, ignoreInOfflineMode)
    }

    override fun showDialog(listener: ErrorMessageDialogListener?, title: String, message: String) {
        // Keeps the new dialog in errorDialog and shows it on the child fragment manager under
        // TAG. The factory takes the message before the title.
        errorDialog = ErrorMessageDialog.newInstance(listener, message, title)
        errorDialog?.show(childFragmentManager, TAG)
    }

    /**
     * The phone text is cleared first so digits typed under the old country's mask are not kept.
     * If Utils returns an empty mask for the country, no watcher is attached and the field takes
     * free input. Otherwise a MaskedTextChangedListener with autocomplete off formats the input.
     */
    override fun setPhoneMask(country: String) {
        binding.phone.setText("")
        view ?: return
        // Detaching the previous watcher first keeps at most one mask on the phone field.
        binding.phone.removeTextChangedListener(textMaskListener)
        textMaskListener = null

        if (Utils.getPhoneMaskByCountry(country.toString()) != "") {
            val phoneMask = Utils.getPhoneMaskByCountry(country.toString())
            textMaskListener = MaskedTextChangedListener(phoneMask, binding.phone).apply {
                setAutocomplete(false)
            }
            binding.phone.addTextChangedListener(textMaskListener)
        }
    }

    // The selected item's text view sits inside the spinner's first child layout
    private fun setAdapters() {
        // Each adapter shares its list field by reference, so later edits to the list reach the
        // spinner through notifyDataSetChanged.
        val context = binding.root.context
        regionAdapter = FilterSpinnerSimpleAdapter(context, R.layout.spinner_item, regionsList)
        citiesAdapter = FilterSpinnerSimpleAdapter(context, R.layout.spinner_item, citiesList)
        clientTypeAdapter = FilterSpinnerSimpleAdapter(context, R.layout.spinner_item, clientsTypeList)
        countriesAdapter = FilterSpinnerSimpleAdapter(context, R.layout.spinner_item, countriesList)

        binding.countrySpinner.adapter = countriesAdapter
        binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Any country change first puts region and city back on their placeholders, so a
                // region from the previous country never stays selected.
                val country = countriesAdapter.getItem(position) as? SimpleItem
                presenter.refreshRegionSpinner()
                presenter.refreshCitySpinner()

               // A real country enables the region spinner; the placeholder disables both region
               // and city. The selected text view is found through the parent's first child. The
               // cast throws ClassCastException if the spinner item layout is not a LinearLayout
               // whose first child is a TextView.
               if (position != 0){
                   presenter.enableRegionSpinner()
                   val s = (parent?.getChildAt(0) as LinearLayout).getChildAt(0) as TextView
                   presenter.changeTextColor(s, CHECKED_SPINER)
               }else{
                   presenter.disableRegionSpinner()
                   presenter.disableCitySpinner()
                   val s = (parent?.getChildAt(0) as LinearLayout).getChildAt(0) as TextView
                   presenter.changeTextColor(s, UNCHECKED_SPINER)
               }

                // At position 0 this stores null, as region and city do.
                registerRequest.country = if (position == 0) null else country?.id
                // Both calls also run for the placeholder: setPhoneMask then gets the
                // placeholder's code, and loadRegionsAndSettings gets its id 0.
                presenter.setPhoneMask(country?.code)
                presenter.loadRegionsAndSettings(country?.id)


                // The background follows the choice: the plain drawable for the placeholder and
                // the active drawable for a real item. The other three listeners use the same
                // pattern.
                if (position == 0) {
                    binding.countrySpinner.background =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.edit_text_bg)
                } else {
                    binding.countrySpinner.background =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.edit_text_bg_active)
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.citiesSpiner.adapter = citiesAdapter
        binding.citiesSpiner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val item = citiesAdapter.getItem(position) as? CityAutocompleteItem
                // The request stores the item's value, not its id; the placeholder or a failed
                // cast stores null.
                registerRequest.city = if (position == 0 || item == null) null else item.value

                if (binding.root.context != null) {
                    if (position == 0) {
                        binding.citiesSpiner.background = ContextCompat.getDrawable(binding.root.context, R.drawable.edit_text_bg)
                        val s = (parent?.getChildAt(0) as LinearLayout).getChildAt(0) as TextView
                        presenter.changeTextColor(s, UNCHECKED_SPINER)
                    }else{
                        binding.citiesSpiner.background = ContextCompat.getDrawable(binding.root.context, R.drawable.edit_text_bg_active)
                        val s = (parent?.getChildAt(0) as LinearLayout).getChildAt(0) as TextView
                        presenter.changeTextColor(s, CHECKED_SPINER)
                    }
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.regionSpinner.adapter = regionAdapter
        binding.regionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // A region change always returns the city spinner to its placeholder before
                // enabling or disabling it.
                presenter.refreshCitySpinner()
                if (position != 0){
                    presenter.enableCitySpinner()
                    val s = (parent?.getChildAt(0) as LinearLayout).getChildAt(0) as TextView
                    presenter.changeTextColor(s, CHECKED_SPINER)
                }else{
                    presenter.disableCitySpinner()
                    val s = (parent?.getChildAt(0) as LinearLayout).getChildAt(0) as TextView
                    presenter.changeTextColor(s, UNCHECKED_SPINER)
                }
                val selectedRegion = regionAdapter.getItem(position) as? SimpleItem
                registerRequest.region = if (position == 0) null else selectedRegion?.id
                // The id is read from regionsList directly, so at position 0 loadCitiesByRegion is
                // still called, with the placeholder's id 0.
                val regionId = regionsList[position].id
                presenter.loadCitiesByRegion(CityAutocompleteRequest(regionId = regionId))


                if (position == 0) {
                    binding.regionSpinner.background =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.edit_text_bg)
                } else {
                    binding.regionSpinner.background =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.edit_text_bg_active)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.clientTypeSpiner.adapter = clientTypeAdapter
        binding.clientTypeSpiner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Client type has no dependent spinner, so only the text colour and background
                // follow the selection.
                if (position != 0){
                    val s = (parent?.getChildAt(0) as LinearLayout).getChildAt(0) as TextView
                    presenter.changeTextColor(s, CHECKED_SPINER)
                }else{
                    val s = (parent?.getChildAt(0) as LinearLayout).getChildAt(0) as TextView
                    presenter.changeTextColor(s, UNCHECKED_SPINER)
                }

                val item = clientTypeAdapter.getItem(position) as? SimpleItem
                // When item or its code is null, the request keeps its empty default.
                registerRequest.clientType = item?.code ?: ""

                if (position == 0) {
                    binding.clientTypeSpiner.background =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.edit_text_bg)
                } else {
                    binding.clientTypeSpiner.background =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.edit_text_bg_active)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Spinner-backed fields are already in registerRequest from the listeners, so this only copies
     * the text inputs. It first hides any errors left from the previous attempt.
     */
    private fun registration() {
        clearErrors()

        registerRequest.lastName = binding.lastName.text.toString().trim()
        registerRequest.firstName = binding.firstName.text.toString().trim()
        registerRequest.taxpayerNumber = binding.inn.text.toString().trim()
        registerRequest.companyName = binding.companyName.text.toString().trim()
        // Only spaces are removed, and the value is not trimmed like the others, so any other
        // characters the mask inserts stay. For example, "12 34 56" becomes "123456".
        registerRequest.phone = binding.phone.text.toString().replace(" ", "")
        registerRequest.email = binding.email.text.toString().trim()
        // Both password fields are trimmed, so leading or trailing spaces never reach the request.
        registerRequest.password = passwordEditText.text.toString().trim()
        registerRequest.password2 = repeatPasswordEditText.text.toString().trim()
        registerRequest.position = binding.positionTv.text.toString().trim()

        presenter.registration(registerRequest)
    }

    /**
     * Each known key shows only its first message under its field, and unknown keys are ignored. A
     * key with an empty list shows an error view that is visible but empty.
     */
    override fun showErrors(errors: Map<String, List<String>>) {
        clearErrors()

        errors.keys.forEach { key ->
            when (key) {
                "lastName" -> showError(binding.lastNameError, errors[key]?.firstOrNull())
                "firstName" -> showError(binding.firstNameError, errors[key]?.firstOrNull())
                "companyName" -> showError(binding.companyNameError, errors[key]?.firstOrNull())
                "position" -> showError(binding.positionError, errors[key]?.firstOrNull())
                "clientType" -> showError(binding.clientTypeError, errors[key]?.firstOrNull())
                "country" -> showError(binding.countryError, errors[key]?.firstOrNull())
                "region" -> showError(binding.regionError, errors[key]?.firstOrNull())
                "city" -> showError(binding.citiesError, errors[key]?.firstOrNull())
                "taxpayerNumber" -> showError(binding.innError, errors[key]?.firstOrNull())
                "phone" -> showError(binding.phoneError, errors[key]?.firstOrNull())
                "email" -> showError(binding.emailError, errors[key]?.firstOrNull())
                "password" -> showError(binding.passwordError, errors[key]?.firstOrNull())
                "password2" -> showError(binding.password2Error, errors[key]?.firstOrNull())
            }
        }
        checkErrorsAndScroll(errors)
    }

    /**
     * Empties and hides all thirteen error views. It runs before each submit and before a new
     * error set is shown, so no old message survives.
     */
    fun clearErrors() {
        binding.lastNameError.text = ""
        binding.lastNameError.gone()
        binding.firstNameError.text = ""
        binding.firstNameError.gone()
        binding.companyNameError.text = ""
        binding.companyNameError.gone()
        binding.positionError.text = ""
        binding.positionError.gone()
        binding.clientTypeError.text = ""
        binding.clientTypeError.gone()
        binding.countryError.text = ""
        binding.countryError.gone()
        binding.regionError.text = ""
        binding.regionError.gone()
        binding.citiesError.text = ""
        binding.citiesError.gone()
        binding.innError.text = ""
        binding.innError.gone()
        binding.phoneError.text = ""
        binding.phoneError.gone()
        binding.emailError.text = ""
        binding.emailError.gone()
        binding.passwordError.text = ""
        binding.passwordError.gone()
        binding.password2Error.text = ""
        binding.password2Error.gone()
    }

    private fun showError(errorView: TextView, message: String?) {
        errorView.text = message ?: ""
        errorView.visible()
    }

    /**
     * The first key present, checked in this order, decides the scroll target, and only the keys
     * listed here cause a scroll. The numbers are child indexes in binding.linearLayout.
     */
    private fun checkErrorsAndScroll(errors: Map<String, List<String>>) {
        when  {
            errors.containsKey("lastName") -> scrollToError(1)
            errors.containsKey("firstName") -> scrollToError(4)
            errors.containsKey("companyName") -> scrollToError(7)
            errors.containsKey("position") -> scrollToError(10)
            errors.containsKey("clientType") -> scrollToError(13)
            errors.containsKey("country") -> scrollToError(16)
            errors.containsKey("city") -> scrollToError(22)
            errors.containsKey("taxpayerNumber") -> scrollToError(25)
        }
    }

    /**
     * The index is clamped to the last child, so with 20 children scrollToError(25) scrolls to
     * child 19. The scroll goes to that child's bottom edge over 500 ms.
     */
    private fun scrollToError(positionInLinear: Int) {
        val viewToScroll = binding.linearLayout.getChildAt(minOf(positionInLinear, binding.linearLayout.childCount - 1))
        val needY = viewToScroll.bottom
        binding.nestedScroll.smoothScrollTo(0, needY, 500)
    }

    /**
     * Only the views are released here. The fragment object, with its lists and request, outlives
     * this until onCreateView builds a new binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
