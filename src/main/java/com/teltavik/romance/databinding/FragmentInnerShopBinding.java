package com.teltavik.romance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.romance.view.LoadingWedgit;
import com.youth.banner.Banner;

/**
 * Holds direct references to the views of the inner shop fragment layout, so callers skip repeated
 * view lookups. The root is a LoadingWedgit rather than a plain layout, and it is what getRoot
 * hands to the fragment.
 */
public final class FragmentInnerShopBinding implements ViewBinding {
    @NonNull
    public final LoadingWedgit rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final LinearLayoutCompat headerLayout;

    @NonNull
    public final RecyclerView firstRecycler;

    @NonNull
    public final RecyclerView secondRecycler;

    @NonNull
    public final LoadingWedgit loadingView;

    @NonNull
    public final LinearLayoutCompat bottomLayout;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    /**
     * Each argument is stored unchanged in the matching final field. The references cannot be
     * reassigned after construction, so the binding reflects one inflated layout for its lifetime.
     */
    public FragmentInnerShopBinding(@NonNull LoadingWedgit rootView,
            @NonNull Banner banner, @NonNull LinearLayoutCompat headerLayout,
            @NonNull RecyclerView firstRecycler, @NonNull RecyclerView secondRecycler,
            @NonNull LoadingWedgit loadingView,
            @NonNull LinearLayoutCompat bottomLayout,
            @NonNull LinearLayoutCompat contentLayout) {
        this.rootView = rootView;
        this.banner = banner;
        this.headerLayout = headerLayout;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.loadingView = loadingView;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
