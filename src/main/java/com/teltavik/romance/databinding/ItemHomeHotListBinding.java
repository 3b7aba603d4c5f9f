/*
 * Binds item_home_hot_list, a hot list entry whose LinearLayoutCompat root holds a category text,
 * a ShapeableImageView cover and a title text. Both inflate overloads end in bind, which resolves
 * the three children by ID. The first child not found stops bind with a NullPointerException
 * carrying its name. Its layout structure and IDs match the bottom list book binding, but it
 * inflates its own layout resource.
 */
package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.yqxs.zsdrsdy.R;

public final class ItemHomeHotListBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final TextView category;

    @NonNull
    public final ShapeableImageView cover;

    @NonNull
    public final TextView title;

    public ItemHomeHotListBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView category, @NonNull ShapeableImageView cover,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.category = category;
        this.cover = cover;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeHotListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeHotListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true, addView is called on parent,
        // which must then be non-null.
        View root = inflater.inflate(R.layout.item_home_hot_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order category, cover, title, and the root cast comes last. A root of
     * another type throws ClassCastException only after all three children are found.
     */
    @NonNull
    public static ItemHomeHotListBinding bind(@NonNull View rootView) {
        TextView category = ViewBindings.findChildViewById(rootView, R.id.category);
        if (category == null) {
            throw new NullPointerException("Missing required view with ID: category");
        }
        ShapeableImageView cover = ViewBindings.findChildViewById(rootView, R.id.cover);
        if (cover == null) {
            throw new NullPointerException("Missing required view with ID: cover");
        }
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: title");
        }
        return new ItemHomeHotListBinding((LinearLayoutCompat) rootView, category, cover, title);
    }
}
