package ads;

import android.app.Activity;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.interstitial.TPInterstitial;
import com.yqxs.zsdrsdy.R;

import java.lang.ref.WeakReference;

import analytics.Analytics;
import app.util.AppUtils;
import app.util.PreferenceStore;

/**
 * The app's one interstitial ad: loaded ahead of time and shown at the placements the screens name.
 */
public class AdManager implements InterstitialAdListener {
    /** Set when the whole app went to the background; AdHelper reads it when an activity starts again. */
    public static boolean fromBackground;
    /**
     * Created on first call under the class lock, so every caller shares one instance and its
     * loading state.
     */
    private static AdManager instance;

    private TPInterstitial interstitial;
    private boolean loading;
    private boolean foreground = true;
    private boolean showWhenLoaded;
    private String placement;
    private WeakReference<Activity> activityRef = new WeakReference<>(null);

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public TPInterstitial getInterstitial() {
        return interstitial;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isForeground() {
        return foreground;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    /** Loads an interstitial unless one is ready or loading; show makes it appear as soon as it fills. */
    public void loadAd(Activity activity, String placement, boolean show) {
        // Each load or show call marks the app as foregrounded, which allows a later onAdLoaded to
        // show the ad.
        foreground = true;
        // A filled ad is reused; a new load starts only when there is no ready ad.
        if (interstitial != null && interstitial.isReady()) {
            if (show) {
                showInterstitial(activity, placement);
            }
        } else if (!loading) {
            // While a load is pending, further calls do nothing, even ones asking to show. The
            // first call's placement and show flag still apply.
            loadInterstitial(activity, placement, show);
        }
    }

    public void loadInterstitial(Activity activity, String placement, boolean show) {
        // Kept for onAdLoaded, which shows at this placement on this activity.
        this.placement = placement;
        showWhenLoaded = show;
        // Held weakly so a pending load does not keep a closed activity alive.
        activityRef = new WeakReference<>(activity);
        loading = true;
        // Each load builds a new TPInterstitial and replaces the previous one.
        interstitial = new TPInterstitial(activity, activity.getString(R.string.app_ad_interstitial));
        interstitial.setAdListener(this);
        interstitial.setAllAdLoadListener(AppUtils.INSTANCE);
        interstitial.loadAd();
    }

    /** Shows a ready interstitial and stores when (KEY_CHAPIN_TIME); with none ready, loads one for next time. */
    public void showInterstitial(Activity activity, String placement) {
        foreground = true;
        if (interstitial != null && interstitial.isReady()) {
            Analytics.logEvent(placement);
            // Stored before showAd, so the time is recorded even if showing fails.
            PreferenceStore.getInstance().putLong("KEY_CHAPIN_TIME", System.currentTimeMillis());
            interstitial.showAd(activity, placement);
        } else if (!loading) {
            // Loads with show=false, so this call never shows the ad. The next call after the fill
            // shows it.
            loadInterstitial(activity, placement, false);
        }
    }

    @Override
    public void onAdLoaded(TPAdInfo info) {
        loading = false;
        Activity activity = activityRef.get();
        // Shows only if it is still wanted, the app is in the foreground, and the activity is
        // alive and not finishing.
        if (showWhenLoaded && foreground && activity != null && !activity.isFinishing()) {
            // Cleared first so a fill shows at most once.
            showWhenLoaded = false;
            showInterstitial(activity, placement);
        }
    }

    @Override
    public void onAdFailed(TPAdError error) {
        loading = false;
        // Dropping the failed instance makes the next loadAd build a fresh one.
        interstitial = null;
    }

    @Override
    public void onAdImpression(TPAdInfo info) {
    }

    /** A shown ad is spent: the next caller loads a new one. */
    @Override
    public void onAdClosed(TPAdInfo info) {
        interstitial = null;
    }
}
