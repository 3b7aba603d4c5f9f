/*
 * Handles taps on the reader's bottom menu. Each listener carries one fixed action code, and
 * onClick switches on that code. Chapter, speech and menu work goes to the reading activity,
 * reached by casting the popup's listener to ReadBookActivity. Day/night and style taps also write
 * preferences and change the popup's own views. Most taps log an analytics event under
 * "yuedu_display_click".
 */
package app.popup.listener;

import android.view.View;

import com.teltavik.romance.activity.ReadBookActivity;
import com.teltavik.romance.page.data.ReadBookdSetting;
import com.teltavik.romance.view.popupread.BottomPopup;
import com.teltavik.romance.view.popupread.StylePopup;

import app.util.NightModeHelper;
import app.util.PreferenceStore;
import analytics.Analytics;

public final class BottomPopupClickListener implements View.OnClickListener {
    public final BottomPopup popup;
    /**
     * Set once in the constructor. Any value outside 0 to 4 falls through to the style branch.
     */
    public final int action;

    public static final int ACTION_PREV_CHAPTER = 0;
    public static final int ACTION_NEXT_CHAPTER = 1;
    public static final int ACTION_SHOW_CATALOG = 2;
    public static final int ACTION_START_TTS = 3;
    public static final int ACTION_TOGGLE_DAY_NIGHT = 4;
    public static final int ACTION_SHOW_STYLE = 5;

    public BottomPopupClickListener(BottomPopup popup, int action) {
        this.popup = popup;
        this.action = action;
    }

    @Override
    public void onClick(View didItActivated) {
        switch (action) {
            // Every cast of popup.listener throws ClassCastException if it is not a
            // ReadBookActivity. The previous-chapter event is logged after the move, but the
            // next-chapter event is logged before it.
            case ACTION_PREV_CHAPTER:
                // previous chapter
                ((ReadBookActivity) popup.listener).showPrevChapter();
                Analytics.logEvent("yuedu_display_click", "data", "pre_chapter");
                break;

            case ACTION_NEXT_CHAPTER:
                // next chapter
                Analytics.logEvent("yuedu_display_click", "data", "next_chapter");
                ((ReadBookActivity) popup.listener).showNextChapter();
                break;

            case ACTION_SHOW_CATALOG:
                // catalog
                popup.readActivity.showChapterList();
                break;

            case ACTION_START_TTS:
                ((ReadBookActivity) popup.listener).startTts();
                break;

            case ACTION_TOGGLE_DAY_NIGHT:
                // day / night
                popup.getClass();
                boolean isNight = NightModeHelper.isNightMode();
                // The mode is read before it is flipped, so the label names the switch: from night
                // the event is "night_day", from day it is "day_night".
                Analytics.logEvent("yuedu_display_click", "data", isNight ? "night_day" : "day_night");
                // Stores the opposite of the current mode. updateDayNightView and hideMenu run
                // after this write.
                PreferenceStore.getInstance().putBoolean("KEY_NIGHT_TYPE", !isNight);
                popup.updateDayNightView();
                ((ReadBookActivity) popup.listener).hideMenu();
                ReadBookActivity readBookActivity = (ReadBookActivity) popup.listener;
                // The page takes the day or night colours at once.
                int bgIndex = readBookActivity.setting.getTextDrawableIndex();
                readBookActivity.applyBackground(bgIndex, readBookActivity.setting.getBgItem(bgIndex, readBookActivity));
                // Night mode is read again after the write, so this branch follows what the helper
                // reports now. applyLight gets true only in night mode with brightness not
                // following the system; every other case gets false.
                if (NightModeHelper.isNightMode()) {
                    // In night mode, pass true only when the brightness does not follow the system
                    if (!readBookActivity.setting.getLightFollowSys()) {
                        readBookActivity.applyLight(true);
                    } else {
                        readBookActivity.applyLight(false);
                    }
                } else {
                    readBookActivity.applyLight(false);
                }


                return;

            case ACTION_SHOW_STYLE:
            default:
                // styles
                popup.getClass();
                Analytics.logEvent("yuedu_display_click", "data", "sets");
                // The dot is hidden and KEY_STYLE_POINT is stored as true on every tap, whether
                // the panel then opens or closes.
                popup.stylePointDot.setVisibility(View.GONE);
                PreferenceStore.getInstance().putBoolean("KEY_STYLE_POINT", true);

                // stylePopup and styleView are shown alternately: one goes VISIBLE while the other
                // goes GONE.
                if (popup.stylePopup.getVisibility() == View.VISIBLE) {
                    popup.stylePopup.setVisibility(View.GONE);
                    popup.styleView.setVisibility(View.VISIBLE);
                } else {
                    popup.stylePopup.setVisibility(View.VISIBLE);
                    popup.styleView.setVisibility(View.GONE);

                    StylePopup stylePopup = popup.stylePopup;
                    ReadBookdSetting setting = stylePopup.setting;
                    int index = setting.getTextDrawableIndex();
                    // On opening, the background list re-selects the stored index and the same
                    // index is written back. For example, stored 3 selects row 3 and stores 3
                    // again.
                    stylePopup.bgAdapter.selectPosition(index);
                    setting.setTextDrawableIndex(index);

                    popup.stylePopup.setBrightness(false, true, -1);
                }
                break;
        }
    }
}
