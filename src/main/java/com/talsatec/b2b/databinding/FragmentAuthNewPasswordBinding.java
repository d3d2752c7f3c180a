/*
 * Binds the fragment_auth_new_password layout, a RelativeLayout holding two ConteEditText inputs
 * and a login button, to typed final fields. Callers get a binding either from inflate, which
 * builds the tree and then binds it, or from bind on a view that is already inflated. bind checks
 * the three children in a fixed order and stops at the first one that is absent, so a binding is
 * never returned with a null field.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;
import com.talsatec.b2b.ui.common.ConteEditText;

public final class FragmentAuthNewPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConteEditText authNewPasswordEt;

  @NonNull
  public final ConteEditText authRepeatPasswordEt;

  @NonNull
  public final AppCompatButton btnLogin;

  private FragmentAuthNewPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ConteEditText authNewPasswordEt, @NonNull ConteEditText authRepeatPasswordEt,
      @NonNull AppCompatButton btnLogin) {
    this.rootView = rootView;
    this.authNewPasswordEt = authNewPasswordEt;
    this.authRepeatPasswordEt = authRepeatPasswordEt;
    this.btnLogin = btnLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and it is added to parent only when attachToParent is true.
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_auth_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthNewPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order new password, repeat password, button, and the first null breaks
      // out of the block with id still naming that view. For example, with both edit texts missing
      // the message names auth_new_password_et, not auth_repeat_password_et.
      id = R.id.auth_new_password_et;
      // The lookup returns whatever view carries this id, cast to the declared type at assignment,
      // so a view of another type under this id fails with ClassCastException rather than through
      // missingId.
      ConteEditText authNewPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (authNewPasswordEt == null) {
        break missingId;
      }

      id = R.id.auth_repeat_password_et;
      ConteEditText authRepeatPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (authRepeatPasswordEt == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root itself must be a
      // RelativeLayout or the cast throws.
      return new FragmentAuthNewPasswordBinding((RelativeLayout) rootView, authNewPasswordEt,
          authRepeatPasswordEt, btnLogin);
    }
    // getResourceName turns the numeric id into its resource name so the NullPointerException
    // message points at the view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
