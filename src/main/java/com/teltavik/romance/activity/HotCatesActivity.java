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

import app.util2.NightModeHelper;

/**
 * The older category screen: a male and a female tab, each a hot category grid; the reader's own
 * gender's tab is shown first.
 */
public class HotCatesActivity extends BaseActivity {
    public static final int DEFAULT_TAB = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_tabs;
    }

    @Override
    public void bindView(View view) {
        ((TextView) view.findViewById(R.id.tvTitle)).setText(R.string.old_hot_cates_title);
        view.findViewById(R.id.back).setOnClickListener(v -> finish());
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        for (int gender = 0; gender < 2; gender++) {
            HotCateFragment fragment = new HotCateFragment();
            fragment.gender = gender;
            fragments.add(fragment);
            titles.add(getString(gender == 0 ? R.string.tab_man : R.string.tab_woman));
        }
        ViewPager pager = view.findViewById(R.id.viewpager);
        pager.setAdapter(new AppFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        ((SlidingTabLayout) view.findViewById(R.id.tab)).setupWithViewPager(pager);
        pager.setCurrentItem(NightModeHelper.isMale() ? DEFAULT_TAB : 1);
    }
}
