package app.common;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.teltavik.romance.MMApp;

/**
 * Short toasts from any thread.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        // Posting to the main looper lets any thread call this. The toast shows after the main
        // thread's current work.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(MMApp.instance, text, Toast.LENGTH_SHORT).show());
    }

    public static void show(int resId) {
        // The string is resolved on the calling thread, before the post.
        show(MMApp.getResourceString(resId));
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showToastText(CharSequence text) {
        show(text);
    }
}
