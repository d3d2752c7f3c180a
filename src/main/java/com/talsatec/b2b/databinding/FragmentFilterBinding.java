/*
 * Binds the views of the fragment_filter layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which finds the six required children by ID and passes them to the
 * private constructor. The binding either comes back complete or bind throws naming the first
 * missing ID, so every field is non-null once a caller holds one. The root must be a
 * ConstraintLayout.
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

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Only bind calls this, after each lookup has returned a view.
   */
  private FragmentFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filterRecycler, @NonNull AppCompatEditText filterSearchEt,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarOfflineIcon,
      @NonNull TextView toolbarResetText, @NonNull TextView toolbarTextTv) {
    this.rootView = rootView;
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
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's own root rather than the parent, which
    // bind needs; the parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    // A true flag with a null parent would fail at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks IDs in the order filter_recycler, filter_search_et, toolbar, toolbar_offline_icon,
   * toolbar_reset_text, toolbar_text_tv, so with several missing only the earliest is reported.
   */
  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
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

      // The cast fails with ClassCastException unless the layout's root is a ConstraintLayout.
      return new FragmentFilterBinding((ConstraintLayout) rootView, filterRecycler, filterSearchEt,
          toolbar, toolbarOfflineIcon, toolbarResetText, toolbarTextTv);
    }
    // Only reached by a break, so id holds the ID whose lookup returned null; getResourceName
    // turns it into a name like com.talsatec.b2b:id/toolbar_reset_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
