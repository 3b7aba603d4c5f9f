package base;

import mvp.BasePresenter;

/**
 * A presenter that learns when it is detached, so it can drop its work.
 */
public abstract class BasePresenter2<V> extends BasePresenter<V> {
    public V mView;

    @Override
    public void attachView(V view) {
        super.attachView(view);
        mView = view;
    }

    @Override
    public void detachView() {
        // Runs before mView is cleared, so detach can still use the view.
        detach();
        super.detachView();
        mView = null;
    }

    public void detach() {
    }
}
