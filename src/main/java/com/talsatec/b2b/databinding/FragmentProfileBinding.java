/*
 * Binds the profile screen's layout to typed, non-null view fields, including the edit texts for
 * the user's details and the update button. It works the same way as the orders filter binding:
 * both inflate overloads inflate the layout and end in bind. bind looks up 16 views by id in a
 * fixed order and either builds the object through the private constructor or throws, naming the
 * first missing id. No instance ever holds a null view.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout, because bind casts to that type before calling the
   * constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields are final and assigned only in the constructor, which bind reaches only
   * after every lookup has succeeded.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final AppCompatButton profileUpdateBtn;

  @NonNull
  public final TextView profileUserCityTv;

  /**
   * The five text input fields are typed as TextInputEditText, so a view with the same id but
   * another class fails with ClassCastException inside bind.
   */
  @NonNull
  public final TextInputEditText profileUserEmailEt;

  @NonNull
  public final TextInputEditText profileUserFirstNameEt;

  @NonNull
  public final TextView profileUserLanguageTv;

  @NonNull
  public final TextInputEditText profileUserLastNameEt;

  @NonNull
  public final TextInputEditText profileUserPhoneEt;

  @NonNull
  public final TextInputEditText profileUserPositionEt;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarOfflineIcon;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ConstraintLayout userCityContainer;

  @NonNull
  public final ConstraintLayout userLanguageContainer;

  @NonNull
  public final View view2;

  /**
   * Argument order must match the call in bind. Many parameters share types, such as
   * TextInputEditText or ConstraintLayout, so a swap would compile and bind the wrong views.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout2, @NonNull AppCompatButton profileUpdateBtn,
      @NonNull TextView profileUserCityTv, @NonNull TextInputEditText profileUserEmailEt,
      @NonNull TextInputEditText profileUserFirstNameEt, @NonNull TextView profileUserLanguageTv,
      @NonNull TextInputEditText profileUserLastNameEt,
      @NonNull TextInputEditText profileUserPhoneEt,
      @NonNull TextInputEditText profileUserPositionEt, @NonNull ScrollView scrollView2,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarOfflineIcon,
      @NonNull TextView toolbarTitle, @NonNull ConstraintLayout userCityContainer,
      @NonNull ConstraintLayout userLanguageContainer, @NonNull View view2) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.profileUpdateBtn = profileUpdateBtn;
    this.profileUserCityTv = profileUserCityTv;
    this.profileUserEmailEt = profileUserEmailEt;
    this.profileUserFirstNameEt = profileUserFirstNameEt;
    this.profileUserLanguageTv = profileUserLanguageTv;
    this.profileUserLastNameEt = profileUserLastNameEt;
    this.profileUserPhoneEt = profileUserPhoneEt;
    this.profileUserPositionEt = profileUserPositionEt;
    this.scrollView2 = scrollView2;
    this.toolbar = toolbar;
    this.toolbarOfflineIcon = toolbarOfflineIcon;
    this.toolbarTitle = toolbarTitle;
    this.userCityContainer = userCityContainer;
    this.userLanguageContainer = userLanguageContainer;
    this.view2 = view2;
  }

  /**
   * Returns the inflated or passed-in root, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no layout params from a container.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here. The root is returned and, when asked for, added by the next
    // step.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in declaration order and stops at the first missing one. Because the root is
   * added to parent before this runs, a failure here leaves it attached to parent when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id set to the failing lookup. For example, if profile_user_phone_et is
    // absent, the seven earlier lookups succeed and id holds R.id.profile_user_phone_et when
    // control leaves the block.
    missingId: {
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.profile_update_btn;
      AppCompatButton profileUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileUpdateBtn == null) {
        break missingId;
      }

      id = R.id.profile_user_city_tv;
      TextView profileUserCityTv = ViewBindings.findChildViewById(rootView, id);
      if (profileUserCityTv == null) {
        break missingId;
      }

      id = R.id.profile_user_email_et;
      TextInputEditText profileUserEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (profileUserEmailEt == null) {
        break missingId;
      }

      id = R.id.profile_user_first_name_et;
      TextInputEditText profileUserFirstNameEt = ViewBindings.findChildViewById(rootView, id);
      if (profileUserFirstNameEt == null) {
        break missingId;
      }

      id = R.id.profile_user_language_tv;
      TextView profileUserLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (profileUserLanguageTv == null) {
        break missingId;
      }

      id = R.id.profile_user_last_name_et;
      TextInputEditText profileUserLastNameEt = ViewBindings.findChildViewById(rootView, id);
      if (profileUserLastNameEt == null) {
        break missingId;
      }

      id = R.id.profile_user_phone_et;
      TextInputEditText profileUserPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (profileUserPhoneEt == null) {
        break missingId;
      }

      id = R.id.profile_user_position_et;
      TextInputEditText profileUserPositionEt = ViewBindings.findChildViewById(rootView, id);
      if (profileUserPositionEt == null) {
        break missingId;
      }

      // The scroll view is checked like any other descendant. Views nested inside it are still
      // found, since the search is not limited to direct children.
      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_offline_icon;
      ImageView toolbarOfflineIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOfflineIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.user_city_container;
      ConstraintLayout userCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (userCityContainer == null) {
        break missingId;
      }

      id = R.id.user_language_container;
      ConstraintLayout userLanguageContainer = ViewBindings.findChildViewById(rootView, id);
      if (userLanguageContainer == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast of rootView happens only once all 16 lookups have succeeded, and throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentProfileBinding((ConstraintLayout) rootView, linearLayout2, profileUpdateBtn,
          profileUserCityTv, profileUserEmailEt, profileUserFirstNameEt, profileUserLanguageTv,
          profileUserLastNameEt, profileUserPhoneEt, profileUserPositionEt, scrollView2, toolbar,
          toolbarOfflineIcon, toolbarTitle, userCityContainer, userLanguageContainer, view2);
    }
    // Only reachable through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with the resource name of the missing id, rather than returning a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
