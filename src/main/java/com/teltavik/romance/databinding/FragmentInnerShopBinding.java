/*
 * Holds typed references to the views of the fragment_inner_shop layout, whose root is itself a
 * LoadingWedgit. inflate builds the view tree from the layout and hands its root to bind. bind
 * looks up each required child by ID and throws a NullPointerException naming the first one it
 * does not find. The finished binding stores the root twice, as rootView and as loadingView, so
 * callers reach both the loading widget and the whole screen through the same object.
 */
package com.teltavik.romance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.romance.view.LoadingWedgit;
import com.youth.banner.Banner;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.yqxs.zsdrsdy.R;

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

    /**
     * Same object as rootView, because bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final LoadingWedgit loadingView;

    @NonNull
    public final LinearLayoutCompat bottomLayout;

    @NonNull
    public final LinearLayoutCompat contentLayout;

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

    /**
     * Short form with no parent, so the inflated root gets no layout params from a parent and
     * stays detached.
     */
    @NonNull
    public static FragmentInnerShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because an attaching call goes on to
     * parent.addView.
     */
    @NonNull
    public static FragmentInnerShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach off even when attaching. Here the parent only supplies layout
        // params, and the explicit addView below attaches the root before bind runs.
        View root = inflater.inflate(R.layout.fragment_inner_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the children in a fixed order (banner, header_layout, first_recycler,
     * second_recycler, bottom_layout, content_layout) and throws on the first null. A layout
     * missing two of them therefore reports only the earlier one. The root is cast to
     * LoadingWedgit last, and the cast throws ClassCastException for any other root type.
     */
    @NonNull
    public static FragmentInnerShopBinding bind(@NonNull View rootView) {
        Banner banner = ViewBindings.findChildViewById(rootView, R.id.banner);
        if (banner == null) {
            throw new NullPointerException("Missing required view with ID: banner");
        }
        LinearLayoutCompat headerLayout = ViewBindings.findChildViewById(rootView, R.id.header_layout);
        if (headerLayout == null) {
            throw new NullPointerException("Missing required view with ID: header_layout");
        }
        RecyclerView firstRecycler = ViewBindings.findChildViewById(rootView, R.id.first_recycler);
        if (firstRecycler == null) {
            throw new NullPointerException("Missing required view with ID: first_recycler");
        }
        RecyclerView secondRecycler = ViewBindings.findChildViewById(rootView, R.id.second_recycler);
        if (secondRecycler == null) {
            throw new NullPointerException("Missing required view with ID: second_recycler");
        }
        LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_layout);
        if (bottomLayout == null) {
            throw new NullPointerException("Missing required view with ID: bottom_layout");
        }
        LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: content_layout");
        }
        return new FragmentInnerShopBinding((LoadingWedgit) rootView, banner, headerLayout, firstRecycler, secondRecycler, (LoadingWedgit) rootView, bottomLayout, contentLayout);
    }
}
