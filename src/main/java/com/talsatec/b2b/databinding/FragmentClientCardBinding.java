/*
 * Holds typed references to twenty-three child views of the fragment_client_card layout, plus its
 * ConstraintLayout root. Callers get an instance either from inflate, which builds the tree from
 * the layout and then delegates, or from bind on a tree they already have. bind checks the
 * children one by one, in the order the fields are declared. The first absent id aborts with a
 * NullPointerException naming it. A returned binding thus always has all twenty-three views
 * present and final.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

/**
 * Final fields, private constructor and the bind-only creation path mean a binding never changes
 * which views it points to; to bind a new tree, call bind again.
 */
public final class FragmentClientCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  /**
   * Several text views have a partner whose name ends in Title, for example fullname and
   * fullnameTitle or mail and mailTitle. Each of the two is its own field, looked up by its own
   * id.
   */
  @NonNull
  public final TextView clientPositionTitle;

  @NonNull
  public final TextView clientType;

  @NonNull
  public final TextView clientTypeTitle;

  @NonNull
  public final TextView countOfActiveTitle;

  @NonNull
  public final TextView countOfOrders;

  @NonNull
  public final TextView fullname;

  @NonNull
  public final TextView fullnameTitle;

  @NonNull
  public final TextView mail;

  @NonNull
  public final TextView mailTitle;

  @NonNull
  public final TextView mainInfoTitle;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView numberTitle;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView statisticInfoTitle;

  @NonNull
  public final TextView sumOfOrders;

  @NonNull
  public final TextView sumOfOrdersTitle;

  /**
   * The toolbar, toolbarOfflineIcon and toolbarTitle views are separate fields with separate ids.
   * Lookups are scoped to rootView, so they are not shared with other bindings that use the same
   * id names.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarOfflineIcon;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView wasActive;

  @NonNull
  public final TextView wasActiveTitle;

  /**
   * Twenty-three views plus the root, in alphabetical field order; bind passes them in that same
   * order. Twenty-one of them share the TextView type, so an argument out of place would compile
   * yet cross-wire the fields.
   */
  private FragmentClientCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView3, @NonNull CardView cardView4,
      @NonNull TextView clientPositionTitle, @NonNull TextView clientType,
      @NonNull TextView clientTypeTitle, @NonNull TextView countOfActiveTitle,
      @NonNull TextView countOfOrders, @NonNull TextView fullname, @NonNull TextView fullnameTitle,
      @NonNull TextView mail, @NonNull TextView mailTitle, @NonNull TextView mainInfoTitle,
      @NonNull TextView number, @NonNull TextView numberTitle, @NonNull TextView position,
      @NonNull TextView statisticInfoTitle, @NonNull TextView sumOfOrders,
      @NonNull TextView sumOfOrdersTitle, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarOfflineIcon, @NonNull TextView toolbarTitle,
      @NonNull TextView wasActive, @NonNull TextView wasActiveTitle) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.clientPositionTitle = clientPositionTitle;
    this.clientType = clientType;
    this.clientTypeTitle = clientTypeTitle;
    this.countOfActiveTitle = countOfActiveTitle;
    this.countOfOrders = countOfOrders;
    this.fullname = fullname;
    this.fullnameTitle = fullnameTitle;
    this.mail = mail;
    this.mailTitle = mailTitle;
    this.mainInfoTitle = mainInfoTitle;
    this.number = number;
    this.numberTitle = numberTitle;
    this.position = position;
    this.statisticInfoTitle = statisticInfoTitle;
    this.sumOfOrders = sumOfOrders;
    this.sumOfOrdersTitle = sumOfOrdersTitle;
    this.toolbar = toolbar;
    this.toolbarOfflineIcon = toolbarOfflineIcon;
    this.toolbarTitle = toolbarTitle;
    this.wasActive = wasActive;
    this.wasActiveTitle = wasActiveTitle;
  }

  /**
   * Returns the same root instance on every call, typed as ConstraintLayout because bind cast it
   * on construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container, no layout parameters from one,
    // and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, even when attachToParent is true. That way it returns
    // the layout root and not the parent, and the root keeps the parent's layout parameters.
    View root = inflater.inflate(R.layout.fragment_client_card, parent, false);
    if (attachToParent) {
      // Adding here, after inflation, leaves root as the view passed to bind; when attachToParent
      // is false the parent is used for layout parameters only.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block bypasses the return and lands at the throw. The id
    // variable keeps the value assigned just before the failed lookup.
    missingId: {
      // Views are resolved in field declaration order, so that order decides which id is reported
      // when more than one is missing.
      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.client_position_title;
      TextView clientPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (clientPositionTitle == null) {
        break missingId;
      }

      id = R.id.client_type;
      TextView clientType = ViewBindings.findChildViewById(rootView, id);
      if (clientType == null) {
        break missingId;
      }

      id = R.id.client_type_title;
      TextView clientTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (clientTypeTitle == null) {
        break missingId;
      }

      id = R.id.count_of_active_title;
      TextView countOfActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (countOfActiveTitle == null) {
        break missingId;
      }

      id = R.id.count_of_orders;
      TextView countOfOrders = ViewBindings.findChildViewById(rootView, id);
      if (countOfOrders == null) {
        break missingId;
      }

      id = R.id.fullname;
      TextView fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.fullname_title;
      TextView fullnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullnameTitle == null) {
        break missingId;
      }

      id = R.id.mail;
      TextView mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.mail_title;
      TextView mailTitle = ViewBindings.findChildViewById(rootView, id);
      if (mailTitle == null) {
        break missingId;
      }

      id = R.id.main_info_title;
      TextView mainInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainInfoTitle == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number_title;
      TextView numberTitle = ViewBindings.findChildViewById(rootView, id);
      if (numberTitle == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.statistic_info_title;
      TextView statisticInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (statisticInfoTitle == null) {
        break missingId;
      }

      id = R.id.sum_of_orders;
      TextView sumOfOrders = ViewBindings.findChildViewById(rootView, id);
      if (sumOfOrders == null) {
        break missingId;
      }

      id = R.id.sum_of_orders_title;
      TextView sumOfOrdersTitle = ViewBindings.findChildViewById(rootView, id);
      if (sumOfOrdersTitle == null) {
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

      id = R.id.was_active;
      TextView wasActive = ViewBindings.findChildViewById(rootView, id);
      if (wasActive == null) {
        break missingId;
      }

      id = R.id.was_active_title;
      TextView wasActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (wasActiveTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups returned non-null. The cast of rootView throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentClientCardBinding((ConstraintLayout) rootView, cardView3, cardView4,
          clientPositionTitle, clientType, clientTypeTitle, countOfActiveTitle, countOfOrders,
          fullname, fullnameTitle, mail, mailTitle, mainInfoTitle, number, numberTitle, position,
          statisticInfoTitle, sumOfOrders, sumOfOrdersTitle, toolbar, toolbarOfflineIcon,
          toolbarTitle, wasActive, wasActiveTitle);
    }
    // Example: if only was_active_title is absent, the twenty-two earlier lookups succeed and the
    // last one breaks out. id then holds R.id.was_active_title, whose full resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
