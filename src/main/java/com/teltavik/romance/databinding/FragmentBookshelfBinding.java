package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.teltavik.romance.view.CustomViewPager;
import com.teltavik.romance.view.SlidingTabLayout;

/**
 * Holds the bookshelf fragment's tab strip, pager, two toolbars and cache button.
 */
public final class FragmentBookshelfBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bookCacheButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final LinearLayoutCompat toolbarLayout;

  /**
   * A second toolbar container distinct from toolbarLayout. Both are the same type.
   */
  @NonNull
  public final LinearLayoutCompat toolbarLayout2;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * toolbarLayout and toolbarLayout2 share a type, so argument order decides which is which.
   */
  public FragmentBookshelfBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookCacheButton, @NonNull ImageView imageView,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull LinearLayoutCompat toolbarLayout,
      @NonNull LinearLayoutCompat toolbarLayout2, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.bookCacheButton = bookCacheButton;
    this.imageView = imageView;
    this.slidingTabLayout = slidingTabLayout;
    this.toolbarLayout = toolbarLayout;
    this.toolbarLayout2 = toolbarLayout2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
