/*
 * Replaces Kotlin's default platform Random choice. It returns FallbackThreadLocalRandom below API
 * 34 (UPSIDE_DOWN_CAKE), and PlatformThreadLocalRandom otherwise. SdkVersion reads SDK_INT once,
 * when the object first initialises.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.random

import android.os.Build
import kotlin.internal.PlatformImplementations
import kotlin.random.FallbackThreadLocalRandom
import kotlin.random.Random
import kotlin.random.jdk8.PlatformThreadLocalRandom

open class RandomFactory : PlatformImplementations() {

    final override fun defaultPlatformRandom(): Random {
        val sdkInt = SdkVersion.value
        // A null SDK value also selects PlatformThreadLocalRandom. For example, 33 gives the
        // fallback, while 34 or null gives the platform one.
        return if (sdkInt != null && sdkInt < Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            FallbackThreadLocalRandom()
        else PlatformThreadLocalRandom()
    }

    object SdkVersion {
        // Read reflectively; null when unavailable or not positive
        @JvmField
        val value: Int? = run {
            val sdkInt = try {
                // A value that is not an Int becomes null through the safe cast.
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (e: Throwable) {
                null
            }
            if (sdkInt != null && sdkInt > 0) sdkInt else null
        }
    }

}
