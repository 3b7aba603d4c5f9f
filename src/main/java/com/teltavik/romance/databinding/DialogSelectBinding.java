/*
 * Gives typed access to a selection dialog with two radio buttons, their radio group and two text
 * views. bind looks the five views up in field order and throws NullPointerException naming the
 * first missing one by resource name. The root must be a LinearLayoutCompat for the final cast to
 * succeed.
 */
package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import com.yqxs.zsdrsdy.R;
import androidx.viewbinding.ViewBinding;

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
   * The two RadioButton and two TextView parameters interleave. Swapping either pair still
   * compiles, so the order must match the call in bind.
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

  @NonNull
  public static DialogSelectBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup; after a break, it names the view that was not found.
    int id = 0;
    missingId: {
      id = R.id.radioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The radio group is checked after radioButton1 and textView1, so a layout missing several
      // views reports whichever comes first in this order.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      return new DialogSelectBinding((LinearLayoutCompat) rootView, radioButton1, textView1, radioGroup, textView2, radioButton2);
    }
    // Converts the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
