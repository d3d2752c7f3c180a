/*
 * Binds the item_single_order_order layout: a LinearLayout root holding an ImageView, five
 * TextViews, a nested LinearLayout, a ConstraintLayout and a RecyclerView. Callers get an instance
 * from either inflate overload, which both delegate to bind, or call bind directly on a view they
 * already have. bind resolves all nine children by id before constructing anything, and throws
 * naming the first id it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class ItemSingleOrderOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemSkumf;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView orderCountLabel;

  /**
   * Nothing in this class sets an adapter or layout manager on this list; that is left to whoever
   * holds the binding.
   */
  @NonNull
  public final RecyclerView orderNestedItemsRv;

  @NonNull
  public final TextView orderReservedCountLabel;

  @NonNull
  public final ConstraintLayout singleOrderMainContainer;

  @NonNull
  public final TextView textView10;

  /**
   * Several arguments share the TextView type, so a swap between them in the call from bind would
   * still compile and silently wire the wrong view; keep both lists in the same order.
   */
  private ItemSingleOrderOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemImage, @NonNull TextView itemName, @NonNull TextView itemSkumf,
      @NonNull LinearLayout linearLayout9, @NonNull TextView orderCountLabel,
      @NonNull RecyclerView orderNestedItemsRv, @NonNull TextView orderReservedCountLabel,
      @NonNull ConstraintLayout singleOrderMainContainer, @NonNull TextView textView10) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemSkumf = itemSkumf;
    this.linearLayout9 = linearLayout9;
    this.orderCountLabel = orderCountLabel;
    this.orderNestedItemsRv = orderNestedItemsRv;
    this.orderReservedCountLabel = orderReservedCountLabel;
    this.singleOrderMainContainer = singleOrderMainContainer;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleOrderOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a parent; the caller adds it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleOrderOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by a manual addView rather than by the inflater, while the parent
    // still shapes the layout params; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_single_order_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleOrderOrderBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Each step stores the id before the lookup, so whichever lookup fails leaves its own id
    // behind; for example, a layout lacking order_nested_items_rv breaks out after five successful
    // lookups and reports that id.
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_skumf;
      TextView itemSkumf = ViewBindings.findChildViewById(rootView, id);
      if (itemSkumf == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.order_count_label;
      TextView orderCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderCountLabel == null) {
        break missingId;
      }

      id = R.id.order_nested_items_rv;
      RecyclerView orderNestedItemsRv = ViewBindings.findChildViewById(rootView, id);
      if (orderNestedItemsRv == null) {
        break missingId;
      }

      id = R.id.order_reserved_count_label;
      TextView orderReservedCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderReservedCountLabel == null) {
        break missingId;
      }

      id = R.id.single_order_main_container;
      ConstraintLayout singleOrderMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleOrderMainContainer == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException even though
      // every child was found.
      return new ItemSingleOrderOrderBinding((LinearLayout) rootView, itemImage, itemName,
          itemSkumf, linearLayout9, orderCountLabel, orderNestedItemsRv, orderReservedCountLabel,
          singleOrderMainContainer, textView10);
    }
    // getResourceName gives the package-qualified name of the id, which makes the message readable
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
