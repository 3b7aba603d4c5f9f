package com.teltavik.romance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.yqxs.zsdrsdy.R;
import bindings.ViewFinder;

/**
 * Binds the list, input and post button, and routes post and back clicks to onClick.
 */
public class TalkErrorActivity_ViewBinding implements Unbinder {
  @UiThread
  public TalkErrorActivity_ViewBinding(TalkErrorActivity target, View source) {
    View view;
    target.recyclerTalkUs = ViewFinder.castView(ViewFinder.requireView(source, "field 'recyclerTalkUs'", R.id.recyclerTalkUs), R.id.recyclerTalkUs, "field 'recyclerTalkUs'", RecyclerView.class);
    target.etTalkUs = ViewFinder.castView(ViewFinder.requireView(source, "field 'etTalkUs'", R.id.etTalkUs), R.id.etTalkUs, "field 'etTalkUs'", AppCompatEditText.class);
    view = ViewFinder.requireView(source, "field 'tvPostTalkUs' and method 'onClick'", R.id.tvPostTalkUs);
    target.tvPostTalkUs = ViewFinder.castView(view, R.id.tvPostTalkUs, "field 'tvPostTalkUs'", TextView.class);
    postView = view;
    view.setOnClickListener(new TalkErrorActivity_ViewBinding$PostClick(target));
    // back has no field on the activity. It is only given a click listener.
    backView = ViewFinder.requireView(source, "method 'onClick'", R.id.back);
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
