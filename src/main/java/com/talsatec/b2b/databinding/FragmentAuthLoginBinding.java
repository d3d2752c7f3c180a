/*
 * Gives typed access to the views of the fragment_auth_login layout: login and password fields of
 * the app's ConteEditText type, an image view for password visibility, a login button and a text
 * view named btnRemember. inflate builds the tree from the layout and passes it to bind, which can
 * also take an existing tree. bind finds all five children by ID before constructing, so a binding
 * never has an empty field.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;
import com.talsatec.b2b.ui.common.ConteEditText;

public final class FragmentAuthLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  /**
   * Typed as TextView despite its name, so only TextView members are available on it.
   */
  @NonNull
  public final TextView btnRemember;

  @NonNull
  public final ConteEditText login;

  @NonNull
  public final ConteEditText password;

  @NonNull
  public final AppCompatImageView passwordVisibleBtn;

  private FragmentAuthLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull TextView btnRemember,
      @NonNull ConteEditText login, @NonNull ConteEditText password,
      @NonNull AppCompatImageView passwordVisibleBtn) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRemember = btnRemember;
    this.login = login;
    this.password = password;
    this.passwordVisibleBtn = passwordVisibleBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must be non-null,
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_auth_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out leaves it on the first missing child, checked
    // in the order btn_login, btn_remember, login, password, password_visible_btn.
    missingId: {
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_remember;
      TextView btnRemember = ViewBindings.findChildViewById(rootView, id);
      if (btnRemember == null) {
        break missingId;
      }

      id = R.id.login;
      ConteEditText login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      ConteEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_visible_btn;
      AppCompatImageView passwordVisibleBtn = ViewBindings.findChildViewById(rootView, id);
      if (passwordVisibleBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentAuthLoginBinding((RelativeLayout) rootView, btnLogin, btnRemember, login,
          password, passwordVisibleBtn);
    }
    // Builds the message from the resource name of the missing ID rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
