package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.teltavik.romance.view.LoadingWedgit;

/**
 * View references for the rank screen. All fields are final and set once.
 */
public final class ActivityRankBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LoadingWedgit loadingView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Uses ViewPager2, not the older ViewPager used by some other screens.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Same-typed parameters are not distinguished by the compiler, so argument order must match the
   * fields.
   */
  public ActivityRankBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull LoadingWedgit loadingView, @NonNull CheckBox checkBox,
      @NonNull RadioButton radioButton, @NonNull RelativeLayout relativeLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loadingView = loadingView;
    this.checkBox = checkBox;
    this.radioButton = radioButton;
    this.relativeLayout = relativeLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the FrameLayout root given to the constructor.
    return rootView;
  }
}
