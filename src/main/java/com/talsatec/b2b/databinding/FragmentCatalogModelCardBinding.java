/*
 * Binds the fragment_catalog_model_card layout, a ConstraintLayout root with a background View, a
 * RecyclerView, a Toolbar, an ImageView and an included layout. The included layout is exposed
 * through a nested KeyboardMultiselectBinding. bind resolves five ids in a fixed order; for the
 * included one it passes the found view to KeyboardMultiselectBinding.bind before continuing. The
 * private constructor receives only non-null values, and any absent id stops bind with a
 * NullPointerException naming it.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class FragmentCatalogModelCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View catalogModelCardToolbarBackground;

  @NonNull
  public final RecyclerView modelCardMainRv;

  /**
   * Holds the nested binding rather than the included root view, so callers reach that layout's
   * children through it.
   */
  @NonNull
  public final KeyboardMultiselectBinding multiselect;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarOfflineIcon;

  private FragmentCatalogModelCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View catalogModelCardToolbarBackground, @NonNull RecyclerView modelCardMainRv,
      @NonNull KeyboardMultiselectBinding multiselect, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarOfflineIcon) {
    this.rootView = rootView;
    this.catalogModelCardToolbarBackground = catalogModelCardToolbarBackground;
    this.modelCardMainRv = modelCardMainRv;
    this.multiselect = multiselect;
    this.toolbar = toolbar;
    this.toolbarOfflineIcon = toolbarOfflineIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogModelCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the detached root's XML layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogModelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself is returned and can be given to bind.
    View root = inflater.inflate(R.layout.fragment_catalog_model_card, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogModelCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.catalog_model_card_toolbar_background;
      View catalogModelCardToolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (catalogModelCardToolbarBackground == null) {
        break missingId;
      }

      id = R.id.model_card_main_rv;
      RecyclerView modelCardMainRv = ViewBindings.findChildViewById(rootView, id);
      if (modelCardMainRv == null) {
        break missingId;
      }

      id = R.id.multiselect;
      // Looked up as a plain View because only its id is checked here; its own children are
      // resolved by the nested bind call.
      View multiselect = ViewBindings.findChildViewById(rootView, id);
      if (multiselect == null) {
        break missingId;
      }
      // The nested bind runs before toolbar and toolbar_offline_icon are looked up, so anything it
      // throws comes before those two are checked.
      KeyboardMultiselectBinding binding_multiselect = KeyboardMultiselectBinding.bind(multiselect);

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

      // The cast expects a ConstraintLayout root; a different root type throws ClassCastException
      // after all lookups succeeded.
      return new FragmentCatalogModelCardBinding((ConstraintLayout) rootView,
          catalogModelCardToolbarBackground, modelCardMainRv, binding_multiselect, toolbar,
          toolbarOfflineIcon);
    }
    // Reports only the first missing id in lookup order, e.g. com.talsatec.b2b:id/multiselect if
    // the included layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
