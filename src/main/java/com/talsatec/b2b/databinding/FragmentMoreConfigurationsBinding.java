/*
 * Gives typed access to the four switches and the toolbar of the fragment_more_configurations
 * layout, whose root is a LinearLayout. Both inflate overloads end in bind. bind looks up each id
 * under the root and builds the binding only when all five views are found; otherwise it throws,
 * naming the first id it could not find.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class FragmentMoreConfigurationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat ktViewSwitcher;

  @NonNull
  public final SwitchCompat swicherPush;

  @NonNull
  public final SwitchCompat switcherNews;

  @NonNull
  public final SwitchCompat switcherPromotions;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind after every argument has been checked for null.
   */
  private FragmentMoreConfigurationsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat ktViewSwitcher, @NonNull SwitchCompat swicherPush,
      @NonNull SwitchCompat switcherNews, @NonNull SwitchCompat switcherPromotions,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ktViewSwitcher = ktViewSwitcher;
    this.swicherPush = swicherPush;
    this.switcherNews = switcherNews;
    this.switcherPromotions = switcherPromotions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreConfigurationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreConfigurationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root for bind;
    // attaching is done just below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_more_configurations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreConfigurationsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown and the first null breaks out with id still set to that
    // view's id; for example, if only switcher_news is absent, two lookups succeed and the
    // exception names switcher_news.
    missingId: {
      id = R.id.kt_view_switcher;
      SwitchCompat ktViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (ktViewSwitcher == null) {
        break missingId;
      }

      id = R.id.swicher_push;
      SwitchCompat swicherPush = ViewBindings.findChildViewById(rootView, id);
      if (swicherPush == null) {
        break missingId;
      }

      id = R.id.switcher_news;
      SwitchCompat switcherNews = ViewBindings.findChildViewById(rootView, id);
      if (switcherNews == null) {
        break missingId;
      }

      id = R.id.switcher_promotions;
      SwitchCompat switcherPromotions = ViewBindings.findChildViewById(rootView, id);
      if (switcherPromotions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting assumes the root is a LinearLayout; another root type fails here with
      // ClassCastException.
      return new FragmentMoreConfigurationsBinding((LinearLayout) rootView, ktViewSwitcher,
          swicherPush, switcherNews, switcherPromotions, toolbar);
    }
    // Reached only after a break; converts the failed numeric id into its resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
