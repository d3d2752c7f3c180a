/*
 * Binds a video card layout that holds a media3 PlayerView, a ProgressBar and two FrameLayouts
 * named loader and offlinePlaceholder. Inflation goes through bind, which resolves the four ids in
 * order below the ConstraintLayout root and throws a NullPointerException naming the first absent
 * one. The binding only holds references; it does not create or attach any player.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class ItemCatalogCardVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final FrameLayout offlinePlaceholder;

  /**
   * PlayerView from androidx.media3; it displays nothing until the caller gives it a Player.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private; bind is the only caller.
   */
  private ItemCatalogCardVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout loader, @NonNull FrameLayout offlinePlaceholder,
      @NonNull PlayerView playerView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.loader = loader;
    this.offlinePlaceholder = offlinePlaceholder;
    this.playerView = playerView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogCardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static ItemCatalogCardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_catalog_card_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogCardVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in the order loader, offlinePlaceholder, playerView, progress; the first null
    // breaks out with id still holding that view's id.
    missingId: {
      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.offline_placeholder;
      FrameLayout offlinePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (offlinePlaceholder == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemCatalogCardVideoBinding((ConstraintLayout) rootView, loader,
          offlinePlaceholder, playerView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
