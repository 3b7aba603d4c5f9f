package com.teltavik.romance.activity

import android.graphics.Bitmap
import androidx.palette.graphics.Palette
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target that assumes the loaded resource is a Bitmap; any other type fails the cast.
 */
class PaletteCoverTarget(private val activity: BookInfoActivity) : SimpleTarget<Any>() {
    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        val bitmap = resource as Bitmap
        activity.binding.coverImage.setImageBitmap(bitmap)

        // Palette generates asynchronously and hands the swatches to the theme listener.
        Palette.from(bitmap).generate(BookInfoThemeListener(activity))
    }
}
