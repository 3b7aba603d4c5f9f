/*
 * Gives typed access to the views of the activity_rank layout: an image, a loading view, a check
 * box, a radio button, a relative layout and a ViewPager2. inflate inflates the layout unattached,
 * adds it to parent only on request and passes the root to bind. bind looks up the six children by
 * id in order and throws NullPointerException naming the first one missing. The root must be a
 * FrameLayout for the final cast to succeed.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.yqxs.zsdrsdy.R;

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

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter order must match the constructor call at the end of bind.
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
    return rootView;
  }

    @NonNull
    public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. Attaching is decided by attachToParent
        // below, which needs a non-null parent when true.
        View root = inflater.inflate(R.layout.activity_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRankBinding bind(@NonNull View rootView) {
        // A missing id throws at once with its name, so no later lookup runs.
        ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: image_view");
        }
        LoadingWedgit loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
        if (loadingView == null) {
            throw new NullPointerException("Missing required view with ID: loading_view");
        }
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.check_box);
        if (checkBox == null) {
            throw new NullPointerException("Missing required view with ID: check_box");
        }
        RadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.radio_button);
        if (radioButton == null) {
            throw new NullPointerException("Missing required view with ID: radio_button");
        }
        RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, R.id.relative_layout);
        if (relativeLayout == null) {
            throw new NullPointerException("Missing required view with ID: relative_layout");
        }
        // This is androidx ViewPager2, unlike the ViewPager held by
        // FragmentCategoryContainerBinding.
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: view_pager");
        }
        // The root is cast, not looked up; a root of any other type throws ClassCastException
        // here.
        return new ActivityRankBinding((FrameLayout) rootView, imageView, loadingView, checkBox, radioButton, relativeLayout, viewPager);
    }
}
