package app.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltavik.romance.model.remote.OwnerData

/**
 * Reads the reader's saved day/night and male/female choices and the stored server config.
 */
object NightModeHelper {
    @JvmStatic
    fun isNightMode() = PreferenceStore.getInstance().getBoolean("KEY_NIGHT_TYPE", false)

    /**
     * Unset counts as male, so getMode gives 0 and isFemale gives false.
     */
    @JvmStatic
    fun isMale() = PreferenceStore.getInstance().getBoolean("KEY_MALE", true)

    @JvmStatic
    fun setMale(male: Boolean) = PreferenceStore.getInstance().putBoolean("KEY_MALE", male)

    /**
     * Alias of isMale; both read and write KEY_MALE.
     */
    @JvmStatic
    fun isBoySelected() = isMale()

    @JvmStatic
    fun setBoySelected(male: Boolean) = setMale(male)

    @JvmStatic
    fun isFemale() = !isMale()

    /** 0 for male, 1 for female, as the server's sex parameter. */
    @JvmStatic
    fun getMode() = if (isMale()) 0 else 1

    /**
     * Null when APP_SYNC_01 was never saved.
     */
    @JvmStatic
    fun getOwnerData(): OwnerData? =
        Gson().fromJson(PreferenceStore.getInstance().getString("APP_SYNC_01", null), OwnerData::class.java)

    /** How often each related app was offered, by package. */
    @JvmStatic
    fun getAppCounts(): HashMap<String, Int> =
        Gson().fromJson(PreferenceStore.getInstance().getString("KEY_APP_COUNTS", null), object : TypeToken<HashMap<String, Int>>() {}.type)
            ?: HashMap()

    /**
     * "0" when no state code is saved.
     */
    @JvmStatic
    fun getStateCode(): String = PreferenceStore.getInstance().getString("KEY_STATE_CODE", "0") ?: "0"
}
