package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the sort dialog's title, radio group and two options.
 */
public final class DialogBookshelfSortBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  /**
   * radioButton1 and radioButton2 share a type, so their order determines the field mapping.
   */
  public DialogBookshelfSortBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView titleText, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.radioGroup = radioGroup;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
