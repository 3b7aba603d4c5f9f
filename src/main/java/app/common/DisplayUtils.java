package app.common;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.teltavik.romance.MMApp;

import app.util.PreferenceStore;

/**
 * Sizes, the soft keyboard, the network state and the share sheet.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(int dp) {
        return DensityHelperKt.dpToPx(dp);
    }

    /**
     * Same as dpToPx. Both names are kept for existing callers.
     */
    public static int dp2px(int dp) {
        return dpToPx(dp);
    }

    public static void hideSoftInput(View view) {
        // A view that is not attached to a window has no window token. In that case there is no
        // keyboard window to hide.
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) MMApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both a missing connectivity service and no active network count as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Opens the share sheet with the share text and link the server config gave. */
    public static void shareApp(Context context) {
        // Either preference may be empty. The trim below then drops the joining space, so a lone
        // text or a lone link is sent without a stray blank.
        String text = PreferenceStore.getInstance().getString("KEY_SHARE_CONTENT", "") + " "
                + PreferenceStore.getInstance().getString("KEY_SHARE_LINK", "");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text.trim());
        // The null title leaves the chooser without a custom heading.
        context.startActivity(Intent.createChooser(intent, null));
    }
}
