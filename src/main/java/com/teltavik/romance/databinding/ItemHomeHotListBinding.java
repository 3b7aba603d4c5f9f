package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds a book item in the hot list of the home screen, holding the cover, title and author views.
 */
public final class ItemHomeHotListBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final ShapeableImageView coverImage;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the given views in final fields. Rebinding data means updating these views, not
     * replacing them.
     */
    public ItemHomeHotListBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView authorText, @NonNull ShapeableImageView coverImage,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.authorText = authorText;
        this.coverImage = coverImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
