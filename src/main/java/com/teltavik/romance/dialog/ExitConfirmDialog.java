package com.teltavik.romance.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yqxs.zsdrsdy.R;

/**
 * Asks on leaving a book that is not on the shelf whether to add it. Each button closes the
 * dialog, then runs the listener given for it.
 */
public final class ExitConfirmDialog extends BaseDialog {
    public TextView cancelButton;
    public TextView confirmButton;

    public ExitConfirmDialog(Context context, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        super(context);
        // This code only works if super(context) has already run bindViews. If it has not, both
        // buttons are still null here and this throws.
        cancelButton.setOnClickListener(v -> {
            // The dialog is closed before the listener runs, so the listener never sees it
            // showing.
            dismiss();
            cancelListener.onClick(v);
        });
        confirmButton.setOnClickListener(v -> {
            dismiss();
            confirmListener.onClick(v);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_exit_confirm;
    }

    @Override
    public void bindViews(View root) {
        cancelButton = root.findViewById(R.id.exitCancel);
        confirmButton = root.findViewById(R.id.exitAddShelf);
    }
}
