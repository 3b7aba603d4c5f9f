package com.google.common.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a list row: {@code c(parent, layout, root, attach)} reads the inflater from the
 * parent's context.
 */
public final class a_2 {
    private a_2() {
    }

    public static View c(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
