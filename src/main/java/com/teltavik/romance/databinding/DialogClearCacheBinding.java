/*
 * Holds the root LinearLayoutCompat and two TextViews of a clear-cache dialog. bind finds both
 * text views by id and, if one is missing, throws NullPointerException with that view's resource
 * name.
 */
package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import com.yqxs.zsdrsdy.R;
import androidx.viewbinding.ViewBinding;

public final class DialogClearCacheBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  public DialogClearCacheBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearCacheBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the error below names whichever of textView1 or textView2
    // was not found first.
    int id = 0;
    missingId: {
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new DialogClearCacheBinding((LinearLayoutCompat) rootView, textView1, textView2);
    }
    // The message uses the full resource name from getResourceName, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
