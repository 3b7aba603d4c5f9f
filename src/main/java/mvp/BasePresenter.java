package mvp;

/**
 * A presenter bound to its view between attachView and detachView.
 */
public abstract class BasePresenter<V> {
    public V view;

    public void attachView(V view) {
        this.view = view;
    }

    /**
     * After this, view is null; any reply that arrives later must check it before use.
     */
    public void detachView() {
        view = null;
    }
}
