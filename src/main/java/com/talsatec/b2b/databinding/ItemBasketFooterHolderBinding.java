/*
 * Binds the item_basket_footer_holder layout, giving typed access to its text views, checkout
 * button, remove-all image, inner LinearLayout and root. inflate builds the view from that layout
 * and calls bind, which looks up seven child ids in order and throws a NullPointerException naming
 * the first one absent. basketFooterHolder is not looked up: it is the root itself, so it and
 * getRoot return the same ConstraintLayout.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class ItemBasketFooterHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountOfDiscountsTv;

  @NonNull
  public final ConstraintLayout basketFooterHolder;

  @NonNull
  public final AppCompatButton checkoutOrderBtn;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final AppCompatImageView removeAllBasketBtn;

  @NonNull
  public final TextView skuSize;

  @NonNull
  public final TextView totalAmountTv;

  @NonNull
  public final TextView totalTv;

  private ItemBasketFooterHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountOfDiscountsTv, @NonNull ConstraintLayout basketFooterHolder,
      @NonNull AppCompatButton checkoutOrderBtn, @NonNull LinearLayout ll1,
      @NonNull AppCompatImageView removeAllBasketBtn, @NonNull TextView skuSize,
      @NonNull TextView totalAmountTv, @NonNull TextView totalTv) {
    this.rootView = rootView;
    this.amountOfDiscountsTv = amountOfDiscountsTv;
    this.basketFooterHolder = basketFooterHolder;
    this.checkoutOrderBtn = checkoutOrderBtn;
    this.ll1 = ll1;
    this.removeAllBasketBtn = removeAllBasketBtn;
    this.skuSize = skuSize;
    this.totalAmountTv = totalAmountTv;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketFooterHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketFooterHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the item's root rather than parent; parent, when given,
    // still supplies the layout params used to resolve the root's XML width and height.
    View root = inflater.inflate(R.layout.item_basket_footer_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketFooterHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id set to the id just tried; for example, a layout
    // lacking sku_size passes the four lookups before it, sets id to R.id.sku_size, gets null, and
    // the message names sku_size.
    missingId: {
      id = R.id.amount_of_discounts_tv;
      TextView amountOfDiscountsTv = ViewBindings.findChildViewById(rootView, id);
      if (amountOfDiscountsTv == null) {
        break missingId;
      }

      // The root is reused rather than searched for, because findChildViewById looks only below
      // the view it is given; this cast happens before the remaining lookups, so a root of another
      // class fails here with ClassCastException.
      ConstraintLayout basketFooterHolder = (ConstraintLayout) rootView;

      id = R.id.checkout_order_btn;
      AppCompatButton checkoutOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkoutOrderBtn == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.remove_all_basket_btn;
      AppCompatImageView removeAllBasketBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeAllBasketBtn == null) {
        break missingId;
      }

      id = R.id.sku_size;
      TextView skuSize = ViewBindings.findChildViewById(rootView, id);
      if (skuSize == null) {
        break missingId;
      }

      id = R.id.totalAmount_tv;
      TextView totalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      id = R.id.total_tv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      return new ItemBasketFooterHolderBinding((ConstraintLayout) rootView, amountOfDiscountsTv,
          basketFooterHolder, checkoutOrderBtn, ll1, removeAllBasketBtn, skuSize, totalAmountTv,
          totalTv);
    }
    // Runs only after a break; getResourceName gives the failed id's full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
