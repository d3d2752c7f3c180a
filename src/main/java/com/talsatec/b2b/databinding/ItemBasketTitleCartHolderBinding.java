/*
 * Binds the item_basket_title_cart_holder layout to three text views, count_tv, name_of_store and
 * title_available_tv, under a ConstraintLayout root. The inflate overloads produce a view tree and
 * hand it to bind. bind checks the three IDs in that order and throws on the first one that is
 * absent, so a returned binding never has a null field.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class ItemBasketTitleCartHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView nameOfStore;

  @NonNull
  public final TextView titleAvailableTv;

  private ItemBasketTitleCartHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTv, @NonNull TextView nameOfStore,
      @NonNull TextView titleAvailableTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.nameOfStore = nameOfStore;
    this.titleAvailableTv = titleAvailableTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketTitleCartHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root stays detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketTitleCartHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_basket_title_cart_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketTitleCartHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.name_of_store;
      TextView nameOfStore = ViewBindings.findChildViewById(rootView, id);
      if (nameOfStore == null) {
        break missingId;
      }

      id = R.id.title_available_tv;
      TextView titleAvailableTv = ViewBindings.findChildViewById(rootView, id);
      if (titleAvailableTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails with
      // ClassCastException instead of the missing-view error.
      return new ItemBasketTitleCartHolderBinding((ConstraintLayout) rootView, countTv, nameOfStore,
          titleAvailableTv);
    }
    // id holds whichever of the three lookups failed first; if name_of_store and
    // title_available_tv are both missing, only name_of_store is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
