/*
 * Wraps the item_category layout, whose root is a single TextView and the only view held. bind
 * does no child lookup and just casts the root.
 */
package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.yqxs.zsdrsdy.R;

public final class ItemCategoryBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public ItemCategoryBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    /**
     * Narrows the return type to TextView, so callers can set the text without a cast.
     */
    @Override
    @NonNull
    public final TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, and addView below attaches when asked. That call needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException if the root is not a TextView.
     */
    @NonNull
    public static ItemCategoryBinding bind(@NonNull View rootView) {
        return new ItemCategoryBinding((TextView) rootView);
    }
}
