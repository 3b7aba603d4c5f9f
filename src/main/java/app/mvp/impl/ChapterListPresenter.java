/*
 * Loads and caches the chapter list of one book for a chapter view. A book is set through setBook
 * or loadFromIntent, then loadBook either shows the stored chapters or calls fetchChapters.
 * fetchChapters rebuilds the list from the server, numbers it, saves it in the background and
 * hands it to the view. The book and chapters fields are shared by every method, and network
 * subscriptions gather in disposables so detach can drop them.
 */
package app.mvp.impl;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.teltavik.romance.MMApp;
import com.teltavik.romance.api.MMNetSend;
import com.teltavik.romance.chaptercache.ChapterDownloadService;
import com.teltavik.romance.model.Book;
import com.teltavik.romance.model.pagebook.ChapterBody;
import com.teltavik.romance.model.pagebook.ChapterDownloadData;
import com.teltavik.romance.model.pagebook.RemoteChapterData;
import com.teltavik.romance.model.pagebook.RemoteChapterParent;
import com.teltavik.romance.model.remote.PostItem;
import com.teltavik.romance.model.remote.PostResponse;
import com.yqxs.zsdrsdy.R;

import base.BasePresenter2;
import contract.ChapterListContract;
import contract.ChapterView;
import app.book.store.BookCache;
import app.book.store.BookDao2;
import app.rx.RxObserver;
import app.book.store.ShelfDao;
import app.book.chapter.ChapterBodyDao2;
import job.RefreshTask;
import task.SaveChaptersTask;
import app.common.ToastUtils;
import app.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class ChapterListPresenter extends BasePresenter2<ChapterView> implements ChapterListContract {

    /**
     * The current chapter list; loadBook replaces it with the stored list and fetchChapters with
     * the server list, and it may be null.
     */
    public List<ChapterBody> chapters = new ArrayList<>();
    public Book book;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final void startLoad() {
        if (book != null) {
            // Runs only once a book is set; the work is dispatched on AsyncTask's shared
            // background executor.
            AsyncTask.execute(new app.common.DispatchRunnable(this, 21));
        }
    }

    @Override
    public final void loadBook() {
        chapters = BookDao2.getChapters(book.get_id());
        boolean isInShelf = ShelfDao.isInShelf(book._id);
        view.setInShelf(isInShelf);
        view.onDataLoadStart();

        BookDao2.updateBook(book);

        // A book flagged for cache clearing skips the local list entirely and returns early; the
        // background task clears its saved chapters and fetches the list again.
        if (book.willClearCache) {
            AsyncTask.execute(this::reloadChapters);
            return;
        }

        // A server fetch happens when the book is marked as updated or no chapters are stored.
        // Only a non-empty stored list with hasUp false is shown directly, with realSize taken
        // from its size, so 120 stored chapters give realSize 120.
        if (book.hasUp) {
            fetchChapters();
        } else if (chapters != null && chapters.isEmpty()) {
            fetchChapters();
        } else if (chapters == null || chapters.isEmpty()) {
            fetchChapters();
        } else {
            book.realSize = chapters.size();
            view.showChapters(book, chapters);
        }
    }

    @Override
    public final void setBook(Book book) {
        this.book = book;
    }

    /**
     * For a book flagged for cache clearing: its saved chapters and list go, and the list is
     * fetched again.
     */
    public final void reloadChapters() {
        ChapterBodyDao2.clearCaches(book._id);
        fetchChapters();
    }

    /** Queues chapters chapterStart..chapterEnd of the book in the download service. */
    public final void startDownload(int chapterStart, int chapterEnd) {
        // Needs an attached view, since its activity is the context for the service intent; the
        // range travels as a ChapterDownloadData extra with the book's id and title.
        Intent intent = new Intent(view.getActivity(), ChapterDownloadService.class);
        intent.setAction("DOWNLOADTASKADD");
        intent.putExtra("DOWNLOADONE", new ChapterDownloadData(book._id, book.title, chapterStart, chapterEnd));
        view.getActivity().startService(intent);
    }

    public final void fetchChapters() {
        MMNetSend.getInstance().allChapterList(book).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver() {
            @Override
            public final void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public final void onNext(Object chapterParent) {
                RemoteChapterParent remoteChapterParent = (RemoteChapterParent) chapterParent;
                RemoteChapterData data = remoteChapterParent.data;
                if (data == null) {
                    view.showLoadError();
                    return;
                }

                // A non-zero code is shown as a toast but does not stop processing; an empty
                // message falls back to a string resource.
                String msg = TextUtils.isEmpty(remoteChapterParent.msg) ? MMApp.getResourceString(R.string.this_book_need_pair) : remoteChapterParent.msg;
                if (remoteChapterParent.code != 0) {
                    ToastUtils.show(msg);
                }

                // The field is replaced before the checks, so a null or empty server list also
                // leaves getChapters and getChapterCount reporting nothing.
                chapters = remoteChapterParent.data.readList;
                if (chapters == null) {
                    view.showLoadError();
                    return;
                }

                for (int i = 0; i < chapters.size(); ++i) {
                    ChapterBody chpt = chapters.get(i);
                    // Each chapter's num gets data.readUrl placed in front of it, so every saved
                    // and shown chapter carries that prefix.
                    chpt.num = remoteChapterParent.data.readUrl + chpt.num;
                }

                if (chapters.isEmpty()) {
                    view.showLoadError();
                    return;
                }

                book.realSize = chapters.size();
                // Each chapter gets the book id and its position, from 0 for the first chapter to
                // size minus one, so a 50-chapter list ends at index 49.
                for (int i = 0; i < chapters.size(); ++i) {
                    ChapterBody chpt = chapters.get(i);
                    chpt.setId(book._id);
                    chpt.setCurrIndex(i);
                }

                // Clearing both flags makes the next loadBook take the stored list instead of
                // fetching again.
                book.hasUp = false;
                book.willClearCache = false;

                saveChapters(chapters);
                if (book == null || TextUtils.isEmpty(book.title)) {
                    view.showLoadError();
                } else {
                    view.showChapters(book, chapters);
                }
            }

            @Override
            public final void onError(Throwable throwable) {
                // On a network failure, any list already held, such as the stored one from
                // loadBook, is shown instead of an error.
                if (chapters != null && !chapters.isEmpty()) {
                    view.showChapters(book, chapters);
                } else {
                    view.showLoadError();
                }
            }
        });
    }

    @Override
    public final void postBooks(List<Book> books, boolean read) {
        ArrayList<PostItem> tmp = new ArrayList<>();
        // A null or empty list still posts an empty batch; each item's type is 1 when read is true
        // and 0 otherwise.
        if (books != null && !books.isEmpty()) {

            for (Book item : books) {
                PostItem post = new PostItem();
                post.zs_id = item._id;
                post.chapter = AppUtils.getReadRecord(item._id).chapter;
                post.type = read ? 1 : 0;
                tmp.add(post);
            }
        }

        MMNetSend.getInstance().postList(tmp).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PostBooksObserver());
    }

    @Override
    public final Book getBook() {
        return book;
    }

    @Override
    public final void downloadChapters(int chapterStart, int chapterEnd) {
        // The toast appears even when no book is set, although runAsync then starts nothing.
        ToastUtils.showRes(R.string.download_doing);
        runAsync(() -> startDownload(chapterStart, chapterEnd));
    }

    @Override
    public final void runAsync(Callback callback) {
        if (book != null)
            AsyncTask.execute(new app.common.PostedTask(17, this, callback));
    }

    @Override
    public final void refreshCache() {
        if (book != null) {
            AsyncTask.execute(new RefreshTask(1));
        }
    }

    @Override
    public final List<ChapterBody> getChapters() {
        return chapters;
    }

    @Override
    public final void setChapters(List<ChapterBody> chapters) {
        this.chapters = chapters;
    }

    @Override
    public final int getChapterCount() {
        return (chapters == null ? 0 : chapters.size());
    }

    @Override
    public final void detach() {
        // After dispose, the CompositeDisposable disposes any subscription added later at once, so
        // requests started after detach deliver nothing.
        disposables.dispose();
    }

    @Override
    public final void saveChapters(List<ChapterBody> chapters) {
        AsyncTask.execute(new SaveChaptersTask(chapters, 1));
    }

    @Override
    public final void loadFromIntent(Intent intent) {
        String id = intent.getStringExtra("BKKEY");
        if (!TextUtils.isEmpty(id)) {
            // 优先从缓存单例初始化
            BookCache.getInstance();
            // The book is looked up in BookCache's map by the BKKEY extra, and view.showBook is
            // called even when the lookup finds nothing.
            book = BookCache.books.get(id);
            view.showBook(book);
        }

        // With no BKKEY extra, the book set earlier, for example through setBook, is kept and
        // loaded.
        if (book == null) {
            return;
        }

        // The book is marked read before loadBook, so the updateBook call inside loadBook stores
        // the flag.
        book.readed = true;
        loadBook();
    }

    public static final class PostBooksObserver extends RxObserver {
        @Override
        public final void onNext(@NonNull Object data) {
            PostResponse response = (PostResponse) data;
        }

        @Override
        public final void onError(@NonNull Throwable e) {

        }

        @Override
        public final void onSubscribe(@NonNull Disposable d) {
        }
    }

    public interface Callback {
        void run();
    }
}
