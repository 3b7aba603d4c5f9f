package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the recommendation dialog's list and four text views.
 */
public final class DialogNewUserRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleText;

  /**
   * Four TextView parameters share a type, so swapping them still compiles but binds the wrong
   * views.
   */
  public DialogNewUserRecommendBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
