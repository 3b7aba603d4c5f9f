package app.viewref;

import android.view.View;

import java.lang.ref.WeakReference;

// Weak reference to a View
public final class WeakViewRef extends WeakReference<View> {
    /**
     * Holding the View weakly lets it be garbage collected while this reference is still alive, so
     * get() may return null.
     */
    public WeakViewRef(View referent) {
        super(referent);
    }
}
