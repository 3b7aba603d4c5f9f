package com.teltavik.romance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.teltavik.romance.activity.FinalActivity;
import com.teltavik.romance.activity.SplashActivity;
import com.teltavik.romance.dialog.OldAppDialog;
import com.teltavik.romance.dialog.RatingDialog;
import com.teltavik.romance.dialog.RecommendDialog;
import com.teltavik.romance.dialog.UpdateDialog;
import com.teltavik.romance.model.Book;
import com.tradplus.ads.open.TradPlusSdk;
import com.yqxs.zsdrsdy.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.book.store.BookDao2;
import app.util.AppUtils;
import app.util.CacheManager;
import app.util.PreferenceStore;
import stubserver.BookServer;

public class MainScreenTest extends AppTest {

    /** A later launch as the user makes it: the splash loads the config, then forwards to the main screen. */
    static ActivityController<RomanceMainActivity> openMain() throws Exception {
        PreferenceStore.getInstance().putBoolean("IsChoose", false);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash counts as loaded once both the config value and the app-list cache exist.
        waitFor(() -> PreferenceStore.getInstance().getString("APP_SYNC_01", null) != null
                && CacheManager.getInstance().get("CACHE_APPLIST") != null);
        return forward(splash);
    }

    private static ActivityController<RomanceMainActivity> forward(ActivityController<SplashActivity> splash) {
        // 1.5 s of looper time lets the splash's delayed start of the next screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent intent = shadowOf(splash.get()).getNextStartedActivity();
        // The splash is torn down before the main screen is built from the intent it started, so
        // the main screen gets that intent's extras.
        splash.pause().stop().destroy();
        ActivityController<RomanceMainActivity> main = Robolectric.buildActivity(RomanceMainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The recommendation shows once per process; each test is a fresh process. */
    @Before
    public void freshProcess() {
        // A true value would suppress the once-per-process recommendation.
        MMApp.initialized = false;
    }

    /** Sends a local broadcast and lets it arrive, as LocalBroadcastManager delivers on the main looper. */
    private static void send(RomanceMainActivity main, Intent intent) {
        LocalBroadcastManager.getInstance(main).sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int page(RomanceMainActivity main) {
        return main.binding.viewPager.getCurrentItem();
    }

    @Test
    public void bottomMenuAndPagerFollowEachOtherAndBarIsPadded() throws Exception {
        RomanceMainActivity main = openMain().get();
        // The button numbers are not page indices. radioButton3 shows page 3, radioButton1 page 2,
        // and page 1 checks radioButton2.
        assertEquals(4, main.binding.viewPager.getAdapter().getCount());
        assertEquals(0, page(main));
        tap(main.binding.radioButton3);
        assertEquals(3, page(main));
        tap(main.binding.radioButton1);
        assertEquals(2, page(main));
        main.binding.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.binding.radioButton2.isChecked());
        // A 48 px navigation-bar inset must come back as 48 px of bottom padding on the root.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48)).build();
        ViewCompat.dispatchApplyWindowInsets(main.findViewById(R.id.root_layout), insets);
        assertEquals(48, main.findViewById(R.id.root_layout).getPaddingBottom());
    }

    @Test
    public void pageOutOfRangeIsIgnoredAndFinalScreenHomeShowsTheStore() throws Exception {
        ActivityController<RomanceMainActivity> controller = openMain();
        RomanceMainActivity main = controller.get();
        tap(main.binding.radioButton1);
        // Page 7 is outside the 4 pages, so the pager stays on page 2.
        send(main, new Intent("ACTION_GO").putExtra("page", 7));
        assertEquals(2, page(main));

        // The end-of-book screen's "home" button brings the running main screen back on its store tab.
        Book book = new Book();
        book._id = "b101";
        book.title = "星河劍主";
        FinalActivity end = Robolectric.buildActivity(FinalActivity.class,
                new Intent(main, FinalActivity.class).putExtra("book", (android.os.Parcelable) book)).setup().get();
        click(end, R.id.backtoParent);
        Intent home = shadowOf(end).getNextStartedActivity();
        assertEquals(RomanceMainActivity.class.getName(), home.getComponent().getClassName());
        // newIntent reaches the same main instance, which switches back to page 0.
        controller.newIntent(home);
        assertEquals(0, page(main));
    }

    @Test
    public void startupDialogsChainThenRecommendationFillsShelf() throws Exception {
        // server.data is shared by the stub server, so the changed app_info is put back in finally
        // for later tests.
        JsonObject appInfo = server.data.getAsJsonObject("config").getAsJsonObject("app_info");
        JsonObject saved = appInfo.deepCopy();
        // These values, with the old package installed below, bring up the update and old-app
        // dialogs.
        appInfo.addProperty("vr_code", 2024050);
        appInfo.addProperty("up_name", "com.example.newreader");
        try {
            PackageInfo old = new PackageInfo();
            old.packageName = "com.example.oldreader";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(old);
            // With START_COUNT at 1, the rating prompt is shown; getPermissionDialog returns that
            // RatingDialog.
            PreferenceStore.getInstance().putInt(1, "START_COUNT");
            RomanceMainActivity main = openMain().get();
            assertTrue(main.getPermissionDialog().isShowing());
            assertTrue(main.getSecondDialog().isShowing());
            OldAppDialog oldApp = main.getFirstDialog();
            assertTrue(oldApp.isShowing());
            // The recommendation is loaded but kept hidden while the startup dialogs are up.
            waitFor(() -> main.getRecommendDialog() != null);
            assertFalse(main.getRecommendDialog().isShowing());

            RatingDialog rating = main.getPermissionDialog();
            tap(rating.findViewById(R.id.ratingScoreTv));
            assertEquals("market://details?id=com.yqxs.zsdrsdy", shadowOf(main).getNextStartedActivity().getDataString());
            assertFalse(rating.isShowing());
            // Closing a startup dialog shows the waiting recommendation.
            assertTrue(main.getRecommendDialog().isShowing());

            UpdateDialog update = main.getSecondDialog();
            update.findViewById(R.id.transferDown).performClick();
            assertEquals("https://play.google.com/store/apps/details?id=com.example.newreader",
                    shadowOf(main).getNextStartedActivity().getDataString());
            tap(update.findViewById(R.id.transferClose));
            assertFalse(update.isShowing());

            tap(oldApp.findViewById(R.id.transferDown));
            Intent uninstall = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
            assertEquals("package:com.example.oldreader", uninstall.getDataString());

            RecommendDialog recommend = main.getRecommendDialog();
            assertTrue(recommend.isShowing());
            tap(recommend.findViewById(R.id.textView2));
            assertFalse(recommend.isShowing());
            // Confirming the recommendation stores its 6 books and moves to page 2.
            assertEquals(2, page(main));
            assertEquals(6, BookDao2.count());
            assertTrue(PreferenceStore.getInstance().getBoolean("NEW_USER_RECOMMEND_DONE", false));
        } finally {
            server.data.getAsJsonObject("config").add("app_info", saved);
        }
    }

    @Test
    public void oldUsersCopiedCodeOffersTheSavedShelfUntilConfirmed() throws Exception {
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        // A copied code in this form turns the recommendation into the old-user offer, with its
        // own title.
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "dev_copy_qz_old-device-8866"));
        ActivityController<RomanceMainActivity> first = openMain();
        waitFor(() -> first.get().getRecommendDialog() != null && first.get().getRecommendDialog().isShowing());
        RecommendDialog offer = first.get().getRecommendDialog();
        assertEquals(first.get().getString(R.string.recommend_title_old), ((TextView) offer.findViewById(R.id.titleText)).getText().toString());
        // Declining records SYNC_CANCEL_TIME as 1 and adds no books.
        tap(offer.findViewById(R.id.textView1));
        assertEquals(1, PreferenceStore.getInstance().getInt("SYNC_CANCEL_TIME", 0));
        assertEquals(0, BookDao2.count());
        first.pause().stop().destroy();

        // The next start (the second: the rating prompt comes first) offers it again under the saved
        // code; confirming takes the whole saved shelf with the chapters reached, and ends syncing.
        clipboard.clearPrimaryClip();
        // Simulates a new process, so the offer can show again.
        MMApp.initialized = false;
        RomanceMainActivity main = openMain().get();
        waitFor(() -> main.getRecommendDialog() != null);
        // Closing the rating prompt is what reveals the waiting offer.
        tap(main.getPermissionDialog().findViewById(R.id.ratingClose));
        assertTrue(main.getRecommendDialog().isShowing());
        tap(main.getRecommendDialog().findViewById(R.id.textView2));
        assertEquals(2, BookDao2.count());
        // The saved read record places b102 at chapter 3.
        assertEquals(3, AppUtils.getReadRecord("b102").chapter);
        // A SYNC_STATUS_02 of "-1" marks syncing as ended.
        assertEquals("-1", PreferenceStore.getInstance().getString("SYNC_STATUS_02", ""));
        assertEquals(2, page(main));
    }

