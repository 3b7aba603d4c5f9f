package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds a recommended book row with a CheckBox, so the row can be selected, plus a divider, cover,
 * title and author.
 */
public final class ItemUserRecommendBookBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ShapeableImageView coverImage;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView authorText;

    /**
     * Stores the given views. dividerView is typed as a plain View because it only separates rows
     * and shows no content.
     */
    public ItemUserRecommendBookBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull CheckBox checkBox, @NonNull ShapeableImageView coverImage,
            @NonNull View dividerView, @NonNull TextView titleText,
            @NonNull TextView authorText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.coverImage = coverImage;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.authorText = authorText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
