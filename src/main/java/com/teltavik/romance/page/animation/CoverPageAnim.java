package com.teltavik.romance.page.animation;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.teltavik.romance.page.ContentPage;

/**
 * 覆盖翻页：the upper page slides off to the left (next) or back in from the left (previous),
 * over the page beneath, with a shadow on its edge.
 */
public final class CoverPageAnim extends HorizonPageAnim {
    private final Paint shadowPaint = new Paint();

    public CoverPageAnim(ContentPage view, int width, int height) {
        super(view, width, height);
    }

    @Override
    protected void startAnim() {
        float target;
        if (direction == Direction.NEXT) {
            // A cancelled turn scrolls back to where the gesture began. A turn to the next page
            // ends a full width to the left of it, a turn to the previous page a full width to the
            // right.
            target = cancel ? startX : startX - viewWidth;
        } else {
            target = cancel ? startX : startX + viewWidth;
        }
        int dx = (int) (target - touchX);
        // The time scales with distance: a full-width move takes 400 ms at any width, and a short
        // move never less than 50 ms. The max(1, ...) keeps a zero width from dividing by zero.
        int duration = Math.max(50, Math.abs(dx) * 400 / Math.max(1, viewWidth));
        scroller.startScroll((int) touchX, (int) touchY, dx, 0, duration);
    }

    @Override
    protected void drawMove(Canvas canvas) {
        float edge;
        if (direction == Direction.NEXT) {
            // Clamped so the upper page never moves right of its place when the finger drags back
            // past the start.
            float dx = Math.min(0, touchX - startX);
            canvas.drawBitmap(toBitmap, 0, 0, null);
            canvas.drawBitmap(fromBitmap, dx, 0, null);
            edge = viewWidth + dx;
        } else {
            // Kept between fully off the left side and fully in.
            float dx = Math.max(0, Math.min(viewWidth, touchX - startX));
            canvas.drawBitmap(fromBitmap, 0, 0, null);
            canvas.drawBitmap(toBitmap, dx - viewWidth, 0, null);
            edge = dx;
        }
        // No shadow once the edge reaches either side of the view.
        if (edge > 0 && edge < viewWidth) {
            // At most 30 pixels wide, narrower near the right side so the shadow stays inside the
            // view.
            float width = Math.min(30, viewWidth - edge);
            shadowPaint.setShader(new LinearGradient(edge, 0, edge + width, 0, 0x55000000, 0x00000000, Shader.TileMode.CLAMP));
            canvas.drawRect(edge, 0, edge + width, viewHeight, shadowPaint);
        }
    }
}
