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
 * Binds a book row of the tag book list, with up to four tags.
 */
public final class ItemTagBookBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView score;

    @NonNull
    public final TextView tvCateAuthor;

    @NonNull
    public final View dot;

    @NonNull
    public final TextView readNum;

    @NonNull
    public final TextView wordCount;

    @NonNull
    public final LinearLayout tagContainer;

    @NonNull
    public final TextView tag1;

    @NonNull
    public final TextView tag2;

    @NonNull
    public final TextView tag3;

    @NonNull
    public final TextView tag4;

    private ItemTagBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView cover, @NonNull TextView name, @NonNull TextView score, @NonNull TextView tvCateAuthor, @NonNull View dot, @NonNull TextView readNum, @NonNull TextView wordCount, @NonNull LinearLayout tagContainer, @NonNull TextView tag1, @NonNull TextView tag2, @NonNull TextView tag3, @NonNull TextView tag4) {
        this.rootView = rootView;
        this.cover = cover;
        this.name = name;
        this.score = score;
        this.tvCateAuthor = tvCateAuthor;
        this.dot = dot;
        this.readNum = readNum;
        this.wordCount = wordCount;
        this.tagContainer = tagContainer;
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.tag3 = tag3;
        this.tag4 = tag4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTagBookBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTagBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand. With attachToParent true, a null
        // parent makes addView throw.
        View root = inflater.inflate(R.layout.item_tag_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTagBookBinding bind(@NonNull View rootView) {
        // Every id is looked up below rootView. The first missing one throws, so a built binding
        // has no null field.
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
        TextView tvCateAuthor = ViewBindings.findChildViewById(rootView, R.id.tv_cate_author);
        if (tvCateAuthor == null) {
            throw new NullPointerException("Missing required view with ID: tv_cate_author");
        }
        // dot is bound as a plain View, so any view type in the layout satisfies it.
        View dot = ViewBindings.findChildViewById(rootView, R.id.dot);
        if (dot == null) {
            throw new NullPointerException("Missing required view with ID: dot");
        }
        TextView readNum = ViewBindings.findChildViewById(rootView, R.id.read_num);
        if (readNum == null) {
            throw new NullPointerException("Missing required view with ID: read_num");
        }
        TextView wordCount = ViewBindings.findChildViewById(rootView, R.id.word_count);
        if (wordCount == null) {
            throw new NullPointerException("Missing required view with ID: word_count");
        }
        LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, R.id.tag_container);
        if (tagContainer == null) {
            throw new NullPointerException("Missing required view with ID: tag_container");
        }
        // There are exactly four tag views, all required even when a book has fewer tags. The
        // caller hides or fills the unused ones, and a fifth tag has no view.
        TextView tag1 = ViewBindings.findChildViewById(rootView, R.id.tag1);
        if (tag1 == null) {
            throw new NullPointerException("Missing required view with ID: tag1");
        }
        TextView tag2 = ViewBindings.findChildViewById(rootView, R.id.tag2);
        if (tag2 == null) {
            throw new NullPointerException("Missing required view with ID: tag2");
        }
        TextView tag3 = ViewBindings.findChildViewById(rootView, R.id.tag3);
        if (tag3 == null) {
            throw new NullPointerException("Missing required view with ID: tag3");
        }
        TextView tag4 = ViewBindings.findChildViewById(rootView, R.id.tag4);
        if (tag4 == null) {
            throw new NullPointerException("Missing required view with ID: tag4");
        }
        // The root of item_tag_book must be a LinearLayout, or this cast throws.
        return new ItemTagBookBinding((LinearLayout) rootView, cover, name, score, tvCateAuthor, dot, readNum, wordCount, tagContainer, tag1, tag2, tag3, tag4);
    }
}
