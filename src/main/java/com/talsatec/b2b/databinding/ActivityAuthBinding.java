/*
 * Binds the activity_auth layout, whose root is a FrameLayout, to four typed child views: a
 * toolbar, an image and two FrameLayouts. inflate builds the tree and passes its root to bind.
 * bind searches the ids in the order the fields are declared and throws a NullPointerException
 * naming the first absent one, so a returned instance has every field set.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar authToolbar;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout mainProgress;

  /**
   * Reached only from bind, once each of the four searches has succeeded.
   */
  private ActivityAuthBinding(@NonNull FrameLayout rootView, @NonNull Toolbar authToolbar,
      @NonNull ImageView iconImage, @NonNull FrameLayout mainContainer,
      @NonNull FrameLayout mainProgress) {
    this.rootView = rootView;
    this.authToolbar = authToolbar;
    this.iconImage = iconImage;
    this.mainContainer = mainContainer;
    this.mainProgress = mainProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation, so when attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order auth_toolbar, icon_image, main_container, main_progress decides which id is
    // reported when several are absent; if both icon_image and main_progress are missing, the
    // error names icon_image.
    missingId: {
      id = R.id.auth_toolbar;
      Toolbar authToolbar = ViewBindings.findChildViewById(rootView, id);
      if (authToolbar == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.main_progress;
      FrameLayout mainProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainProgress == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not a
      // FrameLayout.
      return new ActivityAuthBinding((FrameLayout) rootView, authToolbar, iconImage, mainContainer,
          mainProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
