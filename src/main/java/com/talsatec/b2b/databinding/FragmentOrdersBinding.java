/*
 * Binds the views of the fragment_orders layout to typed fields. These include an
 * empty-description text view, a full-screen progress frame, the orders recycler view and toolbar
 * parts. Inflation goes through bind, which looks up six ids under a ConstraintLayout root. It
 * returns a binding only when all six views are present and otherwise throws with the name of the
 * first missing id.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class FragmentOrdersBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; typed ConstraintLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView catalogEmptyDescriptionTv;

  @NonNull
  public final FrameLayout fullScreenProgress;

  @NonNull
  public final RecyclerView ordersRv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarOfflineIcon;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private FragmentOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView catalogEmptyDescriptionTv, @NonNull FrameLayout fullScreenProgress,
      @NonNull RecyclerView ordersRv, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarOfflineIcon, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.catalogEmptyDescriptionTv = catalogEmptyDescriptionTv;
    this.fullScreenProgress = fullScreenProgress;
    this.ordersRv = ordersRv;
    this.toolbar = toolbar;
    this.toolbarOfflineIcon = toolbarOfflineIcon;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's own root for bind; attaching happens
    // below and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and the first null breaks out with id still holding that view's
    // id; for example, if orders_rv is missing, the first two lookups succeed and the exception
    // names orders_rv.
    missingId: {
      id = R.id.catalog_empty_description_tv;
      TextView catalogEmptyDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (catalogEmptyDescriptionTv == null) {
        break missingId;
      }

      id = R.id.full_screen_progress;
      FrameLayout fullScreenProgress = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenProgress == null) {
        break missingId;
      }

      id = R.id.orders_rv;
      RecyclerView ordersRv = ViewBindings.findChildViewById(rootView, id);
      if (ordersRv == null) {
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

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException
      // after all six lookups succeed.
      return new FragmentOrdersBinding((ConstraintLayout) rootView, catalogEmptyDescriptionTv,
          fullScreenProgress, ordersRv, toolbar, toolbarOfflineIcon, toolbarTitle);
    }
    // Reached only after a break; getResourceName gives the failed id's resource name so the
    // message identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
