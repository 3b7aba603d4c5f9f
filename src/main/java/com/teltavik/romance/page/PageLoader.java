package com.teltavik.romance.page;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcelable;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.teltavik.romance.activity.FinalActivity;
import com.teltavik.romance.activity.ReadBookActivity;
import com.teltavik.romance.model.Book;
import com.teltavik.romance.model.pagebook.ChapterBody;
import com.teltavik.romance.page.animation.BaseAnimation;
import com.teltavik.romance.page.data.ReadBookConstant;
import com.teltavik.romance.page.data.ReadBookdSetting;
import com.teltavik.romance.page.data.ReadCover;
import com.yqxs.zsdrsdy.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.util.PreferenceStore;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import layout.LineSegment;

/**
 * 页面加载器：把章节正文分成页，画出页面（页眉章节名，页脚页码、时间、电量），管理翻页与章节切换。
 * Also known as the page controller of ContentPage. The chapter list is the host's.
 */
public abstract class PageLoader {
    /** The screen the loader reports to; ReadBookActivity. */
    public interface PageLoaderHost {
    }

    public interface ReadPageListener extends PageLoaderHost {
    }

    /**
     * A changeable slot, so chapters can move between previous, current and next without new
     * holders.
     */
    public static final class ChapterHolder {
        public TxtChapter chapter;
    }

    /** A chapter still loading turns into an error after this many seconds. */
    private static final long LOAD_TIMEOUT_SECONDS = 15;

    public Book book;
    public final PageLoaderHost host;
    public final PageLoaderHost listener;
    public final ContentPage pageView;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ChapterHolder prevChapterHolder = new ChapterHolder();
    public final ChapterHolder curChapterHolder = new ChapterHolder();
    public final ChapterHolder nextChapterHolder = new ChapterHolder();
    public final LayoutCache layoutCache = new LayoutCache();

    public int currentChapter;
    public int curPage;
    public TxtChapter.Status status = TxtChapter.Status.LOADING;
    public boolean isOpen;
    public BaseAnimation.Mode pageMode;
    public int displayWidth;
    public int displayHeight;
    /** The current page's text, for listening; null while the chapter is not ready. */
    public String playText;
    /** The page being read aloud, -1 for none. */
    public int readingIndex = -1;
    /** Where playText starts in the chapter text; the listening offsets count from here. */
    public int caChePageIndex;
    public long lastTurnTime;
    /** Turns a chapter that is still loading into an error when it takes too long. */
    public Disposable timerDisposable = Disposables.disposed();

    private final ReadBookdSetting setting = ReadBookdSetting.getInstance();
    private final DisplayMetrics metrics;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint tipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint batteryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private Drawable background;
    private int battery = 100;
    private float textLeft;
    private float textTop;
    private float textWidth;
    private float textHeight;
    private float tipTop;
    private float tipBottom;

    public PageLoader(ContentPage pageView, Book book, PageLoaderHost host) {
        this.pageView = pageView;
        this.book = book;
        this.host = host;
        // The listener and the host are always the same object.
        this.listener = host;
        this.metrics = pageView.getResources().getDisplayMetrics();
        this.pageMode = BaseAnimation.Mode.getPageMode(setting.getPageMode());
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        if (book != null) {
            currentChapter = book.currChar;
            curPage = book.currPage;
        }
        updateDefaultBg();
        applyTextSettings();
        // Field initializers run before the constructor body, so nightListener is set here. The
        // preferences hold their listeners only weakly, so this field keeps it alive.
        PreferenceStore.getInstance().prefs.registerOnSharedPreferenceChangeListener(nightListener);
    }

    /** The page takes the night colours (or leaves them) as soon as day/night is switched. */
    private final SharedPreferences.OnSharedPreferenceChangeListener nightListener = (prefs, key) -> {
        if ("KEY_NIGHT_TYPE".equals(key)) {
            updateDefaultBg();
        }
    };

    // ---------------------------------------------------------------- chapters

    public abstract String getChapterContent(ChapterBody chapter);

    protected final List<ChapterBody> chapters() {
        List<ChapterBody> chapters = ((ReadBookActivity) host).getChapters();
        // A missing list reads as a new empty one, so callers never get null, and adding to that
        // list changes nothing.
        return chapters == null ? new ArrayList<ChapterBody>() : chapters;
    }

