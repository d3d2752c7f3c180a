/*
 * Binds the item_unsent_orders_divider layout, a LinearLayout root with one AppCompatButton and
 * one TextView. The inflate overloads delegate to bind, which looks up both children by id and
 * throws with the missing id's name if either is absent.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class ItemUnsentOrdersDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton sentOfflineOrdersBtn;

  @NonNull
  public final TextView unsentDividerText;

  /**
   * Reached only from bind once both children are found.
   */
  private ItemUnsentOrdersDividerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton sentOfflineOrdersBtn, @NonNull TextView unsentDividerText) {
    this.rootView = rootView;
    this.sentOfflineOrdersBtn = sentOfflineOrdersBtn;
    this.unsentDividerText = unsentDividerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnsentOrdersDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnsentOrdersDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params; the attach happens
    // explicitly, and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_unsent_orders_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnsentOrdersDividerBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // The button is checked first, so if both views are missing the error names
    // sent_offline_orders_btn.
    missingId: {
      id = R.id.sent_offline_orders_btn;
      AppCompatButton sentOfflineOrdersBtn = ViewBindings.findChildViewById(rootView, id);
      if (sentOfflineOrdersBtn == null) {
        break missingId;
      }

      id = R.id.unsent_divider_text;
      TextView unsentDividerText = ViewBindings.findChildViewById(rootView, id);
      if (unsentDividerText == null) {
        break missingId;
      }

      // Needs a LinearLayout root, or this cast throws ClassCastException.
      return new ItemUnsentOrdersDividerBinding((LinearLayout) rootView, sentOfflineOrdersBtn,
          unsentDividerText);
    }
    // The id still holds the failed lookup's value here, since every break happens right after its
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
