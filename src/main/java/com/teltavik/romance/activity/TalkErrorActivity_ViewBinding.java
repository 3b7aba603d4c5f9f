/*
 * Binds TalkErrorActivity's three fields to the layout and routes clicks on the post button and
 * the back view to its onClick. Both listeners keep the activity and forward the clicked view, so
 * onClick chooses its branch by id, and unbind detaches them.
 */
package com.teltavik.romance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.yqxs.zsdrsdy.R;
import butterknife.internal.Utils;

public class TalkErrorActivity_ViewBinding implements Unbinder {
  @UiThread
  public TalkErrorActivity_ViewBinding(TalkErrorActivity target, View source) {
    View view;
    target.recyclerTalkUs = Utils.castView(Utils.findRequiredView(source, R.id.recyclerTalkUs, "field 'recyclerTalkUs'"), R.id.recyclerTalkUs, "field 'recyclerTalkUs'", RecyclerView.class);
    target.etTalkUs = Utils.castView(Utils.findRequiredView(source, R.id.etTalkUs, "field 'etTalkUs'"), R.id.etTalkUs, "field 'etTalkUs'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tvPostTalkUs, "field 'tvPostTalkUs' and method 'onClick'");
    target.tvPostTalkUs = Utils.castView(view, R.id.tvPostTalkUs, "field 'tvPostTalkUs'", TextView.class);
    postView = view;
    view.setOnClickListener(new PostClick(target));
    // back has no field in the activity, so only the view itself is kept, for unbind.
    backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView.setOnClickListener(new BackClick(target));
  }

  @Override
  public void unbind() {
    postView.setOnClickListener(null);
    backView.setOnClickListener(null);
  }

  public final View postView;

  public final View backView;

  /**
   * Debounced forwarder for tvPostTalkUs; onClick runs the validation and upload for this id.
   */
  public static final class PostClick extends DebouncingOnClickListener {

    public final TalkErrorActivity activity;

    public PostClick(TalkErrorActivity target) {
      this.activity = target;
    }

    @Override
    public final void doClick(View view) {
      activity.onClick(view);
    }
  }

  /**
   * Debounced forwarder for back; onClick finishes the activity for this id.
   */
  public static final class BackClick extends DebouncingOnClickListener {

    public final TalkErrorActivity activity;

    public BackClick(TalkErrorActivity target) {
      this.activity = target;
    }

    @Override
    public final void doClick(View view) {
      activity.onClick(view);
    }
  }
}
