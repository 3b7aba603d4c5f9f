/*
 * Reports a batch of books to the server: postBooks turns each book into a PostItem carrying its
 * id, the chapter from its saved read record and a read flag. It then posts the list on the io
 * scheduler and observes the reply on the main thread. The reply goes to PostFreeBooksObserver,
 * whose callbacks keep nothing, so no state is shared and detach has nothing to release.
 */
package app.mvp.impl;

import androidx.annotation.NonNull;

import com.teltavik.romance.api.MMNetSend;
import com.teltavik.romance.model.Book;
import com.teltavik.romance.model.remote.PostItem;
import com.teltavik.romance.model.remote.PostResponse;

import base.BasePresenter2;
import contract.BookPostContract;
import app.rx.RxObserver;
import app.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class BookPostPresenter extends BasePresenter2<Object> implements BookPostContract {

    @Override
    public final void postBooks(List<Book> list, boolean read) {
        ArrayList<PostItem> tmp = new ArrayList<>();
        // Expects a non-null ArrayList, since the list is cast and tested without a null check; an
        // empty one still posts an empty batch.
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

        MMNetSend.getInstance().postList(tmp).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PostFreeBooksObserver());
    }

    @Override
    public final void detach() {
    }

    public static final class PostFreeBooksObserver extends RxObserver {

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
