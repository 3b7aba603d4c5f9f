package app.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates and reading times as the screens show them.
 */
object DateUtils {
    /**
     * SimpleDateFormat keeps state while it formats, so these shared instances suit one thread at
     * a time.
     */
    @JvmField
    val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    /** Now, as the text the shelf sorts its pinned books by. */
    @JvmStatic
    fun currentTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())

    /** Whether the server's value differs from the saved one. */
    @JvmStatic
    fun isChanged(saved: Any?, server: Any?) = server != null && server != saved

    @JvmStatic
    fun formatTime(millis: Long): String = timeFormat.format(Date(millis))

    /** The server's "yyyy-MM-dd HH:mm:ss" time without its seconds. */
    @JvmStatic
    fun formatTime(time: String?): String = time?.take(16) ?: ""

    /**
     * Keeps the first 10 characters, the "yyyy-MM-dd" part. Shorter text is returned whole, and
     * null gives "".
     */
    @JvmStatic
    fun formatDate(time: String?): String = time?.take(10) ?: ""

    @JvmStatic
    fun formatDate(millis: Long): String = dayFormat.format(Date(millis))

    /** The unit AppUtils.formatTime counts a reading time in. */
    @JvmStatic
    fun formatUnit(millis: Long) = millis.formatDuration()
}
