/*
 * Pads the main activity's root view at the bottom by the navigation bar inset, and sets the other
 * three sides to zero.
 */
package com.teltavik.romance

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class WindowInsetsPadder(private val activity: RomanceMainActivity) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        activity.binding.root.setPadding(
            0,
            0,
            0,
            insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        )
        // The insets are returned as received.
        return insets
    }


}
