package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds a book row for the bottom list of the home screen, holding the cover, title and author
 * views.
 */
public final class ItemHomeBottomListBookBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final ShapeableImageView coverImage;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the views once. The field layout matches ItemHomeHotListBinding, but the two classes
     * are separate types.
     */
    public ItemHomeBottomListBookBinding(@NonNull LinearLayoutCompat rootView,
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
