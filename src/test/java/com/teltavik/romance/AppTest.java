package com.teltavik.romance;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.function.BooleanSupplier;

import stubserver.BookServer;

/**
 * Base of the app's tests: the book server stand-in runs on the app's loopback address for the
 * whole class, and each test starts from a fresh app (Robolectric clears its files and settings).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BookServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves the whole class; a test that stops it must start a new one in its
        // place.
        server = new BookServer(new File("stubs/server/books.json")).start(BookServer.PORT);
    }

    @AfterClass
    public static void stopServer() {
        // Stops whichever server the field holds last, including one a test restarted.
        server.stop();
    }

    /** The app's singletons outlive Robolectric's fresh application per test: they start anew too. */
    @Before
    public void resetSingletons() throws Exception {
        // Each pair names a class and a static field of it.
        String[][] fields = {{"app.util.PreferenceStore", "store"}, {"app.util.CacheManager", "manager"},
                {"app.book.store.DaoManager", "instance"}, {"ads.AdManager", "instance"}, {"app.common.AdHelper", "startedCount"}};
        for (String[] field : fields) {
            java.lang.reflect.Field f = Class.forName(field[0]).getDeclaredField(field[1]);
            f.setAccessible(true);
            // int fields go back to 0 and all others to null, so only int and reference fields may
            // be listed.
            f.set(null, f.getType() == int.class ? (Object) 0 : null);
        }
        // The book files folder is fixed once per class loader, to the first test's app.
        app.book.store.StoragePaths.baseDir = org.robolectric.RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath();
        // bookDir is rebuilt from the new baseDir, or it would still name the first test's folder.
        app.book.store.StoragePaths.bookDir = app.book.store.StoragePaths.baseDir + "/books/";
    }

    /** Clicks a view and lets the main looper run, as a user's separate taps would (clicks are debounced). */
    protected static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs everything posted so far, so the next click starts after this one has been handled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (server replies come back on it), or fails after 30 s. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms; a condition already true returns at once, with no looper run.
        for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean(); Thread.sleep(20)) {
            // The deadline is checked before each looper run, so a stuck condition fails within
            // about 30 s.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 30 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
