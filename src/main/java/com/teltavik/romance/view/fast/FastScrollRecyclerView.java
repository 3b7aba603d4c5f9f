package com.teltavik.romance.view.fast;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list with a draggable scroll thumb. The thumb is RecyclerView's own fast scroller, switched on
 * by the fastScrollEnabled attributes in the layout.
 */
public class FastScrollRecyclerView extends RecyclerView {
    public FastScrollRecyclerView(Context context) {
        super(context);
    }

    /**
     * Every constructor only forwards to RecyclerView. This two-argument one is the one layout
     * inflation calls, so the layout attributes take effect.
     */
    public FastScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FastScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
