/*
 * Drives the style panel's brightness slider. Each progress change is applied at once. A drag that
 * starts while brightness follows the system first calls setBrightness with true. The final
 * position is logged and stored only when the drag ends.
 */
package app.popup.listener;

import android.widget.SeekBar;

import com.teltavik.romance.view.popupread.StylePopup;

import analytics.Analytics;

public final class StylePopupSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final StylePopup popup;

    public StylePopupSeekBarListener(StylePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean isFromUser) {
        // isFromUser is ignored, so progress changes made in code are applied too.
        popup.setBrightness(false, false, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (popup.setting.getLightFollowSys()) {
            popup.setBrightness(true, false, -1);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Analytics.logEvent("yuedu_sets_click", "light", String.valueOf(seekBar.getProgress()));
        popup.setting.setLight(seekBar.getProgress());
    }
}
