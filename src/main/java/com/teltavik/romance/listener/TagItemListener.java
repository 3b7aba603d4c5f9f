package com.teltavik.romance.listener;

/**
 * A tap on a tag chip.
 */
public interface TagItemListener {
    /**
     * Called once per tap with the tapped chip's tag string.
     */
    void onTagSelected(String tag);
}
