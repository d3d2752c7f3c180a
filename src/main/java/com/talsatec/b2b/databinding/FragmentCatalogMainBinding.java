/*
 * Wraps the fragment_catalog_main layout: a ConstraintLayout root with a RecyclerView, a material
 * TabLayout and an ImageView. Both inflate overloads end in bind. bind resolves the three children
 * by id and passes them to the private constructor, so a binding only exists when all of them were
 * found. A failed lookup ends bind with a NullPointerException carrying the missing view's
 * resource name.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentCatalogMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView catalogCategoriesRv;

  @NonNull
  public final TabLayout catalogTab;

  @NonNull
  public final ImageView toolbarOfflineIcon2;

  private FragmentCatalogMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView catalogCategoriesRv, @NonNull TabLayout catalogTab,
      @NonNull ImageView toolbarOfflineIcon2) {
    this.rootView = rootView;
    this.catalogCategoriesRv = catalogCategoriesRv;
    this.catalogTab = catalogTab;
    this.toolbarOfflineIcon2 = toolbarOfflineIcon2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its XML layout attributes are left
    // unapplied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned View is the layout root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_catalog_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Children are checked in the order categories list, tab, offline icon; the first one
      // missing determines the reported id.
      id = R.id.catalog_categories_rv;
      RecyclerView catalogCategoriesRv = ViewBindings.findChildViewById(rootView, id);
      if (catalogCategoriesRv == null) {
        break missingId;
      }

      id = R.id.catalog_tab;
      TabLayout catalogTab = ViewBindings.findChildViewById(rootView, id);
      if (catalogTab == null) {
        break missingId;
      }

      id = R.id.toolbar_offline_icon_2;
      ImageView toolbarOfflineIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOfflineIcon2 == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout, or a ClassCastException is thrown.
      return new FragmentCatalogMainBinding((ConstraintLayout) rootView, catalogCategoriesRv,
          catalogTab, toolbarOfflineIcon2);
    }
    // E.g. a missing icon produces "Missing required view with ID:
    // com.talsatec.b2b:id/toolbar_offline_icon_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
