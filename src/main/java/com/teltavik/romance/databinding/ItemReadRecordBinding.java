/*
 * Builds a binding for item_read_record from a RelativeLayout root. inflate creates the row, adds
 * it to the parent by hand when asked, and hands the root to bind. bind looks up the seven
 * children by ID and passes each result straight into the constructor, in the constructor's own
 * parameter order.
 */
package com.teltavik.romance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.yqxs.zsdrsdy.R;

/**
 * Binds a read record row: a cover image inside its own FrameLayout, plus title, update, progress
 * and time texts and the open/collect button.
 */
public final class ItemReadRecordBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView button;

    @NonNull
    public final ShapeableImageView cover;

    @NonNull
    public final FrameLayout coverLayout;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView readTime;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvBookUpdate;

    /**
     * Stores all the views once. coverLayout is kept in addition to cover, so the frame
     * around the cover can be reached on its own.
     */
    public ItemReadRecordBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView button, @NonNull ShapeableImageView cover,
            @NonNull FrameLayout coverLayout, @NonNull TextView progressText,
            @NonNull TextView readTime, @NonNull TextView title, @NonNull TextView tvBookUpdate) {
        this.rootView = rootView;
        this.button = button;
        this.cover = cover;
        this.coverLayout = coverLayout;
        this.progressText = progressText;
        this.readTime = readTime;
        this.title = title;
        this.tvBookUpdate = tvBookUpdate;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReadRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attaching is done by addView, not by the inflater, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_read_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReadRecordBinding bind(@NonNull View rootView) {
        // findChildViewById infers its return type from each constructor parameter, so the
        // argument order must match the constructor. The five TextView arguments could be swapped
        // without a compile error and would then bind the wrong views. The root cast throws
        // ClassCastException if the root is not a RelativeLayout.
        return new ItemReadRecordBinding((RelativeLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.button),
                ViewBindings.findChildViewById(rootView, R.id.cover),
                ViewBindings.findChildViewById(rootView, R.id.coverLayout),
                ViewBindings.findChildViewById(rootView, R.id.progressText),
                ViewBindings.findChildViewById(rootView, R.id.readTime),
                ViewBindings.findChildViewById(rootView, R.id.title),
                ViewBindings.findChildViewById(rootView, R.id.tvBookUpdate));
    }
}
