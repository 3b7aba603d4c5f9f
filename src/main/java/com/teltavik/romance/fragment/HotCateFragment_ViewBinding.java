/*
 * Binds HotCateFragment's category grid and loading view by id from the inflated layout;
 * findRequiredView fails, naming the quoted field, when an id is missing, and castView checks each
 * view's class. unbind clears nothing.
 */
package com.teltavik.romance.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.teltavik.romance.view.LoadingWedgit;
import com.yqxs.zsdrsdy.R;

public class HotCateFragment_ViewBinding implements Unbinder {

    @UiThread
    public HotCateFragment_ViewBinding(HotCateFragment target, View source) {
        target.cateItemList = Utils.castView(Utils.findRequiredView(source, R.id.cateItemList, "field 'cateItemList'"), R.id.cateItemList, "field 'cateItemList'", RecyclerView.class);
        target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'", LoadingWedgit.class);
    }

    @Override
    public void unbind() {
    }
}
