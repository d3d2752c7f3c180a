/*
 * Binds the catalog search layout, a ConstraintLayout holding an AppCompatEditText and a plain
 * View, and exposes both as final fields. inflate always ends in bind, which looks up the two
 * children in order and throws naming the first absent one; the private constructor is reached
 * only once both exist.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class ItemCatalogSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText catalogSearchEt;

  /**
   * Typed as plain View, so any widget with this id satisfies bind; callers that need more than
   * View methods must cast it.
   */
  @NonNull
  public final View searchClickPerformer;

  private ItemCatalogSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText catalogSearchEt, @NonNull View searchClickPerformer) {
    this.rootView = rootView;
    this.catalogSearchEt = catalogSearchEt;
    this.searchClickPerformer = searchClickPerformer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ConstraintLayout itself, not the
    // parent; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_catalog_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogSearchBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.catalog_search_et;
      AppCompatEditText catalogSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (catalogSearchEt == null) {
        break missingId;
      }

      id = R.id.search_click_performer;
      View searchClickPerformer = ViewBindings.findChildViewById(rootView, id);
      if (searchClickPerformer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException, and only after both lookups have succeeded.
      return new ItemCatalogSearchBinding((ConstraintLayout) rootView, catalogSearchEt,
          searchClickPerformer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
