/*
 * Binds item_category_tag: a LinearLayout root wrapping one TextView with the ID text_view.
 * inflate creates the row and calls bind. bind throws a NullPointerException if text_view is
 * absent, and otherwise casts the root and stores both views.
 */
package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.yqxs.zsdrsdy.R;

public final class ItemCategoryTagBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    public ItemCategoryTagBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryTagBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the row stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, and the manual addView needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_category_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The child is looked up before the root is cast, so a missing text_view is reported even if
     * the root also has the wrong type.
     */
    @NonNull
    public static ItemCategoryTagBinding bind(@NonNull View rootView) {
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: text_view");
        }
        return new ItemCategoryTagBinding((LinearLayout) rootView, textView);
    }
}
