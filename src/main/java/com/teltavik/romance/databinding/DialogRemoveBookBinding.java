package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the remove-book dialog's texts, its select CheckBox and its title layout.
 */
public final class DialogRemoveBookBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView removeText;

  @NonNull
  public final CheckBox select;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  /**
   * The root and titleLayout are both LinearLayoutCompat, so passing them in the wrong order still
   * compiles.
   */
  public DialogRemoveBookBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView removeText, @NonNull CheckBox select, @NonNull TextView textView,
      @NonNull LinearLayoutCompat titleLayout) {
    this.rootView = rootView;
    this.removeText = removeText;
    this.select = select;
    this.textView = textView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
