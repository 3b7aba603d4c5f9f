/*
 * Sends a contact form and loads the contact list for a ContactView. Each request subscribes on
 * the io scheduler, delivers on the main thread and adds its subscription to disposables, which
 * detach disposes. Replies are held in the result and root fields during onNext and shown in
 * onComplete, so the view is updated once per finished request.
 */
package app.mvp.impl;

import androidx.annotation.NonNull;

import com.teltavik.romance.api.MMNetSend;
import com.teltavik.romance.model.contact.TalkusPost;
import com.teltavik.romance.model.contact.TalkusResult;
import com.teltavik.romance.model.contact.TalkusRoot;

import base.BasePresenter2;
import contract.ContactContract;
import contract.ContactView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public final class ContactPresenter2 extends BasePresenter2<ContactView> implements ContactContract {
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the last upload reply; it is not reset before a new upload, so it can still hold an
     * earlier one.
     */
    public TalkusResult result;
    public TalkusRoot root;
    @Override
    public final void detach() {
        disposables.dispose();
    }

    @Override
    public final void uploadContact(TalkusPost post) {
        MMNetSend.getInstance().uploadContact(post).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public final void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public final void onNext(@NonNull Object data) {
                TalkusResult result = (TalkusResult) data;
                Objects.toString(result);
                ContactPresenter2.this.result = result;
            }

            @Override
            public final void onError(Throwable e) {
                // A failure is reported only while a view is attached.
                if (view != null) {
                    view.showSubmitFailure();
                }
            }

            @Override
            public final void onComplete() {
                // The reply is shown only after the stream completes and only when one is held,
                // which can include one kept from an earlier upload.
                if (result != null) {
                    view.onSubmitResult(result);
                }
            }
        });
    }

    @Override
    public final void loadContactList() {
        MMNetSend.getInstance().getContactUsList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public final void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public final void onNext(@NonNull Object data) {
                TalkusRoot root = (TalkusRoot) data;
                Objects.toString(root);
                ContactPresenter2.this.root = root;
            }

            @Override
            public final void onError(Throwable e) {
                // A failure still shows the last list that loaded, from this call or an earlier
                // one; a network error is reported only when none has loaded.
                if (root != null) {
                    view.showList(root);
                } else {
                    view.showNetworkError();
                }
            }

            @Override
            public final void onComplete() {
                if (root != null) {
                    view.showList(root);
                }
            }
        });
    }
}
