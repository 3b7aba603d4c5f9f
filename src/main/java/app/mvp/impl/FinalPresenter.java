package app.mvp.impl;

import android.content.Intent;

import com.teltavik.romance.api.MMNetSend;
import com.teltavik.romance.model.Book;
import com.teltavik.romance.model.EndBooKlist;
import com.teltavik.romance.model.remote.PostItem;

import java.util.ArrayList;
import java.util.List;

import app.rx.RxObserver;
import app.util.AppUtils;
import base.BasePresenter2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The end-of-book page: holds the finished book (extra "book" of the starting intent), loads more
 * books for the reader's gender, and reports the finished book when it is put on the shelf.
 */
public final class FinalPresenter extends BasePresenter2<EndBookListView> implements EndBookListPresenter {
    public Book lastBook;

    @Override
    public void handleIntent(Intent intent) {
        // This is null when the intent has no "book" extra. getLastPage reads lastBook._id, so it
        // needs a book to have been set here.
        lastBook = intent.getParcelableExtra("book");
    }

    @Override
    public Book getLastBook() {
        return lastBook;
    }

    /**
     * Loads the "more books" grid: books for the given gender (0 male, 1 female), without the
     * finished one.
     */
    @Override
    public void getLastPage(int gender) {
        // The request runs on the io scheduler and its reply is delivered on the main thread.
        MMNetSend.getInstance().getEndBooks(gender, lastBook._id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<EndBooKlist>() {
                    @Override
                    public void onNext(EndBooKlist list) {
                        // The view may be detached by the time the reply arrives, so both
                        // callbacks check it for null.
                        if (mView != null) {
                            mView.showEndBookList(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onError();
                        }
                    }
                });
    }

    /**
     * Reports the books to the server's shelf record (type 1 read, 0 otherwise).
     */
    @Override
    public void showBooks(List<Book> books, boolean read) {
        ArrayList<PostItem> items = new ArrayList<>();
        for (Book book : books) {
            PostItem item = new PostItem();
            item.zs_id = book._id;
            // A book with no saved chapter reports 1, the default of getChapterState.
            item.chapter = AppUtils.getReadRecord(book._id).chapter;
            item.type = read ? 1 : 0;
            items.add(item);
        }
        // An empty book list still sends a request, with no items.
        MMNetSend.getInstance().postList(items)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReadInfoPresenter.PostBooksResultObserver());
    }
}
