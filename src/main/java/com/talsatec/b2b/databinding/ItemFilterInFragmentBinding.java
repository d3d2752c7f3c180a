/*
 * Binds one filter row shown in a fragment list: a ConstraintLayout with an icon container, an
 * icon, a name text and a check mark image, each exposed as a final field. bind looks them up in
 * field order and stops at the first absent one, throwing with its resource name, so a built
 * binding always has all four set. Both inflate overloads create the root detached and then call
 * bind.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class ItemFilterInFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout itemIconContainer;

  @NonNull
  public final ImageView itemIconIv;

  @NonNull
  public final TextView itemName;

  /**
   * Found by iv_checked; it is the last lookup, so it is reported missing only when the three
   * views before it all exist.
   */
  @NonNull
  public final ImageView ivChecked;

  private ItemFilterInFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout itemIconContainer, @NonNull ImageView itemIconIv,
      @NonNull TextView itemName, @NonNull ImageView ivChecked) {
    this.rootView = rootView;
    this.itemIconContainer = itemIconContainer;
    this.itemIconIv = itemIconIv;
    this.itemName = itemName;
    this.ivChecked = ivChecked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row root rather than the parent; passing parent
    // still gives the root layout params fitted to that container.
    View root = inflater.inflate(R.layout.item_filter_in_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterInFragmentBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the first missing one can be reported by name.
    int id;
    // Lookups run in the order container, icon, name, check; e.g. if both item_icon_iv and
    // iv_checked are absent, only item_icon_iv is named in the exception.
    missingId: {
      id = R.id.item_icon_container;
      RelativeLayout itemIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemIconContainer == null) {
        break missingId;
      }

      id = R.id.item_icon_iv;
      ImageView itemIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIconIv == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      return new ItemFilterInFragmentBinding((ConstraintLayout) rootView, itemIconContainer,
          itemIconIv, itemName, ivChecked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
