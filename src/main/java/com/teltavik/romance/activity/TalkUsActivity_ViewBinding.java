package com.teltavik.romance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yqxs.zsdrsdy.R;

/**
 * Binds the type grid, input and post button, and routes post and back clicks to onClick.
 */
public class TalkUsActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can clear its listener. The back view has no field on target, so it is kept
   * here as well.
   */
  public final View postView;

  public final View backView;

  @UiThread
  public TalkUsActivity_ViewBinding(final TalkUsActivity target, View source) {
    // castView throws if the view is not of the stated class, and the error names the field.
    target.recyclerTalkUs = Utils.castView(Utils.findRequiredView(source, R.id.recyclerTalkUs, "field 'recyclerTalkUs'"), R.id.recyclerTalkUs, "field 'recyclerTalkUs'", RecyclerView.class);
    target.etTalkUs = Utils.castView(Utils.findRequiredView(source, R.id.etTalkUs, "field 'etTalkUs'"), R.id.etTalkUs, "field 'etTalkUs'", AppCompatEditText.class);
    postView = Utils.findRequiredView(source, R.id.tvPostTalkUs, "field 'tvPostTalkUs' and method 'onClick'");
    target.tvPostTalkUs = Utils.castView(postView, R.id.tvPostTalkUs, "field 'tvPostTalkUs'", TextView.class);
    // Post and back go through the same debounce gate, so a quick double tap runs onClick once.
    postView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    // Removing the listeners stops the views from holding target after unbinding.
    postView.setOnClickListener(null);
    backView.setOnClickListener(null);
  }
}
