package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class ItemFullscreenModelPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind takes it from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout fullscreenModelPhotoContainer;

  @NonNull
  public final ImageView itemImageIv;

  @NonNull
  public final ImageView videoIcon;

  private ItemFullscreenModelPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fullscreenModelPhotoContainer, @NonNull ImageView itemImageIv,
      @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.fullscreenModelPhotoContainer = fullscreenModelPhotoContainer;
    this.itemImageIv = itemImageIv;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullscreenModelPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullscreenModelPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the item root itself, which bind needs. The
    // parent, when given, only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.item_fullscreen_model_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullscreenModelPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    ConstraintLayout fullscreenModelPhotoContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.item_image_iv;
      ImageView itemImageIv = ViewBindings.findChildViewById(rootView, id);
      if (itemImageIv == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      return new ItemFullscreenModelPhotoBinding((ConstraintLayout) rootView,
          fullscreenModelPhotoContainer, itemImageIv, videoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
