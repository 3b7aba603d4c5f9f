package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.teltavik.romance.view.LoadingWedgit;

/**
 * View references for the category book list screen. Every field is assigned once in the
 * constructor and is never null.
 */
public final class ActivityCategoryBookListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  /**
   * Typed as the app's LoadingWedgit widget, not a stock Android view.
   */
  @NonNull
  public final LoadingWedgit loadingView2;

  @NonNull
  public final RadioButton radioButton5;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A second list held alongside recyclerView. Callers must pick the right one.
   */
  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView statusText;

  /**
   * Parameter order fixes which view lands in which field. Swapping two same-typed arguments
   * compiles but binds the wrong view.
   */
  public ActivityCategoryBookListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView imageView, @NonNull FrameLayout layout,
      @NonNull TextView titleText, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull RadioButton radioButton4, @NonNull LoadingWedgit loadingView2,
      @NonNull RadioButton radioButton5, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView2, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imageView = imageView;
    this.layout = layout;
    this.titleText = titleText;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.loadingView2 = loadingView2;
    this.radioButton5 = radioButton5;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root is the LinearLayoutCompat passed in, exposed as a plain View.
    return rootView;
  }
}
