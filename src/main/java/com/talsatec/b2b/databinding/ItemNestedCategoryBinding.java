package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class ItemNestedCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nestedCategoryNameTv;

  private ItemNestedCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nestedCategoryNameTv) {
    this.rootView = rootView;
    this.nestedCategoryNameTv = nestedCategoryNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNestedCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNestedCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item root because attaching is left to the explicit addView. With
    // attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.item_nested_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNestedCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.nested_category_name_tv;
      TextView nestedCategoryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nestedCategoryNameTv == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; a different root type causes ClassCastException
      // after the name view was found.
      return new ItemNestedCategoryBinding((ConstraintLayout) rootView, nestedCategoryNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
