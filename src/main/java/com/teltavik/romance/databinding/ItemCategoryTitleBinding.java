package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a title item whose root is the TextView itself, with no wrapper layout.
 */
public final class ItemCategoryTitleBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public ItemCategoryTitleBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