    @Test
    public void configIsStoredAndAFailedCallToasts() throws Exception {
        openMain();
        waitFor(() -> "tts-app".equals(PreferenceStore.getInstance().getString("KEY_MUSIC_ID", "")));
        assertEquals("tts-key", PreferenceStore.getInstance().getString("KEY_MUSIC_KEY", ""));
        assertEquals("tts-secret", PreferenceStore.getInstance().getString("KEY_MUSIC_SECRECT", ""));
        // SERVERPAGE comes from the stored config.
        assertEquals(3, PreferenceStore.getInstance().getInt("SERVERPAGE", 0));

        // With the server down, the splash's config call fails. The server is restarted in finally
        // from the same stubs file and port for later tests.
        server.stop();
        try {
            ShadowToast.reset();
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            forward(splash);
            String failed = RuntimeEnvironment.getApplication().getString(R.string.netwok_failed);
            waitFor(() -> ShadowToast.showedToast(failed));
        } finally {
            server = new BookServer(new File("stubs/server/books.json")).start(BookServer.PORT);
        }
    }

    @Test
    public void returnAfterAMinuteWithAReadyAdOpensSplash() throws Exception {
        // The fill switch is static, so it is reset in finally to keep other tests without ready
        // ads.
        TradPlusSdk.setFillForTest(true);
        try {
            ActivityController<RomanceMainActivity> controller = openMain();
            RomanceMainActivity main = controller.get();
            // Back within a minute of the last ad: nothing opens.
            PreferenceStore.getInstance().putLong("KEY_CHAPIN_TIME", System.currentTimeMillis());
            controller.pause().stop();
            controller.restart().resume();
            assertNull(shadowOf(main).getNextStartedActivity());
            // Back after more than a minute, with the ad the splash loaded ready: the splash opens.
            PreferenceStore.getInstance().putLong("KEY_CHAPIN_TIME", System.currentTimeMillis() - 61_000);
            controller.pause().stop();
            controller.restart().resume();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            TradPlusSdk.setFillForTest(false);
        }
    }
}
