/*
 * Holds typed references to the views of the fragment_single_order layout, so callers reach each
 * widget through a field instead of looking it up by id. A binding comes either from inflate,
 * which creates the layout and passes the new root to bind, or from calling bind directly on a
 * root that already exists. bind looks up each required child id in turn and builds the instance
 * only if every lookup succeeds. The first id that finds nothing ends the search with a
 * NullPointerException naming that id. All fields are final, so a binding keeps pointing at the
 * tree it was built from and must be rebuilt for a new tree.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

/**
 * Instances only hold references: nothing here changes any view's state, and each field keeps the
 * view found when bind ran.
 */
public final class FragmentSingleOrderBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the passed root to
   * ConstraintLayout, so a root of another class fails with ClassCastException when the instance
   * is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the child found under the matching R.id in bind, and is non-null
   * once built, because bind returns an instance only after every lookup has succeeded.
   */
  @NonNull
  public final SwitchCompat authSwitcher;

  @NonNull
  public final AppCompatButton changeOrderStatusBtn;

  @NonNull
  public final TextView clientId;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final ConstraintLayout clientSwitcher;

  @NonNull
  public final LinearLayout clientsBadge;

  @NonNull
  public final TextView clientsBadgeName;

  @NonNull
  public final TextView clientsCompanyName;

  @NonNull
  public final ImageView enterClient;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView orderAddressTv;

  @NonNull
  public final TextView orderAmountTv;

  @NonNull
  public final TextView orderCommentTv;

  @NonNull
  public final TextView orderCreationTimeTv;

  @NonNull
  public final TextView orderDiscountAmount;

  @NonNull
  public final TextView orderDiscountCount;

  @NonNull
  public final AppCompatButton orderDownloadBtn;

  @NonNull
  public final TextView orderPositionsCountTv;

  @NonNull
  public final TextView orderSkuCountTv;

  @NonNull
  public final TextView orderStatusBadgeTv;

  @NonNull
  public final TextView orderStatusTitle;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView orderUpdateTimeTv;

  @NonNull
  public final ImageView repeatBtn;

  @NonNull
  public final NestedScrollView singleOrderMainContainer;

  @NonNull
  public final RelativeLayout singleOrderProgressBar;

  /**
   * Only the reference is stored; no adapter or layout manager is set on this RecyclerView here,
   * so the caller must supply both before it shows items.
   */
  @NonNull
  public final RecyclerView singleOrderRv;

  @NonNull
  public final AppCompatButton statusConfirmBtnCancel;

  @NonNull
  public final AppCompatButton statusConfirmBtnOk;

  @NonNull
  public final TextView statusConfirmMessageTv;

  @NonNull
  public final TextView statusConfirmTitleTv;

  @NonNull
  public final LinearLayout statusConfirmationContainer;

  @NonNull
  public final TextView statusTitleText;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView6;

  /**
   * Found by id like the other children, so the Toolbar must sit below this root; nothing here
   * installs it as an action bar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarOfflineIcon;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the body just stores each reference in its field.
   */
  private FragmentSingleOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat authSwitcher, @NonNull AppCompatButton changeOrderStatusBtn,
      @NonNull TextView clientId, @NonNull TextView clientName,
      @NonNull ConstraintLayout clientSwitcher, @NonNull LinearLayout clientsBadge,
      @NonNull TextView clientsBadgeName, @NonNull TextView clientsCompanyName,
      @NonNull ImageView enterClient, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout7, @NonNull TextView orderAddressTv,
      @NonNull TextView orderAmountTv, @NonNull TextView orderCommentTv,
      @NonNull TextView orderCreationTimeTv, @NonNull TextView orderDiscountAmount,
      @NonNull TextView orderDiscountCount, @NonNull AppCompatButton orderDownloadBtn,
      @NonNull TextView orderPositionsCountTv, @NonNull TextView orderSkuCountTv,
      @NonNull TextView orderStatusBadgeTv, @NonNull TextView orderStatusTitle,
      @NonNull TextView orderStatusTv, @NonNull TextView orderUpdateTimeTv,
      @NonNull ImageView repeatBtn, @NonNull NestedScrollView singleOrderMainContainer,
      @NonNull RelativeLayout singleOrderProgressBar, @NonNull RecyclerView singleOrderRv,
      @NonNull AppCompatButton statusConfirmBtnCancel, @NonNull AppCompatButton statusConfirmBtnOk,
      @NonNull TextView statusConfirmMessageTv, @NonNull TextView statusConfirmTitleTv,
      @NonNull LinearLayout statusConfirmationContainer, @NonNull TextView statusTitleText,
      @NonNull TextView textView12, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView textView22,
      @NonNull TextView textView26, @NonNull TextView textView3, @NonNull TextView textView6,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarOfflineIcon,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.authSwitcher = authSwitcher;
    this.changeOrderStatusBtn = changeOrderStatusBtn;
    this.clientId = clientId;
    this.clientName = clientName;
    this.clientSwitcher = clientSwitcher;
    this.clientsBadge = clientsBadge;
    this.clientsBadgeName = clientsBadgeName;
    this.clientsCompanyName = clientsCompanyName;
    this.enterClient = enterClient;
    this.linearLayout5 = linearLayout5;
    this.linearLayout7 = linearLayout7;
    this.orderAddressTv = orderAddressTv;
    this.orderAmountTv = orderAmountTv;
    this.orderCommentTv = orderCommentTv;
    this.orderCreationTimeTv = orderCreationTimeTv;
    this.orderDiscountAmount = orderDiscountAmount;
    this.orderDiscountCount = orderDiscountCount;
    this.orderDownloadBtn = orderDownloadBtn;
    this.orderPositionsCountTv = orderPositionsCountTv;
    this.orderSkuCountTv = orderSkuCountTv;
    this.orderStatusBadgeTv = orderStatusBadgeTv;
    this.orderStatusTitle = orderStatusTitle;
    this.orderStatusTv = orderStatusTv;
    this.orderUpdateTimeTv = orderUpdateTimeTv;
    this.repeatBtn = repeatBtn;
    this.singleOrderMainContainer = singleOrderMainContainer;
    this.singleOrderProgressBar = singleOrderProgressBar;
    this.singleOrderRv = singleOrderRv;
    this.statusConfirmBtnCancel = statusConfirmBtnCancel;
    this.statusConfirmBtnOk = statusConfirmBtnOk;
    this.statusConfirmMessageTv = statusConfirmMessageTv;
    this.statusConfirmTitleTv = statusConfirmTitleTv;
    this.statusConfirmationContainer = statusConfirmationContainer;
    this.statusTitleText = statusTitleText;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView22 = textView22;
    this.textView26 = textView26;
    this.textView3 = textView3;
    this.textView6 = textView6;
    this.toolbar = toolbar;
    this.toolbarOfflineIcon = toolbarOfflineIcon;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed narrower than View so callers can
   * use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_* attributes from the XML
   * are not resolved against any container; use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentSingleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and the
    // call returns the layout's own root; with attach true it would return the parent, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_single_order, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so if bind throws, the inflated view is already in
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree inflated elsewhere whose root is a ConstraintLayout holding all the listed
   * ids; ViewBindings.findChildViewById searches the children of rootView, and their descendants,
   * for each id.
   */
  @NonNull
  public static FragmentSingleOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives all failures one exit: each null lookup breaks out while id still
    // holds the id that failed, and the code after the block turns it into the error message.
    // Example: if status_confirm_btn_ok is absent, every lookup up to status_confirm_btn_cancel
    // succeeds, id is set to R.id.status_confirm_btn_ok, that lookup returns null, and the
    // exception names that id.
    missingId: {
      // Lookups run in string order of the id names, not layout order, so when several views are
      // missing, only the one that comes first in that order is reported.
      id = R.id.auth_switcher;
      // The declared type of each local sets the cast applied to the found view; if the view under
      // this id has another class, a ClassCastException arises here instead of the missing-id
      // error.
      SwitchCompat authSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (authSwitcher == null) {
        break missingId;
      }

      id = R.id.change_order_status_btn;
      AppCompatButton changeOrderStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeOrderStatusBtn == null) {
        break missingId;
      }

      id = R.id.client_id;
      TextView clientId = ViewBindings.findChildViewById(rootView, id);
      if (clientId == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.client_switcher;
      ConstraintLayout clientSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (clientSwitcher == null) {
        break missingId;
      }

      id = R.id.clients_badge;
      LinearLayout clientsBadge = ViewBindings.findChildViewById(rootView, id);
      if (clientsBadge == null) {
        break missingId;
      }

      id = R.id.clients_badge_name;
      TextView clientsBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (clientsBadgeName == null) {
        break missingId;
      }

      id = R.id.clients_company_name;
      TextView clientsCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (clientsCompanyName == null) {
        break missingId;
      }

      id = R.id.enter_client;
      ImageView enterClient = ViewBindings.findChildViewById(rootView, id);
      if (enterClient == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.order_address_tv;
      TextView orderAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressTv == null) {
        break missingId;
      }

      id = R.id.order_amount_tv;
      TextView orderAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountTv == null) {
        break missingId;
      }

      id = R.id.order_comment_tv;
      TextView orderCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (orderCommentTv == null) {
        break missingId;
      }

      id = R.id.order_creation_time_tv;
      TextView orderCreationTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderCreationTimeTv == null) {
        break missingId;
      }

      id = R.id.order_discount_amount;
      TextView orderDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderDiscountAmount == null) {
        break missingId;
      }

      id = R.id.order_discount_count;
      TextView orderDiscountCount = ViewBindings.findChildViewById(rootView, id);
      if (orderDiscountCount == null) {
        break missingId;
      }

      id = R.id.order_download_btn;
      AppCompatButton orderDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderDownloadBtn == null) {
        break missingId;
      }

      id = R.id.order_positions_count_tv;
      TextView orderPositionsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPositionsCountTv == null) {
        break missingId;
      }

      id = R.id.order_sku_count_tv;
      TextView orderSkuCountTv = ViewBindings.findChildViewById(rootView, id);
      if (orderSkuCountTv == null) {
        break missingId;
      }

      id = R.id.order_status_badge_tv;
      TextView orderStatusBadgeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusBadgeTv == null) {
        break missingId;
      }

      id = R.id.order_status_title;
      TextView orderStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTitle == null) {
        break missingId;
      }

      id = R.id.order_status_tv;
      TextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.order_update_time_tv;
      TextView orderUpdateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderUpdateTimeTv == null) {
        break missingId;
      }

      id = R.id.repeat_btn;
      ImageView repeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (repeatBtn == null) {
        break missingId;
      }

      // singleOrderMainContainer, singleOrderProgressBar and singleOrderRv are each required; a
      // layout without any one of them makes bind throw rather than return a partial binding.
      id = R.id.single_order_main_container;
      NestedScrollView singleOrderMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleOrderMainContainer == null) {
        break missingId;
      }

      id = R.id.single_order_progress_bar;
      RelativeLayout singleOrderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (singleOrderProgressBar == null) {
        break missingId;
      }

      id = R.id.single_order_rv;
      RecyclerView singleOrderRv = ViewBindings.findChildViewById(rootView, id);
      if (singleOrderRv == null) {
        break missingId;
      }

      id = R.id.status_confirm_btn_cancel;
      AppCompatButton statusConfirmBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (statusConfirmBtnCancel == null) {
        break missingId;
      }

      id = R.id.status_confirm_btn_ok;
      AppCompatButton statusConfirmBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (statusConfirmBtnOk == null) {
        break missingId;
      }

      id = R.id.status_confirm_message_tv;
      TextView statusConfirmMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (statusConfirmMessageTv == null) {
        break missingId;
      }

      id = R.id.status_confirm_title_tv;
      TextView statusConfirmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (statusConfirmTitleTv == null) {
        break missingId;
      }

      id = R.id.status_confirmation_container;
      LinearLayout statusConfirmationContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusConfirmationContainer == null) {
        break missingId;
      }

      id = R.id.status_title_text;
      TextView statusTitleText = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleText == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      // textView3 is tried after textView26 because the names compare as strings; a layout missing
      // both textView22 and textView3 reports textView22.
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_offline_icon;
      ImageView toolbarOfflineIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOfflineIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly: swapping two views of the
      // same class, such as two TextViews, still compiles but binds the wrong widget. The root is
      // cast only here, after every child has been found.
      return new FragmentSingleOrderBinding((ConstraintLayout) rootView, authSwitcher,
          changeOrderStatusBtn, clientId, clientName, clientSwitcher, clientsBadge,
          clientsBadgeName, clientsCompanyName, enterClient, linearLayout5, linearLayout7,
          orderAddressTv, orderAmountTv, orderCommentTv, orderCreationTimeTv, orderDiscountAmount,
          orderDiscountCount, orderDownloadBtn, orderPositionsCountTv, orderSkuCountTv,
          orderStatusBadgeTv, orderStatusTitle, orderStatusTv, orderUpdateTimeTv, repeatBtn,
          singleOrderMainContainer, singleOrderProgressBar, singleOrderRv, statusConfirmBtnCancel,
          statusConfirmBtnOk, statusConfirmMessageTv, statusConfirmTitleTv,
          statusConfirmationContainer, statusTitleText, textView12, textView14, textView15,
          textView16, textView17, textView22, textView26, textView3, textView6, toolbar,
          toolbarOfflineIcon, toolbarTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message, and itself throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so handlers written for other exception
    // types will not catch it, and it also propagates out of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
