/*
 * Shows books grouped by a tag. The tag list comes from the presenter's loadTags; picking a tag or
 * a sort tab asks for the first page, and scrolling or the refresh layout's load-more asks for the
 * next page at offset loadedCount. Results come back through the TagBooksView callbacks, where
 * showBooks either replaces or appends to bookList, the adapter's backing list. The chosen tag
 * also lives in the static AppTagAdapter.selectedTag, which is shared with the tag adapter and
 * cleared on destroy. Two loading widgets split the state: loadingOut covers the tag list and
 * loading covers the books.
 */
package com.teltavik.romance.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltavik.romance.listener.BookClickCallback;
import com.teltavik.romance.listener.TagItemListener;
import com.teltavik.romance.base.BaseMVPActivity;
import com.teltavik.romance.list.adapter.AppTagAdapter;
import com.teltavik.romance.list.adapter.BiaoqianBookAdapter;
import com.teltavik.romance.list.adapter.BiaoqianListAdapter;
import com.teltavik.romance.model.BiaoQianBookList;
import com.teltavik.romance.model.CateBook;
import com.teltavik.romance.model.biaoqian.BiaoQianRoot;
import com.teltavik.romance.view.LoadingWedgit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yqxs.zsdrsdy.R;
import contract.TagBooksPresenter;
import contract.TagBooksView;
import mvp.BasePresenter;
import app.mvp.impl.TagPresenter;
import app.util.NightModeHelper;
import analytics.Analytics;
import app.common.ToastUtils;

import java.util.ArrayList;

