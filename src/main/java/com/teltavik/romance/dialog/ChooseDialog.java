/*
 * Two-option dialog with a title: bindViews finds the title, top and bottom texts and makes the
 * close view dismiss without any callback. setCallback then attaches ChooseClickListener instances
 * that report the choice and dismiss.
 */
package com.teltavik.romance.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yqxs.zsdrsdy.R;

public final class ChooseDialog extends BaseDialog {
    public static final int DEFAULT_TYPE = 0;

    public TextView titleText;
    public TextView topText;
    public TextView bottomText;

    public ChooseDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_choose;
    }

    @Override
    public void bindViews(View view) {
        titleText = view.findViewById(R.id.tvTitle);
        topText = view.findViewById(R.id.tvTop);
        bottomText = view.findViewById(R.id.tvBottom);
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
    }

    public interface ChooseCallback {
        void onTopClick();
        void onBottomClick();
    }

    /**
     * The views are bound by the constructor, so this can be called any time after it; calling it
     * again replaces both listeners.
     */
    public void setCallback(ChooseCallback ui) {
        // Action 0 on the top view and 1 on the bottom view.
        topText.setOnClickListener(new ChooseClickListener(this,ui,0));
        bottomText.setOnClickListener(new ChooseClickListener(this,ui,1));
    }


}
