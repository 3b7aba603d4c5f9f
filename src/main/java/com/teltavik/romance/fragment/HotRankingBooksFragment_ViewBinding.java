/*
 * Binds HotRankingBooksFragment's rank-type list, book list and loading view by id from the
 * inflated layout. Each lookup uses findRequiredView, which fails naming the quoted field when the
 * id is missing, and castView, which checks the view's class. The constructor is marked to run on
 * the UI thread, after the layout is inflated, and unbind clears nothing.
 */
package com.teltavik.romance.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.teltavik.romance.view.LoadingWedgit;
import com.yqxs.zsdrsdy.R;

public class HotRankingBooksFragment_ViewBinding implements Unbinder {

    @UiThread
    public HotRankingBooksFragment_ViewBinding(HotRankingBooksFragment target, View source) {
        target.hotRankLeftList = Utils.castView(Utils.findRequiredView(source, R.id.hotRankLeftList, "field 'hotRankLeftList'"), R.id.hotRankLeftList, "field 'hotRankLeftList'", RecyclerView.class);
        target.hotRankBookRecy = Utils.castView(Utils.findRequiredView(source, R.id.hotRankBookRecy, "field 'hotRankBookRecy'"), R.id.hotRankBookRecy, "field 'hotRankBookRecy'", RecyclerView.class);
        target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'", LoadingWedgit.class);
    }

    @Override
    public void unbind() {
    }
}
