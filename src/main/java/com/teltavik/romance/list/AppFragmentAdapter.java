/*
 * Supplies a ViewPager with pages and tab titles from two parallel lists stored at construction,
 * where page i shows fragments.get(i) under titles.get(i). A null fragment list gives zero pages,
 * and a null or empty title list gives every tab an empty title.
 */
package com.teltavik.romance.list;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppFragmentAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;
    public final List<String> titles;

    /**
     * The lists are kept as given, so any title list that is not empty needs at least as many
     * entries as there are fragments.
     */
    public AppFragmentAdapter(FragmentManager fm, ArrayList fragments, ArrayList titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public final int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public final CharSequence getPageTitle(int position) {
        if (titles == null || titles.isEmpty()) {
            return "";
        }
        return titles.get(position);
    }
}
