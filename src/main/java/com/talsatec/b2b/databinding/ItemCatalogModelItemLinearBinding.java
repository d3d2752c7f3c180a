/*
 * Wraps one inflated catalog model row, a CardView, and exposes its twenty views as typed final
 * fields so callers skip repeated lookups. Both inflate overloads end in bind, which finds
 * nineteen children by resource id in a fixed order and passes them to the private constructor,
 * the only place an instance is made. A binding is therefore either complete, with every field
 * non-null, or never made, because the first absent id ends bind with an exception naming it. The
 * root card is exposed both through getRoot and as catalogModelLinearItemMainContainer.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class ItemCatalogModelItemLinearBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object as
   * catalogModelLinearItemMainContainer.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat artClickableLinear;

  @NonNull
  public final CardView catalogModelLinearItemMainContainer;

  @NonNull
  public final ImageView cheZnak;

  @NonNull
  public final LinearLayout containerBadgeAndChe;

  @NonNull
  public final ImageView countAvailableIcon;

  @NonNull
  public final TextView countAvailableText;

  @NonNull
  public final LinearLayout countContainer;

  @NonNull
  public final ImageView countDelayIcon;

  @NonNull
  public final TextView countDelayText;

  @NonNull
  public final TextView linearItemCardModelRetailTv;

  @NonNull
  public final LinearLayout linearRetailContainer;

  @NonNull
  public final LinearLayout modelLinearBadgeContainer;

  @NonNull
  public final ImageView modelLinearImageIv;

  @NonNull
  public final TextView modelNameTv;

  @NonNull
  public final TextView modelOldPriceTv;

  @NonNull
  public final TextView modelPriceTv;

  @NonNull
  public final AppCompatTextView modelSkuTv;

  @NonNull
  public final TextView patternCode;

  @NonNull
  public final LinearLayoutCompat priceLl;

  @NonNull
  public final TextView splitColorLinearText;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null; the
   * constructor stores them without further checks.
   */
  private ItemCatalogModelItemLinearBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat artClickableLinear,
      @NonNull CardView catalogModelLinearItemMainContainer, @NonNull ImageView cheZnak,
      @NonNull LinearLayout containerBadgeAndChe, @NonNull ImageView countAvailableIcon,
      @NonNull TextView countAvailableText, @NonNull LinearLayout countContainer,
      @NonNull ImageView countDelayIcon, @NonNull TextView countDelayText,
      @NonNull TextView linearItemCardModelRetailTv, @NonNull LinearLayout linearRetailContainer,
      @NonNull LinearLayout modelLinearBadgeContainer, @NonNull ImageView modelLinearImageIv,
      @NonNull TextView modelNameTv, @NonNull TextView modelOldPriceTv,
      @NonNull TextView modelPriceTv, @NonNull AppCompatTextView modelSkuTv,
      @NonNull TextView patternCode, @NonNull LinearLayoutCompat priceLl,
      @NonNull TextView splitColorLinearText) {
    this.rootView = rootView;
    this.artClickableLinear = artClickableLinear;
    this.catalogModelLinearItemMainContainer = catalogModelLinearItemMainContainer;
    this.cheZnak = cheZnak;
    this.containerBadgeAndChe = containerBadgeAndChe;
    this.countAvailableIcon = countAvailableIcon;
    this.countAvailableText = countAvailableText;
    this.countContainer = countContainer;
    this.countDelayIcon = countDelayIcon;
    this.countDelayText = countDelayText;
    this.linearItemCardModelRetailTv = linearItemCardModelRetailTv;
    this.linearRetailContainer = linearRetailContainer;
    this.modelLinearBadgeContainer = modelLinearBadgeContainer;
    this.modelLinearImageIv = modelLinearImageIv;
    this.modelNameTv = modelNameTv;
    this.modelOldPriceTv = modelOldPriceTv;
    this.modelPriceTv = modelPriceTv;
    this.modelSkuTv = modelSkuTv;
    this.patternCode = patternCode;
    this.priceLl = priceLl;
    this.splitColorLinearText = splitColorLinearText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root is created with no parent and no layout
   * params derived from one.
   */
  @NonNull
  public static ItemCatalogModelItemLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogModelItemLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent,
    // which bind would then wrongly treat as the row; the parent is used only to build matching
    // layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.item_catalog_model_item_linear, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the row is already attached to the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemCatalogModelItemLinearBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the first missing one can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and falling through
    // to the throw with id still set to the view that was not found.
    missingId: {
      id = R.id.art_clickable_linear;
      // findChildViewById searches the descendants of rootView and yields null when none carries
      // the id; its generic return type lets the result be assigned to the declared widget type.
      LinearLayoutCompat artClickableLinear = ViewBindings.findChildViewById(rootView, id);
      if (artClickableLinear == null) {
        break missingId;
      }

      // The root is taken as the card itself and cast after the first lookup, so a root that is
      // not a CardView fails here with ClassCastException, while a missing art_clickable_linear is
      // reported before that.
      CardView catalogModelLinearItemMainContainer = (CardView) rootView;

      id = R.id.che_znak;
      ImageView cheZnak = ViewBindings.findChildViewById(rootView, id);
      if (cheZnak == null) {
        break missingId;
      }

      id = R.id.container_badge_and_che;
      LinearLayout containerBadgeAndChe = ViewBindings.findChildViewById(rootView, id);
      if (containerBadgeAndChe == null) {
        break missingId;
      }

      id = R.id.count_available_icon;
      ImageView countAvailableIcon = ViewBindings.findChildViewById(rootView, id);
      if (countAvailableIcon == null) {
        break missingId;
      }

      id = R.id.count_available_text;
      TextView countAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (countAvailableText == null) {
        break missingId;
      }

      id = R.id.count_container;
      LinearLayout countContainer = ViewBindings.findChildViewById(rootView, id);
      if (countContainer == null) {
        break missingId;
      }

      id = R.id.count_delay_icon;
      ImageView countDelayIcon = ViewBindings.findChildViewById(rootView, id);
      if (countDelayIcon == null) {
        break missingId;
      }

      id = R.id.count_delay_text;
      TextView countDelayText = ViewBindings.findChildViewById(rootView, id);
      if (countDelayText == null) {
        break missingId;
      }

      id = R.id.linear_item_card_model_retail_tv;
      TextView linearItemCardModelRetailTv = ViewBindings.findChildViewById(rootView, id);
      if (linearItemCardModelRetailTv == null) {
        break missingId;
      }

      id = R.id.linear_retail_container;
      LinearLayout linearRetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearRetailContainer == null) {
        break missingId;
      }

      id = R.id.model_linear_badge_container;
      LinearLayout modelLinearBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (modelLinearBadgeContainer == null) {
        break missingId;
      }

      id = R.id.model_linear_image_iv;
      ImageView modelLinearImageIv = ViewBindings.findChildViewById(rootView, id);
      if (modelLinearImageIv == null) {
        break missingId;
      }

      id = R.id.model_name_tv;
      TextView modelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (modelNameTv == null) {
        break missingId;
      }

      id = R.id.model_old_price_tv;
      TextView modelOldPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (modelOldPriceTv == null) {
        break missingId;
      }

      id = R.id.model_price_tv;
      TextView modelPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (modelPriceTv == null) {
        break missingId;
      }

      id = R.id.model_sku_tv;
      AppCompatTextView modelSkuTv = ViewBindings.findChildViewById(rootView, id);
      if (modelSkuTv == null) {
        break missingId;
      }

      id = R.id.pattern_code;
      TextView patternCode = ViewBindings.findChildViewById(rootView, id);
      if (patternCode == null) {
        break missingId;
      }

      id = R.id.price_ll;
      LinearLayoutCompat priceLl = ViewBindings.findChildViewById(rootView, id);
      if (priceLl == null) {
        break missingId;
      }

      id = R.id.split_color_linear_text;
      TextView splitColorLinearText = ViewBindings.findChildViewById(rootView, id);
      if (splitColorLinearText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the root is cast again for the
      // private rootView field, so the same card is passed twice.
      return new ItemCatalogModelItemLinearBinding((CardView) rootView, artClickableLinear,
          catalogModelLinearItemMainContainer, cheZnak, containerBadgeAndChe, countAvailableIcon,
          countAvailableText, countContainer, countDelayIcon, countDelayText,
          linearItemCardModelRetailTv, linearRetailContainer, modelLinearBadgeContainer,
          modelLinearImageIv, modelNameTv, modelOldPriceTv, modelPriceTv, modelSkuTv, patternCode,
          priceLl, splitColorLinearText);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, so a
    // missing che_znak is reported as ending in :id/che_znak rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view in lookup order, even if several later ones
    // are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
