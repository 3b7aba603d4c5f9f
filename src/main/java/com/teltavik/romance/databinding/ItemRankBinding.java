package com.teltavik.romance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.yqxs.zsdrsdy.R;

/**
 * Binds a ranking row below the top three: rank number, cover, title, score, intro and facts.
 */
public final class ItemRankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView num;

    @NonNull
    public final ShapeableImageView cover;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView mark;

    @NonNull
    public final TextView complete;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView other;

    private ItemRankBinding(@NonNull LinearLayout rootView, @NonNull TextView num, @NonNull ShapeableImageView cover, @NonNull TextView title, @NonNull TextView mark, @NonNull TextView complete, @NonNull TextView desc, @NonNull TextView other) {
        this.rootView = rootView;
        this.num = num;
        this.cover = cover;
        this.title = title;
        this.mark = mark;
        this.complete = complete;
        this.desc = desc;
        this.other = other;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added by hand. With attachToParent true, parent
        // must not be null or addView throws.
        View root = inflater.inflate(R.layout.item_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRankBinding bind(@NonNull View rootView) {
        // The seven ids are checked in turn. The first missing one throws, and nothing is built,
        // so every field is non-null.
        TextView num = ViewBindings.findChildViewById(rootView, R.id.num);
        if (num == null) {
            throw new NullPointerException("Missing required view with ID: num");
        }
        // The view under R.id.cover must be a ShapeableImageView in this layout. The other
        // bindings expect a plain ImageView under the same id.
        ShapeableImageView cover = ViewBindings.findChildViewById(rootView, R.id.cover);
        if (cover == null) {
            throw new NullPointerException("Missing required view with ID: cover");
        }
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: title");
        }
        TextView mark = ViewBindings.findChildViewById(rootView, R.id.mark);
        if (mark == null) {
            throw new NullPointerException("Missing required view with ID: mark");
        }
        TextView complete = ViewBindings.findChildViewById(rootView, R.id.complete);
        if (complete == null) {
            throw new NullPointerException("Missing required view with ID: complete");
        }
        TextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
        if (desc == null) {
            throw new NullPointerException("Missing required view with ID: desc");
        }
        TextView other = ViewBindings.findChildViewById(rootView, R.id.other);
        if (other == null) {
            throw new NullPointerException("Missing required view with ID: other");
        }
        // The root of item_rank must be a LinearLayout, or this cast throws.
        return new ItemRankBinding((LinearLayout) rootView, num, cover, title, mark, complete, desc, other);
    }
}
