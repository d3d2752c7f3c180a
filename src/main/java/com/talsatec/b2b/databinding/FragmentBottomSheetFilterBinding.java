/*
 * Holds typed references to the views of the fragment_bottom_sheet_filter layout: a RecyclerView,
 * a TextView and a plain View under a ConstraintLayout root. Both inflate overloads build the view
 * tree and hand it to bind, which looks up each required child by id and then calls the private
 * constructor. As a result, every public field is set once and is non-null. If a lookup fails,
 * bind throws before any instance exists.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class FragmentBottomSheetFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bottomFilterRecycler;

  @NonNull
  public final TextView bottomSheetTitleTv;

  @NonNull
  public final View titleDivider;

  private FragmentBottomSheetFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bottomFilterRecycler, @NonNull TextView bottomSheetTitleTv,
      @NonNull View titleDivider) {
    this.rootView = rootView;
    this.bottomFilterRecycler = bottomFilterRecycler;
    this.bottomSheetTitleTv = bottomSheetTitleTv;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false, even when attaching, so parent only
    // supplies layout params for the root; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_filter, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so a call with attachToParent true and a null parent fails here with
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_filter_recycler;
      RecyclerView bottomFilterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bottomFilterRecycler == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title_tv;
      TextView bottomSheetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitleTv == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type throws
      // ClassCastException after all three children were found.
      return new FragmentBottomSheetFilterBinding((ConstraintLayout) rootView, bottomFilterRecycler,
          bottomSheetTitleTv, titleDivider);
    }
    // Turns the id into its full resource name, e.g. com.talsatec.b2b:id/title_divider. Only the
    // first missing view in lookup order is reported, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
