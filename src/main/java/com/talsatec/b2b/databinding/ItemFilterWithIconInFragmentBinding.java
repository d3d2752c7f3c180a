/*
 * Binds a filter row with an image: a ConstraintLayout containing an icon container, an
 * AppCompatImageView icon and a name text, exposed as final fields. Both inflate overloads create
 * the root detached, attach it only on request, and then call bind, which resolves the three
 * children in order and throws naming the first absent one. Unlike ItemFilterInFragmentBinding, no
 * check mark view is required.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class ItemFilterWithIconInFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout imageItemIconContainer;

  /**
   * Typed as AppCompatImageView, so the view found by image_item_icon_iv must be that class or a
   * subclass, otherwise the assignment in bind fails at runtime with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageItemIconIv;

  @NonNull
  public final TextView imageItemName;

  private ItemFilterWithIconInFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout imageItemIconContainer, @NonNull AppCompatImageView imageItemIconIv,
      @NonNull TextView imageItemName) {
    this.rootView = rootView;
    this.imageItemIconContainer = imageItemIconContainer;
    this.imageItemIconIv = imageItemIconIv;
    this.imageItemName = imageItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterWithIconInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterWithIconInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns this row's root; attaching, when requested,
    // is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_with_icon_in_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterWithIconInFragmentBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.image_item_icon_container;
      RelativeLayout imageItemIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageItemIconContainer == null) {
        break missingId;
      }

      id = R.id.image_item_icon_iv;
      AppCompatImageView imageItemIconIv = ViewBindings.findChildViewById(rootView, id);
      if (imageItemIconIv == null) {
        break missingId;
      }

      id = R.id.image_item_name;
      TextView imageItemName = ViewBindings.findChildViewById(rootView, id);
      if (imageItemName == null) {
        break missingId;
      }

      return new ItemFilterWithIconInFragmentBinding((ConstraintLayout) rootView,
          imageItemIconContainer, imageItemIconIv, imageItemName);
    }
    // Runs only after a break out of the block; id then holds the first missing of
    // image_item_icon_container, image_item_icon_iv and image_item_name, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
