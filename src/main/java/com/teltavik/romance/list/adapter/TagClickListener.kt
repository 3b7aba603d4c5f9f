package com.teltavik.romance.list.adapter

import android.view.View

/**
 * A tap on a chip of CategoryTagAdapter (kind 0): the chip becomes the selected one and its tag is
 * reported to the adapter's onTagClick.
 */
class TagClickListener(
    private val adapter: CategoryTagAdapter,
    private val position: Int,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Kinds other than 0 are ignored.
        if (kind != 0) return
        // A position no longer in tags, because the list shrank, does nothing instead of throwing.
        val tag = adapter.tags.getOrNull(position) ?: return
        adapter.selectedTag = tag
        adapter.notifyDataSetChanged()
        adapter.onTagClick(tag)
    }
}
