/*
 * Two-pane ranking screen: a left list of rank types for one gender and a right list of books in
 * the selected rank. Loading runs in two steps: initData asks the presenter for rank types,
 * showRankTypes fills the left list, selects the first type and requests its books, and showBooks
 * fills the right list. The rankTypesLoaded flag tells a retry which step to repeat. rankId and
 * rankName track the current rank for reloads and analytics.
 */
package com.teltavik.romance.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import analytics.Analytics;
import com.teltavik.romance.MMApp;
import com.teltavik.romance.activity.ReadInfoActivity;
import com.teltavik.romance.base.BaseMVPFragment;
import com.teltavik.romance.list.adapter.HotRankItemAdapter;
import com.teltavik.romance.list.adapter.RankingBookAdapter;
import com.teltavik.romance.model.HotRankData;
import com.teltavik.romance.model.HotRankingBook;
import com.teltavik.romance.model.RankTypeBean;
import com.teltavik.romance.model.RankTypeSmallBean;
import com.teltavik.romance.view.LoadingWedgit;
import com.yqxs.zsdrsdy.R;
import contract.HotRankPresenter;
import contract.HotRankView;
import com.teltavik.romance.listener.RankTypeItem;
import com.teltavik.romance.listener.RankTypeView;
import com.teltavik.romance.listener.RankingListView;
import mvp.BasePresenter;
import app.mvp.impl.RankPresenter;

import java.util.ArrayList;

public class HotRankingBooksFragment extends BaseMVPFragment implements HotRankView, RankingListView, RankTypeView {
    @BindView(R.id.hotRankLeftList)
    RecyclerView hotRankLeftList;
    @BindView(R.id.hotRankBookRecy)
    RecyclerView hotRankBookRecy;
    @BindView(R.id.loading)
    LoadingWedgit loading;

    public RankingBookAdapter bookAdapter;

    public HotRankItemAdapter rankAdapter;

    /**
     * 0 selects the m rank types and the "m_" log prefix; any other value selects f and "f_".
     */
    public int gender;

    public String rankId;
    public String rankName;

    /**
     * Rows of the left list, holding RankTypeItem; the field is final, so each showRankTypes
     * empties and refills this same list, which rankAdapter also holds.
     */
    public final ArrayList rankItems = new ArrayList<>();
    public boolean rankTypesLoaded = false;

    /**
     * Retry path: shows loading, then repeats the step that failed, loading books for the stored
     * rankId once types are loaded, otherwise fetching the rank types again.
     */
    public static void reloadBooks(HotRankingBooksFragment fragment) {
        fragment.loading.showLoading();
        if (fragment.rankTypesLoaded) {
            ((HotRankPresenter) fragment.presenter).loadRankBooks(fragment.gender, fragment.rankId);
        } else {
            ((HotRankPresenter) fragment.presenter).rankType();
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        return new RankPresenter();
    }

    @Override
    public final void initData() {
        ((HotRankPresenter) this.presenter).rankType();
    }

    @Override
    public final void initView(View view) {
        this.hotRankLeftList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.rankAdapter = new HotRankItemAdapter(this);
        this.hotRankLeftList.setAdapter(this.rankAdapter);
        this.hotRankBookRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        this.bookAdapter = new RankingBookAdapter(this);
        this.hotRankBookRecy.setAdapter(this.bookAdapter);
        // The listener ignores the clicked view and always calls reloadBooks.
        this.loading.retryListener = v -> reloadBooks(this);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Before any rank is chosen, the event falls back to the rankingone string resource,
            // so gender 0 logs "m_" followed by that text.
            if (this.rankName == null) {
                this.rankName = MMApp.getResourceString(R.string.rankingone);
            }
            // Logged only when the fragment becomes visible, not when it is hidden.
            String gender = this.gender == 0 ? "m_" : "f_";
            Analytics.logEvent("rank_list_show", "tab", gender + this.rankName);
        }
    }
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_ranking;
    }

    @Override
    public final void showRankTypes(RankTypeBean rankType) {
        // Set before the list is built so a later retry reloads books instead of types, unless
        // the list comes back empty.
        this.rankTypesLoaded = true;
        this.rankItems.clear();
        if (this.gender == 0) {
            // Only the list matching gender is read; each type's id and name become a row.
            for (RankTypeSmallBean type : rankType.m) {
                this.rankItems.add(new RankTypeItem(type.id, type.name));
            }
        } else {
            for (RankTypeSmallBean type : rankType.f) {
                this.rankItems.add(new RankTypeItem(type.id, type.name));
            }
        }
        this.rankAdapter.items = this.rankItems;
        this.rankAdapter.notifyDataSetChanged();
        // Without rank types there is no rank to load: a retry fetches the types again.
        if (this.rankItems.isEmpty()) {
            this.rankTypesLoaded = false;
            this.loading.showError();
            return;
        }
        ((RankTypeItem) this.rankItems.get(0)).selected = true;
        this.rankName = ((RankTypeItem) this.rankItems.get(0)).name;
        this.rankId = ((RankTypeItem) this.rankItems.get(0)).id;
        ((HotRankPresenter) this.presenter).loadRankBooks(this.gender, this.rankId);
        // Content is shown right after the request is issued; showBooks or onBooksError set the
        // loading view again when the presenter answers.
        this.loading.showContent();
    }

    @Override
    public final void onRankTypesError() {
        loading.showError();
    }
    /**
     * Switches to another rank: stores its id and name for retries and analytics, scrolls the book
     * list to the top and empties it before loading, then logs the same rank_list_show event as
     * setUserVisibleHint.
     */
    public final void onRankSelected(RankTypeItem rankItem) {
        this.loading.showLoading();
        this.rankId = rankItem.id;
        this.rankName = rankItem.name;
        this.hotRankBookRecy.scrollToPosition(0);
        RankingBookAdapter bookAdapter = this.bookAdapter;
        // books stays null until the first successful showBooks; clearing it empties the list that
        // showBooks handed to the adapter.
        if (bookAdapter.books != null) {
            bookAdapter.books.clear();
            bookAdapter.notifyDataSetChanged();
        }
        ((HotRankPresenter) this.presenter).loadRankBooks(this.gender, rankItem.id);

        String gender = this.gender == 0 ? "m_" : "f_";
        Analytics.logEvent("rank_list_show", "tab", gender + this.rankName);
    }

    @Override
    public final void showBooks(HotRankData book) {
        // Null data or an empty list shows the error view; a retry then reloads books, because
        // books are only requested after rankTypesLoaded is true.
        if (book == null || book.data == null || book.data.isEmpty()) {
            this.loading.showError();
        } else {
            RankingBookAdapter bookAdapter = this.bookAdapter;
            bookAdapter.books = book.data;
            bookAdapter.notifyDataSetChanged();
            this.loading.showContent();
        }
    }

    @Override
    public final void onBooksError() {
        loading.showError();
    }

    @Override
    public final void onBookClick(HotRankingBook book) {
        String gender = this.gender == 0 ? "m_" : "f_";
        // Logs the click with the current rank and the book's _id, then starts ReadInfoActivity
        // with that id.
        Analytics.logEvent("rank_list_click", "tab", gender + this.rankName, "book_id", book._id);
        ReadInfoActivity.start(getContext(), book._id);
    }
}
