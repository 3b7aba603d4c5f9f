package com.teltavik.romance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yqxs.zsdrsdy.R;

/**
 * Binds a book row of the category book list.
 */
public final class ItemCategoryBookBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView score;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView tvCateAuthor;

    @NonNull
    public final TextView readNum;

    @NonNull
    public final TextView wordCount;

    private ItemCategoryBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView cover, @NonNull TextView name, @NonNull TextView score, @NonNull TextView desc, @NonNull TextView tvCateAuthor, @NonNull TextView readNum, @NonNull TextView wordCount) {
        this.rootView = rootView;
        this.cover = cover;
        this.name = name;
        this.score = score;
        this.desc = desc;
        this.tvCateAuthor = tvCateAuthor;
        this.readNum = readNum;
        this.wordCount = wordCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryBookBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout root's own layout_* attributes get no LayoutParams, so the
        // caller must size the row.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so the parent only supplies layout params, then added by
        // hand when asked. With attachToParent true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.item_category_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryBookBinding bind(@NonNull View rootView) {
        // Each id is searched below rootView. A missing view throws here, so no field of a built
        // binding is ever null.
        ImageView cover = ViewBindings.findChildViewById(rootView, R.id.cover);
        if (cover == null) {
            throw new NullPointerException("Missing required view with ID: cover");
        }
        TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: name");
        }
        TextView score = ViewBindings.findChildViewById(rootView, R.id.score);
        if (score == null) {
            throw new NullPointerException("Missing required view with ID: score");
        }
        TextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
        if (desc == null) {
            throw new NullPointerException("Missing required view with ID: desc");
        }
        TextView tvCateAuthor = ViewBindings.findChildViewById(rootView, R.id.tv_cate_author);
        if (tvCateAuthor == null) {
            throw new NullPointerException("Missing required view with ID: tv_cate_author");
        }
        TextView readNum = ViewBindings.findChildViewById(rootView, R.id.read_num);
        if (readNum == null) {
            throw new NullPointerException("Missing required view with ID: read_num");
        }
        TextView wordCount = ViewBindings.findChildViewById(rootView, R.id.word_count);
        if (wordCount == null) {
            throw new NullPointerException("Missing required view with ID: word_count");
        }
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        return new ItemCategoryBookBinding((LinearLayout) rootView, cover, name, score, desc, tvCateAuthor, readNum, wordCount);
    }
}
