/*
 * Wraps the activity_server_technical_work layout, which binds no child views, so an instance
 * holds only its ConstraintLayout root. inflate builds the tree and bind casts the root and wraps
 * it.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsatec.b2b.R;

public final class ActivityServerTechnicalWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityServerTechnicalWorkBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerTechnicalWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerTechnicalWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is manual, so a null parent with attachToParent true throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_server_technical_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerTechnicalWorkBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this is the only guard; without it a null root would pass the
    // cast unchanged and yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null view that is not a ConstraintLayout throws ClassCastException here.
    return new ActivityServerTechnicalWorkBinding((ConstraintLayout) rootView);
  }
}
