package com.teltavik.romance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.yqxs.zsdrsdy.R;
import butterknife.internal.Utils;

/**
 * Binds the list, input and post button, and routes post and back clicks to onClick.
 */
public class TalkErrorActivity_ViewBinding implements Unbinder {
  @UiThread
  public TalkErrorActivity_ViewBinding(TalkErrorActivity target, View source) {
    View view;
    target.recyclerTalkUs = Utils.castView(Utils.findRequiredView(source, R.id.recyclerTalkUs, "field 'recyclerTalkUs'"), R.id.recyclerTalkUs, "field 'recyclerTalkUs'", RecyclerView.class);
    target.etTalkUs = Utils.castView(Utils.findRequiredView(source, R.id.etTalkUs, "field 'etTalkUs'"), R.id.etTalkUs, "field 'etTalkUs'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tvPostTalkUs, "field 'tvPostTalkUs' and method 'onClick'");
    target.tvPostTalkUs = Utils.castView(view, R.id.tvPostTalkUs, "field 'tvPostTalkUs'", TextView.class);
    postView = view;
    view.setOnClickListener(new TalkErrorActivity_ViewBinding$PostClick(target));
    // back has no field on the activity. It is only given a click listener.
    backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView.setOnClickListener(new TalkErrorActivity_ViewBinding$BackClick(target));
  }

  @Override
  public void unbind() {
    // Detaches the two listeners set in the constructor.
    postView.setOnClickListener(null);
    backView.setOnClickListener(null);
  }

  public final View postView;

  public final View backView;
}
