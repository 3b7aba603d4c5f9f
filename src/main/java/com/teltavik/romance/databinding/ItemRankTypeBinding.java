/*
 * Binds item_rank_type, one entry of the rank type list: a LinearLayout root with a TextView whose
 * ID is text. inflate creates the entry and calls bind. bind throws a NullPointerException if text
 * is not found and otherwise builds the binding.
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

public final class ItemRankTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView text;

    public ItemRankTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRankTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRankTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflate followed by a manual addView, which requires a non-null parent when
        // attaching.
        View root = inflater.inflate(R.layout.item_rank_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The child lookup comes first and the LinearLayout cast second, so a missing text is the
     * error reported.
     */
    @NonNull
    public static ItemRankTypeBinding bind(@NonNull View rootView) {
        TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: text");
        }
        return new ItemRankTypeBinding((LinearLayout) rootView, text);
    }
}