    private String chapterName(int index) {
        List<ChapterBody> chapters = chapters();
        if (index < 0 || index >= chapters.size()) {
            // Outside the list the header shows the book title, or nothing without a book.
            return book == null ? "" : book.title;
        }
        return chapters.get(index).getDurChapterName();
    }

    /** Reads and paginates one chapter; null while its text is not stored yet. */
    private TxtChapter loadChapter(int index) {
        List<ChapterBody> chapters = chapters();
        // before the view is measured a chapter cannot be paged; prepareDisplay opens it again
        if (index < 0 || index >= chapters.size() || textWidth <= 0 || textHeight <= 0) {
            return null;
        }
        String content = getChapterContent(chapters.get(index));
        if (content == null) {
            return null;
        }
        return layoutChapter(index, chapters.get(index).getDurChapterName(), content);
    }

    public void parseCurrentChapter() {
        if (!isOpen) {
            return;
        }
        TxtChapter chapter = loadChapter(currentChapter);
        curChapterHolder.chapter = chapter;
        if (chapter == null) {
            setLoading();
        } else {
            stopTimer();
            status = chapter.status;
            // A saved page past the end goes to the last page; e.g. page 30 of a 12-page chapter
            // becomes 11. A chapter of no pages gives 0.
            if (curPage >= chapter.getPageSize()) {
                curPage = Math.max(0, chapter.getPageSize() - 1);
            }
        }
        if (curPage < 0) {
            curPage = 0;
        }
        onPositionChanged(true);
    }

    public void parsePrevChapter() {
        if (!isOpen) {
            return;
        }
        prevChapterHolder.chapter = loadChapter(currentChapter - 1);
        pageView.drawPage(-1);
        pageView.invalidate();
    }

    public void parseNextChapter() {
        if (!isOpen) {
            return;
        }
        nextChapterHolder.chapter = loadChapter(currentChapter + 1);
        pageView.drawPage(1);
        pageView.invalidate();
    }

