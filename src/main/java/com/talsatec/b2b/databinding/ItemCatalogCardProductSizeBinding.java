/*
 * Binds the size-entry layout. It inflates item_catalog_card_product_size on request, and bind
 * then finds productSizeDescription and productSizeNameTv below the ConstraintLayout root. bind
 * throws a NullPointerException naming the first view that is missing, so a returned binding
 * always holds both views.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class ItemCatalogCardProductSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout productSizeDescription;

  @NonNull
  public final TextView productSizeNameTv;

  /**
   * Private; only bind constructs it, and only after both lookups succeed.
   */
  private ItemCatalogCardProductSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout productSizeDescription, @NonNull TextView productSizeNameTv) {
    this.rootView = rootView;
    this.productSizeDescription = productSizeDescription;
    this.productSizeNameTv = productSizeNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogCardProductSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The root is inflated detached and added
   * afterwards, so the binding wraps the layout root either way.
   */
  @NonNull
  public static ItemCatalogCardProductSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_catalog_card_product_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogCardProductSizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break jumps past the return with id still naming the missing view, for example
    // product_size_name_tv when only the name text is absent.
    missingId: {
      id = R.id.product_size_description;
      LinearLayout productSizeDescription = ViewBindings.findChildViewById(rootView, id);
      if (productSizeDescription == null) {
        break missingId;
      }

      id = R.id.product_size_name_tv;
      TextView productSizeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productSizeNameTv == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ItemCatalogCardProductSizeBinding((ConstraintLayout) rootView,
          productSizeDescription, productSizeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
