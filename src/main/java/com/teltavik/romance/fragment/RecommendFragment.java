/*
 * Bookshelf list of collected books with pull-to-refresh and a manage mode for selecting and
 * deleting. Book data comes from the activity-scoped MainViewModel: loadBooks asks it to refresh
 * book info, and RecommendDataObserver instances watch its collected-books and load-failure data.
 * Manage mode is entered through a local "manage_bookshelf" broadcast handled by ManageReceiver
 * and left through exitManageMode. The manageMode, allSelected and adapter editing flags are
 * shared between this class and those helpers. EventBus events trigger reloads, refreshes and
 * select-mode changes.
 */
package com.teltavik.romance.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import analytics.Analytics;
import com.teltavik.romance.MainActivity;
import com.teltavik.romance.base.BaseMVPFragment;
import com.teltavik.romance.dao.BookDao;
import com.teltavik.romance.list.adapter.RecommendAdapter;
import com.teltavik.romance.model.Book;
import com.teltavik.romance.view.LoadingWedgit;
import com.teltavik.romance.viewmodel.MainViewModel;
import com.yqxs.zsdrsdy.R;
import app.book.store.DaoManager;
import event.BookshelfAnimEvent;
import event.BookshelfRefreshEvent;
import event.BookshelfResumeEvent;
import event.SelectModeEvent;
import listener.BookSelectionListener;
import mvp.BasePresenter;
import app.mvp.impl.BookPostPresenter;
import app.common.DelayUtils;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecommendFragment extends BaseMVPFragment implements BookSelectionListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.booksRecycler)
    RecyclerView booksRecycler;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    FrameLayout emptyView;
    @BindView(R.id.loading)
    LoadingWedgit loading;
    @BindView(R.id.manage_container)
    CardView managerContainer;
    @BindView(R.id.select_all)
    TextView selectAll;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.go_shop)
    TextView goShop;

    public IntentFilter filter;

    public RecommendAdapter adapter;

    /**
     * True while managing; pull-to-refresh is suppressed then.
     */
    public boolean manageMode;
    public MainViewModel viewModel;
    /**
     * updateSelectCount and exitManageMode reset it to false; this class never sets it to true.
     */
    public boolean allSelected = false;
    /**
     * Created with the fragment but registered only between onViewCreated and onDestroyView.
     */
    public final ManageReceiver manageReceiver = new ManageReceiver(this);

    @Override
    public final BasePresenter createPresenter() {
        return new BookPostPresenter();
    }

    @Override
    public final void initData() {
        // Runs before the observers attach, so it uses whatever book list the view model already
        // holds; the observers are bound to the view lifecycle and detach when the view is
        // destroyed.
        loadBooks(false);
        viewModel.getBookCollected().observe(getViewLifecycleOwner(), new RecommendDataObserver(this, 0));
        viewModel.getLoadRecommendListFailed().observe(getViewLifecycleOwner(), new RecommendDataObserver(this, 1));
    }

    @Override
    public final void initView(View view) {
        this.refreshLayout.setOnRefreshListener(this);
        this.adapter = new RecommendAdapter(this.requireContext(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        this.booksRecycler.setLayoutManager(layoutManager);
        this.booksRecycler.setAdapter(this.adapter);
        this.booksRecycler.postDelayed(new EmptyRunnable(), 200L);
        // Each button gets a RecommendEditListener with its own code: 0 for go_shop, 1 for
        // select_all, 2 for delete and 3 for cancel.
        this.selectAll.setOnClickListener(new RecommendEditListener(this, 1));
        this.delete.setOnClickListener(new RecommendEditListener(this, 2));
        this.cancel.setOnClickListener(new RecommendEditListener(this, 3));
        this.goShop.setOnClickListener(new RecommendEditListener(this, 0));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    /**
     * Null and empty book lists both leave nothing to refresh, so only the spinner is stopped;
     * otherwise the view model refreshes the books and receives the indicator flag.
     */
    public final void loadBooks(boolean withRefreshIndicator) {
        List<Book> books = this.viewModel.getBookCollected().getValue();
        if (books == null || books.isEmpty()) {
            this.refreshLayout.setRefreshing(false);
        } else {
            this.viewModel.refreshBooksInfo(withRefreshIndicator);
        }
    }

    /**
     * Announces the end of manage mode on the local broadcast manager; the back callback sends it
     * right after exitManageMode.
     */
    public final void sendManageEndBroadcast() {
        LocalBroadcastManager.getInstance(this.requireContext()).sendBroadcast(new Intent("manage_bookshelf_end"));
    }

    /**
     * Toggles the select-all label by comparing the checked count with the item count, writes the
     * count into the delete label and posts UPDATESIZE. With 3 of 5 checked the label is
     * operate_all and delete_with_num is formatted with 3; with no items, 0 equals 0, so it reads
     * cancel_operate_all.
     */
    public final void updateSelectCount() {
        int checked = this.adapter.countChecked();
        if (checked == this.adapter.getItemCount()) {
            this.selectAll.setText(R.string.cancel_operate_all);
        } else {
            this.selectAll.setText(R.string.operate_all);
            this.allSelected = false;
        }
        this.delete.setText(String.format(this.getString(R.string.delete_with_num), checked));
        EventBus.getDefault().post(new SelectModeEvent("UPDATESIZE"));
    }

    /**
     * The adapter is unchecked and leaves editing before the redraw, and updateSelectCount runs
     * last so the labels show the cleared count.
     */
    public final void exitManageMode() {
        this.manageMode = false;
        this.managerContainer.setVisibility(View.GONE);
        this.allSelected = false;
        this.selectAll.setText(R.string.operate_all);
        this.adapter.setAllChecked(false);
        this.adapter.editing = false;
        this.adapter.notifyDataSetChanged();
        this.updateSelectCount();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedBundle) {
        // Registered before super.onCreate and unregistered in onDestroy, so the subscribers stay
        // active for the fragment's whole life, across view recreation.
        EventBus.getDefault().register(this);
        super.onCreate(savedBundle);
        // Activity scope: the same MainViewModel is returned to anything else asking this
        // activity's ViewModelProvider.
        this.viewModel = new ViewModelProvider(this.requireActivity()).get(MainViewModel.class);
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated.
        LocalBroadcastManager.getInstance(this.requireContext()).unregisterReceiver(this.manageReceiver);
    }

    @Override
    public final void onRefresh() {
        // During manage mode a pull only cancels the spinner.
        if (!manageMode) {
            loadBooks(true);
        } else {
            this.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.viewModel.getBooks();
        // Counts collected books, ordered by TopTime, straight from the database for the
        // shelf-show event; the order does not change the count.
        Analytics.logTwoParamEvent("index_shelf_show", "data", String.valueOf(DaoManager.getInstance().bookDao.queryBuilder().where(BookDao.Properties.Collected.eq(true)).orderDesc(BookDao.Properties.TopTime).list().size()), "tab", "fav");
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        (this.filter = new IntentFilter()).addAction("manage_bookshelf");
        LocalBroadcastManager.getInstance(this.requireContext()).registerReceiver(this.manageReceiver, this.filter);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void refresh(BookshelfRefreshEvent event) {
        this.viewModel.getBooks();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void refreshWithAnima(BookshelfAnimEvent event) {
        // Shows the spinner now and, one second later, posts a DispatchRunnable with code 16 for
        // this fragment.
        this.refreshLayout.setRefreshing(true);
        DelayUtils.postDelayed(new app.common.DispatchRunnable(this, 16), 1000L);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void resume(BookshelfResumeEvent event) {
        loadBooks(false);
    }

    /**
     * In the older MainActivity its edit bar drives this list: SHOWCB shows the check boxes while
     * the bar is shown, SELECTBOOKS checks all or none as the bar's select-all, DELETEBOOKS deletes.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void selectMode(SelectModeEvent event) {
        // Events are ignored outside MainActivity or before initView creates the adapter.
        if (!(getActivity() instanceof MainActivity) || adapter == null) {
            return;
        }
        MainActivity main = (MainActivity) getActivity();
        if ("SHOWCB".equals(event.type)) {
            // Manage mode follows whether the activity's selecAllView is currently visible.
            manageMode = main.findViewById(R.id.selecAllView).getVisibility() == View.VISIBLE;
            adapter.editing = manageMode;
        } else if ("SELECTBOOKS".equals(event.type)) {
            adapter.setAllChecked(main.allSelected);
        } else if ("DELETEBOOKS".equals(event.type)) {
            // Delete reuses the delete button's click listener and returns without the shared
            // redraw below.
            delete.performClick();
            return;
        } else {
            return;
        }
        // Reached only for SHOWCB and SELECTBOOKS; other types have already returned.
        adapter.notifyDataSetChanged();
        updateSelectCount();
    }
}
