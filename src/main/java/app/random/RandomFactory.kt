package app.random

import android.os.Build
import legacy.LegacyRandom
import modern.ModernRandom
import kotlin.random.Random
import platform.AbstractRandomFactory

open class RandomFactory : AbstractRandomFactory() {

    final override fun getRandom(): Random {
        val sdkInt = SdkVersion.value
        // Without a readable SDK level the modern generator is used; only a known level below
        // UPSIDE_DOWN_CAKE selects the legacy one.
        return if (sdkInt != null && sdkInt < Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            LegacyRandom()
        else ModernRandom()
    }

    object SdkVersion {
        // Read reflectively; null when unavailable or not positive
        @JvmField
        val value: Int? = run {
            val sdkInt = try {
                // Reflection keeps this off the compile-time Build class; a non-Int field yields
                // null through the safe cast.
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (e: Throwable) {
                null
            }
            // Zero or negative levels are treated as unknown, so callers see only null or a
            // positive number.
            if (sdkInt != null && sdkInt > 0) sdkInt else null
        }
    }

}
