package com.teltavik.romance.page.animation;

import android.graphics.Canvas;

import com.teltavik.romance.page.ContentPage;

/**
 * 无动画：the page changes at once.
 */
public final class NonePageAnim extends HorizonPageAnim {
    public NonePageAnim(ContentPage view, int width, int height) {
        super(view, width, height);
    }

    @Override
    protected void startAnim() {
        // No scroller run: clearing running ends the turn at once, so drawMove shows the final
        // page straight away.
        running = false;
    }

    @Override
    protected void drawMove(Canvas canvas) {
        canvas.drawBitmap(cancel ? fromBitmap : toBitmap, 0, 0, null);
    }
}
