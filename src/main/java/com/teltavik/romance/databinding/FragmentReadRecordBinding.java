package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.romance.view.LoadingWedgit;

/**
 * Binds the read record fragment layout: a loading widget and one recycler view for the record
 * list.
 */
public final class FragmentReadRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LoadingWedgit loadingView;

    @NonNull
    public final RecyclerView recordRecycler;

    /**
     * Stores the given views. None are reassigned afterwards, since all fields are final.
     */
    public FragmentReadRecordBinding(@NonNull LinearLayout rootView,
            @NonNull LoadingWedgit loadingView,
            @NonNull RecyclerView recordRecycler) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.recordRecycler = recordRecycler;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
