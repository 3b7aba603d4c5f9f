package app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a list row: {@code inflate(parent, layout, root, attach)} reads the inflater from the
 * parent's context.
 */
public final class RowInflater {
    private RowInflater() {
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the returned view is root, not the
        // inflated row.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
