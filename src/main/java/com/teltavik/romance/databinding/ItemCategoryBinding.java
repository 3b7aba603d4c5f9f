package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds an item layout whose root is itself the TextView, so no child fields are needed.
 */
public final class ItemCategoryBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public ItemCategoryBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
