/*
 * Shows a two-column grid of hot categories for one gender and opens a category's book list when
 * one is picked. initData and the retry button both show the loading view and ask the presenter
 * for categories with the gender field. The presenter answers through showCategories or
 * showLoadFailed, which switch the loading view to content or error. The adapter calls
 * openCateBook back with the chosen category.
 */
package com.teltavik.romance.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import analytics.Analytics;
import com.teltavik.romance.activity.CateBookActivity;
import com.teltavik.romance.base.BaseMVPFragment;
import com.teltavik.romance.list.adapter.CateItemAdapter;
import com.teltavik.romance.model.HotCateItem;
import com.teltavik.romance.model.HotCateList;
import com.teltavik.romance.view.LoadingWedgit;
import com.yqxs.zsdrsdy.R;
import contract.HotCatePresenter;
import contract.HotCateView;
import com.teltavik.romance.listener.CateSelectListener;
import mvp.BasePresenter;
import app.mvp.impl.HotCategoryPresenter;

import java.util.List;

public class HotCateFragment extends BaseMVPFragment implements HotCateView, View.OnClickListener, CateSelectListener {
    @BindView(R.id.cateItemList)
    RecyclerView cateItemList;
    public CateItemAdapter cateAdapter;

    @BindView(R.id.loading)
    LoadingWedgit loading;

    /**
     * Gender sent to the presenter and passed to CateBookActivity; 0 is logged as M and any other
     * value as F.
     */
    public int gender;
    public List<HotCateItem> cateList;

    @Override
    public final BasePresenter createPresenter() {
        return new HotCategoryPresenter();
    }

    @Override
    public final void initData() {
        loading.showLoading();
        ((HotCatePresenter) presenter).loadHotCategories(gender);
    }

    @Override
    public final void showCategories(HotCateList data) {
        // Fewer than six categories counts as a failed load, so a list of five shows the error
        // view just as null data does.
        if (data == null || data.data == null || data.data.size() < 6) {
            loading.showError();
        } else {
            this.cateList = data.data;
            CateItemAdapter cateItemAdapter = this.cateAdapter;
            // The adapter gets the same list reference as cateList, not a copy.
            cateItemAdapter.items = cateList;
            cateItemAdapter.notifyDataSetChanged();
            loading.showContent();
        }
    }
    @Override
    public final void initView(View view) {
        this.cateAdapter = new CateItemAdapter(this);
        this.cateItemList.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        this.cateItemList.setAdapter(this.cateAdapter);
        // Retry taps reach onClick, which reloads only when the tapped view has the retry_button
        // id.
        this.loading.retryListener = this;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_hotcate;
    }

    @Override
    public final void showLoadFailed() {
        loading.showError();
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.retry_button) {
            loading.showLoading();
            ((HotCatePresenter) presenter).loadHotCategories(gender);
        }
    }
    @Override
    public final void openCateBook(String selectedCate, boolean b) {
        Context context = getContext();
        int gender = this.gender;
        Intent cateBookIntent = new Intent(context, CateBookActivity.class);
        cateBookIntent.putExtra("KEY_CATE", selectedCate);
        cateBookIntent.putExtra("KEY_GENDER", gender);
        context.startActivity(cateBookIntent);
        
        // Logged after the activity is started, with the tab letter and the selected category
        // string as data.
        Analytics.logTwoParamEvent("sort_index_click", "tab", this.gender == 0 ? "M" : "F", "data", selectedCate);
    }
}
