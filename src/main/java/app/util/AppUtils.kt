// Parts of this object reach internals of the Kotlin standard and coroutine libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.util

import adloader.AdLoaderFallback
import adloader.AdLoaderImpl
import adsession.AdSession
import analytics.Analytics
import android.app.UiModeManager
import android.content.ContentResolver
import android.content.Context
import android.text.TextUtils
import android.util.Base64
import android.widget.Toast
import cache.AdCache
import cache.AdCacheImpl
import com.bytedance.sdk.openadsdk.core.f0.q_2
import com.bytedance.sdk.openadsdk.utils.a0_2
import com.iab.omid.library.tradplus.adsession.Owner
import com.teltavik.romance.MMApp
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.LoadAdEveryLayerListener
import com.yqxs.zsdrsdy.R
import common.DebugFlags
import common.SyncLock
import cookie.CookieStore
import core.AppContainer
import kotlinx.coroutines.internal.Symbol
import filelog.FileLogger
import logging.LogTags
import kotlin.internal.IMPLEMENTATIONS
import app.book.store.StoragePaths
import app.common.ConverterFactory
import app.common.LanguageHelper
import tnc.TncRegistry
import tracker.ActivityTracker
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.Empty
import kotlinx.coroutines.IncompleteStateBox
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.internal.ArrayQueue
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion
import okio.Buffer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.StringReader
import java.io.StringWriter
import java.net.HttpURLConnection
import java.net.URL
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong

/**
 * Groups stateless helpers (JSON merging, collection and array copying, colour blending, text
 * formatting, coroutine plumbing) with a few process-wide caches and settings such as the ad
 * cache, the rating formatter and the fields read by buildSecurityPayload. It also serves as a
 * per-layer ad load listener, and of its callbacks only oneLayerLoadFailed reports anything.
 */
