package com.teltavik.romance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.teltavik.romance.base.BaseActivity;
import com.teltavik.romance.fragment.HotCateFragment;
import com.teltavik.romance.list.AppFragmentAdapter;
import com.teltavik.romance.view.SlidingTabLayout;
import com.yqxs.zsdrsdy.R;

import java.util.ArrayList;

import app.util.NightModeHelper;

/**
 * The older category screen: a male and a female tab, each a hot category grid; the reader's own
 * gender's tab is shown first. HotRankActivity is the same screen with other tabs.
 */
public class HotCatesActivity extends BaseActivity {
    /**
     * This is the male tab's index; the female tab is index 1.
     */
    public static final int DEFAULT_TAB = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_tabs;
    }

    @Override
    public void bindView(View view) {
        ((TextView) view.findViewById(R.id.tvTitle)).setText(titleRes());
        view.findViewById(R.id.back).setOnClickListener(v -> finish());
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        // The pager index equals the gender, 0 male and 1 female, and setCurrentItem below relies
        // on that order.
        for (int gender = 0; gender < 2; gender++) {
            fragments.add(newTab(gender));
            titles.add(getString(gender == 0 ? R.string.tab_man : R.string.tab_woman));
        }
        ViewPager pager = view.findViewById(R.id.viewpager);
        pager.setAdapter(new AppFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        ((SlidingTabLayout) view.findViewById(R.id.tab)).setupWithViewPager(pager);
        // Readers not counted as male start on the female tab.
        pager.setCurrentItem(NightModeHelper.isMale() ? DEFAULT_TAB : 1);
    }

    /**
     * This is a subclass hook; HotRankActivity overrides it together with newTab.
     */
    protected int titleRes() {
        return R.string.old_hot_cates_title;
    }

    /** The tab of one gender (0 male, 1 female). */
    protected Fragment newTab(int gender) {
        HotCateFragment fragment = new HotCateFragment();
        fragment.gender = gender;
        return fragment;
    }
}
