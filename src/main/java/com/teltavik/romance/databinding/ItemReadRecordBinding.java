package com.teltavik.romance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.yqxs.zsdrsdy.R;

/**
 * View references for one row of the reading history (item_read_record).
 */
public final class ItemReadRecordBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView button;

    @NonNull
    public final ShapeableImageView cover;

    @NonNull
    public final TextView readTime;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvBookUpdate;

    public ItemReadRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView button,
            @NonNull ShapeableImageView cover, @NonNull TextView readTime,
            @NonNull TextView title, @NonNull TextView tvBookUpdate) {
        this.rootView = rootView;
        this.button = button;
        this.cover = cover;
        this.readTime = readTime;
        this.title = title;
        this.tvBookUpdate = tvBookUpdate;
    }

    @Override
    @NonNull
    public final RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReadRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_read_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReadRecordBinding bind(@NonNull View rootView) {
        int id = R.id.button;
        TextView button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.cover;
            ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover != null) {
                id = R.id.readTime;
                TextView readTime = ViewBindings.findChildViewById(rootView, id);
                if (readTime != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        id = R.id.tvBookUpdate;
                        TextView tvBookUpdate = ViewBindings.findChildViewById(rootView, id);
                        if (tvBookUpdate != null) {
                            return new ItemReadRecordBinding((RelativeLayout) rootView, button, cover,
                                    readTime, title, tvBookUpdate);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
