package com.teltavik.romance.page.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.teltavik.romance.page.ContentPage;

/**
 * The side-to-side turns: a drag or a tap on either side turns to the next or the previous page.
 * A drag that ends moving back cancels the turn.
 */
public abstract class HorizonPageAnim extends BaseAnimation {
    private final int touchSlop;
    protected Direction direction = Direction.NONE;
    /** The page shown when the gesture began, and the page it turns to. */
    protected Bitmap fromBitmap;
    protected Bitmap toBitmap;
    protected float startX;
    protected float startY;
    protected float touchX;
    protected float touchY;
    private float lastX;
    private boolean moved;
    private boolean noPage;
    protected boolean cancel;

    public HorizonPageAnim(ContentPage view, int width, int height) {
        super(view, width, height);
        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch first ends any running turn at its end point, since the fields below
                // are reset for the new gesture.
                abortAnim();
                startX = x;
                startY = y;
                touchX = x;
                touchY = y;
                lastX = x;
                moved = false;
                noPage = false;
                cancel = false;
                direction = Direction.NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                // The direction is fixed once, when the drag first passes the touch slop: a drag
                // to the right means the previous page.
                if (!moved && Math.abs(x - startX) > touchSlop) {
                    moved = true;
                    if (!begin(x > startX ? Direction.PREV : Direction.NEXT)) {
                        // With no page that way, the rest of the gesture draws and turns nothing.
                        noPage = true;
                    }
                }
                if (moved && !noPage) {
                    // Only the latest move counts: a drag that ends moving against its direction
                    // cancels, however far it went.
                    cancel = direction == Direction.NEXT ? x > lastX : x < lastX;
                    touchX = x;
                    touchY = y;
                    running = true;
                    view.invalidate();
                }
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!moved) {
                    // Only a still ACTION_UP counts as a tap: the left third goes back and the
                    // rest goes forward. ACTION_CANCEL never turns.
                    boolean tap = Math.abs(x - startX) <= touchSlop && Math.abs(y - startY) <= touchSlop;
                    if (tap && event.getAction() == MotionEvent.ACTION_UP
                            && begin(x < viewWidth / 3f ? Direction.PREV : Direction.NEXT)) {
                        touchX = x;
                        touchY = y;
                        finish();
                    }
                } else if (!noPage) {
                    finish();
                }
                break;
        }
    }

    /** Takes the bitmaps for a turn in this direction; false when there is no page there. */
    private boolean begin(Direction direction) {
        if (!view.canTurn(direction)) {
            return false;
        }
        this.direction = direction;
        // Taken before turnPage runs, so the from bitmap is the page on screen and the to bitmap
        // is its neighbour.
        fromBitmap = view.getBitmap(0);
        toBitmap = view.getBitmap(direction == Direction.NEXT ? 1 : -1);
        return true;
    }

    private void finish() {
        if (!cancel) {
            // The page turns here, at once; a cancelled gesture only animates back.
            view.turnPage(direction);
        }
        running = true;
        startAnim();
        view.invalidate();
    }

    @Override
    public void startTurn(Direction direction) {
        abortAnim();
        if (!begin(direction)) {
            return;
        }
        cancel = false;
        // A turn to the next page starts at the right edge and one to the previous page at the
        // left, so the animation covers the full width.
        startX = direction == Direction.NEXT ? viewWidth - 1 : 1;
        startY = viewHeight * 0.9f;
        touchX = startX;
        touchY = startY;
        finish();
    }

    /** Runs the scroller from the touch point to where the page ends, turned or cancelled. */
    protected abstract void startAnim();

    @Override
    protected void onScroll(int x, int y) {
        touchX = x;
        touchY = y;
    }

    @Override
    public void draw(Canvas canvas) {
        // Without a direction or both bitmaps, the current page is drawn as it is.
        if (running && direction != Direction.NONE && fromBitmap != null && toBitmap != null) {
            drawMove(canvas);
        } else {
            canvas.drawBitmap(view.getBitmap(0), 0, 0, null);
        }
    }

    protected abstract void drawMove(Canvas canvas);
}
