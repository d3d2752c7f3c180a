/*
 * Runs a form for creating a client: every field and the type spinner write their edits straight
 * into presenter.clientRequest, which presenter.createClient later sends. The email is filled in
 * from the taxpayer-number field until the user types an email whose local part differs from that
 * number. connectionStatus sets the two save buttons either to call createClient or to show an
 * offline snackbar. The presenter calls back through the IAddClientView methods to fill the
 * spinner, show errors, confirm leaving, and show the completion dialog that decides where to
 * navigate.
 */
package com.talsatec.b2b.ui.clients_add_client.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.FragmentAddClientBinding
import com.talsatec.b2b.di.service.data.Client
import com.talsatec.b2b.di.service.data.SimpleItem
import com.talsatec.b2b.gone
import com.talsatec.b2b.throttleClick
import com.talsatec.b2b.ui.auth.dialog.ErrorMessageDialog
import com.talsatec.b2b.ui.base.BackButtonListener
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.base.fragment.BaseFragment
import com.talsatec.b2b.ui.clients_add_client.dialog.ExitAlertDialog
import com.talsatec.b2b.ui.clients_add_client.presenter.AddClientPresenter
import com.talsatec.b2b.ui.clients_add_client.view.IAddClientView
import com.talsatec.b2b.ui.common.adapters.FilterSpinnerSimpleAdapter
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.ui.screens.Screens
import com.talsatec.b2b.ui.screens.ScreensClient
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.RouterProvider
import com.talsatec.b2b.utils.commons.CustomDialog
import com.talsatec.b2b.visible
import com.redmadrobot.inputmask.MaskedTextChangedListener
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class AddClientFragment : BaseFragment(), IAddClientView, BackButtonListener, RouterProvider, ConnectionChangeListener{

  /**
   * Set in onCreateView and cleared in onDestroy; the binding getter throws if it is read while
   * this is null.
   */
  private var _binding: FragmentAddClientBinding? = null
  private val binding get() = _binding!!

  @InjectPresenter
  lateinit var presenter: AddClientPresenter

  /**
   * The parent fragment must implement RouterProvider. createPresenter hands this router to the
   * presenter.
   */
  override fun getRouter(): CustomRouter =
    parentFragment.let { it as RouterProvider }.router

  lateinit var clientTypeAdapter:FilterSpinnerSimpleAdapter
  private lateinit var textMaskListener: MaskedTextChangedListener
  /**
   * Stays true while the email mirrors the taxpayer number. The email watcher recomputes it on
   * every email change.
   */
  var emailIsAutogenerate = true

  /**
   * The adapter holds this same list, so changes made to it in place show up after
   * notifyDataSetChanged. Index 0 is the placeholder row.
   */
  var clientsTypeList : MutableList<SimpleItem> = mutableListOf()
  /**
   * Colour strings that changeTextColor passes to Color.parseColor.
   */
  val UNCHECKED_SPINER = "#cccccc"
  val CHECKED_SPINER = "#313131"

  /**
   * Invoked through the presenters binder when the presenter is first provided, so the parent
   * router must be reachable by then.
   */
  @ProvidePresenter
  fun createPresenter() = AddClientPresenter(router = router)

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so injected members are set before the base class's
    // onCreate work.
    BaseApplication.appComponent.inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentAddClientBinding.inflate(inflater, container, false)

    binding.addClientToolbar.setNavigationOnClickListener { presenter.backPressed() }

    // The label row is added first so that it sits at position 0, which the selection listener
    // treats as "nothing chosen".
    clientsTypeList.add(SimpleItem(0, getString(R.string.client_type_label)))

    //ADAPTER
    clientTypeAdapter = FilterSpinnerSimpleAdapter(binding.root.context, R.layout.spinner_item, clientsTypeList)
    clientTypeAdapter.notifyDataSetChanged()

    binding.clientTypeSpiner.apply{
      adapter = clientTypeAdapter
    }

    //SPINER
    binding.clientTypeSpiner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
      override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The text view is reached as the first child of the parent's first child, so spinner_item
        // must be a LinearLayout whose first child is a TextView. The placeholder gets grey text
        // and the other rows get dark text.
        if (position == 0){
          //Choose state gray text
          val spinerLayoutChild = parent?.getChildAt(0) as LinearLayout
          val spinerTextChild = spinerLayoutChild.getChildAt(0) as TextView
          presenter.changeTextColor(textView = spinerTextChild, colorString = UNCHECKED_SPINER)
        }else{
          // Chosed state dark text
          val spinerLayoutChild = parent?.getChildAt(0) as LinearLayout
          val spinerTextChild = spinerLayoutChild.getChildAt(0) as TextView
          presenter.changeTextColor(textView = spinerTextChild, colorString = CHECKED_SPINER)
        }

        val clientType = clientTypeAdapter.getItem(position) as? SimpleItem
        // The placeholder, whose code is null, and a non-SimpleItem give an empty string.
        presenter.clientRequest.clientType = clientType?.code ?: ""

        // The placeholder keeps the normal field background, while a real choice gets the active
        // background.
        if (position == 0){
          binding.clientTypeSpiner.background = ContextCompat.getDrawable(binding.root.context, R.drawable.edit_text_bg)
        }else{
          binding.clientTypeSpiner.background = ContextCompat.getDrawable(binding.root.context, R.drawable.edit_text_bg_active)
        }
      }

      override fun onNothingSelected(p0: AdapterView<*>?) {}

    }

    // Runs after the binding exists, because every watcher reads or writes binding views.
    configurateEditText()

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Applies the activity's current connectivity before the base setup, so the save buttons have
    // handlers from the start.
    connectionStatus((activity as MainActivity).currentConnectionStatus, false)
    super.onViewCreated(view, savedInstanceState)
  }

  /**
   * Called again when connectivity changes, and each call replaces both buttons' handlers.
   * Offline, the handlers never reach the presenter.
   */
  override fun connectionStatus(hasConnection: Boolean, updateData: Boolean) {
    if (hasConnection){
      binding.addClientSaveBtn.throttleClick() {
        presenter.createClient(isNeedOpenClientFragment = false)
      }
      binding.addClientSaveAndOpenBtn.throttleClick() {
        presenter.createClient(isNeedOpenClientFragment = true)
      }
    }else{
      binding.addClientSaveBtn.throttleClick() {
        (activity as MainActivity).showSnackBarOfflineUnavailable(it)
      }
      binding.addClientSaveAndOpenBtn.throttleClick() {
        (activity as MainActivity).showSnackBarOfflineUnavailable(it)
      }
    }
  }

  fun configurateEditText(){
    binding.phoneNumber.addTextChangedListener(object : TextWatcher{
      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

      // Example: typing "12345" stores it as the taxpayer number and sets the email to "12345"
      // plus the fixed domain. The email watcher then sees the local part "12345" equal to this
      // field's text, so auto-generation stays on.
      override fun afterTextChanged(s: Editable?) {
        presenter.clientRequest.taxpayerNumber = s?.toString() ?: ""

        // While enabled, the email is derived from the taxpayer number
        if (emailIsAutogenerate && s != null && !s.isBlank()){
          val autogenerateEmail = String.format("%s%s", s.toString(), "@client-mail.example")
          binding.addClientEmailEt.setText(autogenerateEmail)
          presenter.clientRequest.email = autogenerateEmail
        }else if (emailIsAutogenerate && s != null && s.isBlank()){
          binding.addClientEmailEt.setText("")
          presenter.clientRequest.email = ""
        }
      }
    })

    binding.addClientCompanyNameEt.addTextChangedListener(object : TextWatcher{
      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        presenter.clientRequest.companyName = s?.toString() ?: ""
      }
    })

    binding.addClientLastnameEt.addTextChangedListener(object : TextWatcher{
      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        presenter.clientRequest.lastName = s?.toString() ?: ""
      }
    })

    binding.addClientFirstnameEt.addTextChangedListener(object : TextWatcher{
      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        presenter.clientRequest.firstName = s?.toString() ?: ""
      }
    })

    binding.addClientEmailEt.addTextChangedListener(object : TextWatcher{
      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        presenter.clientRequest.email = s?.toString() ?: ""

        // Example: with taxpayer "12345", editing the email to "a@x" gives local part "a", which
        // turns auto-generation off, so later taxpayer edits leave the email alone. Clearing the
        // email turns it back on.
        if (s != null){
          // Auto-generation stays on only while the email's local part matches the taxpayer number
          emailIsAutogenerate =
            s.isBlank() || binding.phoneNumber.text.toString() == (s.split("@").firstOrNull() ?: "")
          if (!s.isBlank()){
            binding.addClientClearEmail.visible()
          }else{
            binding.addClientClearEmail.gone()
          }
        }
      }
    })

    binding.addClientPhoneEt.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        // The stored phone has spaces removed, so mask spacing never reaches the request, e.g. "12
        // 34" becomes "1234".
        presenter.clientRequest.phone = s?.toString()?.replace(" ", "") ?: ""
      }
    })
    // The mask depends on the user's country code. A null country passes the string "null",
    // because toString is called on the nullable value.
    val phoneMaskByCountry = Utils.getPhoneMaskByCountry(presenter.userService.country?.code.toString())
    // The mask listener is added after the plain watcher and is created with autocomplete turned
    // off.
    textMaskListener = MaskedTextChangedListener(phoneMaskByCountry, binding.addClientPhoneEt)
    textMaskListener?.apply { this.autocomplete = false }
    binding.addClientPhoneEt.addTextChangedListener(textMaskListener)

    binding.addClientPasswordEt.addTextChangedListener(object : TextWatcher{
      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        presenter.clientRequest.password = s?.toString() ?: ""
      }
    })

    // Setting empty text fires the email watcher, which re-enables auto-generation and hides this
    // clear button.
    binding.addClientClearEmail.setOnClickListener {
      binding.addClientEmailEt.setText("")
    }

  }

  override fun changeTextColor(textView: TextView, colorString: String){
    textView.setTextColor(Color.parseColor(colorString))
  }

  /**
   * The list is rebuilt in place rather than replaced, because the adapter holds this reference.
   * The placeholder is re-inserted at index 0 so that position 0 keeps its meaning.
   */
  override fun setClientTypeSpinnerItems(list: List<SimpleItem>) {
    clientsTypeList.clear()
    clientsTypeList.add(SimpleItem(0, getString(R.string.client_type_label)))
    clientsTypeList.addAll(list)
    clientTypeAdapter.notifyDataSetChanged()
  }

  override fun showErrorDialog(message: String) {
    val title = getString(R.string.alert)
    ErrorMessageDialog.newInstance(null, message, title).show(childFragmentManager, "ErrorMessageDialog")
  }

  /**
   * Always reports the back press as handled and leaves the decision to presenter.backPressed.
   */
  override fun onBackPressed(): Boolean {
    presenter.backPressed()
    return true
  }

  /**
   * Confirming the dialog leaves the form through router.exit.
   */
  override fun showExitAlertDialog() {
    ExitAlertDialog().apply {
      setListener {
        router.exit()
      }
      show(this@AddClientFragment.childFragmentManager, "ExitAlertDialog")
    }
  }

  /**
   * OK either replaces this screen with the new client's card or makes the clients list the new
   * root.
   */
  override fun openCompleteDialog(client: Client, isNeedOpenClientFragment: Boolean) {
    val customDialog = CustomDialog.newInstance("${client.fullName ?: ""}",  "Клиент создан",
      customDialogStyle = CustomDialog.Companion.CustomDialogStyle.OnlyOkStyle)

    customDialog.setOkListener {
      if (isNeedOpenClientFragment){
        // Each missing or empty field is shown as "-" on the card.
        val name = if(!client.fullName.isNullOrEmpty()) {client.fullName.toString()} else "-"
        val position = if(!client.position.isNullOrEmpty()) {client.position.toString()} else "-"
        val email = if(!client.email.isNullOrEmpty()) {client.email.toString()} else "-"
        val type = client.clientType
        val phone = if(!client.phone.isNullOrEmpty()) {client.phone.toString()} else "-"
        val accessTime = if(!client.accessTime.isNullOrEmpty()) {client.accessTime.toString()} else "-"
        // A zero order count or zero amount also shows as "-", e.g. countOrders 0 gives "-". The
        // client type is passed on unchanged.
        val orderCount = if(client.statistic?.countOrders != null && client.statistic?.countOrders != 0) {
          client.statistic?.countOrders.toString()} else "-"
        val orderValue = if(client.statistic?.amountOrders != null && client.statistic?.amountOrders != 0f) {
          client.statistic?.amountOrders.toString()} else "-"
        val symbol: String = if(!(client.currency.symbol).isNullOrEmpty()) {client.currency.symbol.toString()} else "-"

        router.replaceScreen(ScreensClient.clientCardScreen(
          fullName = name, position = position, mail = email, number = phone, lastActive = accessTime,
          countOfOrders = orderCount, sumOfOrders = orderValue, clientTypes = type, currentSymbol = symbol))
      }else{
        router.newRootScreen(Screens.ClientsScreen())
      }
    }
    // Not cancelable, so navigation only happens through the OK listener.
    customDialog.isCancelable = false
    customDialog.show(childFragmentManager, "CustomDialog")
  }

  override fun onDestroy() {
    super.onDestroy()
    // Drops the view binding so the fragment no longer holds the views.
    _binding = null
  }
}
