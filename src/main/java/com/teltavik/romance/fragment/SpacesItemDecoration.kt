package com.teltavik.romance.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPx

class SpacesItemDecoration(val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Add spacing for all items except the last item in each row
        if ((parent.getChildAdapterPosition(view) + 1) % spanCount != 0) {
            outRect.right = spacing.dpToPx()
        } else {
            // No spacing for the last item in each row
            outRect.right = 0
        }
    }
}
