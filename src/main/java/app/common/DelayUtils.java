package app.common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work later on the main thread, or now on a background thread.
 */
public final class DelayUtils {
    /**
     * Bound to the main looper, so runnables run on the UI thread whichever thread posts them.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Threads are created as needed and idle ones reused; the pool sets no limit on their number.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private DelayUtils() {
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        // No handle is returned, so a posted runnable cannot be removed through this class.
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void execute(Runnable runnable) {
        // Tasks may run in parallel and in any order.
        BACKGROUND.execute(runnable);
    }
}
