/*
 * Binds the fragment_client_filter layout, exposing seven child views and the root as final
 * fields. Inflation, from either overload, produces the tree and defers to bind. bind resolves
 * each child by id in declaration order. When all seven are found it returns a new binding; at the
 * first missing id it throws a NullPointerException that names it. A caller holding an instance
 * can rely on every field being non-null.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Creation goes only through bind into the private constructor; every reference stays fixed for
 * the binding's lifetime.
 */
public final class FragmentClientFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its id is catalog_empty_description_tv even in this layout; the field name is derived from
   * that id, so renaming the id in the layout also renames this field.
   */
  @NonNull
  public final TextView catalogEmptyDescriptionTv;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final AppCompatEditText filterSearchEt;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarOfflineIcon;

  @NonNull
  public final TextView toolbarResetText;

  @NonNull
  public final TextView toolbarTextTv;

  /**
   * Parameter order is the alphabetical order of the field names, matching the argument list in
   * bind. toolbarResetText and toolbarTextTv are both TextView, so their order matters even though
   * the compiler would accept a swap.
   */
  private FragmentClientFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView catalogEmptyDescriptionTv, @NonNull RecyclerView filterRecycler,
      @NonNull AppCompatEditText filterSearchEt, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarOfflineIcon, @NonNull TextView toolbarResetText,
      @NonNull TextView toolbarTextTv) {
    this.rootView = rootView;
    this.catalogEmptyDescriptionTv = catalogEmptyDescriptionTv;
    this.filterRecycler = filterRecycler;
    this.filterSearchEt = filterSearchEt;
    this.toolbar = toolbar;
    this.toolbarOfflineIcon = toolbarOfflineIcon;
    this.toolbarResetText = toolbarResetText;
    this.toolbarTextTv = toolbarTextTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, which bind needs, instead of
    // the parent.
    View root = inflater.inflate(R.layout.fragment_client_filter, parent, false);
    if (attachToParent) {
      // The only place the root joins a parent, and only when the caller asked for it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still set to the id
    // that returned null.
    missingId: {
      id = R.id.catalog_empty_description_tv;
      TextView catalogEmptyDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (catalogEmptyDescriptionTv == null) {
        break missingId;
      }

      id = R.id.filter_recycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.filter_search_et;
      AppCompatEditText filterSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (filterSearchEt == null) {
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

      id = R.id.toolbar_reset_text;
      TextView toolbarResetText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarResetText == null) {
        break missingId;
      }

      id = R.id.toolbar_text_tv;
      TextView toolbarTextTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTextTv == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new FragmentClientFilterBinding((ConstraintLayout) rootView, catalogEmptyDescriptionTv,
          filterRecycler, filterSearchEt, toolbar, toolbarOfflineIcon, toolbarResetText,
          toolbarTextTv);
    }
    // Example: a layout lacking filter_search_et passes the first two lookups and breaks at the
    // third. The message then names filter_search_et, and the four later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
