package analytics

import com.teltavik.romance.MMApp
import com.umeng.analytics.MobclickAgent

/**
 * Sends the app's usage events to Umeng: an event name and optional key/value pairs.
 */
object Analytics {
    @JvmStatic
    fun logEvent(name: String, vararg pairs: Any?) {
        val params = HashMap<String, String>()
        // Pairs are read as key, value, key, value. An odd trailing key is dropped, so ("a", 1,
        // "b") gives {a=1}. Empty pairs give no params.
        for (i in 0 until pairs.size - 1 step 2) {
            // Null keys and values become "null". A repeated key keeps its last value.
            params[pairs[i].toString()] = pairs[i + 1].toString()
        }
        MobclickAgent.onEvent(MMApp.instance, name, params)
    }

    /**
     * Every alias below forwards to logEvent unchanged; only the name differs.
     */
    @JvmStatic fun logEventWithParam(name: String, vararg pairs: Any?) = logEvent(name, *pairs)
    @JvmStatic fun logEventWithParams(name: String, vararg pairs: Any?) = logEvent(name, *pairs)
    @JvmStatic fun logEventWithTwoParams(name: String, vararg pairs: Any?) = logEvent(name, *pairs)
    @JvmStatic fun logEventWithThreeParams(name: String, vararg pairs: Any?) = logEvent(name, *pairs)
    @JvmStatic fun logTwoParamEvent(name: String, vararg pairs: Any?) = logEvent(name, *pairs)
    @JvmStatic fun logEventWithExtra(name: String, vararg pairs: Any?) = logEvent(name, *pairs)
    @JvmStatic fun logMultiEvent(name: String, vararg pairs: Any?) = logEvent(name, *pairs)
    @JvmStatic fun logEventPairs(name: String, vararg pairs: Any?) = logEvent(name, *pairs)
    @JvmStatic fun logClick(name: String, vararg pairs: Any?) = logEvent(name, *pairs)
    @JvmStatic fun logView(name: String, vararg pairs: Any?) = logEvent(name, *pairs)
    @JvmStatic fun onEvent(name: String, vararg pairs: Any?) = logEvent(name, *pairs)
    @JvmStatic fun track(name: String, vararg pairs: Any?) = logEvent(name, *pairs)
    @JvmStatic fun trackEvent(name: String, vararg pairs: Any?) = logEvent(name, *pairs)
    @JvmStatic fun trackParam(name: String, vararg pairs: Any?) = logEvent(name, *pairs)
    @JvmStatic fun trackParams(name: String, vararg pairs: Any?) = logEvent(name, *pairs)
}

/**
 * Top-level form for Kotlin callers; same rules as Analytics.logEvent.
 */
fun logEvent(name: String, vararg pairs: Any?) = Analytics.logEvent(name, *pairs)
