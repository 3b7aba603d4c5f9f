/*
 * Gives typed access to the bookshelf fragment's views: a cache button, an image, a
 * SlidingTabLayout, two toolbar layouts and a CustomViewPager. bind looks up these six children by
 * id in a fixed sequence, and the first one missing stops it with a NullPointerException naming
 * that id's resource. The root is only cast to RelativeLayout, which throws ClassCastException on
 * any other root type.
 */
package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import com.yqxs.zsdrsdy.R;
import androidx.viewbinding.ViewBinding;

import com.teltavik.romance.view.CustomViewPager;
import com.teltavik.romance.view.SlidingTabLayout;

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

  @NonNull
  public final LinearLayoutCompat toolbarLayout2;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * toolbarLayout and toolbarLayout2 share a type, so swapping them compiles but binds each to the
   * other's field.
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

  @NonNull
  public static FragmentBookshelfBinding bind(@NonNull View rootView) {
    // Always set to the id being looked up, so the error below names the missing view rather than
    // the initial 0.
    int id = 0;
    missingId: {
      id = R.id.bookCacheButton;
      TextView bookCacheButton = ViewBindings.findChildViewById(rootView, id);
      if (bookCacheButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      LinearLayoutCompat toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Checked after toolbarLayout, so a layout missing both reports toolbarLayout.
      id = R.id.toolbarLayout2;
      LinearLayoutCompat toolbarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new FragmentBookshelfBinding((RelativeLayout) rootView, bookCacheButton, imageView, slidingTabLayout, toolbarLayout, toolbarLayout2, viewPager);
    }
    // For example, a missing viewPager yields a message ending in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
