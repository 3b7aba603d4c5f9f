package com.teltavik.romance.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.teltavik.romance.base.BaseMVPActivity;
import com.teltavik.romance.model.Book;
import com.teltavik.romance.model.ReadInfo;
import com.teltavik.romance.view.LoadingWedgit;
import com.yqxs.zsdrsdy.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;
import app.book.store.BookDao2;
import app.common.ImageLoader;
import app.common.ToastUtils;
import app.mvp.impl.ReadInfoPresenter;
import app.util.AppUtils;
import app.util.NightModeHelper;
import contract.ReadInfoContract;
import contract.ReadInfoView;
import event.BookshelfRefreshEvent;

/**
 * The older book detail page: a cover header that fades as it collapses, the book's facts, intro
 * and tags (a tag opens the tag browser on it), and buttons to put the book on or take it off the
 * shelf and to read it.
 */
public class ReadInfoActivity extends BaseMVPActivity<ReadInfoPresenter> implements ReadInfoView {
    public ViewGroup ivBKCover;
    public ImageView coverImage;
    public TextView titleText, authorText, cateText, introText, collectText;
    public LinearLayout tagsLayout;
    public LoadingWedgit loading;
    public String bookId;
    public Book book;

    public static void start(Context context, String bookId) {
        Intent intent = new Intent(context, ReadInfoActivity.class);
        intent.putExtra("bookId", bookId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_info;
    }

    @Override
    public void bindView(View view) {
        ivBKCover = view.findViewById(R.id.ivBKCover);
        coverImage = view.findViewById(R.id.ivInfoCover);
        titleText = view.findViewById(R.id.tvInfoTitle);
        authorText = view.findViewById(R.id.tvInfoAuthor);
        cateText = view.findViewById(R.id.tvInfoCate);
        introText = view.findViewById(R.id.tvInfoIntro);
        collectText = view.findViewById(R.id.tvInfoCollect);
        tagsLayout = view.findViewById(R.id.infoTags);
        loading = view.findViewById(R.id.loading);
        ((AppBarLayout) view.findViewById(R.id.appBar)).addOnOffsetChangedListener(new AppBarOffsetListener(this, 1));
        view.findViewById(R.id.back).setOnClickListener(v -> finish());
        collectText.setOnClickListener(v -> toggleShelf());
        view.findViewById(R.id.tvInfoRead).setOnClickListener(v -> read());
    }

    @Override
    public ReadInfoPresenter createPresenter() {
        return new ReadInfoPresenter();
    }

    @Override
    public void initView() {
        // Retry repeats the whole load. It re-reads bookId from the intent and logs the show event
        // again.
        loading.retryListener = v -> initData();
    }

    @Override
    public void initData() {
        bookId = getIntent().getStringExtra("bookId");
        loading.showLoading();
        ((ReadInfoContract) presenter).loadReadInfo(bookId);
        Analytics.logEvent("book_intro_show", "book_id", bookId);
    }

    @Override
    public void showReadInfo(ReadInfo readInfo) {
        // A reply without data counts as a failure. book keeps whatever an earlier load set.
        if (readInfo == null || readInfo.data == null) {
            loading.showError();
            return;
        }
        book = readInfo.data;
        titleText.setText(book.title);
        authorText.setText(book.author);
        // The detail call sends the score out of 100; formatScore shows a list score s as s / 10 + 2,
        // so the score less 20 shows as the score divided by ten, as on the other detail screen.
        cateText.setText(getString(R.string.old_info_facts, book.majorCate == null ? "" : book.majorCate,
                AppUtils.formatWordCount(book.wordCount), AppUtils.formatScore(book.score - 20)));
        introText.setText(book.intro);
        ImageLoader.loadCover(coverImage, book.cover);
        // Cleared first, so a retried load does not add the tags a second time.
        tagsLayout.removeAllViews();
        if (book.tags != null) {
            for (String tag : book.tags) {
                TextView tagView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_info_tag, tagsLayout, false);
                tagView.setText(tag);
                // Each chip captures its own tag and opens the browser on that tag.
                tagView.setOnClickListener(v -> openTag(tag));
                tagsLayout.addView(tagView);
            }
        }
        updateCollectButton();
        loading.showContent();
    }

    @Override
    public void showReadInfoError() {
        loading.showError();
    }

    public void updateCollectButton() {
        // The label follows the local shelf, not the reply, so it always names what the next
        // toggle will do.
        collectText.setText(BookDao2.isOnShelf(bookId) ? R.string.old_info_uncollect : R.string.old_info_collect);
    }

    /** Opens the tag browser on the tag, with the tag list folded away. */
    public void openTag(String tag) {
        Intent intent = new Intent(this, BiaoQianActivity.class);
        intent.putExtra("TAG_START", tag);
        // TAG_SEX is 0 when the app is set to male and 1 otherwise.
        intent.putExtra("TAG_SEX", NightModeHelper.isMale() ? 0 : 1);
        intent.putExtra("FROM_INFO", true);
        startActivity(intent);
    }

    /** Puts the book on the shelf (at most 200 books) or takes it off, and reports the change. */
    public void toggleShelf() {
        // Nothing changes until the details have loaded.
        if (book == null) {
            return;
        }
        boolean onShelf = BookDao2.isOnShelf(book._id);
        // The logged action is the one about to happen: "del" when the book is on the shelf, "add"
        // when it is not.
        Analytics.logEvent("book_intro_shelf", "book_id", book._id, "book_tit", book.title, "data", onShelf ? "del" : "add");
        List<Book> books = new ArrayList<>();
        books.add(book);
        if (onShelf) {
            ((ReadInfoContract) presenter).postBooks(books, true);
            BookDao2.removeFromShelf(book);
            ToastUtils.show(R.string.toast_like_no);
        } else {
            // The 200-book limit applies only to adding; removing always goes through. At 200
            // books, nothing is posted, stored or broadcast.
            if (BookDao2.shelfCount() >= 200) {
                ToastUtils.show(R.string.book_is_too_many);
                return;
            }
            ((ReadInfoContract) presenter).postBooks(books, false);
            BookDao2.addToShelf(book);
            ToastUtils.show(R.string.toast_like_it);
        }
        updateCollectButton();
        // Posted after the local store has changed, so shelves that reload on this event see the
        // new state.
        EventBus.getDefault().post(new BookshelfRefreshEvent());
    }

    public void read() {
        if (book == null) {
            return;
        }
        Analytics.logEvent("book_intro_read", "book_id", book._id, "book_tit", book.title);
        // Set on the same object handed to the reader.
        book.readed = true;
        ReadBookActivity.start(this, book, false);
    }
}
