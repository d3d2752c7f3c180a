/*
 * Gives typed access to the views of the fragment_add_client layout: a toolbar, a client type
 * spinner, text fields of the app's ConteEditText type for company name, names, email, password
 * and phone, a password warning text, an email clear button and two save buttons. inflate builds
 * the view tree and passes it to bind, which can also take a tree built elsewhere. bind finds all
 * thirteen children by ID before calling the private constructor, so a binding cannot exist with
 * any field missing.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;
import com.talsatec.b2b.ui.common.ConteEditText;

public final class FragmentAddClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addClientClearEmail;

  @NonNull
  public final ConteEditText addClientCompanyNameEt;

  @NonNull
  public final ConteEditText addClientEmailEt;

  @NonNull
  public final ConteEditText addClientFirstnameEt;

  @NonNull
  public final ConteEditText addClientLastnameEt;

  @NonNull
  public final ConteEditText addClientPasswordEt;

  /**
   * Required like the input fields, so bind fails if the layout lacks it.
   */
  @NonNull
  public final TextView addClientPasswordWarningText;

  @NonNull
  public final ConteEditText addClientPhoneEt;

  @NonNull
  public final AppCompatButton addClientSaveAndOpenBtn;

  @NonNull
  public final AppCompatButton addClientSaveBtn;

  /**
   * This is the appcompat Toolbar, so a platform android.widget.Toolbar under the same ID would
   * fail the cast in bind.
   */
  @NonNull
  public final Toolbar addClientToolbar;

  @NonNull
  public final Spinner clientTypeSpiner;

  /**
   * addClientPhoneEt and phoneNumber come from two distinct IDs and are both required, so the
   * layout must carry both fields.
   */
  @NonNull
  public final ConteEditText phoneNumber;

  /**
   * Parameter order must match the argument list built in bind; several parameters share the
   * ConteEditText type, so swapping two of them still compiles and leaves fields pointing at the
   * wrong views.
   */
  private FragmentAddClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addClientClearEmail,
      @NonNull ConteEditText addClientCompanyNameEt, @NonNull ConteEditText addClientEmailEt,
      @NonNull ConteEditText addClientFirstnameEt, @NonNull ConteEditText addClientLastnameEt,
      @NonNull ConteEditText addClientPasswordEt, @NonNull TextView addClientPasswordWarningText,
      @NonNull ConteEditText addClientPhoneEt, @NonNull AppCompatButton addClientSaveAndOpenBtn,
      @NonNull AppCompatButton addClientSaveBtn, @NonNull Toolbar addClientToolbar,
      @NonNull Spinner clientTypeSpiner, @NonNull ConteEditText phoneNumber) {
    this.rootView = rootView;
    this.addClientClearEmail = addClientClearEmail;
    this.addClientCompanyNameEt = addClientCompanyNameEt;
    this.addClientEmailEt = addClientEmailEt;
    this.addClientFirstnameEt = addClientFirstnameEt;
    this.addClientLastnameEt = addClientLastnameEt;
    this.addClientPasswordEt = addClientPasswordEt;
    this.addClientPasswordWarningText = addClientPasswordWarningText;
    this.addClientPhoneEt = addClientPhoneEt;
    this.addClientSaveAndOpenBtn = addClientSaveAndOpenBtn;
    this.addClientSaveBtn = addClientSaveBtn;
    this.addClientToolbar = addClientToolbar;
    this.clientTypeSpiner = clientTypeSpiner;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no params from a container
    // until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens in the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddClientBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each of the thirteen lookups, so breaking out leaves it on the first
    // child not found and skips the lookups after it.
    missingId: {
      id = R.id.add_client_clear_email;
      ImageButton addClientClearEmail = ViewBindings.findChildViewById(rootView, id);
      if (addClientClearEmail == null) {
        break missingId;
      }

      id = R.id.add_client_company_name_et;
      ConteEditText addClientCompanyNameEt = ViewBindings.findChildViewById(rootView, id);
      if (addClientCompanyNameEt == null) {
        break missingId;
      }

      id = R.id.add_client_email_et;
      ConteEditText addClientEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (addClientEmailEt == null) {
        break missingId;
      }

      id = R.id.add_client_firstname_et;
      ConteEditText addClientFirstnameEt = ViewBindings.findChildViewById(rootView, id);
      if (addClientFirstnameEt == null) {
        break missingId;
      }

      id = R.id.add_client_lastname_et;
      ConteEditText addClientLastnameEt = ViewBindings.findChildViewById(rootView, id);
      if (addClientLastnameEt == null) {
        break missingId;
      }

      id = R.id.add_client_password_et;
      ConteEditText addClientPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (addClientPasswordEt == null) {
        break missingId;
      }

      id = R.id.add_client_password_warning_text;
      // Each lookup's type comes from its target variable, so a view of another class under an ID
      // throws ClassCastException at the assignment rather than breaking out.
      TextView addClientPasswordWarningText = ViewBindings.findChildViewById(rootView, id);
      if (addClientPasswordWarningText == null) {
        break missingId;
      }

      id = R.id.add_client_phone_et;
      ConteEditText addClientPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (addClientPhoneEt == null) {
        break missingId;
      }

      id = R.id.add_client_save_and_open_btn;
      AppCompatButton addClientSaveAndOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (addClientSaveAndOpenBtn == null) {
        break missingId;
      }

      id = R.id.add_client_save_btn;
      AppCompatButton addClientSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (addClientSaveBtn == null) {
        break missingId;
      }

      id = R.id.add_client_toolbar;
      Toolbar addClientToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addClientToolbar == null) {
        break missingId;
      }

      id = R.id.client_type_spiner;
      Spinner clientTypeSpiner = ViewBindings.findChildViewById(rootView, id);
      if (clientTypeSpiner == null) {
        break missingId;
      }

      // Looked up last, so if several children are missing, only the first in this order is
      // reported.
      id = R.id.phone_number;
      ConteEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException; the arguments
      // follow the constructor's parameter order.
      return new FragmentAddClientBinding((ConstraintLayout) rootView, addClientClearEmail,
          addClientCompanyNameEt, addClientEmailEt, addClientFirstnameEt, addClientLastnameEt,
          addClientPasswordEt, addClientPasswordWarningText, addClientPhoneEt,
          addClientSaveAndOpenBtn, addClientSaveBtn, addClientToolbar, clientTypeSpiner,
          phoneNumber);
    }
    // Converts the numeric ID to its package-qualified resource name so the exception names the
    // missing entry, such as one ending in id/phone_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
