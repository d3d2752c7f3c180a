/*
 * Binds the item_basket_products_holder layout, whose root is a LinearLayout, to typed fields for
 * nine child views. The inflate overloads create the layout and pass its root to bind. bind looks
 * up every child by ID in declaration order and throws on the first that is absent, so a returned
 * binding has all fields set. The fields are final and never reassigned, so a binding describes
 * one inflated view tree for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class ItemBasketProductsHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView basketPatternCode;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final ConstraintLayout productCardCl;

  @NonNull
  public final ImageView productImageIv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productSkumf;

  @NonNull
  public final TextView productsDeleteAll;

  @NonNull
  public final TextView textView10;

  /**
   * Held as a plain View, so a widget of any type carrying the top_spacer ID satisfies the lookup.
   */
  @NonNull
  public final View topSpacer;

  /**
   * Private, so instances come only from bind, which supplies views it has already checked for
   * null.
   */
  private ItemBasketProductsHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView basketPatternCode, @NonNull LinearLayout linearLayout9,
      @NonNull ConstraintLayout productCardCl, @NonNull ImageView productImageIv,
      @NonNull TextView productNameTv, @NonNull TextView productSkumf,
      @NonNull TextView productsDeleteAll, @NonNull TextView textView10,
      @NonNull View topSpacer) {
    this.rootView = rootView;
    this.basketPatternCode = basketPatternCode;
    this.linearLayout9 = linearLayout9;
    this.productCardCl = productCardCl;
    this.productImageIv = productImageIv;
    this.productNameTv = productNameTv;
    this.productSkumf = productSkumf;
    this.productsDeleteAll = productsDeleteAll;
    this.textView10 = textView10;
    this.topSpacer = topSpacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketProductsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketProductsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching goes through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_basket_products_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketProductsHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.basket_pattern_code;
      TextView basketPatternCode = ViewBindings.findChildViewById(rootView, id);
      if (basketPatternCode == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.product_card_cl;
      // The lookup's result type is taken from this variable, so a view with this ID that is not a
      // ConstraintLayout throws ClassCastException instead of taking the missing-view path.
      ConstraintLayout productCardCl = ViewBindings.findChildViewById(rootView, id);
      if (productCardCl == null) {
        break missingId;
      }

      id = R.id.product_image_iv;
      ImageView productImageIv = ViewBindings.findChildViewById(rootView, id);
      if (productImageIv == null) {
        break missingId;
      }

      id = R.id.product_name_tv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.product_skumf;
      TextView productSkumf = ViewBindings.findChildViewById(rootView, id);
      if (productSkumf == null) {
        break missingId;
      }

      id = R.id.products_delete_all;
      TextView productsDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (productsDeleteAll == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.top_spacer;
      View topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a LinearLayout; any other root type ends in
      // ClassCastException.
      return new ItemBasketProductsHolderBinding((LinearLayout) rootView, basketPatternCode,
          linearLayout9, productCardCl, productImageIv, productNameTv, productSkumf,
          productsDeleteAll, textView10, topSpacer);
    }
    // Only a break reaches here, with id set to the lookup that returned null; a layout without
    // products_delete_all gives a message naming id/products_delete_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
