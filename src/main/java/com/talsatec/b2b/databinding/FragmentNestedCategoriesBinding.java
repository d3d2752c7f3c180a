/*
 * Binds the recycler view, toolbar, toolbar offline icon and toolbar title of the
 * fragment_nested_categories layout to typed fields. The inflate overloads build the layout and
 * defer to bind. bind finds each view by id under the root and builds the binding only when none
 * is missing. The root must be a ConstraintLayout, which getRoot returns.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class FragmentNestedCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView nestedCategoriesRv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarOfflineIcon;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private FragmentNestedCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView nestedCategoriesRv, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarOfflineIcon, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.nestedCategoriesRv = nestedCategoriesRv;
    this.toolbar = toolbar;
    this.toolbarOfflineIcon = toolbarOfflineIcon;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNestedCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNestedCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root rather than parent; if
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_nested_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNestedCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out on null with id left at the failed view's id; for example, a layout
    // missing toolbar_title passes three lookups and the exception names toolbar_title.
    missingId: {
      id = R.id.nested_categories_rv;
      RecyclerView nestedCategoriesRv = ViewBindings.findChildViewById(rootView, id);
      if (nestedCategoriesRv == null) {
        break missingId;
      }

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

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with a different top element fails here with
      // ClassCastException.
      return new FragmentNestedCategoriesBinding((ConstraintLayout) rootView, nestedCategoriesRv,
          toolbar, toolbarOfflineIcon, toolbarTitle);
    }
    // Turns the numeric id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
