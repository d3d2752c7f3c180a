package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class ItemModelBadgeLinearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView badgeImageIv;

  /**
   * Holds the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout badgeLinearContainer;

  @NonNull
  public final TextView badgeTextTv;

  private ItemModelBadgeLinearBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView badgeImageIv, @NonNull RelativeLayout badgeLinearContainer,
      @NonNull TextView badgeTextTv) {
    this.rootView = rootView;
    this.badgeImageIv = badgeImageIv;
    this.badgeLinearContainer = badgeLinearContainer;
    this.badgeTextTv = badgeTextTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelBadgeLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelBadgeLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the item root. addView below attaches
    // it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_model_badge_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelBadgeLinearBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.badge_image_iv;
      AppCompatImageView badgeImageIv = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageIv == null) {
        break missingId;
      }

      // Taken between the two lookups. The cast fails with ClassCastException if the root is not a
      // RelativeLayout, but only once badge_image_iv was found, since a missing image breaks out
      // first.
      RelativeLayout badgeLinearContainer = (RelativeLayout) rootView;

      id = R.id.badge_text_tv;
      TextView badgeTextTv = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextTv == null) {
        break missingId;
      }

      return new ItemModelBadgeLinearBinding((RelativeLayout) rootView, badgeImageIv,
          badgeLinearContainer, badgeTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
