/*
 * Shows a loaded cover bitmap on the book info screen and extracts its colour palette so the
 * screen can be themed from it.
 */
package com.teltavik.romance.activity

import android.graphics.Bitmap
import androidx.palette.graphics.Palette
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target for the cover loaded as a Bitmap.
 */
class PaletteCoverTarget(private val activity: BookInfoActivity) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource as Bitmap
        activity.binding.coverImage.setImageBitmap(bitmap)

        // generate with a listener works off the main thread and hands the palette to
        // BookInfoThemeListener once it is ready.
        Palette.from(bitmap).generate(BookInfoThemeListener(activity))
    }
}
