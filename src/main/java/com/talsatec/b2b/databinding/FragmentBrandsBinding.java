/*
 * Gives typed access to the fragment_brands layout: a LinearLayout root containing two
 * RecyclerViews, an AppCompatTextView and a Toolbar. inflate creates the views, optionally adds
 * them to a parent, and passes the root to bind. bind checks the four children in order and stops
 * at the first absent one with a NullPointerException. When all four are present, it builds the
 * instance, so its fields never hold null.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class FragmentBrandsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView brandsFilterRv;

  @NonNull
  public final AppCompatTextView brandsFilterTv;

  @NonNull
  public final RecyclerView brandsRv;

  @NonNull
  public final Toolbar toolbar;

  private FragmentBrandsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView brandsFilterRv, @NonNull AppCompatTextView brandsFilterTv,
      @NonNull RecyclerView brandsRv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.brandsFilterRv = brandsFilterRv;
    this.brandsFilterTv = brandsFilterTv;
    this.brandsRv = brandsRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and its layout
    // attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; parent, when given, only provides layout params, and the
    // root is attached by addView instead.
    View root = inflater.inflate(R.layout.fragment_brands, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Four lookups run in this order: filter list, filter text, brands list, toolbar. If both
    // brands_rv and toolbar are missing, only brands_rv is named in the error.
    missingId: {
      id = R.id.brands_filter_rv;
      RecyclerView brandsFilterRv = ViewBindings.findChildViewById(rootView, id);
      if (brandsFilterRv == null) {
        break missingId;
      }

      id = R.id.brands_filter_tv;
      AppCompatTextView brandsFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (brandsFilterTv == null) {
        break missingId;
      }

      id = R.id.brands_rv;
      RecyclerView brandsRv = ViewBindings.findChildViewById(rootView, id);
      if (brandsRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown rather than
      // the missing-view error.
      return new FragmentBrandsBinding((LinearLayout) rootView, brandsFilterRv, brandsFilterTv,
          brandsRv, toolbar);
    }
    // getResourceName gives the package-qualified form, e.g. com.talsatec.b2b:id/toolbar, which is
    // appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
