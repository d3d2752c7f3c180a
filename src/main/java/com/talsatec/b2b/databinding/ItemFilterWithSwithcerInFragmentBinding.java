/*
 * Binds a layout whose root is a ConstraintLayout holding a TextView and a SwitchCompat, and gives
 * typed fields for both. Either inflate overload creates the view tree and hands its root to bind.
 * bind looks up each child by id in a fixed order and builds the immutable holder, or throws with
 * the name of the first id it could not find.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class ItemFilterWithSwithcerInFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView switcherItemName;

  @NonNull
  public final SwitchCompat swithcerItem;

  private ItemFilterWithSwithcerInFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView switcherItemName, @NonNull SwitchCompat swithcerItem) {
    this.rootView = rootView;
    this.switcherItemName = switcherItemName;
    this.swithcerItem = swithcerItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemFilterWithSwithcerInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterWithSwithcerInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be made for the root. Attaching is done by
    // hand so that the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.item_filter_with_swithcer_in_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterWithSwithcerInFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.switcher_item_name;
      TextView switcherItemName = ViewBindings.findChildViewById(rootView, id);
      if (switcherItemName == null) {
        break missingId;
      }

      id = R.id.swithcer_item;
      SwitchCompat swithcerItem = ViewBindings.findChildViewById(rootView, id);
      if (swithcerItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ItemFilterWithSwithcerInFragmentBinding((ConstraintLayout) rootView,
          switcherItemName, swithcerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
