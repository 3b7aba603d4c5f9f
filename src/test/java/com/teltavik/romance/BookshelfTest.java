package com.teltavik.romance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.teltavik.romance.activity.ReadBookActivity;
import com.teltavik.romance.activity.ReadInfoActivity;
import com.teltavik.romance.fragment.BookshelfFragment;
import com.teltavik.romance.fragment.ReadRecordFragment;
import com.teltavik.romance.fragment.RecommendFragment;
import com.teltavik.romance.model.Book;
import com.teltavik.romance.view.CustomViewPager;
import com.yqxs.zsdrsdy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.book.store.BookCache;
import app.book.db.DaoMaster;
import app.book.store.BookDao2;
import app.book.store.DaoManager;
import app.util.PreferenceStore;

/**
 * Drives the bookshelf tab end to end: the shelf and history pages, their menus, manage mode and
 * the database upgrade. Each test seeds books into the DAO before the activity starts, so every
 * list loads from those rows.
 */
public class BookshelfTest extends AppTest {
    private RomanceMainActivity main;
    private BookshelfFragment shelfTab;

    /** A book the user put on the shelf (or read) earlier, as the detail screen and the reader store it. */
    static Book stored(String id, String title, String updated, String readTime, boolean collected, boolean read) {
        Book book = new Book();
        book._id = id;
        book.title = title;
        book.cover = "";
        book.updated = updated;
        book.readTime = readTime;
        book.chapterCount = 5;
        book.collected = collected;
        book.readRecordFlag = read;
        // Every seeded book has five chapters and an empty cover. Seeding an id again replaces its
        // row, which lets a test change a field and save it.
        app.book.store.DaoManager.getSession().bookDao.insertOrReplace(book);
        return book;
    }

