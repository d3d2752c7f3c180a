/*
 * Binds the item_catalog_card_image layout, a ConstraintLayout root around the single
 * item_photo_iv image view. inflate builds the layout and calls bind, which finds that image by ID
 * and returns the binding, or throws a NullPointerException naming the ID when it is absent.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class ItemCatalogCardImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemPhotoIv;

  private ItemCatalogCardImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemPhotoIv) {
    this.rootView = rootView;
    this.itemPhotoIv = itemPhotoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogCardImageBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, so a caller placing it in a list or container must add it
    // there.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogCardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_catalog_card_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogCardImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.item_photo_iv;
      ImageView itemPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoIv == null) {
        break missingId;
      }

      return new ItemCatalogCardImageBinding((ConstraintLayout) rootView, itemPhotoIv);
    }
    // Only the item_photo_iv lookup can reach this point, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
