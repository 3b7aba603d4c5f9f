/*
 * Fits the book info screen to the system bars and to a palette's colors. As an insets listener it
 * places the toolbar below the status bar and pads the root above the navigation bar. As a palette
 * listener it paints the header with a gradient from the dominant color and makes the back icon
 * and title white on dark colors. Both callbacks read the activity's binding, so that binding must
 * be set before either one fires.
 */
package com.teltavik.romance.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.palette.graphics.Palette
import com.yqxs.zsdrsdy.R

class BookInfoThemeListener(private val activity: BookInfoActivity) : OnApplyWindowInsetsListener, Palette.PaletteAsyncListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The cast requires the toolbar's parent to be a LinearLayoutCompat and throws otherwise.
        // The status bar height becomes the toolbar's top margin.
        val paramTop: LinearLayoutCompat.LayoutParams = activity.binding.toolbar.layoutParams as LinearLayoutCompat.LayoutParams
        paramTop.topMargin = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        activity.binding.toolbar.layoutParams = paramTop

        val paramBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        val layoutRecommend = activity.binding.root
        // Only the bottom padding is replaced; the left, top and right padding stay as they were.
        layoutRecommend.setPadding(layoutRecommend.paddingLeft, layoutRecommend.paddingTop, layoutRecommend.paddingRight, paramBottom)
        return insets
    }

    override fun onGenerated(palette: Palette?) {
        // With no palette or no dominant swatch, the header keeps its current look.
        val dominant = palette?.getDominantSwatch() ?: return
        val dominantColor = dominant.rgb
        val backgroundColor = activity.resources.getColor(R.color.color_F5F6FA)
        activity.binding.headerLayout.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(dominantColor, backgroundColor))
        // Weighted luma: pure black gives 0 and pure white gives 255.
        val brightness: Double = Color.red(dominantColor) * 0.299 + Color.green(dominantColor) * 0.587 + Color.blue(dominantColor) * 0.114
        val level: Double = 1 - ((brightness / 255))
        // Mid gray (128,128,128) gives level about 0.498, so it stays below the threshold. Black
        // gives 1.0 and turns the icon and title white. Nothing here turns them back.
        if (level >= 0.5) {
            val backColor = ColorStateList.valueOf(Color.WHITE)
            activity.binding.backIcon.imageTintList = backColor
            activity.binding.titleText.setTextColor(Color.WHITE)
        }

    }
}
