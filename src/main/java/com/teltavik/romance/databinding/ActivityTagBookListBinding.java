package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.romance.view.LoadingWedgit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View references for the tag book list screen. All are assigned once in the constructor.
 */
public final class ActivityTagBookListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final LoadingWedgit loadingView2;

  @NonNull
  public final RadioButton radioButton5;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SmartRefreshLayout comes from the scwang refresh library.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Five RadioButton parameters share a type, so swapping any two still compiles but binds the
   * wrong button.
   */
  public ActivityTagBookListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imageView, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull RadioButton radioButton4, @NonNull LoadingWedgit loadingView2,
      @NonNull RadioButton radioButton5, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.loadingView2 = loadingView2;
    this.radioButton5 = radioButton5;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root is the LinearLayoutCompat given to the constructor.
    return rootView;
  }
}
