package app.common;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.WindowManager;

import app.util.NightModeHelper;

/**
 * Window brightness on the system's 0..255 scale.
 */
public final class ScreenBrightnessUtil {
    /** Brightness used in night mode. */
    public static final int NIGHT_BRIGHTNESS = 5;

    private ScreenBrightnessUtil() {
    }

    /** The system brightness setting, 0..255. */
    public static int getBrightness(Context context) {
        // 125 is returned when the setting cannot be found.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
    }

    public static int getSystemBrightness(Activity activity) {
        return getBrightness(activity);
    }

    /** Sets this window's brightness; at least 1 so the screen never goes fully dark. */
    public static void setBrightness(int brightness, Activity activity, String source) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The value is clamped to 1..255 and then scaled to the window's 0..1 range. 5 gives about
        // 0.0196, 0 and negatives give 1/255, and anything above 255 gives 1.0.
        lp.screenBrightness = Math.max(1, Math.min(255, brightness)) / 255f;
        activity.getWindow().setAttributes(lp);
    }

    /** Night mode dims the window; day mode hands brightness back to the system. */
    public static void apply(Activity activity) {
        // The day branch reads the window directly, so the activity must be non-null there.
        if (NightModeHelper.isNightMode()) {
            setBrightness(NIGHT_BRIGHTNESS, activity, "night");
        } else {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // Clearing the override hands brightness back to the system setting.
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            activity.getWindow().setAttributes(lp);
        }
    }

    public static void updateBrightness(Activity activity) {
        apply(activity);
    }
}
