package com.teltavik.romance.page.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import com.teltavik.romance.page.ContentPage;

/**
 * 上下滚动：the text of the pages runs as one strip under a fixed header and footer. offset is how
 * far the current page's text has moved up; once it passes a whole page the next page becomes the
 * current one.
 */
public final class ScrollPageAnim extends BaseAnimation {
    private final Rect content;
    private final Rect src = new Rect();
    private final Rect dst = new Rect();
    private VelocityTracker velocityTracker;
    private float lastY;
    private int lastScrollY;
    private int offset;

    public ScrollPageAnim(ContentPage view, int width, int height, int contentTop, int contentBottom) {
        super(view, width, height);
        // The strip is clamped into the view and, when contentTop lies inside the view, kept at
        // least one pixel tall. scrollBy turns one page for each content height.
        content = new Rect(0, Math.max(0, contentTop), width, Math.min(height, Math.max(contentTop + 1, contentBottom)));
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any running fling, so the finger takes over from where the strip
                // is.
                scroller.forceFinished(true);
                running = false;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // lastY - y is positive when the finger moves up, which moves the text up.
                scrollBy((int) (lastY - y));
                lastY = y;
                view.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 1000 gives velocity in pixels per second. Only flicks faster than 200 px/s keep
                // scrolling after release.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > 200) {
                    // The fling starts at 0, and onScroll feeds scrollBy the change since
                    // lastScrollY, so lastScrollY must start there too.
                    lastScrollY = 0;
                    // The velocity is negated so an upward flick (negative y velocity) scrolls the
                    // text up. The ±100000 bounds leave the fling to end by itself or at a book
                    // end in scrollBy.
                    scroller.fling(0, 0, 0, -velocity, 0, 0, -100000, 100000);
                    running = true;
                    view.invalidate();
                }
                break;
        }
    }

    /** Moves the strip by dy pixels, turning pages as whole pages pass. */
    private void scrollBy(int dy) {
        int height = content.height();
        offset += dy;
        // Loops because one move or fling frame can pass several pages. At either end of the book,
        // offset resets to 0 and the scroll stops.
        while (offset >= height) {
            if (!view.canTurn(Direction.NEXT)) {
                offset = 0;
                stop();
                return;
            }
            view.turnPage(Direction.NEXT);
            offset -= height;
        }
        while (offset < 0) {
            if (!view.canTurn(Direction.PREV)) {
                offset = 0;
                stop();
                return;
            }
            view.turnPage(Direction.PREV);
            offset += height;
        }
        // With no next page to show below, the last page cannot be moved up at all.
        if (offset > 0 && !view.canTurn(Direction.NEXT)) {
            offset = 0;
            stop();
        }
    }

    private void stop() {
        scroller.forceFinished(true);
        running = false;
    }

    /** Scrolls one page's height up or down at once (volume keys). */
    public void startScroll(Direction direction) {
        stop();
        // A full content height turns exactly one page and leaves offset where it was. For
        // example, offset 0 plus the height turns to the next page with offset 0 again.
        scrollBy(direction == Direction.PREV ? -content.height() : content.height());
        view.invalidate();
    }

    @Override
    public void startTurn(Direction direction) {
        startScroll(direction);
    }

    @Override
    protected void onScroll(int x, int y) {
        // The scroller yields absolute positions, so they are turned into deltas here.
        int dy = y - lastScrollY;
        lastScrollY = y;
        scrollBy(dy);
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap current = view.getBitmap(0);
        canvas.drawBitmap(current, 0, 0, null);
        // At offset 0 the current page sits exactly in place and its bitmap is drawn as is.
        if (offset == 0) {
            return;
        }
        int height = content.height();
        // upper page: the rest of the current page's text
        src.set(0, content.top + offset, viewWidth, content.bottom);
        dst.set(0, content.top, viewWidth, content.bottom - offset);
        canvas.save();
        // The clip keeps the header and footer from the current bitmap untouched.
        canvas.clipRect(content);
        canvas.drawBitmap(current, src, dst, null);
        // lower page: the start of the next page's text
        src.set(0, content.top, viewWidth, content.top + offset);
        dst.set(0, content.top + height - offset, viewWidth, content.bottom);
        canvas.drawBitmap(view.getBitmap(1), src, dst, null);
        canvas.restore();
    }
}
