/*
 * Binds item_user_recommend_book, whose LinearLayoutCompat root holds a checkbox, a cover image,
 * an overlay view, a tag text and a title text. inflate builds the row and calls bind. bind looks
 * the five children up in nested order and reaches the constructor only when all are found. On the
 * first miss it falls through to one shared throw that names that view by its resource name.
 */
package com.teltavik.romance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.yqxs.zsdrsdy.R;

/**
 * View references for one book of the recommend dialog (item_user_recommend_book).
 */
public final class ItemUserRecommendBookBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final ShapeableImageView cover;

    /**
     * Shade over the cover of a checked book.
     */
    @NonNull
    public final View overlay;

    @NonNull
    public final TextView tag;

    @NonNull
    public final TextView title;

    public ItemUserRecommendBookBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull CheckBox checkbox, @NonNull ShapeableImageView cover,
            @NonNull View overlay, @NonNull TextView tag, @NonNull TextView title) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.cover = cover;
        this.overlay = overlay;
        this.tag = tag;
        this.title = title;
    }

    /**
     * Covariant return, so callers get the LinearLayoutCompat without a cast.
     */
    @Override
    @NonNull
    public final LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserRecommendBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, and the addView below needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_user_recommend_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserRecommendBookBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup, so when a check fails it still holds the ID
        // that was not found. For example, if checkbox and cover exist but overlay does not, id is
        // R.id.overlay at the throw.
        int id = R.id.checkbox;
        CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
        if (checkbox != null) {
            id = R.id.cover;
            ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover != null) {
                id = R.id.overlay;
                View overlay = ViewBindings.findChildViewById(rootView, id);
                if (overlay != null) {
                    id = R.id.tag;
                    TextView tag = ViewBindings.findChildViewById(rootView, id);
                    if (tag != null) {
                        id = R.id.title;
                        TextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            return new ItemUserRecommendBookBinding((LinearLayoutCompat) rootView,
                                    checkbox, cover, overlay, tag, title);
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. getResourceName gives the package:type/entry form of
        // the missing ID for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
