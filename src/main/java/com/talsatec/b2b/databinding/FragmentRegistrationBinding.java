/*
 * Binds the registration screen's layout to typed view references, so callers can reach each
 * input, spinner, error label and button without doing their own lookups. Both inflate overloads
 * inflate R.layout.fragment_registration and pass the root to bind. bind looks up every required
 * child by id in a fixed order and hands all of them to the private constructor. The resulting
 * object never changes, because its fields are set once and only read afterwards. If any of the
 * forty child views is absent, no binding is produced, and a NullPointerException naming the first
 * missing id is thrown instead.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;
import com.talsatec.b2b.ui.common.ConteEditText;

/**
 * The class is final and its constructor is private, so bind is the only way to create an
 * instance. Implementing ViewBinding lets code that is generic over bindings obtain the root
 * through getRoot.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, which
   * narrows the interface's return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view that bind found under the matching R.id. None can be null in
   * a constructed binding, because bind leaves before construction as soon as any lookup misses.
   */
  @NonNull
  public final TextView acceptPrivatePolicyTv;

  @NonNull
  public final TextView citiesError;

  @NonNull
  public final Spinner citiesSpiner;

  @NonNull
  public final TextView cityTitle;

  @NonNull
  public final TextView clientTypeError;

  @NonNull
  public final Spinner clientTypeSpiner;

  /**
   * ConteEditText is an app-specific view type, as it is for email, firstName, inn, lastName,
   * phone and positionTv. The assignment in bind relies on the layout declaring that class under
   * each of these ids.
   */
  @NonNull
  public final ConteEditText companyName;

  @NonNull
  public final TextView companyNameError;

  @NonNull
  public final TextView countryError;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final TextView countryTitle;

  @NonNull
  public final ConteEditText email;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final ConteEditText firstName;

  @NonNull
  public final TextView firstNameError;

  @NonNull
  public final ConteEditText inn;

  @NonNull
  public final TextView innError;

  @NonNull
  public final ConteEditText lastName;

  @NonNull
  public final TextView lastNameError;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinearLayout newPasswordContainer;

  @NonNull
  public final AppCompatEditText newPasswordEt;

  @NonNull
  public final AppCompatImageView newPasswordVisibleBtn;

  @NonNull
  public final TextView password2Error;

  @NonNull
  public final TextView passwordError;

  @NonNull
  public final ConteEditText phone;

  @NonNull
  public final TextView phoneError;

  @NonNull
  public final TextView positionError;

  @NonNull
  public final ConteEditText positionTv;

  @NonNull
  public final TextView regionError;

  @NonNull
  public final Spinner regionSpinner;

  @NonNull
  public final TextView regionTitle;

  @NonNull
  public final AppCompatButton registerBtn;

  @NonNull
  public final AppCompatEditText repeatNewPasswordEt;

  @NonNull
  public final AppCompatImageView repeatNewPasswordVisibleBtn;

  @NonNull
  public final LinearLayout repeatPasswordContainer;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final View view;

  @NonNull
  public final View view3;

  /**
   * The arguments must arrive in field order, matching the single call in bind. Many neighbours
   * share a type (TextView, Spinner, ConteEditText), so swapping two of them would still compile
   * but would wire the wrong views.
   */
  private FragmentRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptPrivatePolicyTv, @NonNull TextView citiesError,
      @NonNull Spinner citiesSpiner, @NonNull TextView cityTitle,
      @NonNull TextView clientTypeError, @NonNull Spinner clientTypeSpiner,
      @NonNull ConteEditText companyName, @NonNull TextView companyNameError,
      @NonNull TextView countryError, @NonNull Spinner countrySpinner,
      @NonNull TextView countryTitle, @NonNull ConteEditText email, @NonNull TextView emailError,
      @NonNull ConteEditText firstName, @NonNull TextView firstNameError, @NonNull ConteEditText inn,
      @NonNull TextView innError, @NonNull ConteEditText lastName, @NonNull TextView lastNameError,
      @NonNull LinearLayout linearLayout, @NonNull NestedScrollView nestedScroll,
      @NonNull LinearLayout newPasswordContainer, @NonNull AppCompatEditText newPasswordEt,
      @NonNull AppCompatImageView newPasswordVisibleBtn, @NonNull TextView password2Error,
      @NonNull TextView passwordError, @NonNull ConteEditText phone, @NonNull TextView phoneError,
      @NonNull TextView positionError, @NonNull ConteEditText positionTv,
      @NonNull TextView regionError, @NonNull Spinner regionSpinner, @NonNull TextView regionTitle,
      @NonNull AppCompatButton registerBtn, @NonNull AppCompatEditText repeatNewPasswordEt,
      @NonNull AppCompatImageView repeatNewPasswordVisibleBtn,
      @NonNull LinearLayout repeatPasswordContainer, @NonNull TextView textView5,
      @NonNull View view, @NonNull View view3) {
    this.rootView = rootView;
    this.acceptPrivatePolicyTv = acceptPrivatePolicyTv;
    this.citiesError = citiesError;
    this.citiesSpiner = citiesSpiner;
    this.cityTitle = cityTitle;
    this.clientTypeError = clientTypeError;
    this.clientTypeSpiner = clientTypeSpiner;
    this.companyName = companyName;
    this.companyNameError = companyNameError;
    this.countryError = countryError;
    this.countrySpinner = countrySpinner;
    this.countryTitle = countryTitle;
    this.email = email;
    this.emailError = emailError;
    this.firstName = firstName;
    this.firstNameError = firstNameError;
    this.inn = inn;
    this.innError = innError;
    this.lastName = lastName;
    this.lastNameError = lastNameError;
    this.linearLayout = linearLayout;
    this.nestedScroll = nestedScroll;
    this.newPasswordContainer = newPasswordContainer;
    this.newPasswordEt = newPasswordEt;
    this.newPasswordVisibleBtn = newPasswordVisibleBtn;
    this.password2Error = password2Error;
    this.passwordError = passwordError;
    this.phone = phone;
    this.phoneError = phoneError;
    this.positionError = positionError;
    this.positionTv = positionTv;
    this.regionError = regionError;
    this.regionSpinner = regionSpinner;
    this.regionTitle = regionTitle;
    this.registerBtn = registerBtn;
    this.repeatNewPasswordEt = repeatNewPasswordEt;
    this.repeatNewPasswordVisibleBtn = repeatNewPasswordVisibleBtn;
    this.repeatPasswordContainer = repeatPasswordContainer;
    this.textView5 = textView5;
    this.view = view;
    this.view3 = view3;
  }

  /**
   * Satisfies the ViewBinding contract by returning the root ConstraintLayout that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater resolves no container-dependent LayoutParams for the root, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams from it, while false stops the inflater
    // from attaching the root. Attachment is done explicitly below, so bind always runs on the
    // same root either way.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Labelled block: each successful lookup falls through to the next one, and the first null
    // breaks out past the return to the error path below. The return inside the block is the only
    // way to leave with a binding.
    missingId: {
      id = R.id.accept_private_policy_tv;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent. Its generic result is cast to the declared type, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      TextView acceptPrivatePolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (acceptPrivatePolicyTv == null) {
        break missingId;
      }

      id = R.id.cities_error;
      TextView citiesError = ViewBindings.findChildViewById(rootView, id);
      if (citiesError == null) {
        break missingId;
      }

      id = R.id.cities_spiner;
      Spinner citiesSpiner = ViewBindings.findChildViewById(rootView, id);
      if (citiesSpiner == null) {
        break missingId;
      }

      id = R.id.city_title;
      TextView cityTitle = ViewBindings.findChildViewById(rootView, id);
      if (cityTitle == null) {
        break missingId;
      }

      id = R.id.client_type_error;
      TextView clientTypeError = ViewBindings.findChildViewById(rootView, id);
      if (clientTypeError == null) {
        break missingId;
      }

      id = R.id.client_type_spiner;
      Spinner clientTypeSpiner = ViewBindings.findChildViewById(rootView, id);
      if (clientTypeSpiner == null) {
        break missingId;
      }

      id = R.id.company_name;
      ConteEditText companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_name_error;
      TextView companyNameError = ViewBindings.findChildViewById(rootView, id);
      if (companyNameError == null) {
        break missingId;
      }

      id = R.id.country_error;
      TextView countryError = ViewBindings.findChildViewById(rootView, id);
      if (countryError == null) {
        break missingId;
      }

      id = R.id.country_spinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.country_title;
      TextView countryTitle = ViewBindings.findChildViewById(rootView, id);
      if (countryTitle == null) {
        break missingId;
      }

      id = R.id.email;
      ConteEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_error;
      TextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.first_name;
      ConteEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_error;
      TextView firstNameError = ViewBindings.findChildViewById(rootView, id);
      if (firstNameError == null) {
        break missingId;
      }

      id = R.id.inn;
      ConteEditText inn = ViewBindings.findChildViewById(rootView, id);
      if (inn == null) {
        break missingId;
      }

      id = R.id.inn_error;
      TextView innError = ViewBindings.findChildViewById(rootView, id);
      if (innError == null) {
        break missingId;
      }

      id = R.id.last_name;
      ConteEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_error;
      TextView lastNameError = ViewBindings.findChildViewById(rootView, id);
      if (lastNameError == null) {
        break missingId;
      }

      // Plain containers and the views called view, view3 and textView5 are required just as much
      // as the inputs. A layout that drops any of them makes bind fail.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.new_password_container;
      LinearLayout newPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordContainer == null) {
        break missingId;
      }

      id = R.id.new_password_et;
      AppCompatEditText newPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEt == null) {
        break missingId;
      }

      id = R.id.new_password_visible_btn;
      AppCompatImageView newPasswordVisibleBtn = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordVisibleBtn == null) {
        break missingId;
      }

      id = R.id.password2_error;
      TextView password2Error = ViewBindings.findChildViewById(rootView, id);
      if (password2Error == null) {
        break missingId;
      }

      id = R.id.password_error;
      TextView passwordError = ViewBindings.findChildViewById(rootView, id);
      if (passwordError == null) {
        break missingId;
      }

      id = R.id.phone;
      ConteEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_error;
      TextView phoneError = ViewBindings.findChildViewById(rootView, id);
      if (phoneError == null) {
        break missingId;
      }

      id = R.id.position_error;
      TextView positionError = ViewBindings.findChildViewById(rootView, id);
      if (positionError == null) {
        break missingId;
      }

      id = R.id.position_tv;
      ConteEditText positionTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTv == null) {
        break missingId;
      }

      id = R.id.region_error;
      TextView regionError = ViewBindings.findChildViewById(rootView, id);
      if (regionError == null) {
        break missingId;
      }

      id = R.id.region_spinner;
      Spinner regionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (regionSpinner == null) {
        break missingId;
      }

      id = R.id.region_title;
      TextView regionTitle = ViewBindings.findChildViewById(rootView, id);
      if (regionTitle == null) {
        break missingId;
      }

      id = R.id.register_btn;
      AppCompatButton registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.repeat_new_password_et;
      AppCompatEditText repeatNewPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (repeatNewPasswordEt == null) {
        break missingId;
      }

      id = R.id.repeat_new_password_visible_btn;
      AppCompatImageView repeatNewPasswordVisibleBtn = ViewBindings.findChildViewById(rootView, id);
      if (repeatNewPasswordVisibleBtn == null) {
        break missingId;
      }

      id = R.id.repeat_password_container;
      LinearLayout repeatPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordContainer == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // throws ClassCastException here, and only after all forty lookups have succeeded.
      return new FragmentRegistrationBinding((ConstraintLayout) rootView, acceptPrivatePolicyTv,
          citiesError, citiesSpiner, cityTitle, clientTypeError, clientTypeSpiner, companyName,
          companyNameError, countryError, countrySpinner, countryTitle, email, emailError, firstName,
          firstNameError, inn, innError, lastName, lastNameError, linearLayout, nestedScroll,
          newPasswordContainer, newPasswordEt, newPasswordVisibleBtn, password2Error, passwordError,
          phone, phoneError, positionError, positionTv, regionError, regionSpinner, regionTitle,
          registerBtn, repeatNewPasswordEt, repeatNewPasswordVisibleBtn, repeatPasswordContainer,
          textView5, view, view3);
    }
    // Example: if R.id.email is missing, the eleven lookups before it succeed and id is left as
    // R.id.email. getResourceName then turns it into an entry name of the form package:id/email
    // for the message. The lookups after email never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