public class BiaoQianActivity extends BaseMVPActivity implements TagBooksView, TagItemListener, BookClickCallback {
    public static final int DEFAULT_TAB = 0;
    @BindView(R.id.biaoqianArrow)
    ImageView biaoqianArrow;
    @BindView(R.id.biaoqianBookList)
    RecyclerView biaoqianBookList;
    @BindView(R.id.biaoqianList)
    RecyclerView biaoqianList;
    public BiaoqianListAdapter tagAdapter;
    @BindView(R.id.chooseLayout)
    View chooseLayout;
    public BiaoqianBookAdapter bookAdapter;
    public LinearLayoutManager bookLayoutManager;
    /**
     * True while the tag list is collapsed; the arrow then sits at 0 degrees, and at 180 while the
     * list is open.
     */
    public boolean tagListHidden;
    public String tagName;
    /**
     * 0 is logged as M and any other value as F in every analytics event here.
     */
    public int sex;
    @BindView(R.id.loading)
    LoadingWedgit loading;
    @BindView(R.id.loadingOut)
    LoadingWedgit loadingOut;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.tv_love)
    TextView tv_love;
    @BindView(R.id.tv_new)
    TextView tv_new;
    @BindView(R.id.tv_txt_end)
    TextView tv_txt_end;
    /**
     * Number of books asked for in each request.
     */
    public final int pageSize = 20;
    /**
     * Offset for the next page: reset to 0 on a refresh, then grown by each page's size, so two
     * pages of 20 give 40.
     */
    public int loadedCount = 0;
    /**
     * Sort key sent to the presenter; the four tabs set it to hot, new, score or end.
     */
    public String sortType = "hot";
    public final ArrayList<CateBook> bookList = new ArrayList<>();
    /**
     * The order fixes the indices selectTab uses: 0 hot, 1 new, 2 love, 3 end, which is why
     * tv_love selects 2 and tv_new selects 1.
     */
    public final ArrayList<TextView> tabViews = new ArrayList<>();

    @OnClick
    public void click(View view) {
        switch (view.getId()) {
            case R.id.chooseLayout:
                // The list can be collapsed or opened only once a tag has been chosen; until then
                // a toast asks for one.
                if (TextUtils.isEmpty(AppTagAdapter.selectedTag)) {
                    ToastUtils.show(R.string.choosfirst);
                    return;
                }
                tagListHidden = !tagListHidden;
                biaoqianArrow.setRotation(tagListHidden ? 0.0f : 180.0f);
                if (tagListHidden) {
                    // Slides the list up by its own height as it is hidden.
                    Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
                    animation.setDuration(400L);
                    biaoqianList.startAnimation(animation);
                    biaoqianList.setVisibility(View.GONE);
                    return;
                }
                Analytics.logEvent("tag_index_show", "data", sex == 0 ? "M" : "F");
                // Slides the list down from one height above into place.
                Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                animation.setDuration(400L);
                biaoqianList.startAnimation(animation);
                biaoqianList.setVisibility(View.VISIBLE);
                return;
            case R.id.ivBack:
                finish();
                return;
            case R.id.tv_hot:
                sortType = "hot";
                selectTab(0);
                reloadBooks();
                return;
            case R.id.tv_love:
                sortType = "score";
                selectTab(2);
                reloadBooks();
                return;
            case R.id.tv_new:
                sortType = "new";
                selectTab(1);
                reloadBooks();
                return;
            case R.id.tv_txt_end:
                sortType = "end";
                selectTab(3);
                reloadBooks();
                return;
            default:
                return;
        }
    }

    /**
     * Starts over from offset 0 with the current tag and sort; the paging calls pass loadedCount
     * instead, and the third argument is false here but true there.
     */
    public final void reloadBooks() {
        loading.startLoading();
        ((TagBooksPresenter) presenter).loadBooks(tagName, sex, false, sortType, 0, pageSize);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_biaoqian;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new TagPresenter();
    }

    @Override
    public final void initData() {
        ((TagBooksPresenter) presenter).loadTags(sex);
        // TAG_START may be absent; the branch below runs only when it is non-empty.
        tagName = getIntent().getStringExtra("TAG_START");
        // opened from a book page with a tag: hide the tag list and load that tag right away
        if (getIntent().getBooleanExtra("FROM_INFO", false) && !TextUtils.isEmpty(tagName)) {
            tagListHidden = true;
            // Setting the shared selection lets the choose toggle work without the user first
            // picking a tag.
            AppTagAdapter.selectedTag = tagName;
            biaoqianArrow.setRotation(0.0f);
            biaoqianList.setVisibility(View.GONE);
            ((TagBooksPresenter) presenter).loadBooks(tagName, sex, false, sortType, loadedCount, pageSize);
        }
    }

    @Override
    public final void initView() {
        // Without a TAG_SEX extra, sex falls back to 0 when NightModeHelper.isMale() is true and
        // to 1 otherwise.
        sex = getIntent().getIntExtra("TAG_SEX", !NightModeHelper.isMale() ? 1 : 0);
        tabViews.add(tv_hot);
        tabViews.add(tv_new);
        tabViews.add(tv_love);
        tabViews.add(tv_txt_end);
        selectTab(0);
        tagAdapter = new BiaoqianListAdapter(this, this);
        biaoqianList.setAdapter(tagAdapter);
        biaoqianList.setLayoutManager(new LinearLayoutManager(this));
        // Each loading widget gets its own retry listener, told apart by 0 for the tag area and 1
        // for the book area.
        loadingOut.retryListener = new LoadRetryListener(this, 0);
        loading.retryListener = new LoadRetryListener(this, 1);
        bookAdapter = new BiaoqianBookAdapter(this);
        biaoqianBookList.setAdapter(bookAdapter);
        bookLayoutManager = new LinearLayoutManager(this);
        biaoqianBookList.setLayoutManager(bookLayoutManager);
        biaoqianBookList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // load the next page when scrolling down near the end of the list
                if (bookLayoutManager.findLastVisibleItemPosition() >= bookLayoutManager.getItemCount() - 5) {
                    // Fires only on downward scrolls while no request is running, so repeated
                    // scroll events don't stack requests; with 20 items it fires from last visible
                    // position 15.
                    if (dy > 0 && !((TagBooksPresenter) presenter).isLoading()) {
                        ((TagBooksPresenter) presenter).loadBooks(tagName, sex, true, sortType, loadedCount, pageSize);
                    }
                }
            }
        });
        // Pull-to-refresh is off; only load-more is used, and it asks for the page at loadedCount.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(layout -> ((TagBooksPresenter) presenter).loadBooks(tagName, sex, true, sortType, loadedCount, pageSize));
        Analytics.logEvent("tag_index_show", "data", sex == 0 ? "M" : "F");
    }

    @Override
    public void showTagLoading() {
        loadingOut.showLoading();
    }

    @Override
    public void showTags(BiaoQianRoot biaoQianRoot) {
        // The tag items are replaced wholesale, and the chooser is revealed only once tags have
        // arrived.
        tagAdapter.items = biaoQianRoot.data;
        tagAdapter.notifyDataSetChanged();
        chooseLayout.setVisibility(View.VISIBLE);
        loadingOut.showContent();
    }

    @Override
    public void showBooks(BiaoQianBookList biaoQianBookList, boolean isRefresh) {
        // Load-more is finished before the empty check so the footer stops even when a page brings
        // nothing; an empty or null page leaves the current list and offset as they are, also on a
        // refresh.
        refreshLayout.finishLoadMore();
        if (biaoQianBookList == null || biaoQianBookList.data == null || biaoQianBookList.data.isEmpty()) {
            return;
        }
        // a refresh replaces the current books, otherwise the page is appended
        if (isRefresh) {
            loadedCount = 0;
            bookList.clear();
            // After the first page the adapter holds bookList itself, so this clears that same
            // list again.
            if (bookAdapter.books != null) {
                bookAdapter.books.clear();
            }
            Analytics.logEvent("tag_list_show", "list_".concat(sex == 0 ? "M" : "F"), sortType + "_" + tagName);
        }
        loadedCount = loadedCount + biaoQianBookList.data.size();
        bookList.addAll(biaoQianBookList.data);
        if (bookList.isEmpty()) {
            loading.showError();
            return;
        }
        loading.showContent();
        // The adapter shares bookList itself, so later changes to bookList show up at the next
        // notify.
        bookAdapter.books = bookList;
        bookAdapter.notifyDataSetChanged();
        if (isRefresh) {
            // A refresh jumps back to the top so the new first page is in view.
            biaoqianBookList.scrollToPosition(0);
        }
    }

    @Override
    public void onTagsError() {
        loadingOut.showError();
    }

    @Override
    public void showBookLoading() {
        loading.showLoading();
    }

    @Override
    public void showBookLoadFailed() {
        loading.showError();
    }

    /**
     * Marks only the view at tabIndex as selected; an index outside 0 to 3 leaves all four
     * unselected.
     */
    public final void selectTab(int tabIndex) {
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(tabIndex == i);
        }
    }

    /**
     * Collapses the list, makes the picked tag current and reloads from offset 0 with the current
     * sort; the logged value joins m_ or f_ with the tag text.
     */
    public final void onTagSelected(String tag) {
        Analytics.logEvent("tag_index_click", "data", new StringBuilder().append(sex == 0 ? "m_" : "f_").append(tag).toString());
        tagAdapter.notifyDataSetChanged();
        tagListHidden = true;
        biaoqianArrow.setRotation(0.0f);
        biaoqianList.setVisibility(View.GONE);
        tagName = tag;
        reloadBooks();
    }

    @Override
    public void onBookClick(CateBook bookInfo) {
        // Logs the list, sort, tag and book id, then opens the book's detail page by its _id.
        Analytics.logEventPairs("tag_list_click", "list_".concat(sex == 0 ? "M" : "F"), sortType + "_" + tagName, "book_id", bookInfo._id);
        ReadInfoActivity.start(this, bookInfo._id);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the static selection means the next opening of this screen starts with no tag
        // chosen.
        AppTagAdapter.selectedTag = null;
    }
}
