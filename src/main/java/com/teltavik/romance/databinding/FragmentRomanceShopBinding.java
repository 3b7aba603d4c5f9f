package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.teltavik.romance.view.SlidingTabLayout;

/**
 * Binds the shop fragment layout: a SlidingTabLayout and a ViewPager inside a RelativeLayout root.
 */
public final class FragmentRomanceShopBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores the tab strip and pager so callers can wire them together through one binding.
     */
    public FragmentRomanceShopBinding(@NonNull RelativeLayout rootView,
            @NonNull SlidingTabLayout tabLayout,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
