package com.teltavik.romance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.romance.view.LoadingWedgit;

/**
 * The root view itself is a LoadingWedgit. loadingView2 is a separate field of the same type.
 */
public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  public final LoadingWedgit rootView;

  @NonNull
  public final LoadingWedgit loadingView2;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The root and loadingView2 share a type, so argument order matters.
   */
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
}
