/*
 * Wraps the item_catalog_model_header layout, whose root ConstraintLayout is the only view
 * exposed, so there are no child lookups that can fail. inflate builds the tree and passes it to
 * bind, which casts the root.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsatec.b2b.R;

public final class ItemCatalogModelHeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemCatalogModelHeaderBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemCatalogModelHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return ItemCatalogModelHeaderBinding.inflate(layoutInflater, null, false);
    }
    @NonNull
    public static ItemCatalogModelHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false even when a parent is given. The parent only supplies
        // LayoutParams, and the addView below attaches the root only when asked.
        View root = layoutInflater.inflate(R.layout.item_catalog_model_header, viewGroup, false);
        if(attachToParent){
            viewGroup.addView(root);
        }
        return ItemCatalogModelHeaderBinding.bind(root);
    }

    @NonNull
    public static ItemCatalogModelHeaderBinding bind(@NonNull View view) {
        // A null view gives a NullPointerException naming rootView, and a root that is not a
        // ConstraintLayout fails the cast with ClassCastException.
        if (view == null) {
            throw new NullPointerException("rootView");
        } else {
            return new ItemCatalogModelHeaderBinding((ConstraintLayout) view);
        }
    }
}
