/*
 * Binds the category fragment, whose root is a LoadingWedgit containing a RecyclerView. inflate
 * inflates the layout unattached, adds it to parent on request and calls bind. bind looks up only
 * recycler_view and fills both rootView and loadingView2 from the root itself.
 */
package com.teltavik.romance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.romance.view.LoadingWedgit;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.yqxs.zsdrsdy.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  public final LoadingWedgit rootView;

  /**
   * Same object as rootView, taken from the root rather than found by id.
   */
  @NonNull
  public final LoadingWedgit loadingView2;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentCategoryBinding(@NonNull LoadingWedgit rootView,
      @NonNull LoadingWedgit loadingView2, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingView2 = loadingView2;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout params only; when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCategoryBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: recycler_view");
        }
        // The root is cast twice because loadingView2 is the root view, not a child; a root of
        // another type throws ClassCastException here.
        return new FragmentCategoryBinding((LoadingWedgit) rootView, (LoadingWedgit) rootView, recyclerView);
    }
}
