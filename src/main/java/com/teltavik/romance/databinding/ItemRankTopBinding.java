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
 * Binds the top row of a ranking: the first three books side by side.
 */
public final class ItemRankTopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout book1;

    @NonNull
    public final ShapeableImageView cover1;

    @NonNull
    public final TextView title1;

    @NonNull
    public final TextView number1;

    @NonNull
    public final LinearLayout book2;

    @NonNull
    public final ShapeableImageView cover2;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView number2;

    @NonNull
    public final LinearLayout book3;

    @NonNull
    public final ShapeableImageView cover3;

    @NonNull
    public final TextView title3;

    @NonNull
    public final TextView number3;

    private ItemRankTopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout book1, @NonNull ShapeableImageView cover1, @NonNull TextView title1, @NonNull TextView number1, @NonNull LinearLayout book2, @NonNull ShapeableImageView cover2, @NonNull TextView title2, @NonNull TextView number2, @NonNull LinearLayout book3, @NonNull ShapeableImageView cover3, @NonNull TextView title3, @NonNull TextView number3) {
        this.rootView = rootView;
        this.book1 = book1;
        this.cover1 = cover1;
        this.title1 = title1;
        this.number1 = number1;
        this.book2 = book2;
        this.cover2 = cover2;
        this.title2 = title2;
        this.number2 = number2;
        this.book3 = book3;
        this.cover3 = cover3;
        this.title3 = title3;
        this.number3 = number3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRankTopBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes yield no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRankTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, then added by hand. With attachToParent true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_rank_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRankTopBinding bind(@NonNull View rootView) {
        // There are three fixed slots, numbered 1 to 3. Each has a container, cover, title and
        // number, and all twelve views must exist or bind throws. A ranking with fewer than three
        // books still gets three slots, so the caller has to fill or hide the unused ones.
        LinearLayout book1 = ViewBindings.findChildViewById(rootView, R.id.book1);
        if (book1 == null) {
            throw new NullPointerException("Missing required view with ID: book1");
        }
        ShapeableImageView cover1 = ViewBindings.findChildViewById(rootView, R.id.cover1);
        if (cover1 == null) {
            throw new NullPointerException("Missing required view with ID: cover1");
        }
        TextView title1 = ViewBindings.findChildViewById(rootView, R.id.title1);
        if (title1 == null) {
            throw new NullPointerException("Missing required view with ID: title1");
        }
        TextView number1 = ViewBindings.findChildViewById(rootView, R.id.number1);
        if (number1 == null) {
            throw new NullPointerException("Missing required view with ID: number1");
        }
        LinearLayout book2 = ViewBindings.findChildViewById(rootView, R.id.book2);
        if (book2 == null) {
            throw new NullPointerException("Missing required view with ID: book2");
        }
        ShapeableImageView cover2 = ViewBindings.findChildViewById(rootView, R.id.cover2);
        if (cover2 == null) {
            throw new NullPointerException("Missing required view with ID: cover2");
        }
        TextView title2 = ViewBindings.findChildViewById(rootView, R.id.title2);
        if (title2 == null) {
            throw new NullPointerException("Missing required view with ID: title2");
        }
        TextView number2 = ViewBindings.findChildViewById(rootView, R.id.number2);
        if (number2 == null) {
            throw new NullPointerException("Missing required view with ID: number2");
        }
        LinearLayout book3 = ViewBindings.findChildViewById(rootView, R.id.book3);
        if (book3 == null) {
            throw new NullPointerException("Missing required view with ID: book3");
        }
        ShapeableImageView cover3 = ViewBindings.findChildViewById(rootView, R.id.cover3);
        if (cover3 == null) {
            throw new NullPointerException("Missing required view with ID: cover3");
        }
        TextView title3 = ViewBindings.findChildViewById(rootView, R.id.title3);
        if (title3 == null) {
            throw new NullPointerException("Missing required view with ID: title3");
        }
        TextView number3 = ViewBindings.findChildViewById(rootView, R.id.number3);
        if (number3 == null) {
            throw new NullPointerException("Missing required view with ID: number3");
        }
        // The root of item_rank_top must be a LinearLayout, or this cast throws
        // ClassCastException.
        return new ItemRankTopBinding((LinearLayout) rootView, book1, cover1, title1, number1, book2, cover2, title2, number2, book3, cover3, title3, number3);
    }
}
