/*
 * Fetches a contact list and uploads a contact post for a TalkErrorView through MMNetSend, doing
 * network work on an IO thread and running callbacks on the main thread. Both requests store the
 * emitted value in a field during onNext and pass it to the view in onComplete rather than in
 * onNext. Subscriptions go into disposables, which detach disposes.
 */
package app.mvp.impl;

import androidx.annotation.NonNull;

import com.teltavik.romance.api.MMNetSend;
import com.teltavik.romance.model.contact.TalkusPost;
import com.teltavik.romance.model.contact.TalkusResult;
import com.teltavik.romance.model.contact.TalkusRoot;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import base.BasePresenter2;
import contract.TalkErrorView;
import contract.TalkErrorPresenter;

public final class ContactPresenter extends BasePresenter2<TalkErrorView>
        implements TalkErrorPresenter{

    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the last list received; it is never cleared, so it outlives each request.
     */
    public TalkusRoot contactRoot;


    @Override
    public void loadContactBooks() {
        MMNetSend.getInstance().getContactBooksList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        contactRoot = (TalkusRoot)o;
                        Objects.toString(contactRoot);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Falls back to whatever list an earlier emission or an earlier call left
                        // in contactRoot; if there is none, a network error is shown.
                        if (contactRoot == null){
                            mView.showNetworkError();
                        }else {
                            mView.showErrorList(contactRoot);
                        }
                        e.getMessage();
                    }

                    @Override
                    public void onComplete() {
                        if (contactRoot != null) mView.showErrorList(contactRoot);
                    }
                });
    }

    /**
     * Also kept across calls; onComplete passes it to onSubmitResult only when it is non-null.
     */
    public TalkusResult uploadResult;
    @Override
    public void uploadContact(TalkusPost post) {
        MMNetSend.getInstance().uploadContact(post)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        uploadResult = (TalkusResult)o;
                        Objects.toString(uploadResult);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed upload reports a submit failure only while a view is attached.
                        if (mView != null)mView.showSubmitFailure();
                        e.getMessage();
                    }

                    @Override
                    public void onComplete() {
                        if (uploadResult != null) mView.onSubmitResult(uploadResult);
                    }
                });
    }

    @Override
    public void detach() {
        // Cancels any request of either kind that is still running.
        disposables.dispose();
    }
}
