/*
 * Abstract dialog base: the constructor inflates the subclass layout, hands it to bindViews, sets
 * it as content, then calls setupWindow, which subclasses may override.
 */
package com.teltavik.romance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.yqxs.zsdrsdy.R;
import app.common.DisplayUtils;

public abstract class BaseDialog extends Dialog {
    /**
     * The three hooks run inside this constructor, before any subclass field initializer runs, so
     * a subclass field that has an initializer and is assigned in bindViews gets reset afterward.
     */
    public BaseDialog(@NonNull Context context) {
        super(context, R.style.DialogApp);
        View v = LayoutInflater.from(context).inflate(getLayoutId(), null);
        bindViews(v);
        setContentView(v);
        setupWindow();
    }

    public void setupWindow() {
        Window w = getWindow();
        if (w != null) {
            w.setBackgroundDrawableResource(R.drawable.dialog);
            w.setLayout(DisplayUtils.dpToPx(300),
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public abstract void bindViews(View root);
    public abstract int getLayoutId();
}
