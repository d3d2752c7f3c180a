/*
 * Binds the catalog_model_divider layout to one TextView found by id; its LinearLayout root is
 * exposed both through getRoot and as mainLl. bind casts the root first, then searches for
 * textView20 and throws a NullPointerException naming that id when it is absent.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class CatalogModelDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLl;

  @NonNull
  public final TextView textView20;

  private CatalogModelDividerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLl, @NonNull TextView textView20) {
    this.rootView = rootView;
    this.mainLl = mainLl;
    this.textView20 = textView20;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogModelDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogModelDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.catalog_model_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogModelDividerBinding bind(@NonNull View rootView) {
    // The root is cast rather than searched, so a view that is not a LinearLayout fails here with
    // ClassCastException before the text lookup runs.
    LinearLayout mainLl = (LinearLayout) rootView;

    // With only one lookup there is no labeled block; the same id is used for both the search and
    // the error message.
    TextView textView20 = ViewBindings.findChildViewById(rootView, R.id.textView20);
    if (textView20 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.textView20);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // mainLl and rootView end up as the same object.
    return new CatalogModelDividerBinding((LinearLayout) rootView, mainLl, textView20);
  }
}
