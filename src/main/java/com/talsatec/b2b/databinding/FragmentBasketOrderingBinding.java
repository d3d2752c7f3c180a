/*
 * Gives typed, non-null access to the thirty-one child views of the fragment_basket_ordering
 * layout, whose root is a ConstraintLayout. These include containers, titles, edit texts, a
 * toolbar, an OK button and several plain View fields. inflate builds the view tree and always
 * ends in bind. bind resolves each child id in a fixed order and builds the binding only if all of
 * them are present. The first missing id aborts with a NullPointerException carrying its resource
 * name. The binding holds no other state: every field is final and set once in the private
 * constructor.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class FragmentBasketOrderingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final Toolbar basketOrderingToolbar;

  @NonNull
  public final View clickCompanyCather;

  @NonNull
  public final View clientClickCather;

  @NonNull
  public final ConstraintLayout clientContainer;

  @NonNull
  public final TextView clientsTitle;

  @NonNull
  public final ConstraintLayout companyContainer;

  @NonNull
  public final TextView companyDelivery;

  @NonNull
  public final AppCompatEditText companyInnEt;

  @NonNull
  public final TextView companyInnTitle;

  @NonNull
  public final AppCompatEditText companyNameEt;

  @NonNull
  public final TextView companyNameTitle;

  @NonNull
  public final TextView companyTitle;

  @NonNull
  public final View deliveryClickCather;

  @NonNull
  public final View deliveryClickTypeCather;

  @NonNull
  public final ConstraintLayout deliveryContainerCl;

  @NonNull
  public final ConstraintLayout notManual;

  @NonNull
  public final ConstraintLayout orderContainer;

  @NonNull
  public final TextView orderDeliveryClient;

  @NonNull
  public final TextView orderDeliveryType;

  @NonNull
  public final TextView orderType;

  @NonNull
  public final EditText orderingCommentTv;

  @NonNull
  public final AppCompatEditText orderingDeliveryAddressEt;

  @NonNull
  public final TextView orderingDeliveryAddressTv;

  @NonNull
  public final AppCompatButton orderingOkBtn;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textViewBasket1;

  @NonNull
  public final ImageView toolbarOfflineIcon;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   * The parameter order must match the argument order in the call at the end of bind, since
   * several neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentBasketOrderingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2,
      @NonNull AppCompatImageView appCompatImageView3, @NonNull AppCompatImageView appCompatImageView4,
      @NonNull Toolbar basketOrderingToolbar, @NonNull View clickCompanyCather,
      @NonNull View clientClickCather, @NonNull ConstraintLayout clientContainer,
      @NonNull TextView clientsTitle, @NonNull ConstraintLayout companyContainer,
      @NonNull TextView companyDelivery, @NonNull AppCompatEditText companyInnEt,
      @NonNull TextView companyInnTitle, @NonNull AppCompatEditText companyNameEt,
      @NonNull TextView companyNameTitle, @NonNull TextView companyTitle,
      @NonNull View deliveryClickCather, @NonNull View deliveryClickTypeCather,
      @NonNull ConstraintLayout deliveryContainerCl, @NonNull ConstraintLayout notManual,
      @NonNull ConstraintLayout orderContainer, @NonNull TextView orderDeliveryClient,
      @NonNull TextView orderDeliveryType, @NonNull TextView orderType,
      @NonNull EditText orderingCommentTv, @NonNull AppCompatEditText orderingDeliveryAddressEt,
      @NonNull TextView orderingDeliveryAddressTv, @NonNull AppCompatButton orderingOkBtn,
      @NonNull TextView textView19, @NonNull TextView textViewBasket1,
      @NonNull ImageView toolbarOfflineIcon) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatImageView3 = appCompatImageView3;
    this.appCompatImageView4 = appCompatImageView4;
    this.basketOrderingToolbar = basketOrderingToolbar;
    this.clickCompanyCather = clickCompanyCather;
    this.clientClickCather = clientClickCather;
    this.clientContainer = clientContainer;
    this.clientsTitle = clientsTitle;
    this.companyContainer = companyContainer;
    this.companyDelivery = companyDelivery;
    this.companyInnEt = companyInnEt;
    this.companyInnTitle = companyInnTitle;
    this.companyNameEt = companyNameEt;
    this.companyNameTitle = companyNameTitle;
    this.companyTitle = companyTitle;
    this.deliveryClickCather = deliveryClickCather;
    this.deliveryClickTypeCather = deliveryClickTypeCather;
    this.deliveryContainerCl = deliveryContainerCl;
    this.notManual = notManual;
    this.orderContainer = orderContainer;
    this.orderDeliveryClient = orderDeliveryClient;
    this.orderDeliveryType = orderDeliveryType;
    this.orderType = orderType;
    this.orderingCommentTv = orderingCommentTv;
    this.orderingDeliveryAddressEt = orderingDeliveryAddressEt;
    this.orderingDeliveryAddressTv = orderingDeliveryAddressTv;
    this.orderingOkBtn = orderingOkBtn;
    this.textView19 = textView19;
    this.textViewBasket1 = textViewBasket1;
    this.toolbarOfflineIcon = toolbarOfflineIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind or produced by inflate, cast to
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentBasketOrderingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is attached nowhere and gets no layout params from a
    // container until the caller adds it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasketOrderingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, but a non-null parent still lets it build layout
    // params for the root. The manual addView below runs only when attachToParent is true and then
    // requires parent to be non-null, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_basket_ordering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whatever the attach choice, the result comes from bind, so a layout missing any required id
    // fails here with the same exception a direct bind call would raise.
    return bind(root);
  }

  @NonNull
  public static FragmentBasketOrderingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block lets each failed lookup jump straight to the error code; id is
      // reassigned before every lookup so that at the jump it still identifies the failing view.
      // The checks run in the order written, so when several views are missing only the first one
      // is reported. For example, if company_inn_et and order_type are both absent, the message
      // names company_inn_et.
      id = R.id.appCompatImageView;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a view of another type under this id throws ClassCastException here, not the
      // missing-view error.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView4;
      AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView4 == null) {
        break missingId;
      }

      id = R.id.basket_ordering_toolbar;
      Toolbar basketOrderingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (basketOrderingToolbar == null) {
        break missingId;
      }

      id = R.id.click_company_cather;
      // Assigned as a plain View, so only the id's presence is checked, not the view's type; the
      // same applies to the three other View lookups below.
      View clickCompanyCather = ViewBindings.findChildViewById(rootView, id);
      if (clickCompanyCather == null) {
        break missingId;
      }

      id = R.id.client_click_cather;
      View clientClickCather = ViewBindings.findChildViewById(rootView, id);
      if (clientClickCather == null) {
        break missingId;
      }

      id = R.id.client_container;
      ConstraintLayout clientContainer = ViewBindings.findChildViewById(rootView, id);
      if (clientContainer == null) {
        break missingId;
      }

      id = R.id.clients_title;
      TextView clientsTitle = ViewBindings.findChildViewById(rootView, id);
      if (clientsTitle == null) {
        break missingId;
      }

      id = R.id.company_container;
      ConstraintLayout companyContainer = ViewBindings.findChildViewById(rootView, id);
      if (companyContainer == null) {
        break missingId;
      }

      id = R.id.company_delivery;
      TextView companyDelivery = ViewBindings.findChildViewById(rootView, id);
      if (companyDelivery == null) {
        break missingId;
      }

      id = R.id.company_inn_et;
      AppCompatEditText companyInnEt = ViewBindings.findChildViewById(rootView, id);
      if (companyInnEt == null) {
        break missingId;
      }

      id = R.id.company_inn_title;
      TextView companyInnTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyInnTitle == null) {
        break missingId;
      }

      id = R.id.company_name_et;
      AppCompatEditText companyNameEt = ViewBindings.findChildViewById(rootView, id);
      if (companyNameEt == null) {
        break missingId;
      }

      id = R.id.company_name_title;
      TextView companyNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTitle == null) {
        break missingId;
      }

      id = R.id.company_title;
      TextView companyTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyTitle == null) {
        break missingId;
      }

      id = R.id.delivery_click_cather;
      View deliveryClickCather = ViewBindings.findChildViewById(rootView, id);
      if (deliveryClickCather == null) {
        break missingId;
      }

      id = R.id.delivery_click_type_cather;
      View deliveryClickTypeCather = ViewBindings.findChildViewById(rootView, id);
      if (deliveryClickTypeCather == null) {
        break missingId;
      }

      id = R.id.delivery_container_cl;
      ConstraintLayout deliveryContainerCl = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContainerCl == null) {
        break missingId;
      }

      id = R.id.not_manual;
      ConstraintLayout notManual = ViewBindings.findChildViewById(rootView, id);
      if (notManual == null) {
        break missingId;
      }

      id = R.id.order_container;
      ConstraintLayout orderContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderContainer == null) {
        break missingId;
      }

      id = R.id.order_delivery_client;
      TextView orderDeliveryClient = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryClient == null) {
        break missingId;
      }

      id = R.id.order_delivery_type;
      TextView orderDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryType == null) {
        break missingId;
      }

      id = R.id.order_type;
      TextView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.ordering_comment_tv;
      // Must be an EditText or a subclass of it; a TextView alone under ordering_comment_tv fails
      // the assignment cast.
      EditText orderingCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (orderingCommentTv == null) {
        break missingId;
      }

      id = R.id.ordering_delivery_address_et;
      AppCompatEditText orderingDeliveryAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (orderingDeliveryAddressEt == null) {
        break missingId;
      }

      id = R.id.ordering_delivery_address_tv;
      TextView orderingDeliveryAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (orderingDeliveryAddressTv == null) {
        break missingId;
      }

      id = R.id.ordering_ok_btn;
      // The OK button must be an AppCompatButton; a plain Button under this id throws
      // ClassCastException at the assignment.
      AppCompatButton orderingOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderingOkBtn == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.text_view_basket_1;
      TextView textViewBasket1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBasket1 == null) {
        break missingId;
      }

      id = R.id.toolbar_offline_icon;
      ImageView toolbarOfflineIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOfflineIcon == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups returned non-null. The arguments are passed
      // positionally in the constructor's order, and the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentBasketOrderingBinding((ConstraintLayout) rootView, appCompatImageView,
          appCompatImageView2, appCompatImageView3, appCompatImageView4, basketOrderingToolbar,
          clickCompanyCather, clientClickCather, clientContainer, clientsTitle, companyContainer,
          companyDelivery, companyInnEt, companyInnTitle, companyNameEt, companyNameTitle,
          companyTitle, deliveryClickCather, deliveryClickTypeCather, deliveryContainerCl,
          notManual, orderContainer, orderDeliveryClient, orderDeliveryType, orderType,
          orderingCommentTv, orderingDeliveryAddressEt, orderingDeliveryAddressTv, orderingOkBtn,
          textView19, textViewBasket1, toolbarOfflineIcon);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the resource name, so the exception message points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
