/*
 * Holds the root CardView of the item_catalog_model_item_grid layout and twenty public view
 * references: nineteen are looked up by id beneath the root, and one is the root itself. Both
 * inflate overloads inflate the layout and route it through bind, so every instance comes from
 * bind. bind checks the ids in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. The fields are final and set once in the private constructor, so
 * a binding always describes the single view tree it was built from, and a new tree needs a new
 * bind call.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemCatalogModelItemGridBinding implements ViewBinding {

    /**
     * This is the same object as catalogModelGridItemMainContainer, because bind hands the one
     * CardView to both parameters.
     */
    @NonNull
    private final CardView rootView;
    /**
     * Found by art_clickable_grid, the first id bind checks, so its absence is reported before any
     * other.
     */
    @NonNull
    public final LinearLayoutCompat artClickableGrid;
    /**
     * Not a separate child: bind sets it to the root view cast to CardView, so a change made
     * through it, such as an elevation or click listener, also applies to getRoot().
     */
    @NonNull
    public final CardView catalogModelGridItemMainContainer;
    @NonNull
    public final ImageView cheZnak;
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
    public final AppCompatTextView gridItemCardModelRetail;
    @NonNull
    public final TextView gridItemCardModelRetailTv;
    @NonNull
    public final AppCompatTextView gridPattern;
    @NonNull
    public final LinearLayout gridRetailContainer;
    @NonNull
    public final FlexboxLayout modelGridBadgeContainer;
    @NonNull
    public final AppCompatImageView modelGridImageIv;
    @NonNull
    public final TextView modelGridNameTv;
    @NonNull
    public final TextView modelGridOldPriceTv;
    @NonNull
    public final TextView modelGridPriceTv;
    /**
     * Resolved from R.id.model_grid__sku_tv, with the double underscore; renaming the field does
     * not change which id bind searches.
     */
    @NonNull
    public final AppCompatTextView modelGridSkuTv;
    @NonNull
    public final LinearLayout priceLl2;
    @NonNull
    public final TextView splitColorText;


    /**
     * Returns the CardView passed in as rootView, which is the view the inflate overloads produced
     * or the view given to bind.
     */
    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only way to construct one. Parameters follow the field order, and
     * bind must pass its lookups in that same order, since several share a type and a swap would
     * still compile.
     */
    private ItemCatalogModelItemGridBinding(@NonNull CardView rootView, @NonNull LinearLayoutCompat artClickableGrid, @NonNull CardView catalogModelGridItemMainContainer, @NonNull ImageView cheZnak, @NonNull ImageView countAvailableIcon, @NonNull TextView countAvailableText, @NonNull LinearLayout countContainer, @NonNull ImageView countDelayIcon, @NonNull TextView countDelayText, @NonNull AppCompatTextView gridItemCardModelRetail, @NonNull TextView gridItemCardModelRetailTv, @NonNull AppCompatTextView gridPattern, @NonNull LinearLayout gridRetailContainer, @NonNull FlexboxLayout modelGridBadgeContainer, @NonNull AppCompatImageView modelGridImageIv, @NonNull TextView modelGridNameTv, @NonNull TextView modelGridOldPriceTv, @NonNull TextView modelGridPriceTv, @NonNull AppCompatTextView modelGridSkuTv, @NonNull LinearLayout priceLl2, @NonNull TextView splitColorText) {
        this.rootView = rootView;
        this.artClickableGrid = artClickableGrid;
        this.catalogModelGridItemMainContainer = catalogModelGridItemMainContainer;
        this.cheZnak = cheZnak;
        this.countAvailableIcon = countAvailableIcon;
        this.countAvailableText = countAvailableText;
        this.countContainer = countContainer;
        this.countDelayIcon = countDelayIcon;
        this.countDelayText = countDelayText;
        this.gridItemCardModelRetail = gridItemCardModelRetail;
        this.gridItemCardModelRetailTv = gridItemCardModelRetailTv;
        this.gridPattern = gridPattern;
        this.gridRetailContainer = gridRetailContainer;
        this.modelGridBadgeContainer = modelGridBadgeContainer;
        this.modelGridImageIv = modelGridImageIv;
        this.modelGridNameTv = modelGridNameTv;
        this.modelGridOldPriceTv = modelGridOldPriceTv;
        this.modelGridPriceTv = modelGridPriceTv;
        this.modelGridSkuTv = modelGridSkuTv;
        this.priceLl2 = priceLl2;
        this.splitColorText = splitColorText;
    }

    /**
     * With a null parent the inflater cannot build LayoutParams for the root, so its layout_
     * attributes are not applied. A parent that later adds the root falls back to its own default
     * LayoutParams.
     */
    @NonNull
    public static ItemCatalogModelItemGridBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return ItemCatalogModelItemGridBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCatalogModelItemGridBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent feeds LayoutParams only. attachToRoot is false, so the tree is attached by
        // the explicit addView, which needs a non-null viewGroup whenever attachToParent is true.
        View root = layoutInflater.inflate(R.layout.item_catalog_model_item_grid, viewGroup, false);
        if(attachToParent){
            viewGroup.addView(root);
        }
        return ItemCatalogModelItemGridBinding.bind(root);
    }

    @NonNull
    public static ItemCatalogModelItemGridBinding bind(@NonNull View view) {
        // id is assigned before each lookup rather than after, so at a break it still holds the id
        // that failed. The labeled block lets nineteen checks share one throw.
        int id;
        missingId:
        {
            id = R.id.art_clickable_grid;
            // findChildViewById's result is cast to the declared type, so a layout element of
            // another class at this id throws ClassCastException instead of breaking to the
            // message.
            LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(view, id);
            if (linearLayoutCompat == null) {
                break missingId;
            }
            // The root itself needs no lookup; it is cast here and reused for
            // catalogModelGridItemMainContainer. A root that is not a CardView fails here with
            // ClassCastException, after art_clickable_grid has been found.
            CardView cardView = (CardView) view;
            id = R.id.che_znak;
            // Trace: if che_znak is absent, id equals R.id.che_znak and the break skips every
            // later check. The message names che_znak even when later ids are missing too.
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.count_available_icon;
            ImageView imageView2 = ViewBindings.findChildViewById(view, id);
            if (imageView2 == null) {
                break missingId;
            }
            id = R.id.count_available_text;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.count_container;
            LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
            if (linearLayout == null) {
                break missingId;
            }
            id = R.id.count_delay_icon;
            ImageView imageView3 = ViewBindings.findChildViewById(view, id);
            if (imageView3 == null) {
                break missingId;
            }
            id = R.id.count_delay_text;
            TextView textView2 = ViewBindings.findChildViewById(view, id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.grid_item_card_model_retail;
            AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, id);
            if (appCompatTextView == null) {
                break missingId;
            }
            id = R.id.grid_item_card_model_retail_tv;
            TextView textView3 = ViewBindings.findChildViewById(view, id);
            if (textView3 == null) {
                break missingId;
            }
            id = R.id.grid_pattern;
            AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(view, id);
            if (appCompatTextView2 == null) {
                break missingId;
            }
            id = R.id.grid_retail_container;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
            if (linearLayout2 == null) {
                break missingId;
            }
            id = R.id.model_grid_badge_container;
            FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(view, id);
            if (flexboxLayout == null) {
                break missingId;
            }
            id = R.id.model_grid_image_iv;
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, id);
            if (appCompatImageView == null) {
                break missingId;
            }
            id = R.id.model_grid_name_tv;
            TextView textView4 = ViewBindings.findChildViewById(view, id);
            if (textView4 == null) {
                break missingId;
            }
            id = R.id.model_grid_old_price_tv;
            TextView textView5 = ViewBindings.findChildViewById(view, id);
            if (textView5 == null) {
                break missingId;
            }
            id = R.id.model_grid_price_tv;
            TextView textView6 = ViewBindings.findChildViewById(view, id);
            if (textView6 == null) {
                break missingId;
            }
            id = R.id.model_grid__sku_tv;
            AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(view, id);
            if (appCompatTextView3 == null) {
                break missingId;
            }
            id = R.id.price_ll2;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, id);
            if (linearLayout3 == null) {
                break missingId;
            }
            id = R.id.split_color_text;
            TextView textView7 = ViewBindings.findChildViewById(view, id);
            if (textView7 == null) {
                break missingId;
            }
            // Reached only when all nineteen lookups succeeded. view is cast a second time for
            // rootView, so rootView and cardView are one object.
            return new ItemCatalogModelItemGridBinding((CardView) view, linearLayoutCompat, cardView, imageView, imageView2, textView, linearLayout, imageView3, textView2, appCompatTextView, textView3, appCompatTextView2, linearLayout2, flexboxLayout, appCompatImageView, textView4, textView5, textView6, appCompatTextView3, linearLayout3, textView7);
        }
        // getResourceName returns the package:type/entry form, e.g. com.talsatec.b2b:id/che_znak. The
        // message therefore names the layout entry rather than a raw integer.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
