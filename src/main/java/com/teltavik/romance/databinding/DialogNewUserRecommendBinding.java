/*
 * Gives typed access to a dialog with a title, three other text views and a recycler list. bind
 * looks up the five views in a fixed order and throws NullPointerException naming the first one
 * missing by its resource name. The root must be a LinearLayoutCompat for the final cast.
 */
package com.teltavik.romance.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.yqxs.zsdrsdy.R;
import androidx.viewbinding.ViewBinding;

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
   * Four TextView parameters share a type, so their order decides which view becomes textView1,
   * textView2, textView and titleText; it must match the call in bind.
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

  @NonNull
  public static DialogNewUserRecommendBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; when a break leaves the block, it still names the missing
    // view.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Looked up after recyclerView, so a layout missing both reports recyclerView.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogNewUserRecommendBinding((LinearLayoutCompat) rootView, textView1, textView2, recyclerView, textView, titleText);
    }
    // Reached only through a break, so a complete layout never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
