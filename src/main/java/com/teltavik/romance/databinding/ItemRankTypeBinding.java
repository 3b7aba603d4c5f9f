package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a rank type item: a LinearLayout root containing the type label.
 */
public final class ItemRankTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView typeText;

    /**
     * Keeps the root and the label apart so the container and the text can be handled separately.
     */
    public ItemRankTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView typeText) {
        this.rootView = rootView;
        this.typeText = typeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
