package com.teltavik.romance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltavik.romance.activity.BookInfoActivity;
import com.teltavik.romance.activity.TagBookListActivity;
import com.teltavik.romance.model.Book;
import com.yqxs.zsdrsdy.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.book.store.BookCache;
import app.book.store.BookDao2;
import app.book.store.DaoManager;
import event.BookshelfRefreshEvent;
import stubserver.BookServer;

public class BookInfoTest extends AppTest {

    /** Opens a book's detail screen as the store, rank and search lists do, and waits until it has loaded. */
    static BookInfoActivity open(String bookId) throws Exception {
        // The book id is the only extra the detail screen needs.
        Intent intent = new Intent().putExtra("KEY_BOOK_ID", bookId);
        BookInfoActivity detail = Robolectric.buildActivity(BookInfoActivity.class, intent).setup().get();
        // The read button gets its listener only once the book has arrived, so this marks a
        // finished load.
        waitFor(() -> detail.findViewById(R.id.read).hasOnClickListeners());
        return detail;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** What the book server was last told about a book by the shelf report (postList), or null. */
    static JsonObject posted(String bookId) {
        // The server fills this map from its own thread; the lock gives the test a consistent
        // view.
        synchronized (server.posted) {
            return server.posted.get(bookId);
        }
    }

    public static class Events {
        /**
         * The count is checked right after a click, which relies on the event reaching this
         * subscriber on the posting thread.
         */
        public int refreshes;

        @Subscribe
        public void on(BookshelfRefreshEvent event) {
            refreshes++;
        }
    }

    /**
     * Native graphics give bitmaps real pixels, which the cover colour check needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void detailShowsServerFieldsWithShelfProgressLaidOver() throws Exception {
        Book shelved = new Book();
        shelved._id = "b101";
        // The saved place, char 3 on page 2, must carry over into the reader.
        shelved.currChar = 3;
        shelved.currPage = 2;
        BookDao2.addToShelf(shelved);

        BookInfoActivity detail = open("b101");
        assertEquals("星河劍主", text(detail, R.id.name));
        assertEquals(detail.getString(R.string.author) + ": 林子遠", text(detail, R.id.author));
        assertEquals(detail.getString(R.string.end), text(detail, R.id.status));
        assertEquals("9.1", text(detail, R.id.score));
        assertEquals(3, ((ViewGroup) detail.findViewById(R.id.tags)).getChildCount());
        assertTrue(text(detail, R.id.intro).startsWith("星河劍主是一部玄幻小說"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.content).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.loading).getVisibility());
        // The header takes the cover's colour (dark, so the title turns white).
        View header = detail.findViewById(R.id.header_layout);
        waitFor(() -> header.getBackground() instanceof GradientDrawable);
        int top = ((GradientDrawable) header.getBackground()).getColors()[0];
        // The cover is 0x2B4C7E; Palette counts colours at 5 bits a channel.
        assertEquals(0x2B, Color.red(top), 8);
        assertEquals(0x4C, Color.green(top), 8);
        assertEquals(0x7E, Color.blue(top), 8);
        assertEquals(Color.WHITE, ((TextView) detail.findViewById(R.id.title_text)).getCurrentTextColor());

        // The reader gets the server's book at the shelf copy's place.
        click(detail, R.id.read);
        Intent read = shadowOf(detail).getNextStartedActivity();
        // The reader receives a key into BookCache, not the book itself.
        Book opened = BookCache.books.get(read.getStringExtra("BKKEY"));
        assertEquals("星河劍主", opened.title);
        assertEquals(3, opened.currChar);
        assertEquals(2, opened.currPage);
    }

    @Test
    public void failedLoadShowsRetryViewAndRetryLoads() throws Exception {
        // Stopped before the screen opens, so its first request fails.
        server.stop();
        BookInfoActivity detail;
        try {
            detail = Robolectric.buildActivity(BookInfoActivity.class, new Intent().putExtra("KEY_BOOK_ID", "b102")).setup().get();
            waitFor(() -> detail.findViewById(R.id.loading_error).getVisibility() == View.VISIBLE);
        } finally {
            // Restarted in finally even if the wait fails, so later tests still have a server; the
            // new instance is the one @AfterClass stops.
            server = new BookServer(new File("stubs/server/books.json")).start(BookServer.PORT);
        }
        // Retry asks the restarted server again.
        click(detail, R.id.retry_button);
        waitFor(() -> detail.findViewById(R.id.read).hasOnClickListeners());
        assertEquals("都市神醫", text(detail, R.id.name));
        assertEquals(View.GONE, detail.findViewById(R.id.loading).getVisibility());

        // A book the server does not know shows the error text instead of the content.
        BookInfoActivity unknown = Robolectric.buildActivity(BookInfoActivity.class, new Intent().putExtra("KEY_BOOK_ID", "nobook")).setup().get();
        waitFor(() -> unknown.findViewById(R.id.error_container).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, unknown.findViewById(R.id.content).getVisibility());
    }

    @Test
    public void collectButtonAddsAndRemovesTheBook() throws Exception {
        Events events = new Events();
        // Unregistered in finally, so events from later tests are not counted here.
        EventBus.getDefault().register(events);
        try {
            BookInfoActivity detail = open("b102");
            assertEquals(detail.getString(R.string.like_this_book), text(detail, R.id.collect));

            click(detail, R.id.collect);
            assertTrue(BookDao2.isCollected("b102"));
            assertEquals(detail.getString(R.string.cancel_like), text(detail, R.id.collect));
            assertEquals(detail.getString(R.string.toast_like_it), ShadowToast.getTextOfLatestToast());
            // Each click posts exactly one refresh.
            assertEquals(1, events.refreshes);
            // The shelf report arrives asynchronously: type 0 after adding, 1 after removing.
            waitFor(() -> posted("b102") != null && posted("b102").get("type").getAsInt() == 0);

            click(detail, R.id.collect);
            assertFalse(BookDao2.isCollected("b102"));
            assertEquals(detail.getString(R.string.like_this_book), text(detail, R.id.collect));
            assertEquals(detail.getString(R.string.toast_like_no), ShadowToast.getTextOfLatestToast());
            assertEquals(2, events.refreshes);
            waitFor(() -> posted("b102").get("type").getAsInt() == 1);
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void fullShelfRefusesTheBook() throws Exception {
        // One transaction keeps the 200 inserts fast.
        DaoManager.getSession().runInTx(() -> {
            // 200 shelved books make the shelf full, so one more is refused.
            for (int i = 0; i < 200; i++) {
                Book book = new Book();
                book._id = "x" + i;
                BookDao2.addToShelf(book);
            }
        });
        BookInfoActivity detail = open("b103");
        click(detail, R.id.collect);
        assertFalse(BookDao2.isCollected("b103"));
        assertEquals(detail.getString(R.string.book_is_too_many), ShadowToast.getTextOfLatestToast());
        assertEquals(detail.getString(R.string.like_this_book), text(detail, R.id.collect));
    }

    @Test
    public void tagOpensTagBookList() throws Exception {
        BookInfoActivity detail = open("b201");
        ViewGroup tags = detail.findViewById(R.id.tags);
        // Index 1 is b201's second tag.
        tags.getChildAt(1).performClick();
        Intent list = shadowOf(detail).getNextStartedActivity();
        assertEquals(TagBookListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("宮鬥", list.getStringExtra("tag"));
        // The default of -1 would show a missing extra.
        assertEquals(1, list.getIntExtra("sex", -1));
    }
}
