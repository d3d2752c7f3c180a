/*
 * Binds the fragment_bottom_sheet_with_search_filter layout, whose root is a LinearLayoutCompat
 * holding a RecyclerView, a TextView and an AppCompatEditText. The inflate overloads create the
 * tree and delegate to bind. bind resolves each child by id, in a fixed order, before the private
 * constructor stores them. Callers get either a binding whose three public fields are all
 * non-null, or a NullPointerException naming the first id that could not be found.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class FragmentBottomSheetWithSearchFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView bottomFilterRecycler;

  @NonNull
  public final TextView bottomSheetTitleTv;

  @NonNull
  public final AppCompatEditText clientFilterSearchField;

  private FragmentBottomSheetWithSearchFilterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView bottomFilterRecycler, @NonNull TextView bottomSheetTitleTv,
      @NonNull AppCompatEditText clientFilterSearchField) {
    this.rootView = rootView;
    this.bottomFilterRecycler = bottomFilterRecycler;
    this.bottomSheetTitleTv = bottomSheetTitleTv;
    this.clientFilterSearchField = clientFilterSearchField;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetWithSearchFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root has no parent to resolve its XML layout attributes against, so
    // they do not get applied; pass a parent when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetWithSearchFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself rather than parent,
    // which bind needs as its argument.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_with_search_filter, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetWithSearchFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run recycler, title, then search field; this order decides which id the error
    // reports when several are absent.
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

      id = R.id.client_filter_search_field;
      AppCompatEditText clientFilterSearchField = ViewBindings.findChildViewById(rootView, id);
      if (clientFilterSearchField == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a LinearLayoutCompat.
      return new FragmentBottomSheetWithSearchFilterBinding((LinearLayoutCompat) rootView,
          bottomFilterRecycler, bottomSheetTitleTv, clientFilterSearchField);
    }
    // For example, a missing search field yields "Missing required view with ID:
    // com.talsatec.b2b:id/client_filter_search_field".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
