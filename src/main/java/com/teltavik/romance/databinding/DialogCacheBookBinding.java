/*
 * Holds the root LinearLayoutCompat of a cache dialog together with three radio buttons, two text
 * views and a radio group. Only a constructor is defined, so the caller must find each view and
 * pass it in.
 */
package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class DialogCacheBookBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioGroup radioGroupType;

  /**
   * Three RadioButton and two TextView parameters share types, so their order alone decides which
   * view lands in which field.
   */
  public DialogCacheBookBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull RadioButton radioButton3,
      @NonNull RadioGroup radioGroupType) {
    this.rootView = rootView;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.radioButton3 = radioButton3;
    this.radioGroupType = radioGroupType;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
