/*
 * Click handler for a ChooseDialog option: it calls the callback's top or bottom method according
 * to its action code, then dismisses the dialog, so the callback runs while the dialog is still
 * showing.
 */
package com.teltavik.romance.dialog;

import android.view.View;

public final class ChooseClickListener implements View.OnClickListener {
    public final ChooseDialog dialog;
    public final ChooseDialog.ChooseCallback callback;
    public final int action;

    public ChooseClickListener(ChooseDialog dialog, ChooseDialog.ChooseCallback callback, int action) {
        this.action = action;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Action 0 is the top text, any other action the bottom one.
            case 0:
                callback.onTopClick();
                dialog.dismiss();
                break;
            default:
                callback.onBottomClick();
                dialog.dismiss();
                break;
        }
    }
}
