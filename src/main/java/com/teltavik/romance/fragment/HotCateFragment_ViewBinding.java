package com.teltavik.romance.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ViewFinder;
import com.teltavik.romance.view.LoadingWedgit;
import com.yqxs.zsdrsdy.R;

/**
 * Wires the fragment's view fields from the inflated layout; a missing id fails here rather than
 * later.
 */
public class HotCateFragment_ViewBinding implements Unbinder {

    @UiThread
    public HotCateFragment_ViewBinding(HotCateFragment target, View source) {
        // findRequiredView makes a missing cateItemList view fail at bind time, not on first use.
        target.cateItemList = binding.ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'cateItemList'", R.id.cateItemList), R.id.cateItemList, "field 'cateItemList'", RecyclerView.class);
        target.loading = binding.ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'loading'", R.id.loading), R.id.loading, "field 'loading'", LoadingWedgit.class);
    }
}
