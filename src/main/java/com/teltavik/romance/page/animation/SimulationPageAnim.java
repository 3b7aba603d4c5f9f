package com.teltavik.romance.page.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import com.teltavik.romance.page.ContentPage;

/**
 * 仿真翻页：the page is folded at a corner. The fold line is halfway between the corner and the
 * finger; the part beyond it is turned over onto the page (mirrored, paler) and shows the page
 * beneath where it was. Turning back unfolds the previous page the same way.
 */
public final class SimulationPageAnim extends HorizonPageAnim {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];

    public SimulationPageAnim(ContentPage view, int width, int height) {
        super(view, width, height);
        // Each colour channel becomes 0.55·c + 100, so black turns 100 and white about 240; alpha
        // is unchanged. This gives the paler back of the page.
        ColorMatrix pale = new ColorMatrix(new float[]{
                0.55f, 0, 0, 0, 100,
                0, 0.55f, 0, 0, 100,
                0, 0, 0.55f, 0, 100,
                0, 0, 0, 1, 0});
        backPaint.setColorFilter(new ColorMatrixColorFilter(pale));
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setStrokeWidth(3);
        shadowPaint.setColor(0x40000000);
    }

    @Override
    protected void startAnim() {
        float target;
        if (direction == Direction.NEXT) {
            // NEXT completes by moving the corner past the left edge, and a cancel returns it to
            // the right edge. For PREV, drawMove maps startX to x = -viewWidth (hidden) and startX
            // + viewWidth to x = viewWidth (fully unfolded).
            target = cancel ? viewWidth : -viewWidth;
        } else {
            target = cancel ? startX : startX + viewWidth;
        }
        int dx = (int) (target - touchX);
        // Duration is proportional to distance, with a full width taking 500 ms and 50 ms as the
        // floor. For example, 240 px on a 480 px view takes 250 ms. The max(1, …) guards a zero
        // width.
        int duration = Math.max(50, Math.abs(dx) * 500 / Math.max(1, viewWidth));
        // Only x is animated; the corner keeps its height during the scroll.
        scroller.startScroll((int) touchX, (int) touchY, dx, 0, duration);
    }

    @Override
    protected void drawMove(Canvas canvas) {
        // The fold uses the top corner when the touch started in the upper half, and the bottom
        // corner otherwise.
        float cornerY = startY < viewHeight / 2f ? 0 : viewHeight;
        if (direction == Direction.NEXT) {
            // Keeping the corner at least one pixel inside gives dx ≥ 1, so fold still draws a
            // fold instead of the flat page.
            fold(canvas, fromBitmap, toBitmap, Math.min(touchX, viewWidth - 1), touchY, cornerY);
        } else {
            // the previous page comes back: its corner travels from the far left to the right edge
            float x = Math.min(viewWidth - 1, -viewWidth + 2 * Math.max(0, touchX - startX));
            // The returning page's corner stays at 10% or 90% of the height, near the chosen
            // corner.
            fold(canvas, toBitmap, fromBitmap, x, cornerY == 0 ? viewHeight * 0.1f : viewHeight * 0.9f, cornerY);
        }
    }

    /** Draws top folded so that its corner (viewWidth, cornerY) lies at (tx, ty), over under. */
    private void fold(Canvas canvas, Bitmap top, Bitmap under, float tx, float ty, float cornerY) {
        float dx = viewWidth - tx;
        float dy = cornerY - ty;
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        // When the corner is within a pixel of its own place there is nothing folded, and the flat
        // page is drawn.
        if (length < 1) {
            canvas.drawBitmap(top, 0, 0, null);
            return;
        }
        float nx = dx / length;
        float ny = dy / length;
        // The fold line is the perpendicular bisector of the corner and the finger point. Its
        // normal (nx, ny) points from the finger towards the corner.
        float mx = (viewWidth + tx) / 2;
        float my = (cornerY + ty) / 2;
        Path cornerSide = halfPlane(mx, my, nx, ny);
        Path fingerSide = halfPlane(mx, my, -nx, -ny);

        canvas.drawBitmap(under, 0, 0, null);
        canvas.save();
        canvas.clipPath(fingerSide);
        canvas.drawBitmap(top, 0, 0, null);
        canvas.restore();

        // the turned-over part: the corner side mirrored across the fold line
        float k = mx * nx + my * ny;
        values[0] = 1 - 2 * nx * nx;
        values[1] = -2 * nx * ny;
        values[2] = 2 * nx * k;
        values[3] = -2 * nx * ny;
        values[4] = 1 - 2 * ny * ny;
        values[5] = 2 * ny * k;
        values[6] = 0;
        values[7] = 0;
        values[8] = 1;
        matrix.setValues(values);
        canvas.save();
        // Order matters here. The first clip is in screen space and keeps the flap on the flat
        // side. The clips after concat are in page space and pick the page's corner part before it
        // is mirrored.
        canvas.clipPath(fingerSide);
        canvas.concat(matrix);
        canvas.clipRect(0, 0, viewWidth, viewHeight);
        canvas.clipPath(cornerSide);
        canvas.drawBitmap(top, 0, 0, backPaint);
        canvas.restore();

        float reach = viewWidth + viewHeight;
        // The line runs along the fold in the direction (-ny, nx), and is long enough to cross the
        // whole view.
        canvas.drawLine(mx - ny * reach, my + nx * reach, mx + ny * reach, my - nx * reach, shadowPaint);
    }

    /** The side of the line through (mx, my) that the normal (nx, ny) points to, as a large quad. */
    private Path halfPlane(float mx, float my, float nx, float ny) {
        // A reach of three times (width + height) makes the quad cover the whole view from any
        // fold point on screen.
        float reach = 3f * (viewWidth + viewHeight);
        float tx = -ny;
        float ty = nx;
        Path path = new Path();
        path.moveTo(mx + tx * reach, my + ty * reach);
        path.lineTo(mx + tx * reach + nx * reach, my + ty * reach + ny * reach);
        path.lineTo(mx - tx * reach + nx * reach, my - ty * reach + ny * reach);
        path.lineTo(mx - tx * reach, my - ty * reach);
        path.close();
        return path;
    }
}
