/*
 * Wraps a layout made of a single TextView, exposing it through getRoot and as filterNameStringTv,
 * which refer to one object. Inflation is detached, optionally followed by adding the root to the
 * parent, before bind wraps it.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsatec.b2b.R;

public final class ItemFilterMainSimpleStringBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView filterNameStringTv;

  private ItemFilterMainSimpleStringBinding(@NonNull TextView rootView,
      @NonNull TextView filterNameStringTv) {
    this.rootView = rootView;
    this.filterNameStringTv = filterNameStringTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterMainSimpleStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterMainSimpleStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_main_simple_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterMainSimpleStringBinding bind(@NonNull View rootView) {
    // Rejects a null view up front with the message rootView, as there is no child lookup here
    // that could report a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException; no labeled lookup
    // block is needed since nothing is searched for.
    TextView textView = (TextView) rootView;

    return new ItemFilterMainSimpleStringBinding((TextView) rootView, textView);
  }
}
