/*
 * Gives typed access to the views of the fragment_auth_main layout: login and register buttons, a
 * button container, and the root LinearLayout exposed a second time as authContainer. inflate
 * builds the tree and hands it to bind, which can also take an existing tree. bind looks up the
 * three children by ID and fails on the first missing one.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class FragmentAuthMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout authBtnContainer;

  /**
   * Same object as rootView and getRoot(), set from the root in bind rather than found by lookup.
   */
  @NonNull
  public final LinearLayout authContainer;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnRegister;

  private FragmentAuthMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authBtnContainer, @NonNull LinearLayout authContainer,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatButton btnRegister) {
    this.rootView = rootView;
    this.authBtnContainer = authBtnContainer;
    this.authContainer = authContainer;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; with attachToParent true it must be non-null, since
    // the next lines call addView on it.
    View root = inflater.inflate(R.layout.fragment_auth_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.auth_btn_container;
      LinearLayout authBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (authBtnContainer == null) {
        break missingId;
      }

      // The root is used directly as authContainer with no lookup, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout authContainer = (LinearLayout) rootView;

      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      return new FragmentAuthMainBinding((LinearLayout) rootView, authBtnContainer, authContainer,
          btnLogin, btnRegister);
    }
    // Names the missing child by its resource name; authContainer is never the one reported, since
    // it is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
