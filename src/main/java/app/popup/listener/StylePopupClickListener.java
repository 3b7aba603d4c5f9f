/*
 * Applies taps in the reader's style panel to the ReadBookdSetting held by the popup: text size,
 * line spacing, page-turn mode and automatic brightness. Each listener has one fixed action code.
 * Layout changes write the setting first, then ask ReadBookActivity (reached by casting the
 * popup's callback) to reload pages or change page mode. Brightness is applied to the popup's
 * activity window.
 */
package app.popup.listener;

import android.view.View;
import android.view.WindowManager;

import com.teltavik.romance.activity.ReadBookActivity;
import com.teltavik.romance.page.data.ReadBookdSetting;
import com.teltavik.romance.view.popupread.StylePopup;

import analytics.Analytics;

public final class StylePopupClickListener implements View.OnClickListener {
    public final StylePopup popup;
    /**
     * Any value outside 0 to 7 runs the auto-brightness branch.
     */
    public final int action;

    public static final int ACTION_INCREASE_TEXT_SIZE = 0;
    public static final int ACTION_DECREASE_TEXT_SIZE = 1;
    public static final int ACTION_INCREASE_LINE_MULTIPLIER = 2;
    public static final int ACTION_DECREASE_LINE_MULTIPLIER = 3;
    public static final int ACTION_SELECT_MODE_NORMAL = 4;
    public static final int ACTION_SELECT_MODE_NO_ANIM = 5;
    public static final int ACTION_SELECT_MODE_SIMULATED = 6;
    public static final int ACTION_SELECT_MODE_COVER = 7;
    public static final int ACTION_TOGGLE_AUTO_BRIGHTNESS = 8;

    public StylePopupClickListener(StylePopup popup, int action) {
        this.popup = popup;
        this.action = action;
    }

    @Override
    public void onClick(View didItActivated) {
        switch (action) {
            case ACTION_INCREASE_TEXT_SIZE: {
                ReadBookdSetting setting = popup.setting;
                int originalTextSize = setting.getTextSize();
                // Text size stays within 10 to 40 in steps of 1. At a limit the tap returns early
                // with no log and no reload: 39 becomes 40, and a further tap does nothing.
                if (originalTextSize >= 40) {
                    return;
                }

                int newTextSize = originalTextSize + 1;
                setting.setTextSize(newTextSize);

                Analytics.logEvent("yuedu_sets_click", "front_size", String.valueOf(newTextSize));
                ((ReadBookActivity) popup.callback).reloadPages();
                break;
            }

            case ACTION_DECREASE_TEXT_SIZE: {
                ReadBookdSetting setting = popup.setting;
                int originalTextSize = setting.getTextSize();
                if (originalTextSize <= 10) {
                    return;
                }

                int newTextSize = originalTextSize - 1;
                setting.setTextSize(newTextSize);

                Analytics.logEvent("yuedu_sets_click", "front_size", String.valueOf(newTextSize));
                ((ReadBookActivity) popup.callback).reloadPages();
                break;
            }
            case ACTION_INCREASE_LINE_MULTIPLIER: {
                ReadBookdSetting setting = popup.setting;
                float originalMultiplier = setting.getLineMultiplier();
                // The multiplier moves in steps of 0.1 and only grows from at most 2.9, so it tops
                // out near 3.0. Float steps drift, so the event formats to one decimal, e.g.
                // 1.5999999 logs "1.6".
                if (originalMultiplier <= 2.9f) {
                    float newMultiplier = originalMultiplier + 0.1f;
                    setting.setLineMultiplier(newMultiplier);

                    Analytics.logEvent("yuedu_sets_click", "line_size", String.format("%.1f", newMultiplier));
                    ((ReadBookActivity) popup.callback).reloadPages();
                }
                break;
            }
            case ACTION_DECREASE_LINE_MULTIPLIER: {
                ReadBookdSetting setting = popup.setting;
                float originalMultiplier = setting.getLineMultiplier();
                // Decreasing needs a value above 1.0, so the lower end sits near 1.0; at or below
                // it the tap does nothing.
                if (originalMultiplier > 1.0f) {
                    float newMultiplier = originalMultiplier - 0.1f;
                    setting.setLineMultiplier(newMultiplier);

                    Analytics.logEvent("yuedu_sets_click", "line_size", String.format("%.1f", newMultiplier));
                    ((ReadBookActivity) popup.callback).reloadPages();
                }
                break;
            }
            case ACTION_SELECT_MODE_NORMAL:
                // selectPageMode takes the button position and setPageMode the stored mode code,
                // and the two are passed separately. Normal and cover use 0 and 3 for both.
                // Simulated pairs position 2 with code 1, and no-animation pairs position 1 with
                // code 2.
                popup.selectPageMode(0);
                popup.setting.setPageMode(0);
                ((ReadBookActivity) popup.callback).changePageMode();
                break;

            case ACTION_SELECT_MODE_SIMULATED:
                popup.selectPageMode(2);
                popup.setting.setPageMode(1);
                ((ReadBookActivity) popup.callback).changePageMode();
                break;

            case ACTION_SELECT_MODE_NO_ANIM:
                popup.selectPageMode(1);
                popup.setting.setPageMode(2);
                ((ReadBookActivity) popup.callback).changePageMode();
                break;

            case ACTION_SELECT_MODE_COVER:
                popup.selectPageMode(3);
                popup.setting.setPageMode(3);
                ((ReadBookActivity) popup.callback).changePageMode();
                break;

            case ACTION_TOGGLE_AUTO_BRIGHTNESS:
            default: {
                // setBrightness runs before getLightFollowSys is read, so the branch and the
                // logged "auto_on"/"auto_off" follow the setting as it stands after that call.
                popup.setBrightness(true, true, -1);
                ReadBookdSetting setting = popup.setting;
                boolean brightnessAutoSet = setting.getLightFollowSys();

                Analytics.logEvent("yuedu_sets_click", "light", brightnessAutoSet ? "auto_on" : "auto_off");
                if (brightnessAutoSet) {
                    WindowManager.LayoutParams attributes = popup.activity.getWindow().getAttributes();
                    // A negative window screenBrightness means no override, so the window uses the
                    // system brightness. The other branch applies the stored light level through
                    // the popup instead.
                    attributes.screenBrightness = -1;
                    popup.activity.getWindow().setAttributes(attributes);
                } else {
                    int light = setting.getLight();
                    popup.setWindowBrightness(light);
                }
                break;
            }
        }
    }
}
