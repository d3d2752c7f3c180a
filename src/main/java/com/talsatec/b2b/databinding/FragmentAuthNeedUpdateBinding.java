/*
 * Holds typed references to the message text and the update button of the
 * fragment_auth_need_update layout, whose root is a RelativeLayout. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up each required child by id and either
 * returns a binding with every field set, or throws with the resource name of the first id it
 * could not find.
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

public final class FragmentAuthNeedUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authNotSupportedClientMessageText;

  @NonNull
  public final AppCompatButton btnUpdate;

  private FragmentAuthNeedUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView authNotSupportedClientMessageText, @NonNull AppCompatButton btnUpdate) {
    this.rootView = rootView;
    this.authNotSupportedClientMessageText = authNotSupportedClientMessageText;
    this.btnUpdate = btnUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthNeedUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthNeedUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when a parent is given, but it can still use the
    // parent to build layout params for the root. When attachToParent is true the root is added by
    // hand, which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_auth_need_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthNeedUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. For
      // example, if the message text is found but btn_update is absent, id ends as R.id.btn_update
      // and the exception names that resource.
      id = R.id.auth_not_supported_client_message_text;
      TextView authNotSupportedClientMessageText = ViewBindings.findChildViewById(rootView, id);
      if (authNotSupportedClientMessageText == null) {
        break missingId;
      }

      id = R.id.btn_update;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a different root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentAuthNeedUpdateBinding((RelativeLayout) rootView,
          authNotSupportedClientMessageText, btnUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
