package com.teltavik.romance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yqxs.zsdrsdy.R;

/**
 * Binds the views of FinalActivity and sends taps on back, home, collect and more to its onClick.
 */
public class FinalActivity_ViewBinding implements Unbinder {
    @UiThread
    public FinalActivity_ViewBinding(final FinalActivity target, View source) {
        target.recyclerBooks = Utils.findRequiredViewAsType(source, R.id.recyclerBooks, "field 'recyclerBooks'", RecyclerView.class);
        target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // One debounced listener serves all four views, so a quick tap on one drops a tap on
        // another.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        };
        for (int id : new int[]{R.id.back, R.id.backtoParent, R.id.collect, R.id.muchmore}) {
            // findRequiredView throws if any of these ids is missing from the layout, so every id
            // must exist.
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(click);
        }
    }

    @Override
    public void unbind() {
    }
}
