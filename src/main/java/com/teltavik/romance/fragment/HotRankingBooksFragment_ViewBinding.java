package com.teltavik.romance.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ViewFinder;
import com.teltavik.romance.view.LoadingWedgit;
import com.yqxs.zsdrsdy.R;

/**
 * Binds the two ranking lists and loading view; any missing id fails at bind time.
 */
public class HotRankingBooksFragment_ViewBinding implements Unbinder {

    @UiThread
    public HotRankingBooksFragment_ViewBinding(HotRankingBooksFragment target, View source) {
        // hotRankLeftList holds the rank types, hotRankBookRecy the books.
        target.hotRankLeftList = binding.ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'hotRankLeftList'", R.id.hotRankLeftList), R.id.hotRankLeftList, "field 'hotRankLeftList'", RecyclerView.class);
        target.hotRankBookRecy = binding.ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'hotRankBookRecy'", R.id.hotRankBookRecy), R.id.hotRankBookRecy, "field 'hotRankBookRecy'", RecyclerView.class);
        target.loading = binding.ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'loading'", R.id.loading), R.id.loading, "field 'loading'", LoadingWedgit.class);
    }
}
