/*
 * Shows a paged list of books for one category, filtered by a sort key and an optional sub-tag,
 * and logs list views and book clicks to analytics. initData reads the category name and gender
 * from the intent and asks the presenter for related tags. onRelateLoaded then builds the tag
 * list, labels the tag views and starts the first book load. Sort and tag clicks go through click,
 * which updates sortKey or tagKey, resets offset to zero and reloads; the load-more listener asks
 * for the next page from offset. showBooks appends each page to books, a list the adapter shares,
 * and advances offset.
 */
package com.teltavik.romance.activity;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltavik.romance.base.BaseMVPActivity;
import com.teltavik.romance.list.adapter.CategoryBookAdapter;
import com.teltavik.romance.model.CateBook;
import com.teltavik.romance.model.CateBookList;
import com.teltavik.romance.model.CateRelate;
import com.teltavik.romance.model.Category;
import com.teltavik.romance.view.LoadingWedgit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yqxs.zsdrsdy.R;
import app.util.AppUtils;
import com.teltavik.romance.listener.BookClickCallback;
import mvp.BasePresenter;
import contract.CateBookPresenter;
import contract.CateBookView;
import app.mvp.impl.CategoryBookPresenter;
import analytics.Analytics;

import java.util.ArrayList;

public class CateBookActivity extends BaseMVPActivity implements CateBookView, BookClickCallback {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerBooks)
    RecyclerView recyclerBooks;
    @BindView(R.id.loading)
    LoadingWedgit loading;
    @BindView(R.id.cateLoading)
    LoadingWedgit cateLoading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_show)
    LinearLayout mllShow;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_txt_end)
    TextView tvEnd;
    @BindView(R.id.tv_love)
    TextView tvLove;
    @BindView(R.id.iv_will_show_more)
    ImageView willShowMore;
    @BindView(R.id.tv_zero)
    TextView tvZero;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.tv_eight)
    TextView tvEight;

    /**
     * Gender value that gives the "M" analytics label and selects the m category list; any other
     * value counts as "F" and selects f.
     */
    public static final int MALE_GENDER = 0;

    /**
     * Tag entries as (key, display label). Entry 0 is the all entry, so index i lines up with
     * tagViews i and with the index passed to selectTag.
     */
    public final ArrayList<Pair<String, String>> tagPairs = new ArrayList<>();
    public CategoryBookAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Sort key sent to the presenter; click sets it to "hot", "new", "score" or "end".
     */
    public String sortKey = "hot";
    public int gender;
    public String cateName;
    /**
     * An empty key means no tag filter.
     */
    public String tagKey = "";
    /**
     * Tag text sent to analytics; click overwrites it with tagKey whenever that key is non-empty.
     */
    public String tagLabel = "全部";
    /**
     * After the first page the adapter holds this same list, so clearing or appending here changes
     * what the list shows.
     */
    public final ArrayList<CateBook> books = new ArrayList<>();
    public final int pageSize = 20;

    /**
     * Number of books received since the last reset, used as the start of the next load-more
     * request. Example: two pages of 20 leave it at 40.
     */
    public int offset = 0;
    /**
     * Order is hot, new, love, end, matching indices 0 to 3 that click passes to selectSort.
     */
    public final ArrayList<TextView> sortViews = new ArrayList<>();
    /**
     * Holds tv_zero to tv_eight in order, so position i is the view that selectTag(i) highlights
     * and that onRelateLoaded labels with tagPairs entry i.
     */
    public final ArrayList<TextView> tagViews = new ArrayList<>();

    @Override
    public final void showBooks(CateBookList cateBookList, boolean refresh) {
        // Stops the load-more indicator first, so it also stops when the page is null or empty.
        refreshLayout.finishLoadMore();
        if (cateBookList == null) {
            return;
        }
        // A null or empty page changes nothing: books, offset and the adapter keep their state.
        if (cateBookList.data == null || cateBookList.data.isEmpty()) {
            return;
        }
        // On refresh the old rows and offset are dropped before the new page is appended.
        if (refresh) {
            offset = 0;
            books.clear();
            if (adapter.books != null) {
                adapter.books.clear();
            }
        }
        // Example: offset 20 plus a page of 20 gives 40, the start of the next page.
        offset = offset + cateBookList.data.size();
        books.addAll(cateBookList.data);
        if (books.isEmpty()) {
            loading.showEmpty();
        } else {
            loading.hide();
            adapter.books = books;
            adapter.notifyDataSetChanged();
            if (refresh) {
                recyclerBooks.scrollToPosition(0);
            }
        }
    }

    @Override
    public final void onRelateError() {
        cateLoading.showError();
    }

    @Override
    public final void clearBooks() {
        // Empties the list and offset in place and shows the empty state, leaving the adapter
        // holding the same books list.
        loading.showEmpty();
        offset = 0;
        books.clear();
        if (adapter.books != null) {
            adapter.books.clear();
        }
        adapter.books = books;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_catebooks;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new CategoryBookPresenter();
    }

    @OnClick
    public void click(final View view) {
        // Each sort case pairs a sortKey with its index in sortViews; each tag case passes its
        // index into tagViews and tagPairs.
        switch (view.getId()) {
            case R.id.tv_txt_end:
                sortKey = "end";
                selectSort(3);
                break;
            case R.id.tv_hot:
                sortKey = "hot";
                selectSort(0);
                break;
            case R.id.tv_new:
                sortKey = "new";
                selectSort(1);
                break;
            case R.id.tv_love:
                sortKey = "score";
                selectSort(2);
                break;
            case R.id.tv_zero:
                tagKey = "";
                selectTag(0);
                // Tag 0 resets the analytics label here, because the copy of tagKey below only
                // runs for a non-empty key.
                tagLabel = "全部";
                break;
            case R.id.tv_one:
                // If the index is past the loaded tags, tagKey keeps its previous value while the
                // highlight still moves.
                selectTag(1);
                break;
            case R.id.tv_two:
                selectTag(2);
                break;
            case R.id.tv_three:
                selectTag(3);
                break;
            case R.id.tv_four:
                selectTag(4);
                break;
            case R.id.tv_five:
                selectTag(5);
                break;
            case R.id.tv_six:
                selectTag(6);
                break;
            case R.id.tv_seven:
                selectTag(7);
                break;
            case R.id.tv_eight:
                selectTag(8);
                break;
            default:
                break;
        }
        // Every click routed here, including unmatched ids, reloads the first page: the list
        // scrolls to the top and offset goes back to zero.
        loading.showLoading();
        recyclerBooks.scrollToPosition(0);
        offset = 0;
        ((CateBookPresenter) this.presenter).loadBooks(gender, sortKey, cateName, tagKey, 0, pageSize, false);
        // This runs after the load request but before logging, so the event carries the newly
        // chosen tag key.
        if (!TextUtils.isEmpty(tagKey)) {
            this.tagLabel = tagKey;
        }
        trackListShow();
    }

    @OnClick
    public void clickBack(final View view) {
        // Back finishes the screen. The arrow shows or hides the extra tag row and turns to 180
        // degrees while the row is open. Other ids do nothing.
        final int id = view.getId();
        if (id != R.id.back) {
            if (id == R.id.iv_will_show_more) {
                if (mllShow.getVisibility() == View.VISIBLE) {
                    mllShow.setVisibility(View.GONE);
                    willShowMore.setRotation(0);
                } else {
                    mllShow.setVisibility(View.VISIBLE);
                    willShowMore.setRotation(180);
                }
            }
        } else {
            finish();
        }
    }

    @Override
    public final void initData() {
        // A missing gender extra defaults to 0, the male value. No books are requested here; the
        // first book load starts when the related tags arrive in onRelateLoaded.
        cateName = getIntent().getStringExtra("KEY_CATE");
        gender = getIntent().getIntExtra("KEY_GENDER", 0);
        cateLoading.showLoading();
        ((CateBookPresenter) presenter).loadRelate();
        title.setText(cateName);
        trackListShow();
    }

    @Override
    public final void initView() {
        // A book-list retry goes through click with the hot view, so retrying also resets the sort
        // to hot.
        this.loading.retryListener = v -> click(tvHot);
        this.cateLoading.retryListener = v -> ((CateBookPresenter) CateBookActivity.this.presenter).loadRelate();
        // This guard keeps a single adapter and layout manager if initView runs again.
        if (this.adapter == null) {
            this.adapter = new CategoryBookAdapter(this);
            this.recyclerBooks.setAdapter(this.adapter);
            this.layoutManager = new LinearLayoutManager(this);
            this.recyclerBooks.setLayoutManager(this.layoutManager);
            this.recyclerBooks.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }
        // Pull-to-refresh is turned off; only paging at the bottom is enabled.
        this.refreshLayout.setEnableRefresh(false);
        this.refreshLayout.setEnableLoadMore(true);
        // Load the next page from the current offset
        this.refreshLayout.setOnLoadMoreListener(layout -> {
            // Exceptions thrown while starting the request are printed and not rethrown.
            try {
                ((CateBookPresenter) CateBookActivity.this.presenter).loadBooks(CateBookActivity.this.gender, CateBookActivity.this.sortKey, CateBookActivity.this.cateName, CateBookActivity.this.tagKey, CateBookActivity.this.offset, CateBookActivity.this.pageSize, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The order of these additions fixes the indices used by click, selectSort and selectTag.
        sortViews.add(tvHot);
        sortViews.add(tvNew);
        sortViews.add(tvLove);
        sortViews.add(tvEnd);
        tagViews.add(tvZero);
        tagViews.add(tvOne);
        tagViews.add(tvTwo);
        tagViews.add(tvThree);
        tagViews.add(tvFour);
        tagViews.add(tvFive);
        tagViews.add(tvSix);
        tagViews.add(tvSeven);
        tagViews.add(tvEight);
        // The screen starts with hot sort and the all tag marked as selected.
        selectSort(0);
        selectTag(0);
    }

    // Index 0 is the "all" tag and clears the tag filter
    public final void selectTag(final int idx) {
        if (idx == 0) {
            tagKey = "";
        } else if (idx < tagPairs.size()) {
            tagKey = tagPairs.get(idx).first;
        }
        for (int i = 0; i < tagViews.size(); i++) {
            tagViews.get(i).setSelected(idx == i);
        }
    }

    /**
     * Highlights only the sort view at index idx; sortKey is set by the caller.
     */
    public final void selectSort(final int idx) {
        // An index outside 0 to 3 leaves every sort view unselected.
        for (int i = 0; i < sortViews.size(); i++) {
            sortViews.get(i).setSelected(idx == i);
        }
    }

    public final void trackListShow() {
        // Example: gender 0, cateName "X", sortKey "new" and tagLabel "t" give "list_M" and
        // "X_new_t".
        String genderLabel = (gender == MALE_GENDER) ? "M" : "F";
        String list = "list_" + genderLabel;
        String pageType = cateName + "_" + sortKey + "_" + tagLabel;
        Analytics.logEvent("sort_list_show", list, pageType);
    }

    @Override
    public final void onBookClick(CateBook book) {
        // Builds the same list and page-type strings as trackListShow and adds the book id, then
        // opens the reading screen for that book.
        String genderLabel = (gender == MALE_GENDER) ? "M" : "F";
        String list = "list_" + genderLabel;
        String pageType = cateName + "_" + sortKey + "_" + tagLabel;
        Analytics.logEventWithParams("sort_list_click", "book_id", book._id, list, pageType);
        ReadInfoActivity.start(this, book._id);
    }

    @Override
    public final void onRelateLoaded(CateRelate cateRelate) {
        // If either gender's category list is null, the method stops here: the tags stay as they
        // were and no book load starts.
        cateLoading.hide();
        if (cateRelate.m == null || cateRelate.f == null) {
            return;
        }
        // Entry 0 uses one resource string as both key and label. selectTag(0) never reads this
        // key and filters with an empty key instead.
        tagPairs.clear();
        tagPairs.add(Pair.create(getString(R.string.mastertagsall), getString(R.string.mastertagsall)));
        // Only the current gender's list is searched. The first category whose major equals the
        // key derived from cateName supplies the sub-tags.
        if (gender == MALE_GENDER) {
            for (Category category : cateRelate.m) {
                if (AppUtils.toMajorKey(cateName).equals(category.major)) {
                    for (String min : category.mins) {
                        tagPairs.add(Pair.create(min, AppUtils.toDisplayText(min, true)));
                    }
                    break;
                }
            }
        } else {
            for (Category category : cateRelate.f) {
                if (AppUtils.toMajorKey(cateName).equals(category.major)) {
                    for (String min : category.mins) {
                        tagPairs.add(Pair.create(min, AppUtils.toDisplayText(min, true)));
                    }
                    break;
                }
            }
        }
        // The expand arrow appears only with more than five entries, which means the all entry
        // plus at least five sub-tags.
        willShowMore.setVisibility(tagPairs.size() > 5 ? View.VISIBLE : View.GONE);
        if (tagPairs != null && !tagPairs.isEmpty()) {
            // There are nine tag views; entries past the ninth are not shown.
            for (int i = 0; i < tagPairs.size() && i < tagViews.size(); i++) {
                tagViews.get(i).setText(tagPairs.get(i).second);
            }
        }
        // Starts the first page from offset zero with the current sortKey and tagKey.
        loading.showLoading();
        ((CateBookPresenter) presenter).loadBooks(gender, sortKey, cateName, tagKey, 0, pageSize, false);
    }

    @Override
    public final void onLoadError() {
        loading.showError();
    }
}
