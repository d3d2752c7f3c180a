/*
 * Wraps an inflated item_catalog_category layout so callers get its root ConstraintLayout plus
 * typed references to the image and name views without repeated lookups. Either inflate overload
 * creates the view tree and hands it to bind, which resolves both children by id and throws if
 * either is absent. Callers that already hold such a view can call bind directly.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class ItemCatalogCategoryBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView categoryImageIv;
    @NonNull
    public final TextView categoryNameTv;


    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemCatalogCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView categoryImageIv, @NonNull TextView categoryNameTv) {
        this.rootView = rootView;
        this.categoryImageIv = categoryImageIv;
        this.categoryNameTv = categoryNameTv;
    }

    @NonNull
    public static ItemCatalogCategoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return ItemCatalogCategoryBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCatalogCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams from the root's layout
        // attributes. attachToRoot stays false and attachment happens below, so a true
        // attachToParent with a null viewGroup throws NullPointerException at addView.
        View root = layoutInflater.inflate(R.layout.item_catalog_category, viewGroup, false);
        if(attachToParent){
            viewGroup.addView(root);
        }
        return ItemCatalogCategoryBinding.bind(root);
    }

    @NonNull
    public static ItemCatalogCategoryBinding bind(@NonNull View view) {
        int id;
        // Each lookup stores its id before searching, so a break out of this block leaves id set
        // to the first view not found, checking the image before the name.
        missingId:
        {
            id = R.id.category_image_iv;
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, id);
            if (appCompatImageView == null) {
                break missingId;
            }
            id = R.id.category_name_tv;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView == null) {
                break missingId;
            }
            return new ItemCatalogCategoryBinding((ConstraintLayout) view, appCompatImageView, textView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
