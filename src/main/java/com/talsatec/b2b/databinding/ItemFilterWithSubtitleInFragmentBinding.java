/*
 * Binds a filter row that carries a subtitle: a ConstraintLayout with an icon container, icon,
 * name text, check mark and subtitle text, exposed as five final fields. Inflation creates the
 * root detached, optionally adds it to the parent, and hands it to bind, which resolves the five
 * children in order and throws naming the first absent one. The icon container and icon use the
 * same ids as in ItemFilterInFragmentBinding, item_icon_container and item_icon_iv, while the
 * other three use subtitle_ ids.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class ItemFilterWithSubtitleInFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the same id as in ItemFilterInFragmentBinding; the search covers only this row's
   * descendants, so rows of both kinds shown together do not pick up each other's views.
   */
  @NonNull
  public final RelativeLayout itemIconContainer;

  @NonNull
  public final ImageView itemIconIv;

  @NonNull
  public final TextView subtitleItemName;

  @NonNull
  public final ImageView subtitleIvChecked;

  @NonNull
  public final TextView subtitleSubtitle;

  private ItemFilterWithSubtitleInFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout itemIconContainer, @NonNull ImageView itemIconIv,
      @NonNull TextView subtitleItemName, @NonNull ImageView subtitleIvChecked,
      @NonNull TextView subtitleSubtitle) {
    this.rootView = rootView;
    this.itemIconContainer = itemIconContainer;
    this.itemIconIv = itemIconIv;
    this.subtitleItemName = subtitleItemName;
    this.subtitleIvChecked = subtitleIvChecked;
    this.subtitleSubtitle = subtitleSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterWithSubtitleInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterWithSubtitleInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this row's ConstraintLayout; passing the
    // parent still yields layout params suited to it.
    View root = inflater.inflate(R.layout.item_filter_with_subtitle_in_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterWithSubtitleInFragmentBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the first missing one can be reported by name.
    int id;
    // Lookups run in field order; e.g. with item_icon_iv present but subtitle_item_name absent, id
    // holds subtitle_item_name at the break, and that is the name reported.
    missingId: {
      id = R.id.item_icon_container;
      RelativeLayout itemIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemIconContainer == null) {
        break missingId;
      }

      id = R.id.item_icon_iv;
      ImageView itemIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIconIv == null) {
        break missingId;
      }

      id = R.id.subtitle_item_name;
      TextView subtitleItemName = ViewBindings.findChildViewById(rootView, id);
      if (subtitleItemName == null) {
        break missingId;
      }

      id = R.id.subtitle_iv_checked;
      ImageView subtitleIvChecked = ViewBindings.findChildViewById(rootView, id);
      if (subtitleIvChecked == null) {
        break missingId;
      }

      id = R.id.subtitle_subtitle;
      TextView subtitleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitleSubtitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes after all five lookups, so a missing child is
      // reported before a wrong root type.
      return new ItemFilterWithSubtitleInFragmentBinding((ConstraintLayout) rootView,
          itemIconContainer, itemIconIv, subtitleItemName, subtitleIvChecked, subtitleSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
