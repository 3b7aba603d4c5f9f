package app.common

import android.content.res.Resources
import android.util.TypedValue
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.teltavik.romance.MMApp
import com.yqxs.zsdrsdy.R
import app.common.ConverterFactory
import app.common.LanguageHelper
import java.io.IOException
import java.io.StringReader
import java.io.StringWriter

fun Int.dpToPx(): Int {
    // Uses system display metrics, and the result is truncated. For example, 1 dp at density 2.625
    // gives 2 px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()
}

fun Long.formatDuration(): String {
    // Above 3,600,000 ms (one hour) this picks the hour label, otherwise the minute label. Exactly
    // one hour gets the minute label.
    return if (this > 1000 * 60 * 60) {
        MMApp.app.getString(R.string.hour)
    } else {
        MMApp.app.getString(R.string.current_min)
    }
}

fun android.widget.ImageView.loadCover(url: String?) {
    Glide.with(this).load(url).placeholder(R.drawable.shape_cover_placeholder).error(R.drawable.img_default_cover).into(this)
}

fun String.toSimplified(): String {
    return AppUtils.ftj(this);
}

fun String.toTraditional(): String {
    var result = this;
    // The input is returned unchanged unless the app language is traditional.
    if(LanguageHelper.isTraditional()) {
        val zh_TW = ConverterFactory.getInstance().getConverter("zh_tw")
        val reader = StringReader(this)
        val writer = StringWriter()
        try {
            zh_TW.convert(reader, writer)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // After an IOException this holds whatever was written before the failure.
        result = writer.toString()
    }
    return result;
}

/**
 * The helpers above for Java callers and for callers that name them through an object.
 */
object DensityHelper {
    @JvmStatic
    fun dpToPx(dp: Int) = dp.dpToPx()

    @JvmStatic
    fun loadCover(view: android.widget.ImageView, url: String?) = view.loadCover(url)

    /** A server label in the app's language. */
    @JvmStatic
    fun decode(value: String?) = AppUtils.localizeText(value, true)

    /** A label in simplified Chinese, as the analytics events record it. */
    @JvmStatic
    fun format(text: String?) = AppUtils.toSimplifiedChinese(text)
}

/** Loads a cover (or any picture) into the view, with the placeholder while loading. */
fun android.widget.ImageView.setImageFromUrl(url: String?) = DensityHelper.loadCover(this, url)

/** A name from the server in the app's script (traditional or simplified). */
fun String?.formatName(): String = AppUtils.localizeText(this, false) ?: ""

/** A tag as shown: in the app's script. */
fun String.label(): String = AppUtils.localizeText(this, false) ?: this

/** A tag as compared and sent to the server: in simplified script. */
fun String.key(): String = AppUtils.toSimplifiedChinese(this)
