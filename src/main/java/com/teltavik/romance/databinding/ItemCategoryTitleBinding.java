/*
 * Wraps item_category_title, whose root is itself a TextView. The binding holds just that view,
 * and bind only casts it.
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

public final class ItemCategoryTitleBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public ItemCategoryTitleBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    /**
     * Returns TextView rather than View, so the title text can be set directly.
     */
    @Override
    @NonNull
    public final TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflate. Attaching afterwards uses parent, which then must be non-null.
        View root = inflater.inflate(R.layout.item_category_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No lookup is made, and a root that is not a TextView throws ClassCastException.
     */
    @NonNull
    public static ItemCategoryTitleBinding bind(@NonNull View rootView) {
        return new ItemCategoryTitleBinding((TextView) rootView);
    }
}
