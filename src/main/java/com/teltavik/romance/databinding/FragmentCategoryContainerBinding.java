/*
 * Binds a container fragment made of a SlidingTabLayout and an androidx ViewPager under a
 * RelativeLayout root. inflate inflates the layout unattached, adds it to parent when asked and
 * passes the root to bind. bind looks up sliding_tab_layout, then view_pager, and throws
 * NullPointerException naming whichever is missing first.
 */
package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.teltavik.romance.view.SlidingTabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.yqxs.zsdrsdy.R;

public final class FragmentCategoryContainerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  /**
   * This is the androidx ViewPager, not ViewPager2.
   */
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
    return rootView;
  }

    @NonNull
    public static FragmentCategoryContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root; the caller adds it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCategoryContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params without attaching; when attachToParent is true, parent
        // must not be null.
        View root = inflater.inflate(R.layout.fragment_category_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCategoryContainerBinding bind(@NonNull View rootView) {
        SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, R.id.sliding_tab_layout);
        if (slidingTabLayout == null) {
            throw new NullPointerException("Missing required view with ID: sliding_tab_layout");
        }
        ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: view_pager");
        }
        // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
        // ClassCastException.
        return new FragmentCategoryContainerBinding((RelativeLayout) rootView, slidingTabLayout, viewPager);
    }
}
