/*
 * Wraps an inflated product-model card layout and exposes its 25 child views as typed, non-null
 * fields next to the LinearLayout root. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated view to bind directly. bind
 * looks up every child id in a fixed order and calls the private constructor only if all are
 * found, so a binding object never exists with a missing view. The first id that cannot be found
 * becomes a NullPointerException naming that resource.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ViewBinding so code that handles any binding can reach the root through getRoot.
 * Every view field is public final and set once, so holders of this object can read the fields
 * without null checks but cannot replace them.
 */
public final class ItemCatalogCardModelBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot, which narrows the
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView basecode;

  @NonNull
  public final LinearLayoutCompat catalogCardModelScannerBtn;

  @NonNull
  public final ImageView cheZnak;

  @NonNull
  public final TextView colorFilterTitle;

  /**
   * One of four RecyclerView fields, with itemCardModelPhotosRv, patternCodeList and sizeList; the
   * binding only holds the reference and attaches no adapter.
   */
  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final TextView fullDescriptionClickText;

  @NonNull
  public final ConstraintLayout fullDescriptionContainer;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final TextView itemCardModelDescription;

  @NonNull
  public final RelativeLayout itemCardModelDescriptionContainer;

  @NonNull
  public final TextView itemCardModelFullDescription;

  @NonNull
  public final TextView itemCardModelImageTv;

  @NonNull
  public final TextView itemCardModelMaterial;

  @NonNull
  public final TextView itemCardModelName;

  @NonNull
  public final RecyclerView itemCardModelPhotosRv;

  @NonNull
  public final TextView itemCardModelRetailTv;

  @NonNull
  public final TextView itemCardModelSkuMf;

  /**
   * TabLayout from the Material Components library; like every other field it is only the view
   * reference, and this class adds no tabs.
   */
  @NonNull
  public final TabLayout itemCardModelTab;

  @NonNull
  public final RecyclerView patternCodeList;

  @NonNull
  public final TextView patternCodeTitle;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final LinearLayout retailContainer;

  @NonNull
  public final TextView shortDescriptionClickText;

  @NonNull
  public final RecyclerView sizeList;

  @NonNull
  public final TextView sku;

  /**
   * Private so that bind is the only way to build an instance. bind passes its arguments in
   * exactly this order, so adding a view means changing the parameter list, the assignments and
   * the call in bind together.
   */
  private ItemCatalogCardModelBinding(@NonNull LinearLayout rootView, @NonNull TextView basecode,
      @NonNull LinearLayoutCompat catalogCardModelScannerBtn, @NonNull ImageView cheZnak,
      @NonNull TextView colorFilterTitle, @NonNull RecyclerView colorList,
      @NonNull TextView fullDescriptionClickText,
      @NonNull ConstraintLayout fullDescriptionContainer, @NonNull LinearLayout imageContainer,
      @NonNull TextView itemCardModelDescription,
      @NonNull RelativeLayout itemCardModelDescriptionContainer,
      @NonNull TextView itemCardModelFullDescription, @NonNull TextView itemCardModelImageTv,
      @NonNull TextView itemCardModelMaterial, @NonNull TextView itemCardModelName,
      @NonNull RecyclerView itemCardModelPhotosRv, @NonNull TextView itemCardModelRetailTv,
      @NonNull TextView itemCardModelSkuMf, @NonNull TabLayout itemCardModelTab,
      @NonNull RecyclerView patternCodeList, @NonNull TextView patternCodeTitle,
      @NonNull TextView quantityText, @NonNull LinearLayout retailContainer,
      @NonNull TextView shortDescriptionClickText, @NonNull RecyclerView sizeList,
      @NonNull TextView sku) {
    this.rootView = rootView;
    this.basecode = basecode;
    this.catalogCardModelScannerBtn = catalogCardModelScannerBtn;
    this.cheZnak = cheZnak;
    this.colorFilterTitle = colorFilterTitle;
    this.colorList = colorList;
    this.fullDescriptionClickText = fullDescriptionClickText;
    this.fullDescriptionContainer = fullDescriptionContainer;
    this.imageContainer = imageContainer;
    this.itemCardModelDescription = itemCardModelDescription;
    this.itemCardModelDescriptionContainer = itemCardModelDescriptionContainer;
    this.itemCardModelFullDescription = itemCardModelFullDescription;
    this.itemCardModelImageTv = itemCardModelImageTv;
    this.itemCardModelMaterial = itemCardModelMaterial;
    this.itemCardModelName = itemCardModelName;
    this.itemCardModelPhotosRv = itemCardModelPhotosRv;
    this.itemCardModelRetailTv = itemCardModelRetailTv;
    this.itemCardModelSkuMf = itemCardModelSkuMf;
    this.itemCardModelTab = itemCardModelTab;
    this.patternCodeList = patternCodeList;
    this.patternCodeTitle = patternCodeTitle;
    this.quantityText = quantityText;
    this.retailContainer = retailContainer;
    this.shortDescriptionClickText = shortDescriptionClickText;
    this.sizeList = sizeList;
    this.sku = sku;
  }

  /**
   * Returns the same root view that bind received, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * detached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ItemCatalogCardModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the item_catalog_card_model layout and binds it. When attachToParent is true, parent
   * must not be null, because the new root is added to it with addView.
   */
  @NonNull
  public static ItemCatalogCardModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from the parent without attaching it. The inflater then returns the layout root rather
    // than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_catalog_card_model, parent, false);
    // Attaching here, after inflation, keeps root pointing at the card layout in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing view tree. rootView must be the LinearLayout root of this
   * layout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ItemCatalogCardModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labelled block: a failed lookup breaks out to the code after the block with id still set to
    // the missing view's id. Full success returns from inside the block, so the throw below is
    // reached only when a view is missing.
    missingId: {
      id = R.id.basecode;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when no view has this id.
      TextView basecode = ViewBindings.findChildViewById(rootView, id);
      if (basecode == null) {
        break missingId;
      }

      id = R.id.catalog_card_model_scanner_btn;
      LinearLayoutCompat catalogCardModelScannerBtn = ViewBindings.findChildViewById(rootView, id);
      if (catalogCardModelScannerBtn == null) {
        break missingId;
      }

      id = R.id.che_znak;
      ImageView cheZnak = ViewBindings.findChildViewById(rootView, id);
      if (cheZnak == null) {
        break missingId;
      }

      id = R.id.color_filter_title;
      TextView colorFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (colorFilterTitle == null) {
        break missingId;
      }

      id = R.id.color_list;
      RecyclerView colorList = ViewBindings.findChildViewById(rootView, id);
      if (colorList == null) {
        break missingId;
      }

      id = R.id.full_description_click_text;
      TextView fullDescriptionClickText = ViewBindings.findChildViewById(rootView, id);
      if (fullDescriptionClickText == null) {
        break missingId;
      }

      id = R.id.full_description_container;
      ConstraintLayout fullDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.image_container;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.item_card_model_description;
      TextView itemCardModelDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemCardModelDescription == null) {
        break missingId;
      }

      id = R.id.item_card_model_description_container;
      RelativeLayout itemCardModelDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemCardModelDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.item_card_model_full_description;
      TextView itemCardModelFullDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemCardModelFullDescription == null) {
        break missingId;
      }

      id = R.id.item_card_model_image_tv;
      TextView itemCardModelImageTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCardModelImageTv == null) {
        break missingId;
      }

      id = R.id.item_card_model_material;
      TextView itemCardModelMaterial = ViewBindings.findChildViewById(rootView, id);
      if (itemCardModelMaterial == null) {
        break missingId;
      }

      id = R.id.item_card_model_name;
      TextView itemCardModelName = ViewBindings.findChildViewById(rootView, id);
      if (itemCardModelName == null) {
        break missingId;
      }

      id = R.id.item_card_model_photos_rv;
      RecyclerView itemCardModelPhotosRv = ViewBindings.findChildViewById(rootView, id);
      if (itemCardModelPhotosRv == null) {
        break missingId;
      }

      id = R.id.item_card_model_retail_tv;
      TextView itemCardModelRetailTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCardModelRetailTv == null) {
        break missingId;
      }

      id = R.id.item_card_model_sku_mf;
      TextView itemCardModelSkuMf = ViewBindings.findChildViewById(rootView, id);
      if (itemCardModelSkuMf == null) {
        break missingId;
      }

      id = R.id.item_card_model_tab;
      TabLayout itemCardModelTab = ViewBindings.findChildViewById(rootView, id);
      if (itemCardModelTab == null) {
        break missingId;
      }

      id = R.id.pattern_code_list;
      RecyclerView patternCodeList = ViewBindings.findChildViewById(rootView, id);
      if (patternCodeList == null) {
        break missingId;
      }

      id = R.id.pattern_code_title;
      TextView patternCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (patternCodeTitle == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.retail_container;
      LinearLayout retailContainer = ViewBindings.findChildViewById(rootView, id);
      if (retailContainer == null) {
        break missingId;
      }

      id = R.id.short_description_click_text;
      TextView shortDescriptionClickText = ViewBindings.findChildViewById(rootView, id);
      if (shortDescriptionClickText == null) {
        break missingId;
      }

      id = R.id.size_list;
      RecyclerView sizeList = ViewBindings.findChildViewById(rootView, id);
      if (sizeList == null) {
        break missingId;
      }

      // This is the last lookup. Because the lookups run in this order, the error names the
      // earliest missing view: with both basecode and sku absent, the message names basecode.
      id = R.id.sku;
      TextView sku = ViewBindings.findChildViewById(rootView, id);
      if (sku == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed; the cast assumes the layout root is a
      // LinearLayout, matching the type of the rootView field.
      return new ItemCatalogCardModelBinding((LinearLayout) rootView, basecode,
          catalogCardModelScannerBtn, cheZnak, colorFilterTitle, colorList, fullDescriptionClickText,
          fullDescriptionContainer, imageContainer, itemCardModelDescription,
          itemCardModelDescriptionContainer, itemCardModelFullDescription, itemCardModelImageTv,
          itemCardModelMaterial, itemCardModelName, itemCardModelPhotosRv, itemCardModelRetailTv,
          itemCardModelSkuMf, itemCardModelTab, patternCodeList, patternCodeTitle, quantityText,
          retailContainer, shortDescriptionClickText, sizeList, sku);
    }
    // Turns the integer id back into its full resource name in package:type/entry form, ending in
    // id/sku when sku is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException instead of returning null, so a layout that lacks a required
    // view fails at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
