package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.romance.view.LoadingWedgit;

/**
 * Binds the rank fragment layout: a loading widget and two recycler views under a LinearLayout
 * root.
 */
public final class FragmentRankBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LoadingWedgit loadingView;

    @NonNull
    public final RecyclerView firstRecycler;

    @NonNull
    public final RecyclerView secondRecycler;

    /**
     * Stores the given views once. The final fields keep this binding tied to a single inflated
     * view tree.
     */
    public FragmentRankBinding(@NonNull LinearLayout rootView,
            @NonNull LoadingWedgit loadingView,
            @NonNull RecyclerView firstRecycler,
            @NonNull RecyclerView secondRecycler) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
