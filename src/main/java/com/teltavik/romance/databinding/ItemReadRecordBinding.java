package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds a read record row: a cover image inside its own FrameLayout, plus title, chapter, progress
 * and time texts.
 */
public final class ItemReadRecordBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView chapterText;

    @NonNull
    public final ShapeableImageView coverImage;

    @NonNull
    public final FrameLayout coverLayout;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * Stores all the views once. coverLayout is kept in addition to coverImage, so the frame
     * around the cover can be reached on its own.
     */
    public ItemReadRecordBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView chapterText, @NonNull ShapeableImageView coverImage,
            @NonNull FrameLayout coverLayout, @NonNull TextView progressText,
            @NonNull TextView timeText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.chapterText = chapterText;
        this.coverImage = coverImage;
        this.coverLayout = coverLayout;
        this.progressText = progressText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