    /** The app as a user starts it, on the bookshelf tab (the third button of the bottom bar). */
    private void openShelf() throws Exception {
        main = Robolectric.buildActivity(RomanceMainActivity.class).setup().get();
        click(main, R.id.bookshelf);
        // The tab's fragment is found by type; if several match, the last one wins.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BookshelfFragment) {
                shelfTab = (BookshelfFragment) fragment;
            }
        }
        // Waits until the shelf page has a view and its adapter holds exactly as many books as the
        // database has on the shelf. Asserting right after setup could otherwise see an empty or
        // half-loaded list.
        waitFor(() -> shelf() != null && shelf().adapter.books != null && shelf().adapter.books.size() == BookDao2.shelfCount());
    }

    private RecommendFragment shelf() {
        for (Fragment fragment : shelfTab.getChildFragmentManager().getFragments()) {
            // A shelf page without a view is skipped, so callers can read rows from what they get.
            // Until the page exists this returns null, and the wait in openShelf depends on that.
            if (fragment instanceof RecommendFragment && fragment.getView() != null) {
                return (RecommendFragment) fragment;
            }
        }
        return null;
    }

    private ReadRecordFragment history() {
        for (Fragment fragment : shelfTab.getChildFragmentManager().getFragments()) {
            if (fragment instanceof ReadRecordFragment) {
                return (ReadRecordFragment) fragment;
            }
        }
        return null;
    }

    private static RecyclerView recycler(Fragment fragment) {
        // The two pages keep their lists under different ids.
        return fragment.requireView().findViewById(fragment instanceof RecommendFragment ? R.id.booksRecycler : R.id.recyclerview);
    }

    private static View row(Fragment fragment, int position) {
        RecyclerView list = recycler(fragment);
        // Measuring and laying out at 480x2000 makes the list bind its rows. A position not bound
        // by this layout gives a null holder and a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> shelfIds() {
        List<String> ids = new ArrayList<>();
        for (Book book : shelf().adapter.books) {
            ids.add(book._id);
        }
        return ids;
    }

    /** Whether the main screen's pages can be swiped. */
    private static boolean scrollable(CustomViewPager pager) throws Exception {
        // Reads a private field by name. Renaming it breaks this at run time, not at compile time.
        java.lang.reflect.Field field = CustomViewPager.class.getDeclaredField("scrollable");
        field.setAccessible(true);
        return field.getBoolean(pager);
    }

    /** Taps an entry of the popup menu shown last. */
    private static void tapMenu(int id) {
        // Uses the newest popup, so call this only after the click that opens the menu.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(id).performClick();
        // Runs the work the click posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapMore(int id) {
        // The tab's more button.
        shelfTab.requireView().findViewById(R.id.imageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapMenu(id);
    }

    @Test
    public void shelfTabPagesShelfAndHistoryAndSortsAndCleans() throws Exception {
        stored("b101", "星河劍主", "2026-11-20 10:00:00", "2026-11-01 08:00:00", true, true);
        stored("b102", "都市神醫", "2026-11-19 10:00:00", "2026-11-03 08:00:00", true, false);
        // b101 is on the shelf and read, b102 is on the shelf and unread, and b201 is only read.
        // The shelf lists two books and the history lists b101 and b201.
        stored("b201", "錦繡良緣", "2026-11-18 10:00:00", "2026-11-02 08:00:00", false, true);
        openShelf();
        ViewPager pages = shelfTab.requireView().findViewById(R.id.viewPager);
        assertEquals(2, pages.getAdapter().getCount());
        // By reading time first (the default), newest first.
        assertEquals(List.of("b102", "b101"), shelfIds());

        tapMore(R.id.sort);
        // Switches to update-time order, stored as 0. The 1 passed to getInt is returned only
        // while the key is unset. b101 (updated 11-20) then comes before b102 (11-19).
        tapDialog(R.id.radioButton2);
        assertEquals(0, PreferenceStore.getInstance().getInt("KEY_UPDATE_TYPE", 1));
        waitFor(() -> shelfIds().equals(List.of("b101", "b102")));

        pages.setCurrentItem(1);
        waitFor(() -> history() != null && recycler(history()).getAdapter().getItemCount() == 2);
        tapMore(R.id.clean_history);
        // Confirms the clean-up dialog.
        tapDialog(R.id.textView2);
        waitFor(() -> BookDao2.getReadCount() == 0);
        waitFor(() -> recycler(history()).getAdapter().getItemCount() == 0);
        // Books on the shelf stay there; a book only in the history is gone.
        assertTrue(BookDao2.isCollected("b101"));
        assertNull(BookDao2.findBook("b201"));
    }

    @Test
    public void shelfListRefreshesOpensAndGoesToStore() throws Exception {
        Book read = stored("b101", "星河劍主", "2026-10-01 10:00:00", "2026-11-01 08:00:00", true, false);
        read.currChar = 2;
        BookDao2.save(read);
        // b101 keeps reading position 2, which the reader must receive.
        Book pinned = stored("b102", "都市神醫", "2026-11-19 10:00:00", "2026-10-01 08:00:00", true, false);
        pinned.topTime = "2026-11-05 08:00:00";
        BookDao2.save(pinned);
        openShelf();
        // The pinned b102 comes first even though its reading time is older.
        assertEquals(List.of("b102", "b101"), shelfIds());
        assertEquals("星河劍主", ((TextView) row(shelf(), 1).findViewById(R.id.title)).getText().toString());

        // The "refresh" entry of the more menu asks the server which books changed.
        tapMore(R.id.refresh);
        // Advances the main looper clock by one second, so messages delayed within that time also
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> BookDao2.findBook("b101").hasUp);
        // Only b101 gets the update flag.
        assertFalse(BookDao2.findBook("b102").hasUp);
        waitFor(() -> row(shelf(), 1).findViewById(R.id.updateDot).getVisibility() == View.VISIBLE);

        row(shelf(), 1).performClick();
        Intent reader = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadBookActivity.class.getName(), reader.getComponent().getClassName());
        // The book is passed through BookCache under the BKKEY extra, not in the intent itself.
        assertEquals("b101", BookCache.books.get(reader.getStringExtra("BKKEY"))._id);
        assertEquals(2, BookCache.books.get(reader.getStringExtra("BKKEY")).currChar);

        // The last row leads to the store tab.
        row(shelf(), 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The store tab is page 0 of the main pager.
        assertEquals(0, main.binding.viewPager.getCurrentItem());
    }

    @Test
    public void manageModeSelectsDeletesAndLeaves() throws Exception {
        stored("b101", "星河劍主", "2026-11-20 10:00:00", "2026-11-01 08:00:00", true, false);
        stored("b102", "都市神醫", "2026-11-19 10:00:00", "2026-11-03 08:00:00", true, false);
        stored("b103", "鐵甲長城", "2026-11-18 10:00:00", "2026-11-02 08:00:00", true, false);
        openShelf();
        tapMore(R.id.manage);
        View manage = shelf().requireView().findViewById(R.id.manage_container);
        assertEquals(View.VISIBLE, manage.getVisibility());
        // While manage mode is on, the bottom card is hidden and the main pager can't be swiped.
        assertEquals(View.GONE, main.binding.cardView.getVisibility());
        assertFalse(scrollable(main.binding.viewPager));

        // In manage mode a tap checks the row instead of opening the book. Row 0 is b102, which
        // has the newest reading time.
        row(shelf(), 0).performClick();
        assertTrue(shelf().adapter.books.get(0).check);
        shelf().requireView().findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapDialog(R.id.removeText);
        waitFor(() -> !BookDao2.isCollected("b102"));
        assertTrue(BookDao2.isCollected("b101"));
        // The removal is also posted to the server with type 1.
        waitFor(() -> BookInfoTest.posted("b102") != null && BookInfoTest.posted("b102").get("type").getAsInt() == 1);
        assertEquals(View.GONE, manage.getVisibility());
        assertEquals(View.VISIBLE, main.binding.cardView.getVisibility());
        assertTrue(scrollable(main.binding.viewPager));

        // Select all, then cancel: nothing is deleted and the mode ends.
        tapMore(R.id.manage);
        shelf().requireView().findViewById(R.id.select_all).performClick();
        assertEquals(2, shelf().adapter.countChecked());
        shelf().requireView().findViewById(R.id.cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, manage.getVisibility());
        assertEquals(View.VISIBLE, main.binding.cardView.getVisibility());
        assertEquals(2, BookDao2.shelfCount());

        // Back leaves the mode too, without leaving the app.
        tapMore(R.id.manage);
        main.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, manage.getVisibility());
        assertEquals(View.VISIBLE, main.binding.cardView.getVisibility());
        assertFalse(main.isFinishing());

        // Deleting the last books leaves the shelf empty.
        tapMore(R.id.manage);
        shelf().requireView().findViewById(R.id.select_all).performClick();
        shelf().requireView().findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapDialog(R.id.removeText);
        waitFor(() -> BookDao2.shelfCount() == 0);
        waitFor(() -> shelf().adapter.books.isEmpty());
    }

    @Test
    public void itemMenuOpensDetailPinsAndDeletes() throws Exception {
        stored("b101", "星河劍主", "2026-11-20 10:00:00", "2026-11-03 08:00:00", true, false);
        stored("b102", "都市神醫", "2026-11-19 10:00:00", "2026-11-01 08:00:00", true, true);
        openShelf();
        // b101 has the newer reading time, so it is first.
        assertEquals(List.of("b101", "b102"), shelfIds());

        row(shelf(), 1).performLongClick();
        tapMenu(R.id.info);
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadInfoActivity.class.getName(), info.getComponent().getClassName());

        row(shelf(), 1).performLongClick();
        // Pinning moves b102 ahead of the newer-read b101.
        tapMenu(R.id.top);
        waitFor(() -> shelfIds().equals(List.of("b102", "b101")));
        assertTrue(BookDao2.isPinned(BookDao2.findBook("b102")));

        row(shelf(), 0).performLongClick();
        // Row 0 is now the pinned b102.
        tapMenu(R.id.delete);
        tapDialog(R.id.removeText);
        waitFor(() -> shelfIds().equals(List.of("b101")));
        // Still read, so it stays in the history.
        assertTrue(BookDao2.findBook("b102").readRecordFlag);
    }

    @Test
    public void historyRowsOpenCollectAndDelete() throws Exception {
        // Neither book is on the shelf, so the shelf is empty and the history holds both.
        stored("b101", "星河劍主", "2026-11-20 10:00:00", "2026-11-03 08:00:00", false, true);
        stored("b102", "都市神醫", "2026-11-19 10:00:00", "2026-11-01 08:00:00", false, true);
        openShelf();
        ((ViewPager) shelfTab.requireView().findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor(() -> history() != null && recycler(history()).getAdapter().getItemCount() == 2);
        // History rows are ordered newest reading time first: b101 (11-03) before b102 (11-01).
        assertEquals("星河劍主", ((TextView) row(history(), 0).findViewById(R.id.title)).getText().toString());

        row(history(), 0).performClick();
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadBookActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("b101", BookCache.books.get(read.getStringExtra("BKKEY"))._id);

        // The row's button puts the book on the shelf.
        row(history(), 1).findViewById(R.id.button).performClick();
        waitFor(() -> BookDao2.isCollected("b102"));

        row(history(), 0).performLongClick();
        tapMenu(R.id.detail);
        assertEquals(ReadInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(history(), 0).performLongClick();
        tapMenu(R.id.delete);
        // b101 isn't on the shelf, so deleting it from the history removes its row entirely.
        waitFor(() -> BookDao2.findBook("b101") == null && recycler(history()).getAdapter().getItemCount() == 1);
    }

    @Test
    public void upgradeKeepsShelfRowsOfAnOlderBookTable() {
        // A database of an older version: fewer BOOK columns, a book on the shelf.
        SQLiteDatabase db = MMApp.instance.openOrCreateDatabase(DaoMaster.DB_NAME, 0, null);
        db.execSQL("CREATE TABLE BOOK (\"_ID\" TEXT PRIMARY KEY NOT NULL, \"TITLE\" TEXT, \"COLLECTED\" INTEGER NOT NULL)");
        db.execSQL("INSERT INTO BOOK VALUES (?, ?, ?)", new Object[]{"b101", "星河劍主", 1});
        // Runs the upgrade by hand, from version 1 to the current schema.
        new DaoManager.BookOpenHelper(MMApp.instance).onUpgrade(db, 1, DaoMaster.SCHEMA_VERSION);
        // Records the new version, so the helper doesn't upgrade again when the DAO opens this
        // file.
        db.setVersion(DaoMaster.SCHEMA_VERSION);
        db.close();

        Book kept = BookDao2.findBook("b101");
        assertEquals("星河劍主", kept.title);
        assertTrue(BookDao2.isCollected("b101"));
        // The old table had no read flag or chapters, so they read back as false and empty.
        assertFalse(kept.readRecordFlag);
        assertTrue(BookDao2.getChapters("b101").isEmpty());
    }
}
