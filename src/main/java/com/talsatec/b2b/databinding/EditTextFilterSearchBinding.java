/*
 * Binds the edit_text_filter_search layout, whose root is itself the search edit text, so bind
 * looks up no children and only checks and casts the root.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.talsatec.b2b.R;

public final class EditTextFilterSearchBinding implements ViewBinding {
  @NonNull
  private final AppCompatEditText rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final AppCompatEditText filterSearchEt;

  private EditTextFilterSearchBinding(@NonNull AppCompatEditText rootView,
      @NonNull AppCompatEditText filterSearchEt) {
    this.rootView = rootView;
    this.filterSearchEt = filterSearchEt;
  }

  @Override
  @NonNull
  public AppCompatEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextFilterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextFilterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_text_filter_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextFilterSearchBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with a
    // message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AppCompatEditText.
    AppCompatEditText filterSearchEt = (AppCompatEditText) rootView;

    return new EditTextFilterSearchBinding((AppCompatEditText) rootView, filterSearchEt);
  }
}
