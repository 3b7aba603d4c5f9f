package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Holds two options, two text views and the radio group of the select dialog.
 */
public final class DialogSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RadioButton radioButton2;

  /**
   * Parameters interleave RadioButton and TextView types, so order must match this signature.
   */
  public DialogSelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioButton radioButton1, @NonNull TextView textView1,
      @NonNull RadioGroup radioGroup, @NonNull TextView textView2,
      @NonNull RadioButton radioButton2) {
    this.rootView = rootView;
    this.radioButton1 = radioButton1;
    this.textView1 = textView1;
    this.radioGroup = radioGroup;
    this.textView2 = textView2;
    this.radioButton2 = radioButton2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
