/*
 * Binds the views of the orders filter screen's layout to typed, non-null fields, so callers reach
 * each widget without looking it up by id. Callers create an instance through either inflate
 * overload or through bind on a view that already exists. Both inflate overloads end in bind,
 * which finds each view by id in a fixed order and passes them all to the private constructor. If
 * any id has no matching view, bind throws instead of returning a partly filled object. An
 * instance holds only view references and does no work of its own.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;
import com.talsatec.b2b.ui.common.ConteEditText;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

/**
 * Every instance comes from bind, because the only constructor is private and bind calls it only
 * after all 23 lookups have found a view.
 */
public final class FragmentOrdersFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is ConstraintLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and set once in the constructor, so callers may read them
   * directly. Each one refers to a view inside the tree under rootView.
   */
  @NonNull
  public final LinearLayout clientFilterLl;

  @NonNull
  public final RecyclerView clientsFilterRv;

  /**
   * Both date pickers use a third-party widget class. bind assigns each lookup result to this
   * declared type, so a view with this id but a different class fails with ClassCastException at
   * that assignment.
   */
  @NonNull
  public final SingleDateAndTimePicker datePickerCreated;

  @NonNull
  public final SingleDateAndTimePicker datePickerUpdate;

  @NonNull
  public final RecyclerView filterStatusRv;

  @NonNull
  public final AppCompatTextView orderClientClick;

  @NonNull
  public final TextView orderFilterCreationDateTv;

  /**
   * The amount field and the order id field share the same custom edit text type.
   */
  @NonNull
  public final ConteEditText ordersFilterAmountEt;

  @NonNull
  public final ConstraintLayout ordersFilterCreationDateContainer;

  @NonNull
  public final AppCompatButton ordersFilterOkBtn;

  @NonNull
  public final LinearLayout ordersFilterOkBtnContainer;

  @NonNull
  public final ConteEditText ordersFilterOrderIdEt;

  @NonNull
  public final AppCompatImageView ordersFilterResetCreationDate;

  @NonNull
  public final AppCompatImageView ordersFilterResetUpdateDate;

  @NonNull
  public final ConstraintLayout ordersFilterUpdateDateContainer;

  @NonNull
  public final TextView ordersFilterUpdateDateTv;

  @NonNull
  public final AppCompatTextView ordersStatusFilterTv;

  @NonNull
  public final AppCompatTextView textView17;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarOfflineIcon;

  @NonNull
  public final TextView toolbarResetText;

  @NonNull
  public final View view2;

  /**
   * Takes the root and every child view in the same order bind passes them. Reordering parameters
   * of the same type, such as the two RecyclerViews or the two date pickers, would still compile
   * but would silently swap the fields.
   */
  private FragmentOrdersFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clientFilterLl, @NonNull RecyclerView clientsFilterRv,
      @NonNull SingleDateAndTimePicker datePickerCreated,
      @NonNull SingleDateAndTimePicker datePickerUpdate, @NonNull RecyclerView filterStatusRv,
      @NonNull AppCompatTextView orderClientClick, @NonNull TextView orderFilterCreationDateTv,
      @NonNull ConteEditText ordersFilterAmountEt,
      @NonNull ConstraintLayout ordersFilterCreationDateContainer,
      @NonNull AppCompatButton ordersFilterOkBtn, @NonNull LinearLayout ordersFilterOkBtnContainer,
      @NonNull ConteEditText ordersFilterOrderIdEt,
      @NonNull AppCompatImageView ordersFilterResetCreationDate,
      @NonNull AppCompatImageView ordersFilterResetUpdateDate,
      @NonNull ConstraintLayout ordersFilterUpdateDateContainer,
      @NonNull TextView ordersFilterUpdateDateTv,
      @NonNull AppCompatTextView ordersStatusFilterTv, @NonNull AppCompatTextView textView17,
      @NonNull AppCompatTextView textView7, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarOfflineIcon, @NonNull TextView toolbarResetText,
      @NonNull View view2) {
    // Plain field assignments with no checks, since bind has already rejected any null view.
    this.rootView = rootView;
    this.clientFilterLl = clientFilterLl;
    this.clientsFilterRv = clientsFilterRv;
    this.datePickerCreated = datePickerCreated;
    this.datePickerUpdate = datePickerUpdate;
    this.filterStatusRv = filterStatusRv;
    this.orderClientClick = orderClientClick;
    this.orderFilterCreationDateTv = orderFilterCreationDateTv;
    this.ordersFilterAmountEt = ordersFilterAmountEt;
    this.ordersFilterCreationDateContainer = ordersFilterCreationDateContainer;
    this.ordersFilterOkBtn = ordersFilterOkBtn;
    this.ordersFilterOkBtnContainer = ordersFilterOkBtnContainer;
    this.ordersFilterOrderIdEt = ordersFilterOrderIdEt;
    this.ordersFilterResetCreationDate = ordersFilterResetCreationDate;
    this.ordersFilterResetUpdateDate = ordersFilterResetUpdateDate;
    this.ordersFilterUpdateDateContainer = ordersFilterUpdateDateContainer;
    this.ordersFilterUpdateDateTv = ordersFilterUpdateDateTv;
    this.ordersStatusFilterTv = ordersStatusFilterTv;
    this.textView17 = textView17;
    this.textView7 = textView7;
    this.toolbar = toolbar;
    this.toolbarOfflineIcon = toolbarOfflineIcon;
    this.toolbarResetText = toolbarResetText;
    this.view2 = view2;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get the ConstraintLayout without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root then gets no layout params from a parent.
   */
  @NonNull
  public static FragmentOrdersFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build the root's layout params from it, but always passes
    // false for attaching. Attaching is done by the next step instead, so this call always returns
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_orders_filter, parent, false);
    // Attaching requires a non-null parent, because parent.addView is called directly. The root is
    // added after inflation, but before bind checks for missing views.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw here, after the root has already been added to parent when
    // attachToParent is true.
    return bind(root);
  }

  /**
   * Looks up each required view among the descendants of rootView, then builds the binding. Any
   * view that is not found makes this method throw, so it never returns null. rootView itself must
   * be a ConstraintLayout.
   */
  @NonNull
  public static FragmentOrdersFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block replaces nested ifs. Each failed lookup breaks out with id still holding
    // the id just tried, and only a full pass reaches the return inside. For example, if
    // clients_filter_rv is absent, id equals R.id.clients_filter_rv when control leaves the block.
    // If several views are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.client_filter_ll;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself. It returns null both when no view has the id and when rootView is not a ViewGroup.
      LinearLayout clientFilterLl = ViewBindings.findChildViewById(rootView, id);
      if (clientFilterLl == null) {
        break missingId;
      }

      id = R.id.clients_filter_rv;
      RecyclerView clientsFilterRv = ViewBindings.findChildViewById(rootView, id);
      if (clientsFilterRv == null) {
        break missingId;
      }

      id = R.id.date_picker_created;
      SingleDateAndTimePicker datePickerCreated = ViewBindings.findChildViewById(rootView, id);
      if (datePickerCreated == null) {
        break missingId;
      }

      id = R.id.date_picker_update;
      SingleDateAndTimePicker datePickerUpdate = ViewBindings.findChildViewById(rootView, id);
      if (datePickerUpdate == null) {
        break missingId;
      }

      id = R.id.filter_status_rv;
      RecyclerView filterStatusRv = ViewBindings.findChildViewById(rootView, id);
      if (filterStatusRv == null) {
        break missingId;
      }

      id = R.id.order_client_click;
      AppCompatTextView orderClientClick = ViewBindings.findChildViewById(rootView, id);
      if (orderClientClick == null) {
        break missingId;
      }

      id = R.id.order_filter_creationDate_tv;
      TextView orderFilterCreationDateTv = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterCreationDateTv == null) {
        break missingId;
      }

      id = R.id.orders_filter_amount_et;
      ConteEditText ordersFilterAmountEt = ViewBindings.findChildViewById(rootView, id);
      if (ordersFilterAmountEt == null) {
        break missingId;
      }

      id = R.id.orders_filter_creationDate_container;
      ConstraintLayout ordersFilterCreationDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersFilterCreationDateContainer == null) {
        break missingId;
      }

      id = R.id.orders_filter_ok_btn;
      AppCompatButton ordersFilterOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (ordersFilterOkBtn == null) {
        break missingId;
      }

      id = R.id.orders_filter_ok_btn_container;
      LinearLayout ordersFilterOkBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersFilterOkBtnContainer == null) {
        break missingId;
      }

      id = R.id.orders_filter_order_id_et;
      ConteEditText ordersFilterOrderIdEt = ViewBindings.findChildViewById(rootView, id);
      if (ordersFilterOrderIdEt == null) {
        break missingId;
      }

      id = R.id.orders_filter_reset_creation_date;
      AppCompatImageView ordersFilterResetCreationDate = ViewBindings.findChildViewById(rootView, id);
      if (ordersFilterResetCreationDate == null) {
        break missingId;
      }

      id = R.id.orders_filter_reset_update_date;
      AppCompatImageView ordersFilterResetUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (ordersFilterResetUpdateDate == null) {
        break missingId;
      }

      id = R.id.orders_filter_updateDate_container;
      ConstraintLayout ordersFilterUpdateDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersFilterUpdateDateContainer == null) {
        break missingId;
      }

      id = R.id.orders_filter_updateDate_tv;
      TextView ordersFilterUpdateDateTv = ViewBindings.findChildViewById(rootView, id);
      if (ordersFilterUpdateDateTv == null) {
        break missingId;
      }

      id = R.id.orders_status_filter_tv;
      AppCompatTextView ordersStatusFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (ordersStatusFilterTv == null) {
        break missingId;
      }

      id = R.id.textView17;
      AppCompatTextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView7;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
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

      id = R.id.toolbar_reset_text;
      TextView toolbarResetText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarResetText == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view is not a ConstraintLayout. That can
      // only happen here, after every child view has been found.
      return new FragmentOrdersFilterBinding((ConstraintLayout) rootView, clientFilterLl,
          clientsFilterRv, datePickerCreated, datePickerUpdate, filterStatusRv, orderClientClick,
          orderFilterCreationDateTv, ordersFilterAmountEt, ordersFilterCreationDateContainer,
          ordersFilterOkBtn, ordersFilterOkBtnContainer, ordersFilterOrderIdEt,
          ordersFilterResetCreationDate, ordersFilterResetUpdateDate, ordersFilterUpdateDateContainer,
          ordersFilterUpdateDateTv, ordersStatusFilterTv, textView17, textView7, toolbar,
          toolbarOfflineIcon, toolbarResetText, view2);
    }
    // Reached only through a break, so id is the first missing view's id. getResourceName turns it
    // into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException with the resource name, so a layout that no longer matches these
    // fields fails at bind time rather than on later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
