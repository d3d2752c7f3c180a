/*
 * Binds the catalog_product_filter_item layout, a FrameLayout root that holds one Chip found by
 * id. inflate builds the tree and passes the root to bind. bind throws a NullPointerException
 * naming chip_item if the chip is absent; otherwise it wraps both views.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;
import com.google.android.material.chip.Chip;

public final class CatalogProductFilterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Chip chipItem;

  private CatalogProductFilterItemBinding(@NonNull FrameLayout rootView, @NonNull Chip chipItem) {
    this.rootView = rootView;
    this.chipItem = chipItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogProductFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogProductFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the manual addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.catalog_product_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogProductFilterItemBinding bind(@NonNull View rootView) {
    // The search covers only views below rootView, and the result is typed by this assignment, so
    // a view of another class under this id throws ClassCastException.
    Chip chipItem = ViewBindings.findChildViewById(rootView, R.id.chip_item);
    if (chipItem == null) {
      String missingId = rootView.getResources().getResourceName(R.id.chip_item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout fails this cast, even when the chip was found.
    return new CatalogProductFilterItemBinding((FrameLayout) rootView, chipItem);
  }
}