    private void setLoading() {
        status = TxtChapter.Status.LOADING;
        stopTimer();
        // The timer keeps the chapter it was started for, so it does nothing once the reader has
        // moved to another chapter.
        final int chapter = currentChapter;
        // Fires on the main thread after 15 seconds; the chapter turns into an error only if it
        // still has no pages.
        timerDisposable = Observable.timer(LOAD_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    if (chapter == currentChapter && curChapterHolder.chapter == null) {
                        status = TxtChapter.Status.ERROR;
                        onPositionChanged(false);
                    }
                });
    }

    /** The screen drops the timer when it closes. */
    private void stopTimer() {
        // Disposing a Disposable that is already disposed does nothing, so this is always
        // harmless.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    /** Loads the chapter again after an error. */
    public void retryLoad() {
        // Only an error is retried; a tap while loading does nothing.
        if (status != TxtChapter.Status.ERROR) {
            return;
        }
        stopTimer();
        parseCurrentChapter();
    }

    /**
     * Redraws, takes the page text for listening and tells the screen where the reader is.
     */
    private void onPositionChanged(boolean chapterChanged) {
        // getCurrentPage is null unless the chapter is finished, so playText stays null while it
        // loads.
        TxtPage page = getCurrentPage();
        if (page != null) {
            playText = page.getText();
            caChePageIndex = page.charStart;
        } else {
            playText = null;
        }
        // The pages are redrawn even while closed, so the loading text shows.
        pageView.drawPages();
        if (!isOpen) {
            return;
        }
        ReadBookActivity activity = (ReadBookActivity) listener;
        activity.onChapterCountChanged(chapters().size());
        if (chapterChanged) {
            activity.onChapterChanged(currentChapter);
        }
        activity.onPageChanged(currentChapter, curPage);
    }

    public void jumpToChapter(int chapter, int page) {
        int count = chapters().size();
        if (!isOpen || count == 0) {
            return;
        }
        // The chapter is clamped into the list; e.g. 15 with 10 chapters opens 9. The page is only
        // kept at 0 or above; parseCurrentChapter limits it from above.
        currentChapter = Math.max(0, Math.min(chapter, count - 1));
        curPage = Math.max(0, page);
        // All holders are cleared so no old neighbour is drawn. The current chapter is parsed
        // first, so its status is set before the neighbours are drawn.
        prevChapterHolder.chapter = null;
        curChapterHolder.chapter = null;
        nextChapterHolder.chapter = null;
        parseCurrentChapter();
        parsePrevChapter();
        parseNextChapter();
    }

    public boolean skipNextChapter() {
        if (!isOpen || currentChapter + 1 >= chapters().size()) {
            return false;
        }
        // The holders shift, so the chapter just left is kept as the previous one and going back
        // needs no parsing.
        prevChapterHolder.chapter = curChapterHolder.chapter;
        curChapterHolder.chapter = nextChapterHolder.chapter;
        nextChapterHolder.chapter = null;
        currentChapter++;
        curPage = 0;
        openCurrent();
        parseNextChapter();
        return true;
    }

    public boolean skipPreChapter() {
        if (!isOpen || currentChapter <= 0) {
            return false;
        }
        nextChapterHolder.chapter = curChapterHolder.chapter;
        curChapterHolder.chapter = prevChapterHolder.chapter;
        prevChapterHolder.chapter = null;
        currentChapter--;
        curPage = 0;
        openCurrent();
        parsePrevChapter();
        return true;
    }

    /** Shows the chapter that moved into the current holder, parsing it if it is not ready. */
    private void openCurrent() {
        TxtChapter chapter = curChapterHolder.chapter;
        if (chapter == null) {
            parseCurrentChapter();
        } else {
            stopTimer();
            status = chapter.status;
            onPositionChanged(true);
        }
    }

    public void skipToPage(int page) {
        TxtChapter chapter = curChapterHolder.chapter;
        if (chapter == null || page < 0 || page >= chapter.getPageSize()) {
            return;
        }
        curPage = page;
        onPositionChanged(false);
    }

    /** Turns one page on, with the page animation. */
    public boolean nextPage() {
        if (!hasNext()) {
            onBookEnd();
            return false;
        }
        lastTurnTime = System.currentTimeMillis();
        pageView.startPageAnim(BaseAnimation.Direction.NEXT);
        return true;
    }

    // ---------------------------------------------------------------- turning, for ContentPage

    public boolean hasPrev() {
        if (!isOpen) {
            return false;
        }
        // && binds before ||: an earlier page in a finished chapter, or any earlier chapter.
        return status == TxtChapter.Status.FINISH && curPage > 0 || currentChapter > 0;
    }

    public boolean hasNext() {
        if (!isOpen) {
            return false;
        }
        TxtChapter chapter = curChapterHolder.chapter;
        // A later page in a finished chapter, or any later chapter, whether loaded or not.
        return status == TxtChapter.Status.FINISH && chapter != null && curPage + 1 < chapter.getPageSize()
                || currentChapter + 1 < chapters().size();
    }

    /** Moves to the page after this one, across the chapter end. */
    public void turnNext() {
        TxtChapter chapter = curChapterHolder.chapter;
        if (status == TxtChapter.Status.FINISH && chapter != null && curPage + 1 < chapter.getPageSize()) {
            curPage++;
            onPositionChanged(false);
        } else {
            skipNextChapter();
        }
    }

    /** Moves to the page before this one; before the first page, to the last page of the chapter before. */
    public void turnPrev() {
        if (status == TxtChapter.Status.FINISH && curPage > 0) {
            curPage--;
            onPositionChanged(false);
            return;
        }
        if (!isOpen || currentChapter <= 0) {
            return;
        }
        nextChapterHolder.chapter = curChapterHolder.chapter;
        curChapterHolder.chapter = prevChapterHolder.chapter;
        prevChapterHolder.chapter = null;
        currentChapter--;
        TxtChapter prev = curChapterHolder.chapter;
        // a chapter still to be loaded opens at its last page once it is there
        curPage = prev == null ? Integer.MAX_VALUE : Math.max(0, prev.getPageSize() - 1);
        openCurrent();
        parsePrevChapter();
    }

    /** Past the last page of the last chapter: the end-of-book page. */
    public void onBookEnd() {
        // The end page opens only on a finished last chapter; a loading, failed or empty chapter
        // never opens it.
        if (!isOpen || status != TxtChapter.Status.FINISH || currentChapter + 1 < chapters().size() || book == null) {
            return;
        }
        Context context = pageView.getContext();
        Intent intent = new Intent(context, FinalActivity.class);
        // Book must be Parcelable, or this cast throws.
        intent.putExtra("book", (Parcelable) book);
        context.startActivity(intent);
    }

    public TxtPage getCurrentPage() {
        TxtChapter chapter = curChapterHolder.chapter;
        // Null unless the chapter is finished and curPage lies inside it; e.g. Integer.MAX_VALUE
        // while the chapter before still loads.
        if (status != TxtChapter.Status.FINISH || chapter == null || curPage >= chapter.getPageSize()) {
            return null;
        }
        return chapter.pages.get(curPage);
    }

    /** Where the page text starts and ends on the screen; the scroll mode moves only this part. */
    public int getContentTop() {
        return (int) textTop;
    }

    public int getContentBottom() {
        return (int) (textTop + textHeight);
    }

    /** The loader lays out its own pages. */
    public PageLoader getPageFactory() {
        return this;
    }

    // ---------------------------------------------------------------- settings and size

    public void prepareDisplay(int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        displayWidth = width;
        displayHeight = height;
        // The text area must be recomputed from the new size before jumpToChapter lays the pages
        // out again.
        applyTextSettings();
        pageView.setPageMode(pageMode, width, height);
        if (isOpen) {
            jumpToChapter(currentChapter, curPage);
        } else {
            pageView.drawPages();
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics);
    }

    private void applyTextSettings() {
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, setting.getTextSize(), metrics);
        textPaint.setTextSize(textSize);
        titlePaint.setTextSize(textSize * 1.25f);
        tipPaint.setTextSize(dp(12));
        // Top to bottom: the status bar unless hidden, the header line, the text area, and the
        // footer 12dp above the bottom. Ascent is negative, so subtracting it puts the header's
        // top at the pad.
        int top = setting.getHideStatusBar() ? 0 : pageView.statusBarHeight;
        Paint.FontMetrics tip = tipPaint.getFontMetrics();
        tipTop = top + dp(ReadBookConstant.getTipTopPad()) - tip.ascent;
        tipBottom = displayHeight - dp(12) - tip.descent;
        textLeft = dp(ReadBookConstant.getLEFTPADD());
        // Before prepareDisplay the display size is 0, so this width is negative and loadChapter
        // returns null.
        textWidth = displayWidth - textLeft - dp(ReadBookConstant.getRIGHTPADD());
        textTop = tipTop + tip.descent + dp(12) + dp(ReadBookConstant.getTOPPADD());
        textHeight = tipBottom + tip.ascent - dp(12) - dp(ReadBookConstant.getBOTTOMPADD()) - textTop;
    }

    /** The text size or line spacing changed: lay the pages out again, keeping the reader's place. */
    public void rePage() {
        TxtPage page = getCurrentPage();
        // The place is kept as the first character of the page, because page breaks move with the
        // new sizes.
        int charPos = page == null ? -1 : page.charStart;
        applyTextSettings();
        if (charPos >= 0) {
            TxtChapter chapter = loadChapter(currentChapter);
            if (chapter != null) {
                curChapterHolder.chapter = chapter;
                curPage = chapter.getPageIndex(charPos);
            }
        }
    }

    /** The chapter list changed: take its size and show the current place again. */
    public void refreshChapters() {
        if (book != null) {
            book.realSize = chapters().size();
        }
        if (isOpen) {
            ((ReadBookActivity) listener).onChapterCountChanged(chapters().size());
        }
    }

    public void refresh() {
        pageView.drawPages();
    }

    /** Returns whether the level changed, and then redraws. */
    public boolean updateBattery(int level) {
        // Negative levels are ignored; the bar is clamped to 0..100 when drawn.
        if (level < 0 || level == battery) {
            return false;
        }
        battery = level;
        refreshHeader();
        return true;
    }

    public void updateTime() {
        refreshHeader();
    }

    private void refreshHeader() {
        BaseAnimation anim = pageView.pageAnim;
        // While a turn animates, the header is not redrawn, so the bitmaps do not change during
        // the turn.
        if (anim == null || !anim.isRunning()) {
            pageView.drawPage(0);
            pageView.invalidate();
        }
    }

    /** The background or day/night changed. */
    public void updateDefaultBg() {
        ReadCover cover = setting.getBgItem(setting.getShownIndex(), pageView.getContext());
        background = setting.getTextBackground(pageView.getContext(), cover.bmp, cover.bgRes);
        textPaint.setColor(cover.topMenuTextColor);
        titlePaint.setColor(cover.topMenuTextColor);
        tipPaint.setColor(cover.topMenuTextColor);
        // Alpha 160 of 255 makes the header and footer fainter than the text.
        tipPaint.setAlpha(160);
        batteryPaint.setColor(cover.topMenuTextColor);
        batteryPaint.setAlpha(160);
        pageView.drawPages();
    }

    public String getStatusText(TxtChapter.Status status) {
        Context context = pageView.getContext();
        switch (status) {
            case LOADING:
                return context.getString(R.string.engine_loading);
            case ERROR:
                return context.getString(isNetworkConnected(context) ? R.string.engine_load_error : R.string.engine_no_network);
            case EMPTY:
                return context.getString(R.string.engine_empty);
            default:
                return "";
        }
    }

    private static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network reads as offline, which picks the no-network
        // message.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Listening starts again from the current page. */
    public void resetPlayPosition() {
        TxtPage page = getCurrentPage();
        caChePageIndex = page == null ? 0 : page.charStart;
        readingIndex = -1;
    }

    /** Forgets the book's pages, e.g. before another book is opened. */
    public void clear() {
        isOpen = false;
        // clear disposes the running requests but leaves the container usable for the next book.
        disposables.clear();
        stopTimer();
        prevChapterHolder.chapter = null;
        curChapterHolder.chapter = null;
        nextChapterHolder.chapter = null;
        currentChapter = 0;
        curPage = 0;
        status = TxtChapter.Status.LOADING;
        playText = null;
        readingIndex = -1;
    }

    // ---------------------------------------------------------------- pagination

    /** Splits a chapter into pages: the title on the first page, then the paragraphs line by line. */
    public TxtChapter layoutChapter(int index, String title, String content) {
        // Text of only spaces, control characters and ideographic spaces (U+3000) gives an empty
        // chapter with no pages.
        if (content.replace('\u3000', ' ').trim().isEmpty()) {
            return new TxtChapter(index, TxtChapter.Status.EMPTY);
        }
        TxtChapter chapter = new TxtChapter(index, TxtChapter.Status.FINISH);
        // Without a measured area the chapter is finished but has no pages.
        if (textWidth <= 0 || textHeight <= 0) {
            return chapter;
        }
        Paint.FontMetrics textMetrics = textPaint.getFontMetrics();
        float textLine = textMetrics.descent - textMetrics.ascent;
        // The distance from line to line; e.g. a 40 px line and a multiplier of 1.5 give 60 px.
        float textPitch = textLine * setting.getLineMultiplier();
        // The gap after a paragraph is half the text size; e.g. 24 px text gives 12 px.
        float paragraphGap = textPaint.getTextSize() * 0.5f;
        Paint.FontMetrics titleMetrics = titlePaint.getFontMetrics();
        float titleLine = titleMetrics.descent - titleMetrics.ascent;

        Pager pager = new Pager(chapter);
        if (ReadBookConstant.willShowTitle() && title != null) {
            String[] wrapped = wrap(title.trim(), titlePaint);
            for (int i = 0; i < wrapped.length; i++) {
                // Title lines pass -1, so they never set a page's character range, and they are
                // spaced 1.3 title lines apart.
                pager.place(wrapped[i], true, i == wrapped.length - 1, -1, titleLine, titleLine * 1.3f, titleMetrics.ascent);
            }
            // One empty text line follows the title.
            pager.y += textLine;
        }
        int offset = 0;
        // Offsets count in the normalised text: each paragraph adds its length plus one for its
        // \n, and split with -1 keeps empty paragraphs; e.g. "ab\n\ncd" gives starts 0, 3 and 4.
        String normalized = content.replace("\r\n", "\n").replace('\r', '\n');
        String[] paragraphs = normalized.split("\n", -1);
        for (String paragraph : paragraphs) {
            int start = offset;
            offset += paragraph.length() + 1;
            // A blank paragraph still moves the offset on but adds no gap.
            if (paragraph.replace('\u3000', ' ').trim().isEmpty()) {
                continue;
            }
            // Only trailing whitespace is cut, so leading indentation such as U+3000 stays in the
            // line.
            String text = paragraph.replaceAll("\\s+$", "");
            int pos = 0;
            while (pos < text.length()) {
                int count = textPaint.breakText(text, pos, text.length(), true, textWidth, null);
                // breakText gives 0 when a single character is wider than the line; one character
                // is forced so the loop always moves on.
                if (count <= 0) {
                    count = 1;
                }
                boolean last = pos + count >= text.length();
                pager.place(text.substring(pos, pos + count), false, last, start + pos, textLine, textPitch, textMetrics.ascent);
                pos += count;
            }
            pager.y += paragraphGap;
        }
        pager.finish();
        return chapter;
    }

    private String[] wrap(String text, TextPaint paint) {
        List<String> lines = new ArrayList<>();
        int pos = 0;
        while (pos < text.length()) {
            int count = Math.max(1, paint.breakText(text, pos, text.length(), true, textWidth, null));
            lines.add(text.substring(pos, pos + count));
            pos += count;
        }
        return lines.toArray(new String[0]);
    }

    /** Fills pages top to bottom, starting a new page when a line does not fit. */
    private final class Pager {
        final TxtChapter chapter;
        TxtPage page = new TxtPage(0, 0);
        boolean pageHasText;
        float y;

        Pager(TxtChapter chapter) {
            this.chapter = chapter;
        }

        void place(String text, boolean title, boolean paragraphEnd, int charStart, float lineHeight, float pitch, float ascent) {
            // A line that would overflow starts a new page, except on an empty page, so a line
            // taller than the area still gets a page of its own.
            if (y + lineHeight > textHeight && !page.lines.isEmpty()) {
                chapter.pages.add(page);
                // The new page's index is the number of pages so far, and its range starts where
                // the last one ended.
                page = new TxtPage(chapter.pages.size(), page.charEnd);
                pageHasText = false;
                y = 0;
            }
            float top = textTop + y;
            // The baseline is top minus the negative ascent.
            page.lines.add(new TxtPage.Line(text, title, paragraphEnd, textLeft, top, top + lineHeight, top - ascent));
            if (charStart >= 0) {
                if (!pageHasText) {
                    page.charStart = charStart;
                    pageHasText = true;
                }
                // charEnd is exclusive; e.g. a line of 18 characters at 120 sets it to 138.
                page.charEnd = charStart + text.length();
            }
            y += pitch;
        }

        void finish() {
            // The last, partly filled page is added here; an empty page never is.
            if (!page.lines.isEmpty()) {
                chapter.pages.add(page);
            }
        }
    }

    /** Lays out the characters of a page's lines, for text selection. */
    public final class LayoutCache {
        public TxtPage getLayout(TxtPage page) {
            if (page == null) {
                return null;
            }
            // Segment indexes count from 0 across the page's lines, so they are page positions,
            // not chapter offsets.
            int index = 0;
            for (TxtPage.Line line : page.lines) {
                // Segments are measured once and kept on the line, so later calls reuse them.
                if (line.segments == null) {
                    TextPaint paint = line.title ? titlePaint : textPaint;
                    List<LineSegment> segments = new ArrayList<>();
                    float x = line.left;
                    for (int i = 0; i < line.text.length(); i++) {
                        String ch = line.text.substring(i, i + 1);
                        float w = paint.measureText(ch);
                        segments.add(new LineSegment(x, x + w, line.top, line.bottom, ch, index + i));
                        x += w;
                    }
                    line.segments = segments;
                }
                index += line.text.length();
            }
            return page;
        }
    }

    // ---------------------------------------------------------------- drawing

    /** Draws the page at offset -1, 0 or 1 from the current one; a blank page where there is none. */
    public void drawPage(Bitmap bitmap, int offset) {
        // The background always fills the bitmap first, so a page with nothing to show (the early
        // returns) still shows it.
        Canvas canvas = new Canvas(bitmap);
        if (background != null) {
            background.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            background.draw(canvas);
        }
        int chapterIndex = currentChapter;
        TxtChapter chapter = curChapterHolder.chapter;
        TxtChapter.Status pageStatus = status;
        int pageIndex = curPage;
        if (offset > 0) {
            // The next page is the following page of a finished chapter, else the first page of
            // the next chapter, else only the background.
            if (status == TxtChapter.Status.FINISH && chapter != null && curPage + 1 < chapter.getPageSize()) {
                pageIndex = curPage + 1;
            } else if (currentChapter + 1 < chapters().size()) {
                chapterIndex = currentChapter + 1;
                chapter = nextChapterHolder.chapter;
                pageIndex = 0;
                pageStatus = chapter == null ? TxtChapter.Status.LOADING : chapter.status;
            } else {
                return;
            }
        } else if (offset < 0) {
            if (status == TxtChapter.Status.FINISH && curPage > 0) {
                pageIndex = curPage - 1;
            } else if (currentChapter > 0) {
                chapterIndex = currentChapter - 1;
                chapter = prevChapterHolder.chapter;
                // Going back into the previous chapter shows its last page.
                pageIndex = chapter == null ? 0 : Math.max(0, chapter.getPageSize() - 1);
                pageStatus = chapter == null ? TxtChapter.Status.LOADING : chapter.status;
            } else {
                return;
            }
        }
        if (!isOpen || chapters().isEmpty()) {
            drawCentered(canvas, getStatusText(TxtChapter.Status.LOADING), bitmap);
            return;
        }
        // 页眉：章节名
        String name = chapterName(chapterIndex);
        float tipLeft = textLeft;
        float tipRight = bitmap.getWidth() - dp(ReadBookConstant.getRIGHTPADD());
        canvas.drawText(ellipsize(name, tipRight - tipLeft), tipLeft, tipTop, tipPaint);
        // 页脚：页码、时间、电量
        boolean ready = pageStatus == TxtChapter.Status.FINISH && chapter != null && pageIndex < chapter.getPageSize();
        if (ready) {
            canvas.drawText((pageIndex + 1) + "/" + chapter.getPageSize(), tipLeft, tipBottom, tipPaint);
        }
        drawBatteryAndTime(canvas, tipRight);
        if (!ready) {
            // A finished status with a missing chapter or page shows the loading text rather than
            // an empty string.
            drawCentered(canvas, getStatusText(pageStatus == TxtChapter.Status.FINISH ? TxtChapter.Status.LOADING : pageStatus), bitmap);
            return;
        }
        TxtPage page = chapter.pages.get(pageIndex);
        for (TxtPage.Line line : page.lines) {
            canvas.drawText(line.text, line.left, line.baseline, line.title ? titlePaint : textPaint);
        }
        // 听书时标出正在朗读的页
        if (chapterIndex == currentChapter && readingIndex == pageIndex) {
            float r = dp(3);
            canvas.drawCircle(tipRight - r, tipTop + tipPaint.getFontMetrics().ascent / 2, r, batteryPaint);
        }
    }

    private String ellipsize(String text, float width) {
        if (text == null) {
            return "";
        }
        int count = tipPaint.breakText(text, true, width, null);
        // Text that does not fit loses one more character to make room for the ellipsis; e.g. 20
        // of 30 fitting gives 19 characters and "…".
        return count >= text.length() ? text : text.substring(0, Math.max(0, count - 1)) + "…";
    }

    private void drawBatteryAndTime(Canvas canvas, float right) {
        float height = dp(8);
        float width = dp(18);
        float bottom = tipBottom;
        float top = bottom - height;
        float left = right - width;
        batteryPaint.setStyle(Paint.Style.STROKE);
        batteryPaint.setStrokeWidth(dp(1));
        canvas.drawRect(left, top, right - dp(2), bottom, batteryPaint);
        batteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(right - dp(2), top + height / 3, right, bottom - height / 3, batteryPaint);
        // The fill is the inner width times the level; the body is 16dp and the margins take 3dp,
        // so 50% fills 6.5dp.
        float inner = (right - dp(2) - left - dp(3)) * Math.max(0, Math.min(100, battery)) / 100f;
        canvas.drawRect(new RectF(left + dp(1.5f), top + dp(1.5f), left + dp(1.5f) + inner, bottom - dp(1.5f)), batteryPaint);
        String time = timeFormat.format(new Date());
        // The time ends 6dp left of the battery.
        canvas.drawText(time, left - dp(6) - tipPaint.measureText(time), bottom, tipPaint);
    }

    private void drawCentered(Canvas canvas, String text, Bitmap bitmap) {
        float x = (bitmap.getWidth() - textPaint.measureText(text)) / 2;
        // x is kept at 0 or more so wide text starts at the left edge; the middle of the height is
        // the baseline.
        canvas.drawText(text, Math.max(0, x), bitmap.getHeight() / 2f, textPaint);
    }
}
