/*
 * Binds fragment_romance_shop: a RelativeLayout root with a SlidingTabLayout and a ViewPager. Both
 * inflate overloads end in bind. bind looks up the tab first and then the pager, throwing a
 * NullPointerException for the first one absent.
 */
package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.teltavik.romance.view.SlidingTabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.yqxs.zsdrsdy.R;

public final class FragmentRomanceShopBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final SlidingTabLayout tab;

    @NonNull
    public final ViewPager viewpager;

    public FragmentRomanceShopBinding(@NonNull RelativeLayout rootView,
            @NonNull SlidingTabLayout tab,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.tab = tab;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRomanceShopBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root keeps default layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRomanceShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The explicit addView does the attaching, so parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_romance_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to RelativeLayout only after both lookups succeed. A missing child is
     * therefore reported before a wrong root type would be.
     */
    @NonNull
    public static FragmentRomanceShopBinding bind(@NonNull View rootView) {
        SlidingTabLayout tab = ViewBindings.findChildViewById(rootView, R.id.tab);
        if (tab == null) {
            throw new NullPointerException("Missing required view with ID: tab");
        }
        ViewPager viewpager = ViewBindings.findChildViewById(rootView, R.id.viewpager);
        if (viewpager == null) {
            throw new NullPointerException("Missing required view with ID: viewpager");
        }
        return new FragmentRomanceShopBinding((RelativeLayout) rootView, tab, viewpager);
    }
}
