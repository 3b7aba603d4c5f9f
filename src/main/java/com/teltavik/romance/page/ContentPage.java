package com.teltavik.romance.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;

import com.teltavik.romance.activity.ReadBookActivity;
import com.teltavik.romance.activity.ReadBookPageListener;
import com.teltavik.romance.page.animation.BaseAnimation;
import com.teltavik.romance.page.animation.CoverPageAnim;
import com.teltavik.romance.page.animation.NonePageAnim;
import com.teltavik.romance.page.animation.ScrollPageAnim;
import com.teltavik.romance.page.animation.SimulationPageAnim;
import com.teltavik.romance.page.data.ReadBookConstant;
import com.teltavik.romance.page.data.ReadBookdSetting;
import com.yqxs.zsdrsdy.R;

import layout.LineSegment;

/**
 * 阅读页面：shows the loader's pages and turns them by touch with the animation of the page mode.
 * It keeps three page bitmaps: the previous, the current and the next page. A long press selects
 * text.
 */
public class ContentPage extends View {
    public enum SelectMode {
        Normal, PressSelectText
    }

    public NetPageLoader pageLoader;
    public ReadBookActivity activity;
    public ReadBookPageListener listener;
    public int statusBarHeight;
    public int viewWidth;
    public int viewHeight;
    public BaseAnimation pageAnim;

    public int downX;
    public int downY;
    public boolean selecting;
    public LineSegment selectStart;
    public LineSegment selectEnd;
    public SelectMode selectMode = SelectMode.Normal;

    /** The previous, current and next page. */
    private final Bitmap[] bitmaps = new Bitmap[3];
    private final Paint selectPaint = new Paint();
    private final int touchSlop;
    /**
     * Posted on touch down and removed on a move past the slop or on release, so it only runs for
     * a press that stays still.
     */
    private final Runnable longPress = new app.common.DispatchRunnable(this, 19);
    private boolean moved;
    private boolean touchKept;
    /** The end-of-book page was opened during this touch. */
    private boolean endShown;

    public ContentPage(Context context) {
        this(context, null);
    }

