/*
 * Binds the status_spinner_item layout, a LinearLayout root holding an ImageView and a TextView.
 * The root is exposed both through getRoot and as the public container field, and bind resolves
 * the two children by id, throwing with the first missing id. Both inflate overloads end in bind.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class StatusSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as the root, because bind passes rootView for both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView spinnerIcon;

  @NonNull
  public final TextView title;

  private StatusSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView spinnerIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.spinnerIcon = spinnerIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.status_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The container cast runs before any lookup, so a root of another type throws ClassCastException
   * even when both children exist; findChildViewById searches only below the root, which is why
   * the container is taken from rootView rather than looked up by id.
   */
  @NonNull
  public static StatusSpinnerItemBinding bind(@NonNull View rootView) {
    // The root view itself is the container.
    LinearLayout container = (LinearLayout) rootView;

    // A missing child leaves the block with its id kept for the error message.
    int id;
    // spinner_icon is checked before title, so it is the name reported when both are absent.
    missingId: {
      id = R.id.spinner_icon;
      ImageView spinnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new StatusSpinnerItemBinding((LinearLayout) rootView, container, spinnerIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
