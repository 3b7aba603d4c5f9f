package app.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer of one server reply: subclasses handle the reply and the error.
 */
public abstract class RxObserver<T> implements Observer<T> {
    /**
     * The Disposable is not kept, and completion needs no action.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
