/*
 * Holds typed references to the root and 28 child views of the fragment_catalog_models layout, so
 * callers skip repeated findViewById lookups and casts. Both inflate overloads end in bind. bind
 * looks up every required child by ID and only then calls the private constructor, so an instance
 * never exists with a field unset. If any lookup fails, bind throws a NullPointerException naming
 * the missing resource instead of returning a partial binding. All references are final and
 * assigned once; nothing here clears them or follows a view lifecycle.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

/**
 * Implementing ViewBinding lets generic code reach the layout's root through getRoot without
 * knowing this concrete class.
 */
public final class FragmentCatalogModelsBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, exposed only through getRoot; bind casts it to
   * ConstraintLayout, so a layout whose root has another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field below, this is set once in the constructor and cannot be null,
   * because bind returns only after each lookup has found its view.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final ImageButton btnCatalogHeaderFilterBar;

  @NonNull
  public final ImageButton btnCatalogHeaderFilterBarInSearch;

  @NonNull
  public final ImageButton btnKtStyle;

  @NonNull
  public final ImageButton btnKtStyleInSearch;

  @NonNull
  public final ImageButton btnRemoveText;

  @NonNull
  public final ImageButton btnStyleGridBar;

  @NonNull
  public final ImageButton btnStyleGridBarInSearch;

  @NonNull
  public final TextView catalogEmptyDescriptionTv;

  /**
   * The declared type is RecyclerView, so this field refers to the list view itself; any adapter
   * must be set on it by the caller.
   */
  @NonNull
  public final RecyclerView catalogModelsAdapter;

  @NonNull
  public final TextView currentSortingNameBar;

  @NonNull
  public final FrameLayout fadeContainer;

  @NonNull
  public final ConstraintLayout filterBarContent;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout100;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout110;

  @NonNull
  public final ImageView openSearchBtn;

  @NonNull
  public final AppCompatEditText searchInputText;

  @NonNull
  public final ConstraintLayout searchViewClosed;

  @NonNull
  public final ConstraintLayout searchViewOpened;

  @NonNull
  public final ConstraintLayout sortingContainerBar;

  @NonNull
  public final LinearLayout titleBtnsLl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarContent;

  @NonNull
  public final ImageView toolbarOfflineIcon;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes only views it has
   * already null-checked; the parameter order here must match the argument order in bind's return
   * statement.
   */
  private FragmentCatalogModelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull AppCompatImageView appCompatImageView3,
      @NonNull ImageButton btnCatalogHeaderFilterBar,
      @NonNull ImageButton btnCatalogHeaderFilterBarInSearch, @NonNull ImageButton btnKtStyle,
      @NonNull ImageButton btnKtStyleInSearch, @NonNull ImageButton btnRemoveText,
      @NonNull ImageButton btnStyleGridBar, @NonNull ImageButton btnStyleGridBarInSearch,
      @NonNull TextView catalogEmptyDescriptionTv,
      @NonNull RecyclerView catalogModelsAdapter, @NonNull TextView currentSortingNameBar,
      @NonNull FrameLayout fadeContainer, @NonNull ConstraintLayout filterBarContent,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout100,
      @NonNull LinearLayout linearLayout11, @NonNull LinearLayout linearLayout110,
      @NonNull ImageView openSearchBtn, @NonNull AppCompatEditText searchInputText,
      @NonNull ConstraintLayout searchViewClosed, @NonNull ConstraintLayout searchViewOpened,
      @NonNull ConstraintLayout sortingContainerBar, @NonNull LinearLayout titleBtnsLl,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout toolbarContent,
      @NonNull ImageView toolbarOfflineIcon, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView3 = appCompatImageView3;
    this.btnCatalogHeaderFilterBar = btnCatalogHeaderFilterBar;
    this.btnCatalogHeaderFilterBarInSearch = btnCatalogHeaderFilterBarInSearch;
    this.btnKtStyle = btnKtStyle;
    this.btnKtStyleInSearch = btnKtStyleInSearch;
    this.btnRemoveText = btnRemoveText;
    this.btnStyleGridBar = btnStyleGridBar;
    this.btnStyleGridBarInSearch = btnStyleGridBarInSearch;
    this.catalogEmptyDescriptionTv = catalogEmptyDescriptionTv;
    this.catalogModelsAdapter = catalogModelsAdapter;
    this.currentSortingNameBar = currentSortingNameBar;
    this.fadeContainer = fadeContainer;
    this.filterBarContent = filterBarContent;
    this.linearLayout10 = linearLayout10;
    this.linearLayout100 = linearLayout100;
    this.linearLayout11 = linearLayout11;
    this.linearLayout110 = linearLayout110;
    this.openSearchBtn = openSearchBtn;
    this.searchInputText = searchInputText;
    this.searchViewClosed = searchViewClosed;
    this.searchViewOpened = searchViewOpened;
    this.sortingContainerBar = sortingContainerBar;
    this.titleBtnsLl = titleBtnsLl;
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
    this.toolbarOfflineIcon = toolbarOfflineIcon;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * The narrower ConstraintLayout return type is allowed because Java permits covariant return
   * types when overriding ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout attributes in the XML are not turned into layout
   * params for any container; prefer the three-argument overload when a parent is known.
   */
  @NonNull
  public static FragmentCatalogModelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // suited to that parent without adding the view, leaving attachment to the flag checked below.
    View root = inflater.inflate(R.layout.fragment_catalog_models, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; fragments pass false here because the fragment manager attaches the
    // returned view itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown even though the
    // root may already sit inside parent.
    return bind(root);
  }

  /**
   * Also usable on a view that was inflated elsewhere from this layout; rootView must be a
   * ConstraintLayout that contains all 28 IDs.
   */
  @NonNull
  public static FragmentCatalogModelsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives a single failure exit: any failed lookup breaks out past the return
    // to the throw at the end, with id still holding the ID that was not found.
    missingId: {
      // id is assigned before each lookup, not after, so that at any break it names exactly the
      // view that was not found.
      id = R.id.appCompatImageView;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // none has this ID.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss, so only one missing ID is
      // reported even when several are absent.
      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.btn_catalog_header_filter_bar;
      ImageButton btnCatalogHeaderFilterBar = ViewBindings.findChildViewById(rootView, id);
      if (btnCatalogHeaderFilterBar == null) {
        break missingId;
      }

      id = R.id.btn_catalog_header_filter_bar_in_search;
      ImageButton btnCatalogHeaderFilterBarInSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCatalogHeaderFilterBarInSearch == null) {
        break missingId;
      }

      id = R.id.btn_kt_style;
      ImageButton btnKtStyle = ViewBindings.findChildViewById(rootView, id);
      if (btnKtStyle == null) {
        break missingId;
      }

      id = R.id.btn_kt_style_in_search;
      ImageButton btnKtStyleInSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnKtStyleInSearch == null) {
        break missingId;
      }

      id = R.id.btn_remove_text;
      ImageButton btnRemoveText = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveText == null) {
        break missingId;
      }

      id = R.id.btn_style_grid_bar;
      ImageButton btnStyleGridBar = ViewBindings.findChildViewById(rootView, id);
      if (btnStyleGridBar == null) {
        break missingId;
      }

      id = R.id.btn_style_grid_bar_in_search;
      ImageButton btnStyleGridBarInSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnStyleGridBarInSearch == null) {
        break missingId;
      }

      id = R.id.catalog_empty_description_tv;
      TextView catalogEmptyDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (catalogEmptyDescriptionTv == null) {
        break missingId;
      }

      id = R.id.catalog_models_adapter;
      RecyclerView catalogModelsAdapter = ViewBindings.findChildViewById(rootView, id);
      if (catalogModelsAdapter == null) {
        break missingId;
      }

      id = R.id.current_sorting_name_bar;
      TextView currentSortingNameBar = ViewBindings.findChildViewById(rootView, id);
      if (currentSortingNameBar == null) {
        break missingId;
      }

      id = R.id.fade_container;
      FrameLayout fadeContainer = ViewBindings.findChildViewById(rootView, id);
      if (fadeContainer == null) {
        break missingId;
      }

      id = R.id.filter_bar_content;
      ConstraintLayout filterBarContent = ViewBindings.findChildViewById(rootView, id);
      if (filterBarContent == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout100;
      LinearLayout linearLayout100 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout100 == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayout110;
      LinearLayout linearLayout110 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout110 == null) {
        break missingId;
      }

      id = R.id.open_search_btn;
      ImageView openSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (openSearchBtn == null) {
        break missingId;
      }

      id = R.id.search_input_text;
      AppCompatEditText searchInputText = ViewBindings.findChildViewById(rootView, id);
      if (searchInputText == null) {
        break missingId;
      }

      id = R.id.search_view_closed;
      ConstraintLayout searchViewClosed = ViewBindings.findChildViewById(rootView, id);
      if (searchViewClosed == null) {
        break missingId;
      }

      id = R.id.search_view_opened;
      ConstraintLayout searchViewOpened = ViewBindings.findChildViewById(rootView, id);
      if (searchViewOpened == null) {
        break missingId;
      }

      id = R.id.sorting_container_bar;
      ConstraintLayout sortingContainerBar = ViewBindings.findChildViewById(rootView, id);
      if (sortingContainerBar == null) {
        break missingId;
      }

      id = R.id.title_btns_ll;
      LinearLayout titleBtnsLl = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnsLl == null) {
        break missingId;
      }

      // Example: if the layout lacks this view, all earlier lookups succeed, id is left as
      // R.id.toolbar, and the break sends control to the throw, whose message ends with that ID's
      // resource name.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      ConstraintLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.toolbar_offline_icon;
      ImageView toolbarOfflineIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOfflineIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded; the cast is where a non-ConstraintLayout root
      // would fail.
      return new FragmentCatalogModelsBinding((ConstraintLayout) rootView, appCompatImageView,
          appCompatImageView3, btnCatalogHeaderFilterBar, btnCatalogHeaderFilterBarInSearch,
          btnKtStyle, btnKtStyleInSearch, btnRemoveText, btnStyleGridBar, btnStyleGridBarInSearch,
          catalogEmptyDescriptionTv, catalogModelsAdapter, currentSortingNameBar, fadeContainer,
          filterBarContent, linearLayout10, linearLayout100, linearLayout11, linearLayout110,
          openSearchBtn, searchInputText, searchViewClosed, searchViewOpened, sortingContainerBar,
          titleBtnsLl, toolbar, toolbarContent, toolbarOfflineIcon, toolbarTitle);
    }
    // getResourceName gives the qualified package:type/entry name, which points straight at the
    // missing ID in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind, so callers never see
    // a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
