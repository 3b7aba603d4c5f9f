package app.util

import android.content.Context
import android.content.SharedPreferences
import com.teltavik.romance.MMApp

/**
 * The app's settings file; reads come straight from SharedPreferences.
 */
class PreferenceStore private constructor(@JvmField val prefs: SharedPreferences) : SharedPreferences by prefs {
    @JvmField
    val preferences: SharedPreferences = prefs

    /**
     * Made once with the store. Its changes reach the file only when the caller applies or commits
     * it; the put methods use their own editors.
     */
    @JvmField
    val editor: SharedPreferences.Editor = prefs.edit()

    /**
     * Each put takes effect in memory at once and writes the file in the background.
     */
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    /** The value comes first and the key second. */
    fun putInt(value: Int, key: String) = prefs.edit().putInt(key, value).apply()

    fun store(value: Int, key: String) = putInt(value, key)

    /** Applies the changes the block makes to an editor. */
    fun edit(action: SharedPreferences.Editor.() -> Unit) = prefs.edit().apply(action).apply()

    companion object {
        private var store: PreferenceStore? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): PreferenceStore {
            return store ?: PreferenceStore(MMApp.instance.getSharedPreferences("romance", Context.MODE_PRIVATE)).also { store = it }
        }

        @JvmStatic
        fun instance() = getInstance()

        @JvmStatic
        fun get() = getInstance()
    }
}
