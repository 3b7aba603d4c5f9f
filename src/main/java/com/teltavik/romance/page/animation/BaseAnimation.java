package com.teltavik.romance.page.animation;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.teltavik.romance.page.ContentPage;

/**
 * A page-turn animation. The page turns (ContentPage.turnPage) as soon as the gesture decides it;
 * the animation only shows it, drawing the bitmaps it was given at the start.
 */
public abstract class BaseAnimation {
    /** The page modes of the style panel, by their stored number. */
    public enum Mode {
        COVER, SIMULATION, NONE, SCROLL;

        /**
         * Any stored number not listed, 0 included, falls back to COVER.
         */
        public static Mode getPageMode(int mode) {
            switch (mode) {
                case 1:
                    return SIMULATION;
                case 2:
                    return NONE;
                case 3:
                    return SCROLL;
                default:
                    return COVER;
            }
        }
    }

    public enum Direction {
        NONE, NEXT, PREV
    }

    protected final ContentPage view;
    protected final int viewWidth;
    protected final int viewHeight;
    protected final Scroller scroller;
    protected boolean running;

    public BaseAnimation(ContentPage view, int width, int height) {
        this.view = view;
        this.viewWidth = width;
        this.viewHeight = height;
        this.scroller = new Scroller(view.getContext(), new DecelerateInterpolator());
    }

    public boolean isRunning() {
        return running;
    }

    /** Handles a touch the page did not keep for itself (menu tap, selection). */
    public abstract void onTouchEvent(MotionEvent event);

    public abstract void draw(Canvas canvas);

    /** Turns a page without a finger, as the volume keys do. */
    public abstract void startTurn(Direction direction);

    /** Steps a running animation; called from the view's computeScroll. */
    public void computeScroll() {
        // True while the scroller still moves. Each step redraws, and the redraw calls
        // computeScroll again, so the animation drives itself.
        if (scroller.computeScrollOffset()) {
            onScroll(scroller.getCurrX(), scroller.getCurrY());
            view.postInvalidate();
        } else if (running) {
            running = false;
            view.postInvalidate();
        }
    }

    protected abstract void onScroll(int x, int y);

    /**
     * Jumps to the final position, so an interrupted turn is drawn where it would have ended, not
     * halfway. running is cleared even when nothing was running.
     */
    public void abortAnim() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            onScroll(scroller.getFinalX(), scroller.getFinalY());
        }
        running = false;
    }
}