    public ContentPage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A finger that moves no more than this many pixels on either axis still counts as a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        selectPaint.setColor(ContextCompat.getColor(context, R.color.engine_select));
    }

    public NetPageLoader getPageController() {
        return pageLoader;
    }

    public void setTouchListener(ReadBookPageListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        if (pageLoader != null) {
            pageLoader.prepareDisplay(w, h);
        }
    }

    public void setPageMode(BaseAnimation.Mode mode, int width, int height) {
        // Before layout the size can be zero; no bitmaps are made then, and onDraw draws nothing.
        if (width <= 0 || height <= 0) {
            return;
        }
        for (int i = 0; i < bitmaps.length; i++) {
            // Bitmaps of the right size are reused, so changing only the mode makes no new
            // bitmaps.
            if (bitmaps[i] == null || bitmaps[i].getWidth() != width || bitmaps[i].getHeight() != height) {
                bitmaps[i] = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
        }
        if (pageAnim != null) {
            // The running turn is stopped before its animation is replaced.
            pageAnim.abortAnim();
        }
        switch (mode) {
            case SIMULATION:
                pageAnim = new SimulationPageAnim(this, width, height);
                break;
            case NONE:
                pageAnim = new NonePageAnim(this, width, height);
                break;
            case SCROLL:
                // Without a loader the scroll area is the whole height.
                int top = pageLoader == null ? 0 : pageLoader.getContentTop();
                int bottom = pageLoader == null ? height : pageLoader.getContentBottom();
                pageAnim = new ScrollPageAnim(this, width, height, top, bottom);
                break;
            default:
                pageAnim = new CoverPageAnim(this, width, height);
                break;
        }
        drawPages();
    }

    /** The bitmap of the page at offset -1, 0 or 1. */
    public Bitmap getBitmap(int offset) {
        // Any offset outside -1..1 throws ArrayIndexOutOfBoundsException.
        return bitmaps[offset + 1];
    }

    /** Draws the page at offset -1, 0 or 1 into its bitmap. */
    public void drawPage(int offset) {
        if (pageLoader != null && bitmaps[offset + 1] != null) {
            pageLoader.drawPage(bitmaps[offset + 1], offset);
        }
    }

    public void drawPages() {
        drawPage(-1);
        drawPage(0);
        drawPage(1);
        invalidate();
    }

    /** Whether there is a page that way; past the book's last page the end page opens. */
    public boolean canTurn(BaseAnimation.Direction direction) {
        if (pageLoader == null) {
            return false;
        }
        if (direction == BaseAnimation.Direction.PREV) {
            return pageLoader.hasPrev();
        }
        if (pageLoader.hasNext()) {
            return true;
        }
        // The end page opens once per touch or turn; endShown is reset on touch down and in
        // startPageAnim.
        if (!endShown) {
            endShown = true;
            pageLoader.onBookEnd();
        }
        return false;
    }

    /** Turns the page: the bitmaps move one place and the loader moves to that page. */
    public void turnPage(BaseAnimation.Direction direction) {
        // The bitmaps rotate: on NEXT the current one becomes the previous, the next becomes
        // current, and the old previous takes the next slot.
        Bitmap prev = bitmaps[0];
        if (direction == BaseAnimation.Direction.NEXT) {
            bitmaps[0] = bitmaps[1];
            bitmaps[1] = bitmaps[2];
            bitmaps[2] = prev;
            pageLoader.turnNext();
        } else {
            bitmaps[0] = bitmaps[2];
            bitmaps[2] = bitmaps[1];
            bitmaps[1] = prev;
            pageLoader.turnPrev();
        }
        pageLoader.lastTurnTime = System.currentTimeMillis();
    }

    public void startPageAnim(BaseAnimation.Direction direction) {
        clearSelection();
        endShown = false;
        if (pageAnim != null) {
            pageAnim.startTurn(direction);
        } else if (canTurn(direction)) {
            turnPage(direction);
        }
    }

    public void clearSelection() {
        if (selectMode != SelectMode.Normal || selecting) {
            selecting = false;
            selectMode = SelectMode.Normal;
            selectStart = null;
            selectEnd = null;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmaps[1] == null) {
            return;
        }
        if (pageAnim != null) {
            pageAnim.draw(canvas);
        } else {
            canvas.drawBitmap(bitmaps[1], 0, 0, null);
        }
        // The highlight is drawn only while no turn runs, because its character positions belong
        // to the unmoved current page.
        if (selectMode != SelectMode.Normal && selectStart != null && selectEnd != null
                && (pageAnim == null || !pageAnim.isRunning())) {
            // The ends may be picked in either order; e.g. indexes 40 and 12 highlight characters
            // 12 to 40.
            int from = Math.min(selectStart.index, selectEnd.index);
            int to = Math.max(selectStart.index, selectEnd.index);
            TxtPage page = pageLoader.layoutCache.getLayout(pageLoader.getCurrentPage());
            if (page != null) {
                for (TxtPage.Line line : page.lines) {
                    for (LineSegment segment : line.segments) {
                        if (segment.index >= from && segment.index <= to) {
                            canvas.drawRect(segment.startPoint.x, segment.top, segment.endPoint.x, segment.startPoint.y, selectPaint);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (pageAnim != null) {
            pageAnim.computeScroll();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The result of the base class is ignored; this view always keeps the gesture by returning
        // true.
        super.onTouchEvent(event);
        if (pageLoader == null || pageAnim == null) {
            return true;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                endShown = false;
                // A touch down during a selection only clears it; touchKept false makes the rest
                // of that gesture do nothing.
                if (selectMode != SelectMode.Normal) {
                    // a touch ends the selection
                    clearSelection();
                    touchKept = false;
                    return true;
                }
                // When the listener returns false it has taken the touch and the page ignores the
                // gesture; without a listener the page keeps it.
                touchKept = listener == null || listener.onTouch();
                if (!touchKept) {
                    return true;
                }
                // A long press selects text only on a finished chapter and never in scroll mode.
                if (ReadBookConstant.canChooseText() && pageLoader.status == TxtChapter.Status.FINISH
                        && !(pageAnim instanceof ScrollPageAnim)) {
                    postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                }
                pageAnim.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!touchKept) {
                    return true;
                }
                if (selecting) {
                    LineSegment segment = segmentAt(x, y);
                    if (segment != null && segment != selectEnd) {
                        selectEnd = segment;
                        invalidate();
                        if (listener != null) {
                            listener.onPageChanged();
                        }
                    }
                    return true;
                }
                // Until the finger passes the slop on either axis the gesture is a tap or a long
                // press; e.g. with a slop of 16, a 10 px move is still a tap.
                if (!moved && (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop)) {
                    moved = true;
                    removeCallbacks(longPress);
                }
                // Moves reach the animation only past the slop and only while touch turning is
                // allowed.
                if (moved && ReadBookdSetting.getInstance().getCanClickTurn()) {
                    pageAnim.onTouchEvent(event);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                if (!touchKept) {
                    return true;
                }
                if (selecting) {
                    selecting = false;
                    return true;
                }
                if (!moved && event.getAction() == MotionEvent.ACTION_UP) {
                    // The middle third both ways opens the menu; e.g. at 1080 px wide, x must lie
                    // strictly between 360 and 720.
                    if (x > viewWidth / 3 && x < viewWidth * 2 / 3 && y > viewHeight / 3 && y < viewHeight * 2 / 3) {
                        if (listener != null) {
                            listener.center();
                        }
                        return true;
                    }
                    // On an error page a tap loads the chapter again instead of turning.
                    if (pageLoader.status == TxtChapter.Status.ERROR) {
                        pageLoader.retryLoad();
                        return true;
                    }
                }
                // while listening the page follows the voice, not touches
                if (!ReadBookdSetting.getInstance().getCanClickTurn()) {
                    return true;
                }
                if (!moved && event.getAction() == MotionEvent.ACTION_UP) {
                    // In scroll mode a tap in the left third scrolls back and anywhere else
                    // scrolls on.
                    if (pageAnim instanceof ScrollPageAnim) {
                        ((ScrollPageAnim) pageAnim).startScroll(x < viewWidth / 3 ? BaseAnimation.Direction.PREV : BaseAnimation.Direction.NEXT);
                        return true;
                    }
                }
                // The release after a drag, or a tap outside the middle in the other modes, goes
                // to the animation, which finishes or starts the turn.
                pageAnim.onTouchEvent(event);
                return true;
        }
        return true;
    }

    /** The character under (x, y) on the current page. */
    private LineSegment segmentAt(float x, float y) {
        TxtPage page = pageLoader.layoutCache.getLayout(pageLoader.getCurrentPage());
        if (page == null) {
            return null;
        }
        for (TxtPage.Line line : page.lines) {
            // Only the first line that holds y is searched.
            if (y < line.top || y > line.bottom) {
                continue;
            }
            LineSegment last = null;
            for (LineSegment segment : line.segments) {
                last = segment;
                if (x >= segment.startPoint.x && x <= segment.endPoint.x) {
                    return segment;
                }
            }
            // An x beyond the characters picks the line's last character; an empty line gives
            // null.
            return last;
        }
        return null;
    }
}
