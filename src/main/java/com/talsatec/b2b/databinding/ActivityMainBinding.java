/*
 * Binds the activity_main layout to thirteen fields: twelve child views found by id under a
 * ConstraintLayout root, plus mainActivityScreen, which is the root itself. Each inflate overload
 * builds the view tree and passes its root to bind. bind searches the ids one after another and
 * stops at the first one not found, turning it into a NullPointerException that names the
 * resource. The private constructor runs only when every search succeeds, so no field of an
 * instance is null and mainActivityScreen always refers to the same object that getRoot returns.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomCartInfo;

  @NonNull
  public final TextView cartAmount;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Same object as rootView, taken from a cast in bind rather than found by id, so no lookup can
   * fail for it.
   */
  @NonNull
  public final ConstraintLayout mainActivityScreen;

  @NonNull
  public final FrameLayout mainProgress;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final LinearLayout navigationContainer;

  @NonNull
  public final FrameLayout offlineSyncProgress;

  @NonNull
  public final TextView serviceLoadBar;

  @NonNull
  public final LinearLayout serviceLoadBarContainer;

  /**
   * Typed as a plain View, so callers that need a subclass's methods must cast it themselves.
   */
  @NonNull
  public final View serviceProgressBar;

  @NonNull
  public final ConstraintLayout serviceProgressBarContainer;

  @NonNull
  public final TextView textView21;

  /**
   * Private, reached only from bind after the root cast and all twelve searches succeed; rootView
   * and mainActivityScreen receive the same object.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomCartInfo, @NonNull TextView cartAmount,
      @NonNull FrameLayout fragmentContainer, @NonNull ConstraintLayout mainActivityScreen,
      @NonNull FrameLayout mainProgress, @NonNull BottomNavigationView navView,
      @NonNull LinearLayout navigationContainer, @NonNull FrameLayout offlineSyncProgress,
      @NonNull TextView serviceLoadBar, @NonNull LinearLayout serviceLoadBarContainer,
      @NonNull View serviceProgressBar, @NonNull ConstraintLayout serviceProgressBarContainer,
      @NonNull TextView textView21) {
    this.rootView = rootView;
    this.bottomCartInfo = bottomCartInfo;
    this.cartAmount = cartAmount;
    this.fragmentContainer = fragmentContainer;
    this.mainActivityScreen = mainActivityScreen;
    this.mainProgress = mainProgress;
    this.navView = navView;
    this.navigationContainer = navigationContainer;
    this.offlineSyncProgress = offlineSyncProgress;
    this.serviceLoadBar = serviceLoadBar;
    this.serviceLoadBarContainer = serviceLoadBarContainer;
    this.serviceProgressBar = serviceProgressBar;
    this.serviceProgressBarContainer = serviceProgressBarContainer;
    this.textView21 = textView21;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the manual addView below does, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are searched in the order written and id keeps the last one tried, so a break reports
    // the first absent view in that order.
    missingId: {
      id = R.id.bottom_cart_info;
      ConstraintLayout bottomCartInfo = ViewBindings.findChildViewById(rootView, id);
      if (bottomCartInfo == null) {
        break missingId;
      }

      id = R.id.cart_amount;
      TextView cartAmount = ViewBindings.findChildViewById(rootView, id);
      if (cartAmount == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is cast and used directly because the lookup searches only below rootView; a root
      // that is not a ConstraintLayout throws ClassCastException here, before any later lookup
      // runs.
      ConstraintLayout mainActivityScreen = (ConstraintLayout) rootView;

      id = R.id.main_progress;
      FrameLayout mainProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainProgress == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navigation_container;
      LinearLayout navigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationContainer == null) {
        break missingId;
      }

      id = R.id.offline_sync_progress;
      FrameLayout offlineSyncProgress = ViewBindings.findChildViewById(rootView, id);
      if (offlineSyncProgress == null) {
        break missingId;
      }

      id = R.id.service_load_bar;
      TextView serviceLoadBar = ViewBindings.findChildViewById(rootView, id);
      if (serviceLoadBar == null) {
        break missingId;
      }

      id = R.id.service_load_bar_container;
      LinearLayout serviceLoadBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceLoadBarContainer == null) {
        break missingId;
      }

      id = R.id.service_progress_bar;
      // Any view class satisfies this lookup, since the result is kept only as a View.
      View serviceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (serviceProgressBar == null) {
        break missingId;
      }

      id = R.id.service_progress_bar_container;
      ConstraintLayout serviceProgressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceProgressBarContainer == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      // This cast already succeeded for mainActivityScreen, so it cannot fail at this point.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomCartInfo, cartAmount,
          fragmentContainer, mainActivityScreen, mainProgress, navView, navigationContainer,
          offlineSyncProgress, serviceLoadBar, serviceLoadBarContainer, serviceProgressBar,
          serviceProgressBarContainer, textView21);
    }
    // Reached only through a break, never after a failed root cast, since that cast throws on its
    // own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
