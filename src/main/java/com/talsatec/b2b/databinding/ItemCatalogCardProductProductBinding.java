/*
 * Wraps one product row layout whose root is a ConstraintLayout and exposes its 17 views as
 * non-null fields. Both inflate methods inflate item_catalog_card_product_product and hand the
 * root to bind. bind looks up each child id in order and throws a NullPointerException naming the
 * first one it cannot find. productContainer is not looked up by id but is the root itself, so it
 * and getRoot refer to the same object.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class ItemCatalogCardProductProductBinding implements ViewBinding {
  /**
   * Private root; productContainer holds the same ConstraintLayout instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardColorIv;

  @NonNull
  public final LinearLayout colorLl;

  @NonNull
  public final TextView decrementText;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final TextView patternCodeTest;

  @NonNull
  public final ImageView productColorIv;

  @NonNull
  public final TextView productColorNameTv;

  /**
   * Same object as rootView, because bind assigns it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout productContainer;

  @NonNull
  public final TextView productCountAvailableTv;

  @NonNull
  public final RelativeLayout productCountContainer;

  @NonNull
  public final TextView productCountTv;

  @NonNull
  public final TextView productDelayAvailableTv;

  @NonNull
  public final TextView productOldPriceTv;

  @NonNull
  public final TextView productPriceTv;

  @NonNull
  public final TextView productSkuTv;

  @NonNull
  public final TextView textFrame;

  @NonNull
  public final TextView textView18;

  /**
   * Private: bind is the only caller, and the argument order here must match the call at the end
   * of bind.
   */
  private ItemCatalogCardProductProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardColorIv, @NonNull LinearLayout colorLl,
      @NonNull TextView decrementText, @NonNull LinearLayout linearLayout11,
      @NonNull TextView patternCodeTest, @NonNull ImageView productColorIv,
      @NonNull TextView productColorNameTv, @NonNull ConstraintLayout productContainer,
      @NonNull TextView productCountAvailableTv,
      @NonNull RelativeLayout productCountContainer, @NonNull TextView productCountTv,
      @NonNull TextView productDelayAvailableTv, @NonNull TextView productOldPriceTv,
      @NonNull TextView productPriceTv, @NonNull TextView productSkuTv,
      @NonNull TextView textFrame, @NonNull TextView textView18) {
    this.rootView = rootView;
    this.cardColorIv = cardColorIv;
    this.colorLl = colorLl;
    this.decrementText = decrementText;
    this.linearLayout11 = linearLayout11;
    this.patternCodeTest = patternCodeTest;
    this.productColorIv = productColorIv;
    this.productColorNameTv = productColorNameTv;
    this.productContainer = productContainer;
    this.productCountAvailableTv = productCountAvailableTv;
    this.productCountContainer = productCountContainer;
    this.productCountTv = productCountTv;
    this.productDelayAvailableTv = productDelayAvailableTv;
    this.productOldPriceTv = productOldPriceTv;
    this.productPriceTv = productPriceTv;
    this.productSkuTv = productSkuTv;
    this.textFrame = textFrame;
    this.textView18 = textView18;
  }

  /**
   * Returns the root ConstraintLayout, which is the same object as productContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ItemCatalogCardProductProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemCatalogCardProductProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind needs, instead of
    // parent.
    View root = inflater.inflate(R.layout.item_catalog_card_product_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root; otherwise the casts for productContainer
   * and for the constructor argument throw ClassCastException.
   */
  @NonNull
  public static ItemCatalogCardProductProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break leaves id set to the view that failed, so the code after the block reports that
    // view.
    missingId: {
      id = R.id.card_color_iv;
      CardView cardColorIv = ViewBindings.findChildViewById(rootView, id);
      if (cardColorIv == null) {
        break missingId;
      }

      id = R.id.color_ll;
      LinearLayout colorLl = ViewBindings.findChildViewById(rootView, id);
      if (colorLl == null) {
        break missingId;
      }

      id = R.id.decrement_text;
      TextView decrementText = ViewBindings.findChildViewById(rootView, id);
      if (decrementText == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.pattern_code_test;
      TextView patternCodeTest = ViewBindings.findChildViewById(rootView, id);
      if (patternCodeTest == null) {
        break missingId;
      }

      id = R.id.product_color_iv;
      ImageView productColorIv = ViewBindings.findChildViewById(rootView, id);
      if (productColorIv == null) {
        break missingId;
      }

      id = R.id.product_color_name_tv;
      TextView productColorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productColorNameTv == null) {
        break missingId;
      }

      // findChildViewById looks only below rootView, so the root cannot be reached by a lookup and
      // is taken by a cast instead. This step needs no null check because rootView is non-null. If
      // rootView is not a ConstraintLayout, the cast throws ClassCastException before the
      // remaining lookups run.
      ConstraintLayout productContainer = (ConstraintLayout) rootView;

      id = R.id.product_count_available_tv;
      TextView productCountAvailableTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountAvailableTv == null) {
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

      id = R.id.product_delay_available_tv;
      TextView productDelayAvailableTv = ViewBindings.findChildViewById(rootView, id);
      if (productDelayAvailableTv == null) {
        break missingId;
      }

      id = R.id.product_old_price_tv;
      TextView productOldPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (productOldPriceTv == null) {
        break missingId;
      }

      id = R.id.product_price_tv;
      TextView productPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTv == null) {
        break missingId;
      }

      id = R.id.product_sku_tv;
      TextView productSkuTv = ViewBindings.findChildViewById(rootView, id);
      if (productSkuTv == null) {
        break missingId;
      }

      id = R.id.text_frame;
      TextView textFrame = ViewBindings.findChildViewById(rootView, id);
      if (textFrame == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      // Reached only once every lookup has found its view.
      return new ItemCatalogCardProductProductBinding((ConstraintLayout) rootView, cardColorIv,
          colorLl, decrementText, linearLayout11, patternCodeTest, productColorIv, productColorNameTv,
          productContainer, productCountAvailableTv, productCountContainer, productCountTv,
          productDelayAvailableTv, productOldPriceTv, productPriceTv, productSkuTv, textFrame,
          textView18);
    }
    // Resolves the integer id back to its resource name so the message names the view, for example
    // one ending in id/textView18 when that is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a layout that lacks a view fails during bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
