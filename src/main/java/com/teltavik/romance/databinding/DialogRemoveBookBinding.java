/*
 * Gives typed access to a remove-book dialog: a removal text, a check box, another text view and a
 * title layout. bind looks the four views up by id in order and throws NullPointerException with
 * the resource name of the first one missing. The root is cast to LinearLayoutCompat rather than
 * looked up.
 */
package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import com.yqxs.zsdrsdy.R;
import androidx.viewbinding.ViewBinding;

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
   * removeText and textView share a type, so their order here must match the call in bind.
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

  @NonNull
  public static DialogRemoveBookBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a break leaves the block it still holds the id
    // that failed.
    int id = 0;
    missingId: {
      id = R.id.removeText;
      TextView removeText = ViewBindings.findChildViewById(rootView, id);
      if (removeText == null) {
        break missingId;
      }

      id = R.id.select;
      CheckBox select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayoutCompat titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new DialogRemoveBookBinding((LinearLayoutCompat) rootView, removeText, select, textView, titleLayout);
    }
    // For example, a layout without the select check box makes this the select id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
