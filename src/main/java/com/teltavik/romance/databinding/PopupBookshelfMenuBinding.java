/*
 * Holds no views, and getRoot returns null. The constructor's throw null raises a
 * NullPointerException, so no instance can be made.
 */
package com.teltavik.romance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopupBookshelfMenuBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }

    public PopupBookshelfMenuBinding() {
        throw null;
    }
}
