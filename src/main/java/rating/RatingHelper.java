package rating;

import android.content.Context;

import app.util.PreferenceStore;

/**
 * Decides whether the star-rating prompt shows: only when the server config switches it on
 * (SWITCH_Good, from switch_star), not on the first start, and only once per install.
 */
public final class RatingHelper {
    private static final RatingHelper INSTANCE = new RatingHelper();

    public static RatingHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The instance form just forwards to the static check.
     */
    public boolean shouldShow(Context context) {
        return shouldShowRating(context);
    }

    /** Returns true at most once: the prompt counts as shown as soon as this says so. */
    public static boolean shouldShowRating(Context context) {
        PreferenceStore store = PreferenceStore.getInstance();
        // All three must hold: the switch on, at least two starts, not shown yet. On the first
        // start START_COUNT is below 2, so the result is false.
        if (!store.getBoolean("SWITCH_Good", false)
                || store.getInt("START_COUNT", 0) < 2
                || store.getBoolean("KEY_RATING_SHOWN", false)) {
            return false;
        }
        // Marked before returning, so any later call, even in this run, gets false.
        store.putBoolean("KEY_RATING_SHOWN", true);
        return true;
    }
}
