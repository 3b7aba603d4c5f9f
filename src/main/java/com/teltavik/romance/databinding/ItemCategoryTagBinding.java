package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a category tag item: a LinearLayout root wrapping a single TextView.
 */
public final class ItemCategoryTagBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tagText;

    /**
     * Keeps the wrapper and the text separately, so the container and the label can be handled
     * independently.
     */
    public ItemCategoryTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tagText) {
        this.rootView = rootView;
        this.tagText = tagText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
