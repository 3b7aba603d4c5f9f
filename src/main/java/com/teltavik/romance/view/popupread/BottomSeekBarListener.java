/*
 * Jumps the reader to a chapter when the user releases the bottom seek bar, and ignores movement
 * during the drag.
 */
package com.teltavik.romance.view.popupread;

import android.widget.SeekBar;

import com.teltavik.romance.activity.ReadBookActivity;

public final class BottomSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final BottomPopup popup;

    public BottomSeekBarListener(BottomPopup popup) {
        this.popup = popup;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The bar's progress is passed on as the chapter number, so releasing at 12 calls
        // jumpToChapter(12). The listener given to setClick must be a ReadBookActivity, because it
        // is cast to that type here.
        int progress = seekBar.getProgress();
        ReadBookActivity activity = (ReadBookActivity) this.popup.listener;
        activity.jumpToChapter(progress);

    }
}
