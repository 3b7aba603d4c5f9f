/*
 * A ViewBinding holding no views and offering no inflate or bind; getRoot returns null.
 */
package com.teltavik.romance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRecommendWordBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
