/*
 * Inflates or wraps the fragment_catalog_search layout and exposes six of its child views as typed
 * fields. Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * required child by id in a fixed order and only then calls the private constructor. If any id is
 * not found, bind throws a NullPointerException naming the first missing one, so an instance never
 * has an unset field.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

/**
 * Immutable holder: every field is final, and the private constructor is reached only from bind.
 */
public final class FragmentCatalogSearchBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to ConstraintLayout there, so a root of any other type fails
   * in bind rather than here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView catalogSearchRv;

  @NonNull
  public final AppCompatEditText catalogSearchToolbarEt;

  @NonNull
  public final RelativeLayout etContainer;

  @NonNull
  public final View searchClickPerformer;

  @NonNull
  public final TextView searchEmptyDescriptionTv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the alphabetical order of the field names, matching the argument order in
   * bind; it does no lookups or checks of its own.
   */
  private FragmentCatalogSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView catalogSearchRv, @NonNull AppCompatEditText catalogSearchToolbarEt,
      @NonNull RelativeLayout etContainer, @NonNull View searchClickPerformer,
      @NonNull TextView searchEmptyDescriptionTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.catalogSearchRv = catalogSearchRv;
    this.catalogSearchToolbarEt = catalogSearchToolbarEt;
    this.etContainer = etContainer;
    this.searchClickPerformer = searchClickPerformer;
    this.searchEmptyDescriptionTv = searchEmptyDescriptionTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself and parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_catalog_search, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root, not parent, as the view handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the id just looked up.
    missingId: {
      id = R.id.catalog_search_rv;
      RecyclerView catalogSearchRv = ViewBindings.findChildViewById(rootView, id);
      if (catalogSearchRv == null) {
        break missingId;
      }

      id = R.id.catalog_search_toolbar_et;
      AppCompatEditText catalogSearchToolbarEt = ViewBindings.findChildViewById(rootView, id);
      if (catalogSearchToolbarEt == null) {
        break missingId;
      }

      id = R.id.et_container;
      RelativeLayout etContainer = ViewBindings.findChildViewById(rootView, id);
      if (etContainer == null) {
        break missingId;
      }

      id = R.id.search_click_performer;
      View searchClickPerformer = ViewBindings.findChildViewById(rootView, id);
      if (searchClickPerformer == null) {
        break missingId;
      }

      id = R.id.search_empty_description_tv;
      TextView searchEmptyDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyDescriptionTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentCatalogSearchBinding((ConstraintLayout) rootView, catalogSearchRv,
          catalogSearchToolbarEt, etContainer, searchClickPerformer, searchEmptyDescriptionTv,
          toolbar);
    }
    // Example: the recycler and the edit text are found but et_container is not. Then id still
    // equals R.id.et_container here, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
