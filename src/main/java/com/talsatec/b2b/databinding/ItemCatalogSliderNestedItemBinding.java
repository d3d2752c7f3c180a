/*
 * Binds the nested slider item, a ConstraintLayout whose only required child is an
 * AppCompatImageView, and exposes it as sliderImage. Both inflate overloads end in bind, which
 * checks that single lookup and either builds the binding or throws naming slider_image.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class ItemCatalogSliderNestedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView sliderImage;

  private ItemCatalogSliderNestedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView sliderImage) {
    this.rootView = rootView;
    this.sliderImage = sliderImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogSliderNestedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogSliderNestedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the item root, then added to parent only when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_catalog_slider_nested_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogSliderNestedItemBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.slider_image;
      AppCompatImageView sliderImage = ViewBindings.findChildViewById(rootView, id);
      if (sliderImage == null) {
        break missingId;
      }

      // The root cast happens only after slider_image is found, so a missing image is reported
      // before a wrong root type.
      return new ItemCatalogSliderNestedItemBinding((ConstraintLayout) rootView, sliderImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved name ending in :id/slider_image instead of the raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
