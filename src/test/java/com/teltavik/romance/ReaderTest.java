package com.teltavik.romance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.teltavik.romance.activity.BookInfoActivity;
import com.teltavik.romance.activity.FinalActivity;
import com.teltavik.romance.activity.ReadBookActivity;
import com.teltavik.romance.dialog.ExitConfirmDialog;
import com.teltavik.romance.fragment.BookshelfFragment;
import com.teltavik.romance.fragment.ReadRecordFragment;
import com.teltavik.romance.list.adapter.ReadRecordAdapter;
import com.teltavik.romance.model.Book;
import com.teltavik.romance.page.PageLoader;
import com.yqxs.zsdrsdy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.book.store.BookDao2;
import app.util.AppUtils;

/** The reader. Native graphics: pages are laid out with real text measures. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderTest extends AppTest {

    /** The screen openBook opened last. */
    static ActivityController<ReadBookActivity> controller;

    /** Opens a book as a user does: its detail screen, then the read button; waits for the page. */
    static ReadBookActivity openBook(String bookId) throws Exception {
        Intent info = new Intent().putExtra("KEY_BOOK_ID", bookId);
        BookInfoActivity detail = Robolectric.buildActivity(BookInfoActivity.class, info).setup().get();
        // The read button gets its listener only after the detail screen has loaded.
        waitFor(() -> detail.findViewById(R.id.read).hasOnClickListeners());
        click(detail, R.id.read);
        Intent read = shadowOf(detail).getNextStartedActivity();
        controller = Robolectric.buildActivity(ReadBookActivity.class, read).setup();
        ReadBookActivity reader = controller.get();
        // Page loading is asynchronous, so the wait needs both a loader and a current page.
        waitFor(() -> reader.getPageLoader() != null && reader.getPageLoader().getCurrentPage() != null);
        return reader;
    }

    /** A finger down and up at (x, y) of the page. */
    static void tap(View page, float x, float y) {
        // A tap is a swipe with no movement: down and up only.
        swipe(page, x, x, y);
    }

    /** A finger down at fromX, moved to toX and lifted. */
    static void swipe(View view, float fromX, float toX, float y) {
        // All events share the down time t, 20 ms apart, so they form one gesture.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        if (fromX != toX) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, toX, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, y, 0));
        // Idling runs the page turn or menu work that the gesture posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapRight(ReadBookActivity reader) {
        // This is the lower right of the page, away from the middle area that opens the menu.
        tap(reader.contentPage, reader.contentPage.getWidth() * 0.9f, reader.contentPage.getHeight() * 0.9f);
    }

    static void tapLeft(ReadBookActivity reader) {
        tap(reader.contentPage, reader.contentPage.getWidth() * 0.1f, reader.contentPage.getHeight() * 0.9f);
    }

    /** A tap in the page's middle opens the menu. */
    static void tapMiddle(ReadBookActivity reader) {
        tap(reader.contentPage, reader.contentPage.getWidth() / 2f, reader.contentPage.getHeight() / 2f);
    }

    /** Drags a seek bar's thumb to the place of the given progress. */
    static void seek(SeekBar bar, int progress) {
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        // For example, a bar 400 wide with no padding and a max of 4 puts progress 3 at x = 300.
        float x = bar.getPaddingLeft() + width * progress / bar.getMax();
        // The drag starts from the far end so the thumb always moves. For x = 300 on a 400-wide
        // bar it starts at 1.
        swipe(bar, x < bar.getWidth() / 2f ? bar.getWidth() - 1 : 1, x, bar.getHeight() / 2f);
    }

    static void waitForChapter(PageLoader loader, int chapter) throws InterruptedException {
        // The chapter index changes before its pages exist, so a page is also waited for.
        waitFor(() -> loader.currentChapter == chapter && loader.getCurrentPage() != null);
    }

    @Test
    public void openingFromDetailLoadsSavesAndPreloadsChapters() throws Exception {
        ReadBookActivity reader = openBook("b101");
        // The read button opens the reader without listening.
        assertFalse(reader.getIntent().getBooleanExtra("autoStartMusic", true));
        PageLoader loader = reader.getPageLoader();
        assertEquals(5, reader.getChapters().size());
        assertEquals(0, loader.currentChapter);
        assertTrue(loader.getCurrentPage().getText().length() > 20);
        assertTrue(loader.curChapterHolder.chapter.getPageSize() > 1);
        // the list is stored, the current chapter and the three after it are saved as .nb files
        waitFor(() -> BookDao2.getChapters("b101").size() == 5);
        // Chapter 3 is the last one preloaded, so once it exists the check of chapter 4 is
        // meaningful.
        waitFor(() -> BookDao2.chapterFile("b101", 3, reader.getChapters().get(3).tit).exists());
        assertTrue(BookDao2.chapterFile("b101", 0, reader.getChapters().get(0).tit).exists());
        assertFalse(BookDao2.chapterFile("b101", 4, reader.getChapters().get(4).tit).exists());
    }

    @Test
    public void tapsSwipesAndVolumeKeysTurnPagesAcrossChapterEnds() throws Exception {
        ReadBookActivity reader = openBook("b101");
        PageLoader loader = reader.getPageLoader();
        tapRight(reader);
        assertEquals(1, loader.curPage);
        tapLeft(reader);
        assertEquals(0, loader.curPage);
        // A right-to-left swipe turns forward.
        swipe(reader.contentPage, reader.contentPage.getWidth() * 0.8f, reader.contentPage.getWidth() * 0.2f, 300);
        assertEquals(1, loader.curPage);
        reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(2, loader.curPage);
        // past the chapter's last page into the next chapter, and back to the previous one's last page
        waitFor(() -> loader.nextChapterHolder.chapter != null);
        // The page count is kept to check that going back lands on this chapter's last page.
        int pages = loader.curChapterHolder.chapter.getPageSize();
        // The taps continue until the loader moves into the next chapter.
        while (loader.currentChapter == 0) {
            tapRight(reader);
        }
        assertEquals(1, loader.currentChapter);
        assertEquals(0, loader.curPage);
        tapLeft(reader);
        assertEquals(0, loader.currentChapter);
        assertEquals(pages - 1, loader.curPage);
    }

    /** The drawer slides as frames are drawn: a second of them. */
    private static void drawFrames(ReadBookActivity reader) {
        // Drawing the decor view drives the drawer's slide; 60 frames of 16 ms is about one
        // second.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            reader.getWindow().getDecorView().draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void chapterDrawerMarksCurrentAndCachedOpensTappedAndRefreshes() throws Exception {
        ReadBookActivity reader = openBook("b101");
        waitFor(() -> BookDao2.chapterFile("b101", 3, reader.getChapters().get(3).tit).exists());
        tapMiddle(reader);
        click(reader, R.id.allCatView);
        drawFrames(reader);
        assertTrue(reader.leftDrawer.isDrawerVisible(Gravity.LEFT));
        RecyclerView list = reader.findViewById(R.id.fastScroll);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvChapterName);
        TextView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvChapterName);
        assertEquals(reader.getColor(R.color.colorPrimary), first.getCurrentTextColor());
        assertEquals(reader.getColor(R.color.color333333), second.getCurrentTextColor());
        // A cached chapter shows its mark; an uncached one hides it as INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tvChapterCached).getVisibility());
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tvChapterCached).getVisibility());

        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        drawFrames(reader);
        assertFalse(reader.leftDrawer.isDrawerOpen(Gravity.LEFT));
        waitForChapter(reader.getPageLoader(), 4);

        // the refresh button takes the list from the server again
        JsonObject added = new JsonObject();
        added.addProperty("title", "第六章 新章");
        added.addProperty("content", "新的一章。");
        // This is the first book of the stub server's data, the one being read.
        JsonObject book = server.data.getAsJsonArray("books").get(0).getAsJsonObject();
        book.getAsJsonArray("chapters").add(added);
        try {
            click(reader, R.id.refreshCHapter);
            waitFor(() -> reader.getChapters().size() == 6);
            assertEquals(6, reader.getReadListAdapter().getItemCount());
            waitFor(() -> BookDao2.getChapters("b101").size() == 6);
        } finally {
            // The added chapter is removed in the finally block so the shared server data stays as
            // other tests expect.
            book.getAsJsonArray("chapters").remove(5);
        }
    }

    @Test
    public void bottomMenuChapterButtonsAndSeekBarMoveToThatChapter() throws Exception {
        ReadBookActivity reader = openBook("b101");
        PageLoader loader = reader.getPageLoader();
        tapMiddle(reader);
        assertEquals(View.VISIBLE, reader.bottomPopup.getVisibility());
        waitFor(() -> loader.nextChapterHolder.chapter != null);
        click(reader, R.id.tvNext);
        waitForChapter(loader, 1);
        assertEquals(reader.getChapters().get(1).tit, reader.bottomPopup.currentChapterText.getText().toString());
        click(reader, R.id.tvPre);
        waitForChapter(loader, 0);
        // On the first chapter the previous button is disabled.
        assertFalse(reader.bottomPopup.prevButton.isEnabled());

        SeekBar bar = reader.findViewById(R.id.progressPage);
        // Five chapters give seek positions 0 to 4.
        assertEquals(4, bar.getMax());
        seek(bar, 3);
        assertEquals(3, bar.getProgress());
        waitForChapter(loader, 3);
    }

    @Test
    public void progressIsSavedAndLeavingAnUnshelvedBookOffersTheShelf() throws Exception {
        ReadBookActivity reader = openBook("b102");
        PageLoader loader = reader.getPageLoader();
        tapRight(reader);
        tapRight(reader);
        assertEquals(2, loader.curPage);
        // Page turns within chapter 0 keep the record on chapter 0.
        assertEquals(0, AppUtils.getReadRecord("b102").chapter);

        reader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Leaving a book that is not on the shelf shows this dialog, and confirming shelves the
        // book.
        ExitConfirmDialog dialog = (ExitConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.confirmButton.performClick();
        assertTrue(reader.isFinishing());
        assertTrue(BookDao2.isOnShelf("b102"));

        // reopened from its detail screen, the book resumes at that page; leaving asks nothing now
        ReadBookActivity again = openBook("b102");
        assertEquals(0, again.getPageLoader().currentChapter);
        assertEquals(2, again.getPageLoader().curPage);
        // The earlier dialog is cleared so that only a new one would be found.
        ShadowDialog.reset();
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(again.isFinishing());
    }

    /** Reads a page of the book, leaves without shelving it, and returns the ids the history page lists. */
    private static List<String> readAndOpenHistory(String bookId) throws Exception {
        ReadBookActivity reader = openBook(bookId);
        tapRight(reader);
        reader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((ExitConfirmDialog) ShadowDialog.getLatestDialog()).cancelButton.performClick();
        assertTrue(reader.isFinishing());
        // The reader is ended fully before the main screen opens and lists the history.
        controller.pause().stop().destroy();

        RomanceMainActivity main = Robolectric.buildActivity(RomanceMainActivity.class).setup().get();
        click(main, R.id.bookshelf);
        List<String> ids = new ArrayList<>();
        for (Fragment shelfTab : main.getSupportFragmentManager().getFragments()) {
            if (shelfTab instanceof BookshelfFragment) {
                ((ViewPager) shelfTab.requireView().findViewById(R.id.viewPager)).setCurrentItem(1);
                shadowOf(Looper.getMainLooper()).idle();
                for (Fragment page : shelfTab.getChildFragmentManager().getFragments()) {
                    if (page instanceof ReadRecordFragment) {
                        RecyclerView list = page.requireView().findViewById(R.id.recyclerview);
                        waitFor(() -> list.getAdapter().getItemCount() > 0);
                        for (Book book : ((ReadRecordAdapter) list.getAdapter()).getData()) {
                            ids.add(book._id);
                        }
                    }
                }
            }
        }
        return ids;
    }

    @Test
    public void booksReadFromTheirDetailShowInTheReadingHistoryNewestFirst() throws Exception {
        assertEquals(List.of("b102"), readAndOpenHistory("b102"));
        // read times are kept to the second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("b103", "b102"), readAndOpenHistory("b103"));
        // Cancelling the dialog leaves the book off the shelf, yet it is still in the history.
        assertFalse(BookDao2.isOnShelf("b103"));
    }

    @Test
    public void turningPastTheLastPageOpensTheEndOfBookPage() throws Exception {
        ReadBookActivity reader = openBook("b103");
        PageLoader loader = reader.getPageLoader();
        tapMiddle(reader);
        seek(reader.findViewById(R.id.progressPage), 4);
        waitForChapter(loader, 4);
        tapMiddle(reader); // closes the menu
        // The loop stops on the chapter's last page and is capped at 20 taps.
        for (int i = 0; i < 20 && loader.curPage + 1 < loader.curChapterHolder.chapter.getPageSize(); i++) {
            tapRight(reader);
        }
        // While still on the last page, no end screen has opened.
        assertEquals(null, shadowOf((Activity) reader).getNextStartedActivity());
        tapRight(reader);
        Intent end = shadowOf((Activity) reader).getNextStartedActivity();
        assertEquals(FinalActivity.class.getName(), end.getComponent().getClassName());
    }
}
