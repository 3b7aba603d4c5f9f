/*
 * Loads a book's reading info for a ReadInfoView and reports read books to the server.
 * loadReadInfo keeps the reply in the readInfo field, then on completion merges the position saved
 * on the shelf and shows it. postBooks builds PostItems from each book's read record and posts
 * them. loadReadInfo's subscriptions gather in disposables for detach, while postBooks'
 * subscription is not held.
 */
package app.mvp.impl;

import androidx.annotation.NonNull;

import com.teltavik.romance.api.MMNetSend;
import com.teltavik.romance.model.Book;
import com.teltavik.romance.model.ReadInfo;
import com.teltavik.romance.model.remote.PostItem;
import com.teltavik.romance.model.remote.PostResponse;

import base.BasePresenter2;
import contract.ReadInfoContract;
import contract.ReadInfoView;
import app.rx.RxObserver;
import app.book.store.ShelfDao;
import app.util.AppUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class ReadInfoPresenter extends BasePresenter2<ReadInfoView> implements ReadInfoContract {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public ReadInfo readInfo;

    @Override
    public final void loadReadInfo(String id) {
        // Cleared so the error path cannot show an earlier book's info.
        readInfo = null;
        MMNetSend.getInstance().loadReadInfo(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public final void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public final void onNext(Object data) {
                // Only the last value is kept; the view is updated in onComplete or onError, not
                // once per item.
                readInfo = (ReadInfo) data;
            }

            @Override
            public final void onError(Throwable e) {
                // If a reply arrived before the failure, it is shown without the shelf merge that
                // onComplete does.
                if (readInfo == null) {
                    view.showReadInfoError();
                } else {
                    view.showReadInfo(readInfo);
                }
            }

            @Override
            public final void onComplete() {
                if (readInfo != null && view != null) {
                    if (readInfo != null) {
                        // When the book is on the shelf, its stored currChar and currPage replace
                        // the server's values, so the shown position is the local one.
                        Book modellll = ShelfDao.findBook(readInfo.data._id);
                        if (modellll != null) {
                            readInfo.data.currChar = modellll.currChar;
                            readInfo.data.currPage = modellll.currPage;
                        }
                    }
                    view.showReadInfo(readInfo);
                }
            }
        });
    }

    @Override
    public final void postBooks(List<Book> list, boolean read) {
        ArrayList <PostItem> tmp = new ArrayList<>();
        // Expects a non-null ArrayList, since the list is cast and tested without a null check. An
        // empty one posts an empty batch, and type is 1 for read and 0 otherwise.
        ArrayList<Book> books = (ArrayList<Book>) list;
        if (!books.isEmpty()) {

            for (Book item : books) {
                PostItem post = new PostItem();
                post.zs_id = item._id;
                post.chapter = AppUtils.getReadRecord(item._id).chapter;
                post.type = read ? 1 : 0;
                tmp.add(post);
            }
        }

        MMNetSend.getInstance().postList(tmp).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PostBooksResultObserver());
    }

    @Override
    public final void detach() {
        // Disposes loadReadInfo's subscriptions; postBooks replies still reach
        // PostBooksResultObserver.
        disposables.dispose();
    }

    public static final class PostBooksResultObserver extends RxObserver {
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
}
