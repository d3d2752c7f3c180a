package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class ItemOrdersOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the root is typed as CardView rather than plain
   * View.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Every child field is final and set once in the constructor. bind never passes null for any of
   * them, because each lookup result is checked before construction.
   */
  @NonNull
  public final TextView clientAndCompanyName;

  @NonNull
  public final TextView clientsCompanyAddress;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout itemsCountLl;

  @NonNull
  public final TextView itemsSkuCount;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ImageView offlineDeleteOrderIc;

  @NonNull
  public final TextView ordersItemAmount;

  @NonNull
  public final TextView ordersItemBadgeStatus;

  @NonNull
  public final TextView ordersItemCreatedAndChanged;

  @NonNull
  public final TextView ordersItemNumber;

  @NonNull
  public final ImageView repeatBtn;

  @NonNull
  public final LinearLayout skuCountLl;

  @NonNull
  public final TextView skuCountTw;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textw;

  /**
   * Parameter order matches the field order and the argument order in bind, and the two must be
   * changed together when a view is added or removed. Views of the same type could be swapped
   * without any compile error.
   */
  private ItemOrdersOrderBinding(@NonNull CardView rootView,
      @NonNull TextView clientAndCompanyName, @NonNull TextView clientsCompanyAddress,
      @NonNull ImageView imageView3, @NonNull LinearLayout itemsCountLl,
      @NonNull TextView itemsSkuCount, @NonNull LinearLayout linearLayout3,
      @NonNull ImageView offlineDeleteOrderIc, @NonNull TextView ordersItemAmount,
      @NonNull TextView ordersItemBadgeStatus, @NonNull TextView ordersItemCreatedAndChanged,
      @NonNull TextView ordersItemNumber, @NonNull ImageView repeatBtn,
      @NonNull LinearLayout skuCountLl, @NonNull TextView skuCountTw,
      @NonNull TextView textView112, @NonNull TextView textView13, @NonNull TextView textView24,
      @NonNull TextView textw) {
    this.rootView = rootView;
    this.clientAndCompanyName = clientAndCompanyName;
    this.clientsCompanyAddress = clientsCompanyAddress;
    this.imageView3 = imageView3;
    this.itemsCountLl = itemsCountLl;
    this.itemsSkuCount = itemsSkuCount;
    this.linearLayout3 = linearLayout3;
    this.offlineDeleteOrderIc = offlineDeleteOrderIc;
    this.ordersItemAmount = ordersItemAmount;
    this.ordersItemBadgeStatus = ordersItemBadgeStatus;
    this.ordersItemCreatedAndChanged = ordersItemCreatedAndChanged;
    this.ordersItemNumber = ordersItemNumber;
    this.repeatBtn = repeatBtn;
    this.skuCountLl = skuCountLl;
    this.skuCountTw = skuCountTw;
    this.textView112 = textView112;
    this.textView13 = textView13;
    this.textView24 = textView24;
    this.textw = textw;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the card gets no layout params from a container and is
   * not attached.
   */
  @NonNull
  public static ItemOrdersOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrdersOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater make layout params that fit it, while false keeps the
    // returned view as the card itself for bind.
    View root = inflater.inflate(R.layout.item_orders_order, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrdersOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in this order and stop at the first miss. If both clients_company_address and
    // textw are absent, only clients_company_address is reported, and the later views are never
    // looked up.
    missingId: {
      id = R.id.client_and_company_name;
      TextView clientAndCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (clientAndCompanyName == null) {
        break missingId;
      }

      id = R.id.clients_company_address;
      TextView clientsCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (clientsCompanyAddress == null) {
        break missingId;
      }

      id = R.id.imageView3;
      // A view that has this id but another type is not reported as missing; the assignment of the
      // lookup result fails with ClassCastException instead.
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.items_count_ll;
      LinearLayout itemsCountLl = ViewBindings.findChildViewById(rootView, id);
      if (itemsCountLl == null) {
        break missingId;
      }

      id = R.id.items_sku_count;
      TextView itemsSkuCount = ViewBindings.findChildViewById(rootView, id);
      if (itemsSkuCount == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.offline_delete_order_ic;
      ImageView offlineDeleteOrderIc = ViewBindings.findChildViewById(rootView, id);
      if (offlineDeleteOrderIc == null) {
        break missingId;
      }

      id = R.id.orders_item_amount;
      TextView ordersItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (ordersItemAmount == null) {
        break missingId;
      }

      id = R.id.orders_item_badge_status;
      TextView ordersItemBadgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (ordersItemBadgeStatus == null) {
        break missingId;
      }

      id = R.id.orders_item_created_and_changed;
      TextView ordersItemCreatedAndChanged = ViewBindings.findChildViewById(rootView, id);
      if (ordersItemCreatedAndChanged == null) {
        break missingId;
      }

      id = R.id.orders_item_number;
      TextView ordersItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (ordersItemNumber == null) {
        break missingId;
      }

      id = R.id.repeat_btn;
      ImageView repeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (repeatBtn == null) {
        break missingId;
      }

      id = R.id.sku_count_ll;
      LinearLayout skuCountLl = ViewBindings.findChildViewById(rootView, id);
      if (skuCountLl == null) {
        break missingId;
      }

      id = R.id.sku_count_tw;
      TextView skuCountTw = ViewBindings.findChildViewById(rootView, id);
      if (skuCountTw == null) {
        break missingId;
      }

      id = R.id.textView112;
      TextView textView112 = ViewBindings.findChildViewById(rootView, id);
      if (textView112 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      // Last lookup; getting past it means all eighteen children were found.
      id = R.id.textw;
      TextView textw = ViewBindings.findChildViewById(rootView, id);
      if (textw == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CardView; otherwise ClassCastException is thrown
      // after all lookups succeeded.
      return new ItemOrdersOrderBinding((CardView) rootView, clientAndCompanyName,
          clientsCompanyAddress, imageView3, itemsCountLl, itemsSkuCount, linearLayout3,
          offlineDeleteOrderIc, ordersItemAmount, ordersItemBadgeStatus, ordersItemCreatedAndChanged,
          ordersItemNumber, repeatBtn, skuCountLl, skuCountTw, textView112, textView13, textView24,
          textw);
    }
    // getResourceName gives the package:type/entry form, e.g. "com.talsatec.b2b:id/textw" when textw
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, which guarantees id was assigned. A NullPointerException is
    // thrown rather than returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
