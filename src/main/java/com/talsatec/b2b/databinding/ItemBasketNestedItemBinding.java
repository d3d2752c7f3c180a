/*
 * Binds the views of the item_basket_nested_item layout to typed fields, so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind looks up ten child views by ID in a fixed order and fails on the first one that is absent.
 * The root must be a ConstraintLayout, and it is stored both as the private root and as the public
 * removeSwiper field, so the two refer to the same object.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class ItemBasketNestedItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView decrementText;

  @NonNull
  public final LinearLayout itemBasketNestedMainContainer;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView productColorTv;

  @NonNull
  public final RelativeLayout productCountContainer;

  @NonNull
  public final TextView productCountTv;

  @NonNull
  public final TextView productPriceTv;

  @NonNull
  public final TextView productSizeTv;

  @NonNull
  public final TextView productSkuTv;

  /**
   * Not looked up by ID: bind assigns the root view itself, so this is the object getRoot returns
   * and can never cause a missing-view failure.
   */
  @NonNull
  public final ConstraintLayout removeSwiper;

  @NonNull
  public final TextView textFrame;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null when
   * stored.
   */
  private ItemBasketNestedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView decrementText, @NonNull LinearLayout itemBasketNestedMainContainer,
      @NonNull LinearLayout linearLayout8, @NonNull TextView productColorTv,
      @NonNull RelativeLayout productCountContainer, @NonNull TextView productCountTv,
      @NonNull TextView productPriceTv, @NonNull TextView productSizeTv,
      @NonNull TextView productSkuTv, @NonNull ConstraintLayout removeSwiper,
      @NonNull TextView textFrame) {
    this.rootView = rootView;
    this.decrementText = decrementText;
    this.itemBasketNestedMainContainer = itemBasketNestedMainContainer;
    this.linearLayout8 = linearLayout8;
    this.productColorTv = productColorTv;
    this.productCountContainer = productCountContainer;
    this.productCountTv = productCountTv;
    this.productPriceTv = productPriceTv;
    this.productSizeTv = productSizeTv;
    this.productSkuTv = productSkuTv;
    this.removeSwiper = removeSwiper;
    this.textFrame = textFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketNestedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout parameters
    // until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketNestedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout parameters that suit parent,
    // while adding the view is left to the addView below; attachToParent true with a null parent
    // therefore fails at addView.
    View root = inflater.inflate(R.layout.item_basket_nested_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketNestedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.decrement_text;
      TextView decrementText = ViewBindings.findChildViewById(rootView, id);
      if (decrementText == null) {
        break missingId;
      }

      id = R.id.item_basket_nested_main_container;
      LinearLayout itemBasketNestedMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemBasketNestedMainContainer == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.product_color_tv;
      TextView productColorTv = ViewBindings.findChildViewById(rootView, id);
      if (productColorTv == null) {
        break missingId;
      }

      id = R.id.product_count_container;
      RelativeLayout productCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (productCountContainer == null) {
        break missingId;
      }

      id = R.id.product_count_tv;
      TextView productCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.product_price_tv;
      TextView productPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTv == null) {
        break missingId;
      }

      id = R.id.product_size_tv;
      TextView productSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (productSizeTv == null) {
        break missingId;
      }

      id = R.id.product_sku_tv;
      TextView productSkuTv = ViewBindings.findChildViewById(rootView, id);
      if (productSkuTv == null) {
        break missingId;
      }

      // The root doubles as removeSwiper, so this needs no lookup, but a root of any other type
      // throws ClassCastException here rather than the missing-view error.
      ConstraintLayout removeSwiper = (ConstraintLayout) rootView;

      id = R.id.text_frame;
      TextView textFrame = ViewBindings.findChildViewById(rootView, id);
      if (textFrame == null) {
        break missingId;
      }

      return new ItemBasketNestedItemBinding((ConstraintLayout) rootView, decrementText,
          itemBasketNestedMainContainer, linearLayout8, productColorTv, productCountContainer,
          productCountTv, productPriceTv, productSizeTv, productSkuTv, removeSwiper, textFrame);
    }
    // Reached only through a break, with id still holding the failed lookup; a layout without
    // product_price_tv yields a message ending in id/product_price_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
