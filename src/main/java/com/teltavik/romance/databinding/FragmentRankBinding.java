/*
 * Binds the rank screen layout: a LinearLayout root with a loading widget, a RecyclerView of rank
 * types and a RecyclerView for the list. Both inflate overloads create the tree from fragment_rank
 * and end in bind. bind finds loading, rank_type and recyclerview in turn and throws a
 * NullPointerException naming the first one missing.
 */
package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.romance.view.LoadingWedgit;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.yqxs.zsdrsdy.R;

public final class FragmentRankBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LoadingWedgit loading;

    @NonNull
    public final RecyclerView rankType;

    @NonNull
    public final RecyclerView recyclerview;

    public FragmentRankBinding(@NonNull LinearLayout rootView,
            @NonNull LoadingWedgit loading,
            @NonNull RecyclerView rankType,
            @NonNull RecyclerView recyclerview) {
        this.rootView = rootView;
        this.loading = loading;
        this.rankType = rankType;
        this.recyclerview = recyclerview;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root keeps default layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, and addView then attaches the root by hand. That step needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, or the final cast throws ClassCastException. A missing
     * child stops the method before that cast is reached.
     */
    @NonNull
    public static FragmentRankBinding bind(@NonNull View rootView) {
        LoadingWedgit loading = ViewBindings.findChildViewById(rootView, R.id.loading);
        if (loading == null) {
            throw new NullPointerException("Missing required view with ID: loading");
        }
        RecyclerView rankType = ViewBindings.findChildViewById(rootView, R.id.rank_type);
        if (rankType == null) {
            throw new NullPointerException("Missing required view with ID: rank_type");
        }
        RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, R.id.recyclerview);
        if (recyclerview == null) {
            throw new NullPointerException("Missing required view with ID: recyclerview");
        }
        return new FragmentRankBinding((LinearLayout) rootView, loading, rankType, recyclerview);
    }
}
