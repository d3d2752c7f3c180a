/*
 * Gives typed access to the root and 19 child views of the fragment_catalog_models_filter layout.
 * Callers get an instance from either inflate overload or from bind on an already inflated view.
 * bind checks each required ID in a fixed order before calling the private constructor. A missing
 * view makes it throw a NullPointerException that carries the resource name, so a returned binding
 * always has every field set.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

/**
 * Implements ViewBinding so getRoot can be used wherever only the interface type is known.
 */
public final class FragmentCatalogModelsFilterBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to ConstraintLayout; getRoot is its only
   * accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * RecyclerView and AppCompatTextView fields come in pairs sharing a name stem; each member of a
   * pair is looked up separately, so losing either one fails the whole bind.
   */
  @NonNull
  public final RecyclerView catalogArticleFilterRv;

  @NonNull
  public final AppCompatTextView catalogArticleFilterTv;

  @NonNull
  public final RecyclerView catalogBrandFilterRv;

  @NonNull
  public final AppCompatTextView catalogBrandFilterTv;

  @NonNull
  public final RecyclerView catalogColorFilterRv;

  @NonNull
  public final AppCompatTextView catalogColorFilterTv;

  @NonNull
  public final RecyclerView catalogDensityFilterRv;

  @NonNull
  public final AppCompatTextView catalogDensityFilterTv;

  /**
   * Like every public field here, this is final and non-null once an instance exists, since the
   * constructor is reached only after all lookups succeed.
   */
  @NonNull
  public final AppCompatButton catalogFilterOkBtn;

  @NonNull
  public final LinearLayout catalogFilterOkBtnContainer;

  @NonNull
  public final RecyclerView catalogInStockFilterRv;

  @NonNull
  public final AppCompatTextView catalogInStockFilterTv;

  @NonNull
  public final RecyclerView catalogSizeFilterRv;

  @NonNull
  public final AppCompatTextView catalogSizeFilterTv;

  @NonNull
  public final LinearLayout densityContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarOfflineIcon;

  @NonNull
  public final TextView toolbarResetText;

  /**
   * Declared as plain View, so a view of any class carrying this ID passes the lookup, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View view2;

  /**
   * Private, so bind is the only caller; its parameters must stay in the same order as the
   * arguments passed in bind's return statement.
   */
  private FragmentCatalogModelsFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView catalogArticleFilterRv,
      @NonNull AppCompatTextView catalogArticleFilterTv,
      @NonNull RecyclerView catalogBrandFilterRv, @NonNull AppCompatTextView catalogBrandFilterTv,
      @NonNull RecyclerView catalogColorFilterRv, @NonNull AppCompatTextView catalogColorFilterTv,
      @NonNull RecyclerView catalogDensityFilterRv,
      @NonNull AppCompatTextView catalogDensityFilterTv,
      @NonNull AppCompatButton catalogFilterOkBtn,
      @NonNull LinearLayout catalogFilterOkBtnContainer,
      @NonNull RecyclerView catalogInStockFilterRv,
      @NonNull AppCompatTextView catalogInStockFilterTv,
      @NonNull RecyclerView catalogSizeFilterRv, @NonNull AppCompatTextView catalogSizeFilterTv,
      @NonNull LinearLayout densityContent, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarOfflineIcon, @NonNull TextView toolbarResetText,
      @NonNull View view2) {
    this.rootView = rootView;
    this.catalogArticleFilterRv = catalogArticleFilterRv;
    this.catalogArticleFilterTv = catalogArticleFilterTv;
    this.catalogBrandFilterRv = catalogBrandFilterRv;
    this.catalogBrandFilterTv = catalogBrandFilterTv;
    this.catalogColorFilterRv = catalogColorFilterRv;
    this.catalogColorFilterTv = catalogColorFilterTv;
    this.catalogDensityFilterRv = catalogDensityFilterRv;
    this.catalogDensityFilterTv = catalogDensityFilterTv;
    this.catalogFilterOkBtn = catalogFilterOkBtn;
    this.catalogFilterOkBtnContainer = catalogFilterOkBtnContainer;
    this.catalogInStockFilterRv = catalogInStockFilterRv;
    this.catalogInStockFilterTv = catalogInStockFilterTv;
    this.catalogSizeFilterRv = catalogSizeFilterRv;
    this.catalogSizeFilterTv = catalogSizeFilterTv;
    this.densityContent = densityContent;
    this.toolbar = toolbar;
    this.toolbarOfflineIcon = toolbarOfflineIcon;
    this.toolbarResetText = toolbarResetText;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent means root layout attributes from the XML produce no layout
   * params until the view is added somewhere.
   */
  @NonNull
  public static FragmentCatalogModelsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogModelsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is passed only so the inflater can create
    // matching layout params, and attachment is decided by the flag below.
    View root = inflater.inflate(R.layout.fragment_catalog_models_filter, parent, false);
    // A true attachToParent needs a non-null parent, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a failed lookup can leave the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout; its root must be a ConstraintLayout containing all
   * 19 IDs.
   */
  @NonNull
  public static FragmentCatalogModelsFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the throw after it, and the ID it was
    // searching for is still in id.
    missingId: {
      // Setting id before the lookup is what lets the exception name the missing view; the first
      // missing ID ends the search.
      id = R.id.catalog_article_filter_rv;
      RecyclerView catalogArticleFilterRv = ViewBindings.findChildViewById(rootView, id);
      if (catalogArticleFilterRv == null) {
        break missingId;
      }

      id = R.id.catalog_article_filter_tv;
      AppCompatTextView catalogArticleFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (catalogArticleFilterTv == null) {
        break missingId;
      }

      id = R.id.catalog_brand_filter_rv;
      RecyclerView catalogBrandFilterRv = ViewBindings.findChildViewById(rootView, id);
      if (catalogBrandFilterRv == null) {
        break missingId;
      }

      id = R.id.catalog_brand_filter_tv;
      AppCompatTextView catalogBrandFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (catalogBrandFilterTv == null) {
        break missingId;
      }

      id = R.id.catalog_color_filter_rv;
      RecyclerView catalogColorFilterRv = ViewBindings.findChildViewById(rootView, id);
      if (catalogColorFilterRv == null) {
        break missingId;
      }

      id = R.id.catalog_color_filter_tv;
      AppCompatTextView catalogColorFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (catalogColorFilterTv == null) {
        break missingId;
      }

      id = R.id.catalog_density_filter_rv;
      RecyclerView catalogDensityFilterRv = ViewBindings.findChildViewById(rootView, id);
      if (catalogDensityFilterRv == null) {
        break missingId;
      }

      id = R.id.catalog_density_filter_tv;
      AppCompatTextView catalogDensityFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (catalogDensityFilterTv == null) {
        break missingId;
      }

      id = R.id.catalog_filter_ok_btn;
      AppCompatButton catalogFilterOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (catalogFilterOkBtn == null) {
        break missingId;
      }

      id = R.id.catalog_filter_ok_btn_container;
      LinearLayout catalogFilterOkBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (catalogFilterOkBtnContainer == null) {
        break missingId;
      }

      id = R.id.catalog_in_stock_filter_rv;
      RecyclerView catalogInStockFilterRv = ViewBindings.findChildViewById(rootView, id);
      if (catalogInStockFilterRv == null) {
        break missingId;
      }

      id = R.id.catalog_in_stock_filter_tv;
      AppCompatTextView catalogInStockFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (catalogInStockFilterTv == null) {
        break missingId;
      }

      id = R.id.catalog_size_filter_rv;
      RecyclerView catalogSizeFilterRv = ViewBindings.findChildViewById(rootView, id);
      if (catalogSizeFilterRv == null) {
        break missingId;
      }

      id = R.id.catalog_size_filter_tv;
      AppCompatTextView catalogSizeFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (catalogSizeFilterTv == null) {
        break missingId;
      }

      id = R.id.density_content;
      LinearLayout densityContent = ViewBindings.findChildViewById(rootView, id);
      if (densityContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_offline_icon;
      ImageView toolbarOfflineIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOfflineIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_reset_text;
      TextView toolbarResetText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarResetText == null) {
        break missingId;
      }

      // Example: if every view except this one exists, the search reaches here with id set to
      // R.id.view2, finds nothing, breaks, and the message names view2's resource.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Runs only after all 19 checks passed; a root of a type other than ConstraintLayout fails
      // at this cast.
      return new FragmentCatalogModelsFilterBinding((ConstraintLayout) rootView,
          catalogArticleFilterRv, catalogArticleFilterTv, catalogBrandFilterRv,
          catalogBrandFilterTv, catalogColorFilterRv, catalogColorFilterTv,
          catalogDensityFilterRv, catalogDensityFilterTv, catalogFilterOkBtn,
          catalogFilterOkBtnContainer, catalogInStockFilterRv, catalogInStockFilterTv,
          catalogSizeFilterRv, catalogSizeFilterTv, densityContent, toolbar, toolbarOfflineIcon,
          toolbarResetText, view2);
    }
    // getResourceName returns the qualified package:type/entry form, which identifies the exact ID
    // to look for in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here upholds the @NonNull return of bind, so no caller ever receives a binding with
    // a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
