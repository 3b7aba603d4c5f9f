package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.teltavik.romance.view.SlidingTabLayout;

/**
 * Pairs the SlidingTabLayout with a ViewPager from the older androidx.viewpager package, not
 * ViewPager2.
 */
public final class FragmentCategoryContainerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager viewPager;

  public FragmentCategoryContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the RelativeLayout root given to the constructor.
    return rootView;
  }
}
