/*
 * Tracks the app's activities through lifecycle callbacks to decide when to load and show
 * interstitial ads. Created activities are kept as weak references. A started/stopped counter
 * detects when the whole app goes to the background and when it comes back. On a return at least a
 * minute after the stored time, with an ad ready, it starts SplashActivity.
 * AdManager.fromBackground is set when the app is backgrounded and cleared by each created
 * activity.
 */
package app.common

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.util.PreferenceStore
import com.teltavik.romance.activity.ReadBookActivity
import com.teltavik.romance.activity.SplashActivity
import ads.AdManager
import java.lang.ref.WeakReference

object AdHelper : Application.ActivityLifecycleCallbacks {
    /**
     * Weak references let a listed activity still be collected. The list is in creation order,
     * which prepareAd relies on to reach the newest activity.
     */
    val activities = ArrayList<WeakReference<Activity>>()
    private var startedCount = 0

    fun finishReadBookActivity() {
        kotlin.run {
            activities.forEach {
                val activity = it.get()
                if (activity != null && activity is ReadBookActivity) {
                    activities.remove(it)
                    activity.finish()
                    // Returning here leaves the whole function at once. Letting forEach keep
                    // iterating a list that was just modified would throw
                    // ConcurrentModificationException.
                    return
                }
            }
        }
    }

    /** Starts loading an interstitial ahead of the reader, which shows it at its ad points. */
    fun prepareAd() {
        val activity = activities.lastOrNull()?.get() ?: return
        val adManager = AdManager.getInstance()
        if (adManager.interstitial == null && !adManager.isLoading) {
            adManager.loadInterstitial(activity, "in_insert_down_show", false)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Android calls this before onActivityStarted, so an activity newly created on return
        // clears the flag before the background check runs.
        activities.add(WeakReference(activity))
        AdManager.fromBackground = false
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1) {
            if (AdManager.fromBackground) {
                val adManager = AdManager.getInstance()
                val time = PreferenceStore.getInstance().getLong("KEY_CHAPIN_TIME", 0)
                val gap = System.currentTimeMillis() - time
                // A negative gap means the stored time lies in the future, so it is reset to now.
                if (gap < 0) {
                    PreferenceStore.getInstance().edit {
                        putLong("KEY_CHAPIN_TIME", System.currentTimeMillis())
                    }
                }
                if (adManager.interstitial == null && !adManager.isLoading) {
                    adManager.loadInterstitial(activity, "in_insert_back_show", false)
                }
                val isAdReady = adManager.interstitial != null && adManager.interstitial!!.isReady
                // Example: a stored time 90,000 ms ago gives a gap of 90,000, which is at least
                // 60,000, so the splash starts if an ad is ready.
                if (gap >= 1000 * 60 && isAdReady) {
                    activity.startActivity(Intent(activity, SplashActivity::class.java))
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount == 0) {
            AdManager.fromBackground = true
            AdManager.getInstance().isForeground = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        kotlin.run {
            activities.forEach {
                if (it.get() != null && it.get() == activity) {
                    activities.remove(it)
                    return
                }
            }
        }
    }
}
