package app.common;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Where to show a popup next to its anchor: below it, or above it (flipped) when the space below
 * is too small; right edges aligned.
 */
public final class PopupPositionCalculator {
    private PopupPositionCalculator() {
    }

    public static final class PopupPosition {
        /** x, y for showAtLocation with Gravity.TOP | Gravity.START. */
        public final int[] coordinates;
        public final boolean flipped;

        PopupPosition(int[] coordinates, boolean flipped) {
            this.coordinates = coordinates;
            this.flipped = flipped;
        }

        public int get(int index) {
            return coordinates[index];
        }
    }

    /** For Gravity.TOP | Gravity.START: x is counted from the screen's left edge. */
    public static PopupPosition calculate(View anchor, View contentView) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        DisplayMetrics dm = anchor.getResources().getDisplayMetrics();
        // Measuring with UNSPECIFIED gives the content's natural size before it is shown. The flip
        // decision needs that height.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = contentView.getMeasuredHeight();
        int anchorBottom = location[1] + anchor.getHeight();
        // Example: screen height 2000, anchor bottom 1800 and popup height 300 leave 200 below,
        // which is less than 300, so the popup opens above.
        boolean flipped = dm.heightPixels - anchorBottom < popupHeight;
        // Example: anchor x 600, anchor width 100 and popup width 300 give x 400. A popup wider
        // than the anchor's right edge is clamped to 0.
        int x = location[0] + anchor.getWidth() - contentView.getMeasuredWidth();
        int y = flipped ? location[1] - popupHeight : anchorBottom;
        return new PopupPosition(new int[]{Math.max(0, x), y}, flipped);
    }

    /** For Gravity.TOP | Gravity.END: x is counted from the screen's right edge. */
    public static int[] calculatePosition(View anchor, View contentView) {
        int[] position = calculate(anchor, contentView).coordinates;
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
        // Only x is replaced, and y is kept from calculate. Example: screen width 1080, anchor x
        // 600 and anchor width 100 give 380.
        position[0] = Math.max(0, screenWidth - location[0] - anchor.getWidth());
        return position;
    }

    /** Applies the day/night window brightness when a main screen starts. */
    public static void setup(Activity activity) {
        ScreenBrightnessUtil.apply(activity);
    }

    public static void adjust(Activity activity) {
        ScreenBrightnessUtil.apply(activity);
    }
}
