/*
 * Binds one inflated copy of the item_single_order_listview layout to typed fields: a LinearLayout
 * root, six TextViews and a nested LinearLayout. Both inflate overloads end in bind, and bind can
 * also be handed a view inflated elsewhere. bind resolves every child by id in a fixed order and
 * either returns an instance with all fields set or throws, so a caller never holds a partly
 * filled binding.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class ItemSingleOrderListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemColorTv;

  @NonNull
  public final TextView itemCountTv;

  @NonNull
  public final TextView itemOldCount;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemSize;

  @NonNull
  public final TextView itemSku;

  @NonNull
  public final LinearLayout linearLayout8;

  private ItemSingleOrderListviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemColorTv, @NonNull TextView itemCountTv, @NonNull TextView itemOldCount,
      @NonNull TextView itemPrice, @NonNull TextView itemSize, @NonNull TextView itemSku,
      @NonNull LinearLayout linearLayout8) {
    this.rootView = rootView;
    this.itemColorTv = itemColorTv;
    this.itemCountTv = itemCountTv;
    this.itemOldCount = itemOldCount;
    this.itemPrice = itemPrice;
    this.itemSize = itemSize;
    this.itemSku = itemSku;
    this.linearLayout8 = linearLayout8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleOrderListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleOrderListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false so layout params matching that
    // parent are still built; attaching, when asked, is done by hand below. Passing true with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_single_order_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleOrderListviewBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first gap: if item_price and item_sku are both
    // absent, control breaks out at item_price and only that id reaches the message.
    missingId: {
      id = R.id.item_color_tv;
      TextView itemColorTv = ViewBindings.findChildViewById(rootView, id);
      if (itemColorTv == null) {
        break missingId;
      }

      id = R.id.item_count_tv;
      TextView itemCountTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCountTv == null) {
        break missingId;
      }

      id = R.id.item_old_count;
      TextView itemOldCount = ViewBindings.findChildViewById(rootView, id);
      if (itemOldCount == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_size;
      TextView itemSize = ViewBindings.findChildViewById(rootView, id);
      if (itemSize == null) {
        break missingId;
      }

      id = R.id.item_sku;
      TextView itemSku = ViewBindings.findChildViewById(rootView, id);
      if (itemSku == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; anything else fails with a
      // ClassCastException.
      return new ItemSingleOrderListviewBinding((LinearLayout) rootView, itemColorTv, itemCountTv,
          itemOldCount, itemPrice, itemSize, itemSku, linearLayout8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