object AppUtils : LoadAdEveryLayerListener {
    fun sendTncConfig(context: Context, str: String?, accountId: Int) {
        try {
            val hashMap = LinkedHashMap<String, String?>()
            // The map has a single entry whose key is "tnc_config" followed by the account id, so
            // account 3 is stored under "tnc_config3".
            hashMap["tnc_config" + accountId] = str
            FileLogger.log("MultiProcessFileUtils")
            val registry = TncRegistry.getInstance()
            registry.javaClass
            val accountEntry = TncRegistry.forAccount(accountId)
            // The map is saved only when the registry entry for this account has a store;
            // otherwise nothing is written. Any exception on this path is dropped without a trace.
            if (accountEntry.store != null) {
                val sameRegistry = TncRegistry.getInstance()
                sameRegistry.javaClass

                val sameAccountEntry = TncRegistry.forAccount(accountId)
                sameAccountEntry.store.save(context, hashMap)
            }
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun getChapterState(bookId: String): ChapterState {
        // The key is the book id with "CHAPTER" appended, the same key saveChapterState writes. A
        // book that has never been saved reads as chapter 1.
        val i = PreferenceStore.get().getInt(bookId + "CHAPTER", 1)
        return ChapterState(i)
    }

    @JvmStatic
    @Synchronized
    fun saveChapterState(v: Int, bookId: String) {
        PreferenceStore.get().store(v, bookId + "CHAPTER")
    }

    /**
     * Calls o() on the ad logger only when the logger exists and its c() returns true. Exceptions
     * are printed and never reach the caller. flushAdLog, flushAdLogQueue and flushAdLogNow follow
     * the same steps.
     */
    fun flushPendingLog() {
        try {
            val logger = AppContainer.get().adLogger
            if (logger != null && logger.c()) {
                logger.o()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adding 0.5 rounds to the nearest pixel once the caller truncates the result. With density
     * 2.75 and 10 dp, 27.5 + 0.5 = 28.0.
     */
    fun dpToPx(context: Context, v: Float): Float {
        return context.resources.displayMetrics.density * v + 0.5f
    }

    fun flushAdLog() {
        try {
            val logger = AppContainer.get().adLogger
            if (logger?.c() == true) {
                logger.o()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * For each key of obj, the value from obj2 wins. Two nested objects are merged recursively and
     * two arrays go through mergeJsonArrays. Keys found only in obj2 are then added. The result is
     * a new object, except in the early return.
     */
    fun mergeJsonObjects(obj: JSONObject?, obj2: JSONObject?): JSONObject? {
        val merged = JSONObject()
        // This returns obj itself rather than a copy when obj2 is null or empty. A null obj
        // returns null even when obj2 has keys.
        if (obj2 == null || obj2.length() <= 0 || obj == null) {
            return obj
        }
        try {
            val keys = obj.keys()
            while (keys.hasNext()) {
                val next = keys.next()
                val opt = obj.opt(next)
                val opt2 = obj2.opt(next)
                // JSONObject.opt returns null for a missing key, so a key found only in obj keeps
                // obj's value.
                if (opt2 != null) {
                    if (opt !is JSONObject || opt2 !is JSONObject) {
                        if (opt !is JSONArray || opt2 !is JSONArray) {
                            merged.put(next, opt2)
                        } else {
                            merged.put(next, mergeJsonArrays(opt, opt2))
                        }
                    } else {
                        merged.put(next, mergeJsonObjects(opt, opt2))
                    }
                } else {
                    merged.put(next, opt)
                }
            }
            // This second pass adds the keys that only obj2 has. Keys present in both were already
            // handled in the first loop.
            val keys2 = obj2.keys()
            while (keys2.hasNext()) {
                val next2 = keys2.next()
                if (!obj.has(next2)) {
                    merged.put(next2, obj2.opt(next2))
                }
            }
        } catch (e: JSONException) {
        }
        // If a put throws JSONException, the loops stop and the partly built object is returned.
        return merged
    }

    /**
     * The result has array's length, and elements of array2 past that length are not copied. An
     * empty array2 returns array itself, and an empty array returns array2.
     */
    fun mergeJsonArrays(array: JSONArray?, array2: JSONArray): JSONArray? {
        if (array2.length() <= 0) {
            return array
        }
        if (array == null || array.length() <= 0) {
            return array2
        }
        val array3 = JSONArray()
        try {
            for (i in 0 until array.length()) {
                val opt = array.opt(i)

                val opt2 = array2.opt(i)
                // Past array2's end, opt returns null, so array's own element is kept at that
                // index.
                if (opt2 == null) {
                    array3.put(i, opt)
                } else if (opt !is JSONObject || opt2 !is JSONObject) {
                    if (opt !is JSONArray || opt2 !is JSONArray) {
                        array3.put(i, opt2)
                    } else {
                        array3.put(i, mergeJsonArrays(opt, opt2))
                    }
                } else {
                    array3.put(i, mergeJsonObjects(opt, opt2))
                }
            }
        } catch (e: JSONException) {
        }
        return array3
    }

    fun flushAdLogQueue() {
        try {
            val logger = AppContainer.get().adLogger
            if (logger?.c() == true) {
                logger.o()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A completion state wrapped in IncompleteStateBox is unwrapped to its inner state. Any other
     * value comes back unchanged.
     */
    fun unwrapCompletion(obj: Any?): Any? {
        val stateBox = obj as? IncompleteStateBox
        return stateBox?.state ?: obj
    }

    /**
     * Sizes the initial capacity of a hash map so that `size` entries fit under a 0.75 load factor
     * without rehashing. For example, 2 gives 3 and 12 gives 12 / 0.75 + 1 = 17.
     */
    fun hashInitialCapacity(size: Int): Int {
        if (size >= 0) {
            // Sizes of 2^30 and above return Int.MAX_VALUE, so the float division never overflows
            // the Int range.
            return if (size < 3) {
                size + 1
            } else if (size < 1073741824) {
                (size.toFloat() / 0.75f + 1.0f).toInt()
            } else {
                Int.MAX_VALUE
            }
        }
        // A negative size is returned unchanged.
        return size
    }

    /**
     * Maps a Kotlin class to its Java class, replacing a primitive Java class with its boxed
     * wrapper. For example, Int::class gives java.lang.Integer instead of the primitive int.
     */
    fun getJavaObjectType(kClass: KClass<*>): Class<*> {
        var cls: Class<*> = (kClass as ClassBasedDeclarationContainer).jClass
        if (!cls.isPrimitive) {
            return cls
        }
        when (cls.name) {
            "double" -> cls = java.lang.Double::class.java
            "int" -> cls = java.lang.Integer::class.java
            "byte" -> cls = java.lang.Byte::class.java
            "char" -> cls = java.lang.Character::class.java
            "long" -> cls = java.lang.Long::class.java
            "void" -> cls = java.lang.Void::class.java
            "boolean" -> cls = java.lang.Boolean::class.java
            "float" -> cls = java.lang.Float::class.java
            "short" -> cls = java.lang.Short::class.java
        }
        return cls
    }

    /**
     * Unlike getJavaObjectType, this keeps primitive classes as they are, so Int::class gives the
     * primitive int class.
     */
    fun getJavaClass(kClass: KClass<*>): Class<*> {
        return (kClass as ClassBasedDeclarationContainer).jClass
    }

    /**
     * Returns null both when the application is not set and when reading it throws.
     */
    val contentResolverSafe: ContentResolver?
        get() {
            return try {
                if (AppContainer.get().application != null) {
                    AppContainer.get().application
                        .contentResolver
                } else null
            } catch (e: Throwable) {
                null
            }
        }

    /**
     * Reads the system property through reflection and drops its first character before parsing
     * the rest as an integer. A value such as "V12" becomes 12 and returns true. An empty, missing
     * or non-numeric value returns false.
     */
    fun isMiuiAtLeastSix(): Boolean {
        val systemProperty =
            if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) getSystemProperty(
                "ro.miui.ui.version.name"
            ) else ""
        if (systemProperty.isEmpty()) {
            return false
        }
        return try {
            systemProperty.substring(1).toInt() >= 6
        } catch (e: NumberFormatException) {
            false
        }
    }

    fun checkNotEmpty(value: String?, message: String?) {
        if (TextUtils.isEmpty(value)) {
            throw IllegalArgumentException(message)
        }
    }

    /**
     * The session must be started and also not finished; a finished session throws through
     * checkNotFinished.
     */
    fun checkStarted(adSession: AdSession) {
        if (!adSession.isStarted) {
            throw IllegalStateException("AdSession is not started")
        }
        checkNotFinished(adSession)
    }

    fun checkNotFinished(adSession: AdSession) {
        if (!adSession.isFinished) {
            return
        }
        throw IllegalStateException("AdSession is finished")
    }

    /**
     * Each hasKey method is true only when the ad config exists and the matching key is non-empty.
     * A missing config gives false rather than an exception.
     */
    fun hasKeyA(): Boolean {
        val adConfig = AppContainer.get().adConfig
        return adConfig != null && !TextUtils.isEmpty(adConfig.keyA())
    }

    fun hasKeyB(): Boolean {
        val adConfig = AppContainer.get().adConfig
        return adConfig != null && !TextUtils.isEmpty(adConfig.keyB())
    }

    fun hasKeyF(): Boolean {
        val adConfig = AppContainer.get().adConfig
        return adConfig != null && !TextUtils.isEmpty(adConfig.keyF())
    }

    fun hasKeyC(): Boolean {
        val adConfig = AppContainer.get().adConfig
        return adConfig != null && !TextUtils.isEmpty(adConfig.keyC())
    }

    fun hasKeyD(): Boolean {
        val adConfig = AppContainer.get().adConfig
        return adConfig != null && !TextUtils.isEmpty(adConfig.keyD())
    }

    fun hasKeyE(): Boolean {
        val adConfig = AppContainer.get().adConfig
        return adConfig != null && !TextUtils.isEmpty(adConfig.keyE())
    }

    /**
     * Returns only when the publisher's owner is Owner.NATIVE. Any other owner throws
     * IllegalStateException.
     */
    fun checkImpressionAllowed(adSession: AdSession) {
        if (adSession.publisher.owner == Owner.NATIVE) {
            return
        }
        throw IllegalStateException("Impression event is not expected from the Native AdSession")
    }

    /**
     * The list is immutable and fixed at one element, which may be null.
     */
    fun singletonListOf(element: Any?): List<Any?> {
        val singletonList = Collections.singletonList(element)
        return singletonList
    }

    /**
     * An empty string returns an empty string without encoding. Any other value is encoded from
     * its bytes in the platform default charset.
     */
    fun base64Encode(value: String): String {
        if (TextUtils.isEmpty(value)) {
            return ""
        }
        return Base64.encodeToString(value.toByteArray(), 10)
    }

    /**
     * Wraps the throwable in the internal Result.Failure form that throwIfFailure recognises.
     */
    fun failureOf(exception: Throwable): Result.Failure {
        return Result.Failure(
            exception
        )
    }

    fun checkNotNull(value: Any?, message: String?) {
        if (value == null) {
            throw IllegalArgumentException(message)
        }
    }

    /**
     * Returns the last element a progression from rangeStart towards rangeEnd with this step
     * actually reaches. For 0..10 with step 3, (10 mod 3 − 0 mod 3) = 1, so the result is 9. For
     * 1..10 with step 3 the difference is 0 and 10 is kept.
     */
    fun nextInProgression(rangeStart: Int, rangeEnd: Int, step: Int): Int {
        var end = rangeEnd
        if (step > 0) {
            if (rangeStart < rangeEnd) {
                // The remainders are normalised into [0, step) because % keeps the sign of a
                // negative dividend.
                val endMod = rangeEnd % step
                val normalizedEnd = if (endMod < 0) endMod + step else endMod
                val startMod = rangeStart % step
                val difference = (normalizedEnd - (if (startMod < 0) startMod + step else startMod)) % step
                end -= if (difference < 0) difference + step else difference
            }
        } else {
            // A zero step reaches this branch through the else and is rejected here. Only negative
            // steps continue.
            if (step >= 0) {
                throw IllegalArgumentException("Step is zero.")
            }
            // For a descending range from 10 down to 0 with step −3, 10 mod 3 = 1 and 0 mod 3 = 0,
            // so the end is raised by 1 to 1, the last value of 10, 7, 4, 1.
            if (rangeStart > rangeEnd) {
                val negatedStep = -step
                val startMod = rangeStart % negatedStep
                val normalizedStart = if (startMod < 0) startMod + negatedStep else startMod
                val endMod = rangeEnd % negatedStep
                val difference =
                    (normalizedStart - (if (endMod < 0) endMod + negatedStep else endMod)) % negatedStep
                end += if (difference < 0) difference + negatedStep else difference
            }
        }
        return end
    }

    /**
     * toIndex equal to size is allowed because the bound is exclusive.
     */
    fun checkToIndex(toIndex: Int, size: Int) {
        if (toIndex <= size) {
            return
        }
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }

    /**
     * A suspending function returns this marker to signal that it has suspended instead of
     * producing a value.
     */
    fun getCoroutineSuspended(): CoroutineSingletons {
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }

    /**
     * Null whenever the activity tracker has no current host.
     */
    val appContextOrNull: Context?
        get() = if (ActivityTracker.instance.current == null) {
            null
        } else ActivityTracker.instance.current!!.context()

    var uiModeManager: UiModeManager? = null

    /**
     * An empty list gives −1.
     */
    fun lastIndexOf(lastIndex: List<Any?>): Int {
        return lastIndex.lastIndex
    }

    fun loadLogTagB() {
        val tag = LogTags.tag
    }

    fun loadLogTagA() {
        val tag = LogTags.tag
    }

    fun getAdLogTag() {
        try {
            val logger = AppContainer.get().adLogger
            if (logger?.c() == true) {
                val sb = StringBuilder()
                sb.append(logger.o() ?: "")
                sb.append("-log")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getAdLogFileName() {
        try {
            val logger = AppContainer.get().adLogger
            if (logger?.c() == true) {
                val sb = StringBuilder()
                sb.append(logger.o() ?: "")
                sb.append("-log")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getAdLogName() {
        try {
            val logger = AppContainer.get().adLogger
            if (logger?.c() == true) {
                val sb = StringBuilder()
                sb.append(logger.o() ?: "")
                sb.append("-log")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the message for a random range where the lower bound is not below the upper bound.
     * For example, (5, 5) gives "Random range is empty: [5, 5)."
     */
    fun randomRangeMessage(coerceAtLeast: Number, coerceAtMost: Number): String {
        val sb = StringBuilder()
        sb.append("Random range is empty: [")
        sb.append(coerceAtLeast)
        sb.append(", ")
        sb.append(coerceAtMost)
        sb.append(").")
        return sb.toString()
    }

    /**
     * Only a ContinuationImpl can be intercepted through its dispatcher. Any other continuation,
     * or a null result of intercepted(), returns the input continuation.
     */
    fun intercepted(continuation: Continuation<*>): Continuation<*> {
        val continuationImpl = continuation as? ContinuationImpl
        return continuationImpl?.intercepted() ?: continuation
    }

    /**
     * Rethrows the stored exception when the value is a failed Result. Successful values pass
     * silently.
     */
    fun throwIfFailure(obj: Any?) {
        if (obj is Result.Failure) {
            throw obj.exception
        }
    }

    /**
     * A compiled suspend lambda extends BaseContinuationImpl and can make its own fresh state
     * machine with create(). Any other function object is wrapped in a continuation that calls the
     * block once. The wrapper is chosen by whether the completion has an empty context.
     */
    fun createCoroutine(
        block: Function1<Continuation<Any?>, Any?>,
        completion: Continuation<Any?>
    ): Continuation<*> {
        if (block is BaseContinuationImpl) {
            return block.create(completion)
        }
        val context: CoroutineContext = completion.context
        return if (context === EmptyCoroutineContext) EmptyContextCoroutine(
            completion,
            block
        ) else ContextCoroutine(
            completion,
            context,
            block
        )
    }

    /**
     * This is the receiver form of createCoroutine. The receiver is stored in the wrapper and
     * passed as the block's first argument when it starts.
     */
    fun createCoroutine(
        block: Function2<Any?, Continuation<Any?>, Any?>,
        receiver: Any?,
        completion: Continuation<Any?>
    ): Continuation<*> {
        if (block is BaseContinuationImpl) {
            return block.create(receiver, completion)
        }
        val context: CoroutineContext = completion.context
        return if (context === EmptyCoroutineContext) EmptyContextReceiverCoroutine(
            completion,
            block,
            receiver
        ) else ContextReceiverCoroutine(
            completion,
            context,
            block,
            receiver
        )
    }

    fun checkFrame(frame: Continuation<*>) {
    }

    fun loadLogTagC() {
        val tag = LogTags.tag
    }

    override fun onAdAllLoaded(state: Boolean) {}
    override fun onAdIsLoading(s: String) {}
    override fun onAdStartLoad(s: String) {}
    /**
     * Logs each failed ad layer to Analytics as "in_insert_load". It sends the ad source id under
     * "pl_id" and, under "reback", "fail-" followed by the error message and code.
     */
    override fun oneLayerLoadFailed(tpAdError: TPAdError, tpAdInfo: TPAdInfo) {
        val errorMsg = tpAdError.errorMsg


        Analytics.logEvent(
            "in_insert_load",
            "pl_id",
            tpAdInfo.adSourceId,
            "reback",
            "fail-" + tpAdError.errorMsg + " code:" + tpAdError.errorCode
        )
    }

    override fun oneLayerLoadStart(tpAdInfo: TPAdInfo) {
        val adSourceName = tpAdInfo.adSourceName
    }

    override fun onBiddingStart(info: TPAdInfo) {}
    override fun onBiddingEnd(info: TPAdInfo, error: TPAdError) {}
    override fun oneLayerLoaded(tpAdInfo: TPAdInfo) {
        val adSourceName = tpAdInfo.adSourceName
    }

    /**
     * POSTs the bytes as application/octet-stream and returns the whole response body only on HTTP
     * 200. Every other status, and every error, returns null.
     */
    fun postBytes(str: String?, bArr: ByteArray?): ByteArray? {
        val result: ByteArray? = null
        var url: URL? = null
        var httpURLConnection: HttpURLConnection? = null
        try {
            // If the URL cannot be parsed, url stays null. The next block then fails on url!!, and
            // the catch turns that into a null return.
            url = URL(str)
        } catch (e: Throwable) {
        }
        try {
            "https" == url!!.protocol.lowercase()
            httpURLConnection = url.openConnection() as HttpURLConnection
            httpURLConnection.setRequestProperty(
                "Content-Type",
                "application/octet-stream"
            )
            // The connect timeout is 10 seconds and the read timeout 5 seconds. A timeout throws,
            // is caught, and gives null.
            httpURLConnection.connectTimeout = 10000
            httpURLConnection.readTimeout = 5000
            httpURLConnection.doOutput = true
            httpURLConnection.requestMethod = "POST"
            val outputStream: OutputStream = httpURLConnection.outputStream
            outputStream.write(bArr)
            outputStream.flush()
            // The body is read in chunks of up to 1024 bytes until read returns −1. The collected
            // bytes are returned from inside the try, so the finally still disconnects.
            if (httpURLConnection.responseCode == 200) {
                val inputStream: InputStream = httpURLConnection.inputStream
                val byteArrayOutputStream = ByteArrayOutputStream()
                val buffer = ByteArray(1024)
                while (true) {
                    val read = inputStream.read(buffer, 0, 1024)
                    if (read == -1) {
                        return byteArrayOutputStream.toByteArray()
                    }
                    byteArrayOutputStream.write(buffer, 0, read)
                }
            }
        } catch (e: Throwable) {
        } finally {
            // Closes the connection's streams and socket on every way out.
            httpURLConnection?.disconnect()
        }
        return result
    }

    /**
     * Calls the platform's android.os.SystemProperties.get(key, default) through reflection with
     * an empty default. Any reflective failure is printed, and the empty string is returned.
     */
    fun getSystemProperty(propName: String): String {
        var value = ""
        try {
            val spClz = Class.forName("android.os.SystemProperties")
            val method = spClz.getMethod(
                "get",
                *arrayOf<Class<*>>(String::class.java, String::class.java)
            )
            // The get method is static, so the class object passed as the receiver is ignored.
            value = method.invoke(spClz, propName, value) as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    /**
     * An empty list gives an empty list and a one-element list gives a new singleton list. Larger
     * lists are returned as the same instance, not copied.
     */
    fun singletonOrEmpty(lastIndex: List<Any?>): List<Any?> {
        val emptyList: List<Any?>
        emptyList = when (lastIndex.size) {
            0 -> emptyList<Any>()
            1 -> singletonListOf(lastIndex.get(0))
            else -> lastIndex
        }
        return emptyList
    }

    /**
     * Thrown when an index counter would pass Int.MAX_VALUE.
     */
    fun throwIndexOverflow() {
        throw ArithmeticException("Index overflow has happened.")
    }

    /**
     * Copies a collection into a new Object array and trusts the iterator over size. If the
     * iterator yields fewer elements, the array is trimmed. If it yields more, the array grows. An
     * empty collection returns the shared EMPTY_ARRAY.
     */
    fun collectionToArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        var result = EMPTY_ARRAY
        if (size != 0) {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                result = arrayOfNulls(size)
                var i = 0
                while (true) {
                    // `next` is the count filled so far. When it reaches the array length and more
                    // elements remain, the array grows. When elements run out early, the array is
                    // trimmed to `next`.
                    val next = i + 1
                    result[i] = iterator.next()
                    if (next >= result.size) {
                        if (!iterator.hasNext()) {
                            return result
                        }
                        // Grow by half, capped just below the maximum array size
                        var newSize = (next * 3 + 1) ushr 1
                        if (newSize <= next) {
                            newSize = 2147483645
                            if (next >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                        }
                        // The growth step is (n * 3 + 1) >>> 1. With 4 slots filled the array
                        // grows to 6. When that calculation overflows, the size is set to
                        // Int.MAX_VALUE − 2, and an array already at that size throws
                        // OutOfMemoryError.
                        result = Arrays.copyOf(result, newSize)
                    } else if (!iterator.hasNext()) {
                        // For size 4 with an iterator that stops after 2 elements, the result is
                        // cut to length 2.
                        result = Arrays.copyOf(result, next)
                        return result
                    }
                    i = next
                }
            }
        }
        return result
    }

    /**
     * Follows the Collection.toArray(T[]) contract. A big enough array is filled in place and gets
     * null right after the last element. A smaller one is replaced by a new array of the same
     * component type sized to the collection.
     */
    fun collectionToArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        var i = 0
        if (size == 0) {
            if (array.size > 0) {
                array[0] = null
            }
        } else {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                // The new array is created by reflection with the given array's component type, so
                // a String[] input gives a String[] result.
                var result: Array<Any?> = if (size <= array.size) {
                    array
                } else {
                    java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                }
                while (true) {
                    val next = i + 1
                    result[i] = iterator.next()
                    if (next >= result.size) {
                        if (!iterator.hasNext()) {
                            return result
                        }
                        var newSize = (next * 3 + 1) ushr 1
                        if (newSize <= next) {
                            newSize = 2147483645
                            if (next >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                        }
                        result = Arrays.copyOf(result, newSize)
                    } else if (!iterator.hasNext()) {
                        // When filling the caller's array, the slot after the last element is set
                        // to null to mark the end. For example, 3 elements in a 5-slot array set
                        // index 3 to null.
                        if (result === array) {
                            array[next] = null
                            return array
                        }
                        return Arrays.copyOf(result, next)
                    }
                    i = next
                }
            }
            // Reached when size was positive but the iterator was empty. The array is then treated
            // like one for an empty collection.
            if (array.size > 0) {
                array[0] = null
            }
        }
        return array
    }

    /**
     * Keeps only the first entry of the map. An empty map throws NoSuchElementException from the
     * iterator.
     */
    fun toSingletonMap(map: Map<*, *>): Map<*, *> {
        val entry = map.entries.iterator().next()
        return Collections.singletonMap(entry.key, entry.value)
    }

    /**
     * A null or empty input gives "". In a Traditional Chinese locale the text goes through the
     * "zh_tw" converter whatever `simplify` says. Otherwise `simplify` decides between the "zh_cn"
     * conversion and returning the text unchanged.
     */
    fun localizeText(text: String?, simplify: Boolean): String? {
        if (TextUtils.isEmpty(text)) {
            return ""
        }
        // The converter factory is created once, lazily, with a check inside a lock on the
        // ConverterFactory class, so concurrent first calls build at most one instance.
        if (LanguageHelper.isTraditionalChinese()) {
            if (ConverterFactory.instance == null) {
                synchronized(ConverterFactory::class.java) {
                    if (ConverterFactory.instance == null) {
                        ConverterFactory.instance = ConverterFactory()
                    }
                }
            }
            // If the conversion throws IOException, the exception is printed and whatever reached
            // the writer so far is returned.
            val converter = ConverterFactory.instance.get("zh_tw")
            val reader = StringReader(text)
            val writer = StringWriter()
            try {
                converter.convert(reader, writer)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return writer.toString()
        }
        return if (simplify) toSimplifiedChinese(text) else text
    }

    /**
     * Returns the text after the "zh_cn" converter. It shares the lazy factory creation and the
     * partial-output-on-IOException behaviour of localizeText.
     */
    fun toSimplifiedChinese(text: String?): String {
        if (ConverterFactory.instance == null) {
            synchronized(ConverterFactory::class.java) {
                if (ConverterFactory.instance == null) {
                    ConverterFactory.instance = ConverterFactory()
                }
            }
        }
        val converter = ConverterFactory.instance.get("zh_cn")
        val reader = StringReader(text)
        val writer = StringWriter()
        try {
            converter.convert(reader, writer)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return writer.toString()
    }

    /**
     * False when the tracker has no current host; otherwise true only when that host's mode equals
     * 1.
     */
    fun isCurrentModeOne(): Boolean {
        val host = ActivityTracker.instance.current ?: return false
        return host.getMode() == 1
    }

    /**
     * Turns a touch position inside one star view into a rating. The fraction of the view's width
     * left of eventX is rounded to two decimals and snapped to the step size, then subtracted from
     * the view's integer tag. For left 100, width 50, eventX 125, step 0.5 and tag 3, the fraction
     * 0.5 gives 3 − (1 − 0.5) = 2.5.
     */
    fun calculateRating(view: com.willy.ratingbar.PartialView, stepSize: Float, eventX: Float): Float {
        // The formatter is built once with an English locale and a '.' separator, so its output
        // always parses with toFloat whatever the device locale.
        if (ratingFormat == null) {
            val symbols = DecimalFormatSymbols(Locale.ENGLISH)
            symbols.decimalSeparator = '.'
            ratingFormat = DecimalFormat("#.##", symbols)
        }
        val format: NumberFormat = ratingFormat!!
        val ratio = Math.round(
            format.format(((eventX - view.left) / view.width).toDouble()).toFloat() / stepSize
        ) * stepSize
        return format.format(((view.tag as Int) - (1.0f - ratio)).toDouble()).toFloat()
    }

    /**
     * With no pending cause, an exception from close propagates. With a cause, the close exception
     * is added to the cause as suppressed, so the original failure is the one that surfaces.
     */
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        if (closeable != null) {
            if (cause == null) {
                closeable.close()
            } else {
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    addSuppressedSafe(cause, closeException)
                }
            }
        }
    }

    /**
     * Identical references, including two nulls, compare as equal. A null sorts before any
     * non-null value.
     */
    fun compareValues(first: Comparable<Any?>?, second: Comparable<Any?>?): Int {
        if (first === second) {
            return 0
        }
        if (first == null) {
            return -1
        }
        if (second == null) {
            return 1
        }
        return first.compareTo(second)
    }

    // Interpolates each channel of two ARGB colours in linear sRGB space
    fun blendColors(fraction: Float, startColor: Int, endColor: Int): Int {
        if (startColor == endColor) {
            return startColor
        }
        // Each channel is extracted from its 8-bit field and scaled to 0..1. Red, green and blue
        // are moved into linear light before interpolating. Alpha is taken as it is.
        val startA = ((startColor shr 24) and 0xff) / 255.0f
        val startR = srgbToLinear(((startColor shr 16) and 0xff) / 255.0f)
        val startG = srgbToLinear(((startColor shr 8) and 0xff) / 255.0f)
        val startB = srgbToLinear((startColor and 0xff) / 255.0f)
        val endR = srgbToLinear(((endColor shr 16) and 0xff) / 255.0f)
        val endG = srgbToLinear(((endColor shr 8) and 0xff) / 255.0f)
        val endB = srgbToLinear((endColor and 0xff) / 255.0f)
        // Only alpha is interpolated without a colour space conversion.
        val alpha = app.common.SmallHelpers.lerp(((endColor shr 24) and 0xff) / 255.0f, startA, fraction, startA)
        val red = app.common.SmallHelpers.lerp(endR, startR, fraction, startR)
        val green = app.common.SmallHelpers.lerp(endG, startG, fraction, startG)
        val blue = app.common.SmallHelpers.lerp(endB, startB, fraction, startB)
        val redOut = linearToSrgb(red) * 255.0f
        val greenOut = linearToSrgb(green) * 255.0f
        val blueOut = linearToSrgb(blue) * 255.0f
        // The channels are packed back as alpha << 24 | red << 16 | green << 8 | blue, with each
        // value rounded to the nearest integer.
        val alphaBits = Math.round(alpha * 255.0f) shl 24
        val rgb = (Math.round(redOut) shl 16) or alphaBits or (Math.round(greenOut) shl 8)
        return Math.round(blueOut) or rgb
    }

    /**
     * Uses the standard sRGB decoding curve, linear below 0.04045 and a 2.4 power above it. For
     * example, 0.04 gives 0.04 / 12.92 ≈ 0.0031.
     */
    fun srgbToLinear(value: Float): Float {
        return if (value <= 0.04045f) value / 12.92f
        else Math.pow(((value + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
    }

    /**
     * This is the inverse of srgbToLinear: linear below 0.0031308 and a 1/2.4 power above it, so a
     * value survives a round trip apart from float rounding.
     */
    fun linearToSrgb(value: Float): Float {
        return if (value <= 0.0031308f) value * 12.92f
        else (Math.pow(value.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
    }

    // Derives a cache limit from the heap memory still available, in megabytes
    fun computeCacheLimit(maxSize: Int, context: Context?): Long {
        // Memory figures are whole megabytes, truncated by integer division.
        val limit: Long
        if (context != null) {
            val runtime = Runtime.getRuntime()
            val freeMb = runtime.freeMemory() / 1048576L
            val totalMb = runtime.totalMemory() / 1048576L
            // This is the part of the maximum heap not yet reserved. It is zero or less once the
            // heap has grown to its maximum.
            val unallocatedMb = runtime.maxMemory() / 1048576L - totalMb
            // With a fully grown heap, only free memory counts. At 30 MB free the limit is min(30
            // / 2 * 10, maxSize) = min(150, maxSize). Free memory of 2 MB or less gives 1.
            if (unallocatedMb <= 0L) {
                if (freeMb > 2L) {
                    if (freeMb <= 10L) {
                        limit = Math.min(maxSize, 10).toLong()
                    } else {
                        limit = Math.min(freeMb / 2L * 10L, maxSize.toLong())
                    }
                } else {
                    limit = 1L
                }
            } else {
                // Ten megabytes are set aside before halving. With 20 MB free and 192 MB
                // unallocated, (20 + 192 − 10) / 2 = 101, so the limit is min(1010, maxSize).
                val availableMb = (freeMb + unallocatedMb - 10L) / 2L
                if (availableMb > 2L) {
                    if (availableMb <= 10L) {
                        limit = Math.min(maxSize, 10).toLong()
                    } else {
                        limit = Math.min(availableMb * 10L, maxSize.toLong())
                    }
                } else {
                    limit = 1L
                }
            }
        } else {
            limit = maxSize.toLong()
        }
        // The ad log is flushed on every call, whether or not a context was given.
        flushAdLogNow()
        return limit
    }

    @JvmStatic
    fun formatWordCount(count: Int): String {
        // From 10,000 up, the count is shown in units of ten thousand, rounded to the nearest
        // unit. For example, 15,000 gives 1.5 + 0.5 = 2.
        if (count / 10000 > 0) {
            return String.format(MMApp.getResString(R.string.million_of_word), (count / 10000.0f + 0.5).toInt())
        }
        // Negative counts are shown as 0.
        val nonNegative = if (count < 0) 0 else count
        return String.format(MMApp.getResString(R.string.one_word), nonNegative)
    }

    /**
     * Zero gives an empty string. From 10,000 up, the count is shown in whole ten-thousands,
     * truncated, so 25,000 gives 2. Below that the exact count is used, and negative counts also
     * fall through to that branch.
     */
    fun formatPeopleCount(count: Int): String {
        if (count == 0) {
            return ""
        }
        val tenThousands = count / 10000
        val text = String.format(MMApp.getResString(R.string.one_people), count)
        return if (count >= 10000) String.format(MMApp.getResString(R.string.million_people), tenThousands) else text
    }

    /**
     * An empty or null input gives "". The bytes are decoded into a string with the platform
     * default charset. Invalid Base64 input makes Base64.decode throw IllegalArgumentException.
     */
    fun base64Decode(value: String?): String {
        if (TextUtils.isEmpty(value)) {
            return ""
        }
        val bytes = Base64.decode(value, 10)
        return String(bytes)
    }

    /**
     * Zero gives an empty string. Any other value is divided by ten and shown with one decimal, so
     * 85.0 gives "8.5". The separator follows the default locale.
     */
    fun formatTenths(value: Double): String {
        if (value == 0.0) {
            return ""
        }
        return String.format("%.1f", value / 10.0)
    }

    fun getAdCache(): AdCache? {
        if (adCacheInstance == null) {
            synchronized(AdCache::class.java) {
                if (adCacheInstance == null) {
                    adCacheInstance = AdCacheImpl(
                        AppContainer.get().application,
                        CookieStore(AppContainer.get().application, 1)
                    )
                }
            }
        }
        return adCacheInstance
    }

    /**
     * Maps a score into a display value: round(score × 10) / 100 + 2. A score of 65 gives 650 /
     * 100 + 2 = 8.5, shown as "8.5" followed by the score suffix. Any exception leaves the text
     * empty, and an empty result is returned.
     */
    fun formatRating(score: Double): String {
        var text = ""
        try {
            val value = Math.round(score * 10.0) / 100.0 + 2.0
            // Values of 10 or more are capped below 10. A value such as 9.96 still rounds to
            // "10.0", so that text is replaced by "9.9" further down.
            val capped = if (value >= 10.0) 9.899999618530273 else value
            text = DecimalFormat("0.0").format(capped)
        } catch (e: Exception) {
        }
        // A text of "0" or "0.0" gives an empty string instead of a zero score.
        if ("0" != text && "0.0" != text) {
            return app.common.SmallHelpers.builderOf(if ("10.0" == text) "9.9" else text)
                .append(MMApp.getResString(R.string.score))
                .toString()
        }
        return ""
    }

    /**
     * Returns AdLoaderImpl when a0_2.a(context) is true and AdLoaderFallback otherwise. The
     * fallback is returned through the AdLoaderImpl type, so it is a subtype of it.
     */
    fun createAdLoader(context: Context, request: q_2, value: String): AdLoaderImpl {
        return if (a0_2.a(context)) AdLoaderImpl(context, request, value) else AdLoaderFallback(context, request, value)
    }

    /**
     * Runtime exceptions from close are rethrown. Only checked exceptions are swallowed.
     */
    fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: RuntimeException) {
                throw e
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Judges whether a buffer looks like text. Up to the first 64 bytes are copied, so the source
     * buffer is not consumed, and then up to 16 code points are read. Any control character other
     * than whitespace makes the result false.
     */
    fun isProbablyUtf8(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            val size = buffer.size
            // The copy is cut at 64 bytes, so a buffer shorter than that is copied whole.
            buffer.copyTo(prefix, 0L, if (size > 64L) 64L else size)
            for (i in 0 until 16) {
                if (prefix.exhausted()) {
                    break
                }
                // A multi-byte sequence cut off at the end of the copied prefix makes this read
                // throw EOFException, and the catch returns false.
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false
        }
    }

    fun debugLog(message: String?) {
        if (DebugFlags.enabled) {
            TextUtils.isEmpty(message)
        }
    }

    /**
     * Zero arguments give a shared empty list instead of a view over an empty array.
     */
    fun listOfElements(vararg elements: Any?): List<Any?> {
        return if (elements.size > 0) elements.asList() else emptyList()
    }

    /**
     * The counter changes only when the ad logger exists, its e() returns true and the counter is
     * non-null; otherwise the call does nothing.
     */
    fun addIfLoggerActive(counter: AtomicLong?, delta: Int) {
        val logger = AppContainer.get().adLogger
        if (logger != null && logger.e() && counter != null) {
            counter.getAndAdd(delta.toLong())
        }
    }

    fun arrayListOfElements(vararg elements: Any?): ArrayList<Any?> {
        return if (elements.size == 0) ArrayList() else ArrayList(ArrayAsCollection(elements, true))
    }

    /**
     * Builds a JSON object with the fields os, version, token_id and code, encoded as Base64 of
     * its UTF-8 text. Any failure while building returns an empty string.
     */
    fun buildSecurityPayload(): String {
        var payload = ""
        try {
            val json = JSONObject()
            json.put("os", "Android")
            json.put("version", "1.0.0.1-rc.1")
            // A stored tokenId that is non-empty is used as it is. Otherwise the value comes from
            // a_2.meta with sdkContext, and an empty token is sent if that call throws.
            val token = tokenId
            if (token != null && token.length > 0) {
                json.put("token_id", tokenId)
            } else {
                try {
                    json.put("token_id", com.pgl.ssdk.ces.a_2.meta(303, sdkContext, null))
                } catch (e: Throwable) {
                    json.put("token_id", "")
                }
            }
            json.put("code", code)
            // `code` is the object's mutable field, set to 504 until something changes it.
            payload = Base64.encodeToString(json.toString().toByteArray(), 2)
        } catch (e: Throwable) {
        }
        return payload
    }

    fun flushAdLogNow() {
        try {
            val logger = AppContainer.get().adLogger
            if (logger != null && logger.c()) {
                logger.o()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the half-open range [fromIndex, toIndex) so that the cleared slots no longer hold
     * references. An out-of-range index throws ArrayIndexOutOfBoundsException.
     */
    fun clearRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
        for (i in fromIndex until toIndex) {
            array[i] = null
        }
    }

    // Resumes directly when no dispatch is needed, queueing on the unconfined event loop if it is busy
    fun resumeCancellableWith(
        continuation: Continuation<Any?>,
        result: Result<Any?>,
        onCancellation: ((Throwable) -> Unit)?
    ) {
        // Only a DispatchedContinuation gets the dispatch and cancellation handling. Any other
        // continuation is resumed directly at the end.
        if (continuation is DispatchedContinuation<*>) {
            val dispatched = continuation as DispatchedContinuation<Any?>
            val exception = result.exceptionOrNull()
            var cancelled = false
            // The result is turned into the dispatched continuation's state. A success stays a
            // plain value, or becomes CompletedWithCancellation when there is a cancellation
            // handler. A failure becomes CompletedExceptionally.
            val state: Any? = if (exception == null) {
                if (onCancellation != null) {
                    CompletedWithCancellation(result = result.getOrNull(), onCancellation = onCancellation)
                } else {
                    result.getOrNull()
                }
            } else {
                CompletedExceptionally(exception, false)
            }
            val delegate = dispatched.continuation
            val context = dispatched.context
            val dispatcher = dispatched.dispatcher
            // When the dispatcher must change threads, the state and resume mode are stored first,
            // because the dispatched task reads them when it runs later.
            if (dispatcher.isDispatchNeeded(context)) {
                dispatched._state = state
                dispatched.resumeMode = 1
                dispatcher.dispatch(dispatched.context, dispatched)
            } else {
                val eventLoop = ThreadLocalEventLoop.eventLoop
                // A use count this high means an unconfined resume is already running on this
                // thread. The continuation is then queued for that outer loop instead of resumed
                // inline, which keeps nested resumes from growing the stack.
                if (eventLoop.useCount >= 4294967296L) {
                    dispatched._state = state
                    dispatched.resumeMode = 1
                    var queue = eventLoop.unconfinedQueue
                    if (queue === null) {
                        queue = ArrayQueue()
                        eventLoop.unconfinedQueue = queue
                    }
                    queue.addLast(dispatched)
                } else {
                    // The use count is raised before resuming inline, so that nested resumes
                    // during this call take the queueing branch above.
                    eventLoop.incrementUseCount(true)
                    try {
                        val job = dispatched.context[Job]
                        // If the job was cancelled before the resume, the stored result is passed
                        // to cancelCompletedResult. The continuation then resumes with the
                        // cancellation exception instead of the value.
                        if (job != null && !job.isActive) {
                            val cause = job.getCancellationException()
                            dispatched.cancelCompletedResult(state, cause)
                            dispatched.resumeWith(Result.failure(cause))
                            cancelled = true
                        }
                        if (!cancelled) {
                            val countOrElement = dispatched.countOrElement
                            val delegateContext = delegate.context
                            // The delegate's thread-local context elements are installed for the
                            // duration of the resume and restored in the finally. This lets code
                            // in the resumed coroutine see its own context values.
                            val oldValue = updateThreadContext(delegateContext, countOrElement)
                            val undispatched: UndispatchedCoroutine<*>? = if (oldValue !== NO_THREAD_ELEMENTS) {
                                delegate.updateUndispatchedCompletion(delegateContext, oldValue)
                            } else {
                                null
                            }
                            try {
                                delegate.resumeWith(result)
                            } finally {
                                if (undispatched === null || undispatched.clearThreadContext()) {
                                    restoreThreadContext(delegateContext, oldValue)
                                }
                            }
                        }
                        // Drains every continuation that nested resumes queued on this thread's
                        // unconfined loop before the use count is lowered.
                        while (eventLoop.processUnconfinedEvent()) {
                        }
                    } catch (e: Throwable) {
                        // Exceptions from the inline resume are passed to handleFatalException. If
                        // that handler throws too, the use count is lowered before rethrowing, so
                        // the counter stays balanced.
                        try {
                            dispatched.handleFatalException(e, null)
                        } catch (fatal: Throwable) {
                            eventLoop.decrementUseCount(true)
                            throw fatal
                        }
                    }
                    eventLoop.decrementUseCount(true)
                }
            }
        } else {
            continuation.resumeWith(result)
        }
    }

    /**
     * A throwable can't suppress itself, because Throwable.addSuppressed throws
     * IllegalArgumentException for self-suppression. The same instance is therefore skipped.
     */
    fun addSuppressedSafe(cause: Throwable, exception: Throwable) {
        if (cause !== exception) {
            IMPLEMENTATIONS.addSuppressed(cause, exception)
        }
    }

    /**
     * A negative capacity throws IllegalArgumentException; any other value returns an array of
     * nulls of that length.
     */
    fun arrayOfCapacity(capacity: Int): Array<Any?> {
        if (capacity < 0) {
            throw IllegalArgumentException("capacity must be non-negative.")
        }
        return arrayOfNulls(capacity)
    }

    /**
     * The message text is resolved from the resource id with the application context.
     */
    fun showToast(resId: Int) {
        val context = MMApp.appContext
        Toast.makeText(context, context.getString(resId), 0).show()
    }

    /**
     * The path is StoragePaths.baseDir followed by "/ad_log_event/".
     */
    fun getAdLogEventPath(): String {
        return app.common.SmallHelpers.concat(StringBuilder(), StoragePaths.baseDir, "/ad_log_event/")
    }

    // -- event store switches and counters for app.routing.StorageRouter: one ad-config key per store --
    @JvmStatic fun isDb1Enabled() = hasKeyA()
    @JvmStatic fun isDb2Enabled() = hasKeyB()
    @JvmStatic fun isFilesEnabled() = hasKeyC()
    @JvmStatic fun isPrefsEnabled() = hasKeyD()
    @JvmStatic fun isApiEnabled() = hasKeyE()
    @JvmStatic fun isDevEnabled() = hasKeyF()
    /**
     * Counting is tied to the ad logger: addIfLoggerActive changes the counter only while the
     * logger is active.
     */
    @JvmStatic fun addCount(counter: AtomicLong?, delta: Int) = addIfLoggerActive(counter, delta)
    @JvmStatic fun logDebug() = debugLog("StorageRouter")
    @JvmStatic fun logError() = debugLog("StorageRouter error")

    /**
     * Wraps a plain function object so it can run as a coroutine whose completion has an empty
     * context. `label` makes the first invokeSuspend start the block and any later call return the
     * block's resumed result.
     */
    internal class EmptyContextCoroutine(
        completion: Continuation<Any?>?,
        mCreateCoroutine: Function1<Continuation<Any?>, Any?>
    ) : ContinuationImpl(completion) {
        private val mCreateCoroutine: Function1<Continuation<Any?>, Any?>
        private var label = 0

        init {
            this.mCreateCoroutine = mCreateCoroutine
        }

        // On the first call, a failed initial result is rethrown before the block runs. The block
        // is then given this wrapper as its continuation. If the block suspends and later resumes,
        // label 1 forwards the resumed result, or its exception, to the completion.
        protected override fun invokeSuspend(result: Result<Any?>): Any? {
            if (this.label == 0) {
                this.label = 1
                result.getOrThrow()
                return mCreateCoroutine.invoke(this)
            }
            return result.getOrThrow()
        }
    }

    /**
     * This is the same state machine as EmptyContextCoroutine, but it passes the completion's
     * non-empty context to ContinuationImpl explicitly.
     */
    internal class ContextCoroutine(
        completion: Continuation<Any?>?,
        context: CoroutineContext?,
        mCreateCoroutine: Function1<Continuation<Any?>, Any?>
    ) : ContinuationImpl(completion, context) {
        private val mCreateCoroutine: Function1<Continuation<Any?>, Any?>
        private var label = 0

        init {
            this.mCreateCoroutine = mCreateCoroutine
        }

        protected override fun invokeSuspend(result: Result<Any?>): Any? {
            if (this.label == 0) {
                this.label = 1
                result.getOrThrow()
                return mCreateCoroutine.invoke(this)
            }
            return result.getOrThrow()
        }
    }

    /**
     * This is the receiver version of EmptyContextCoroutine. The stored receiver becomes the
     * block's first argument when it starts.
     */
    internal class EmptyContextReceiverCoroutine(
        completion: Continuation<Any?>?,
        mCreateCoroutine: Function2<Any?, Continuation<Any?>, Any?>,
        mReceiver: Any?
    ) : ContinuationImpl(completion) {
        private val mCreateCoroutine: Function2<Any?, Continuation<Any?>, Any?>
        private val mReceiver: Any?
        private var label = 0

        init {
            this.mCreateCoroutine = mCreateCoroutine
            this.mReceiver = mReceiver
        }

        protected override fun invokeSuspend(result: Result<Any?>): Any? {
            if (this.label == 0) {
                this.label = 1
                result.getOrThrow()
                return mCreateCoroutine.invoke(mReceiver, this)
            }
            return result.getOrThrow()
        }
    }

    /**
     * This is the receiver version of ContextCoroutine, for a completion whose context is not
     * empty.
     */
    internal class ContextReceiverCoroutine(
        completion: Continuation<Any?>?,
        context: CoroutineContext?,
        mCreateCoroutine: Function2<Any?, Continuation<Any?>, Any?>,
        mReceiver: Any?
    ) : ContinuationImpl(completion, context) {
        private val mCreateCoroutine: Function2<Any?, Continuation<Any?>, Any?>
        private val mReceiver: Any?
        private var label = 0

        init {
            this.mCreateCoroutine = mCreateCoroutine
            this.mReceiver = mReceiver
        }

        protected override fun invokeSuspend(result: Result<Any?>): Any? {
            if (this.label == 0) {
                this.label = 1
                result.getOrThrow()
                return mCreateCoroutine.invoke(mReceiver, this)
            }
            return result.getOrThrow()
        }
    }

    @Volatile
    var adCacheInstance: AdCacheImpl? = null
    /**
     * Created lazily by calculateRating and reused on later calls.
     */
    var ratingFormat: DecimalFormat? = null
    var status: Int = -1
    /**
     * buildSecurityPayload sends this value as the "code" field.
     */
    var code: Int = 504
    var extra: String? = null
    /**
     * A non-empty value is sent as the token in buildSecurityPayload. The default empty string
     * makes that method fetch a token through a_2.meta instead.
     */
    var tokenId: String? = ""
    var sdkContext: Context? = null

    /**
     * A shared zero-length array that collectionToArray returns for empty collections, so they
     * don't each allocate a new one.
     */
    val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)
    /**
     * Each Symbol is a separate sentinel object whose name only appears in toString, so these
     * markers are told apart by identity.
     */
    val RESUME_TOKEN: Symbol = Symbol("RESUME_TOKEN")
    val COMPLETING_ALREADY: Symbol = Symbol("COMPLETING_ALREADY")
    val COMPLETING_WAITING_CHILDREN: Symbol = Symbol("COMPLETING_WAITING_CHILDREN")
    val COMPLETING_RETRY: Symbol = Symbol("COMPLETING_RETRY")
    val TOO_LATE_TO_CANCEL: Symbol = Symbol("TOO_LATE_TO_CANCEL")
    val SEALED: Symbol = Symbol("SEALED")
    /**
     * Both Empty states are created lazily, on first access.
     */
    val FALSE_STATE: Empty by lazy { Empty(false) }
    val TRUE_STATE: Empty by lazy { Empty(true) }
    val NO_DECISION: Symbol = Symbol("NO_DECISION")
    val UNDEFINED: Symbol = Symbol("UNDEFINED")
    val REUSABLE_CLAIMED: Symbol = Symbol("REUSABLE_CLAIMED")
    val NO_OWNER: Symbol = Symbol("NO_OWNER")
    /**
     * A single lock object shared by every caller in the process.
     */
    val syncLock: SyncLock = SyncLock()

    // The names the app's callers use for the members above.
    @JvmStatic fun encode(value: String) = base64Encode(value)
    @JvmStatic fun formatUserCount(count: Int) = formatPeopleCount(count)
    @JvmStatic fun formatScore(score: Double) = formatRating(score)
    @JvmStatic fun formatText(text: String?, simplify: Boolean) = localizeText(text, simplify)
    @JvmStatic fun convertText(text: String?, simplify: Boolean) = localizeText(text, simplify)
    @JvmStatic fun processText(text: String?, simplify: Boolean) = localizeText(text, simplify)
    @JvmStatic fun formatTitle(text: String?, simplify: Boolean) = localizeText(text, simplify)
    @JvmStatic fun toDisplayText(text: String?, simplify: Boolean) = localizeText(text, simplify)
    @JvmStatic fun formatRankName(text: String?, simplify: Boolean) = localizeText(text, simplify)
    @JvmStatic fun ftj(text: String?) = toSimplifiedChinese(text)
    @JvmStatic fun getReadRecord(bookId: String) = getChapterState(bookId)
    @JvmStatic fun getReadProgress(bookId: String) = getChapterState(bookId)
    @JvmStatic fun setCurrChar(v: Int, bookId: String) = saveChapterState(v, bookId)
    @JvmStatic fun saveCurrentChar(v: Int, bookId: String) = saveChapterState(v, bookId)
    @JvmStatic fun toMajorKey(name: String?) = toSimplifiedChinese(name)
    @JvmStatic fun normalizeTag(tag: String?) = toSimplifiedChinese(tag)
    /**
     * Compares nullable Ints with null sorting before any number, so (null, 0) gives a negative
     * result.
     */
    @JvmStatic fun compareInts(first: Int?, second: Int?) = kotlin.comparisons.compareValues(first, second)

    /** A reading time in milliseconds as the number of hours above one hour, else of minutes. */
    @JvmStatic fun formatTime(millis: Long) = (if (millis > 1000 * 60 * 60) millis / (1000 * 60 * 60) else millis / (1000 * 60)).toString()
}

/** The chapter a book was last read at. */
class ChapterState(@JvmField val chapter: Int) {
    /**
     * Holds the same value as chapter, exposed as a second Java field.
     */
    @JvmField
    val chapterIndex = chapter
}
