package com.teltavik.romance.activity;

import androidx.fragment.app.Fragment;

import com.teltavik.romance.fragment.HotRankingBooksFragment;
import com.yqxs.zsdrsdy.R;

/**
 * The older ranking screen: a male and a female tab, each rank types beside the chosen rank's
 * books; the reader's own gender's tab is shown first.
 */
public class HotRankActivity extends HotCatesActivity {

    @Override
    protected int titleRes() {
        return R.string.old_hot_rank_title;
    }

    @Override
    protected Fragment newTab(int gender) {
        HotRankingBooksFragment fragment = new HotRankingBooksFragment();
        fragment.gender = gender;
        return fragment;
    }
}
