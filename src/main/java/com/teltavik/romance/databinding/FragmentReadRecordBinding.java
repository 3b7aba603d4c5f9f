/*
 * Binds fragment_read_record to a LinearLayout root holding a loading widget and a RecyclerView.
 * inflate creates the tree and passes the root to bind. bind constructs the binding only when both
 * children are found and otherwise throws with the missing view's resource name.
 */
package com.teltavik.romance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.romance.view.LoadingWedgit;
import com.yqxs.zsdrsdy.R;

/**
 * View references for the reading-history tab (fragment_read_record).
 */
public final class FragmentReadRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LoadingWedgit loading;

    @NonNull
    public final RecyclerView recyclerview;

    public FragmentReadRecordBinding(@NonNull LinearLayout rootView,
            @NonNull LoadingWedgit loading,
            @NonNull RecyclerView recyclerview) {
        this.rootView = rootView;
        this.loading = loading;
        this.recyclerview = recyclerview;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and adds the root itself if asked, so parent must be non-null when
     * attachToParent is true.
     */
    @NonNull
    public static FragmentReadRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_read_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReadRecordBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup just made. When a lookup fails, the code after the
        // nested ifs can therefore tell which view was missing.
        int id = R.id.loading;
        LoadingWedgit loading = ViewBindings.findChildViewById(rootView, id);
        if (loading != null) {
            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview != null) {
                return new FragmentReadRecordBinding((LinearLayout) rootView, loading, recyclerview);
            }
        }
        // Reached only when a lookup returned null. getResourceName turns id into the full
        // package:type/entry name for the message. If loading is found but recyclerview is not,
        // the message names the recyclerview ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
