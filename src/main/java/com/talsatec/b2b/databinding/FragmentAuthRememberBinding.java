/*
 * Exposes the views of the fragment_auth_remember layout, an email ConteEditText, a button, a
 * login TextView and a nested RelativeLayout, as non-null fields. inflate creates the tree and
 * delegates to bind. bind resolves each id in turn and builds the binding only if all four views
 * exist. Otherwise it throws a NullPointerException that names the first id it could not find, so
 * callers either get every view or an error.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;
import com.talsatec.b2b.ui.common.ConteEditText;

public final class FragmentAuthRememberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ConteEditText email;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final AppCompatButton rememberBtn;

  private FragmentAuthRememberBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnLogin,
      @NonNull ConteEditText email, @NonNull RelativeLayout relativeLayout2,
      @NonNull AppCompatButton rememberBtn) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.email = email;
    this.relativeLayout2 = relativeLayout2;
    this.rememberBtn = rememberBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthRememberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthRememberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation rather than by the inflater. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_auth_remember, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthRememberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of lookups decides which id is reported when several are missing: btn_login first,
      // then email, relativeLayout2 and remember_btn. For example, if only email and remember_btn
      // are absent, the message names email.
      id = R.id.btn_login;
      // If the view under btn_login is not a TextView, the assignment throws ClassCastException
      // before the null check is reached.
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.email;
      ConteEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.remember_btn;
      AppCompatButton rememberBtn = ViewBindings.findChildViewById(rootView, id);
      if (rememberBtn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching the type of the private rootView field that
      // getRoot returns.
      return new FragmentAuthRememberBinding((RelativeLayout) rootView, btnLogin, email,
          relativeLayout2, rememberBtn);
    }
    // id still holds the value set just before the failed lookup, so the resource name here is the
    // view that broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
