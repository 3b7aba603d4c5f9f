package com.teltavik.romance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import com.teltavik.romance.activity.SplashActivity;
import com.teltavik.romance.model.remote.RelApps;
import com.teltavik.romance.writting.ui.NetActivity;
import com.yqxs.zsdrsdy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Locale;

import app.common.AdHelper;
import app.util.CacheManager;
import app.util.NightModeHelper;
import app.util.PreferenceStore;

public class SplashTest extends AppTest {

    @Test
    public void appStartCreatesChannelsAppliesLanguageAndTracksActivities() {
        // Channels and the traditional Chinese default locale are set up when the application
        // starts, before any activity exists.
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("DOWNLOAD"));
        assertNotNull(manager.getNotificationChannel("music_play"));
        assertEquals(Locale.TRADITIONAL_CHINESE, RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The ad helper keeps weak references, so each one is compared through get().
        assertTrue(AdHelper.INSTANCE.getActivities().stream().anyMatch(ref -> ref.get() == splash));
    }

    @Test
    public void firstRunGuideSavesChoicesAndOpensMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The guide shows only while IsChoose has not been stored as false.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.guideItem).getVisibility());
        // The config calls reach the server and their replies are stored.
        waitFor(() -> CacheManager.getInstance().get("CACHE_APPLIST") != null
                && "https://share.example/romance".equals(PreferenceStore.getInstance().getString("KEY_SHARE_LINK", "")));
        // The first entry of the cached related-app list as the test server serves it.
        assertEquals("com.example.oldreader", ((RelApps) CacheManager.getInstance().get("CACHE_APPLIST")).data.get(0));
        // The share text comes in simplified Chinese and is kept in the app's traditional default.
        assertEquals("一起來看小說吧", PreferenceStore.getInstance().getString("KEY_SHARE_CONTENT", ""));

        click(splash, R.id.item_girl);
        assertFalse(NightModeHelper.isMale());
        // Choosing simplified Chinese stores "zh_cn" and deselects the traditional option.
        click(splash, R.id.tvChinese);
        assertEquals("zh_cn", PreferenceStore.getInstance().getString("KEY_LANGUAGE", ""));
        assertTrue(splash.findViewById(R.id.tvChinese).isSelected());
        assertFalse(splash.findViewById(R.id.tvTrodition).isSelected());

        click(splash, R.id.tvpolicy);
        Intent policy = shadowOf(splash).getNextStartedActivity();
        assertEquals(NetActivity.class.getName(), policy.getComponent().getClassName());

        click(splash, R.id.startApp);
        // Finishing the guide stores IsChoose as false. The default of true makes a missing value
        // fail here.
        assertFalse(PreferenceStore.getInstance().getBoolean("IsChoose", true));
        assertEquals(RomanceMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchCountsAndForwardsAfterDelay() {
        // IsChoose false marks the guide as done, so this launch skips it.
        PreferenceStore.getInstance().putBoolean("IsChoose", false);
        // putInt takes the value first and the key second.
        PreferenceStore.getInstance().putInt(4, "START_COUNT");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        assertEquals(View.GONE, splash.findViewById(R.id.guideItem).getVisibility());
        // Each later launch adds one to the count, so 4 becomes 5.
        assertEquals(5, PreferenceStore.getInstance().getInt("START_COUNT", 0));
        // Before the delay runs out, nothing has been started.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(RomanceMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOverTheRunningAppClosesWithoutCountingOrOpeningMain() {
        PreferenceStore.getInstance().putBoolean("IsChoose", false);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        // Must be set before setup, so onCreate sees a splash that is not the root of its task.
        shadowOf(controller.get()).setIsTaskRoot(false);
        SplashActivity splash = controller.setup().get();
        // Past the 1500 ms after which a launch opens the main screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // A splash over a running task neither counts a launch nor forwards.
        assertEquals(0, PreferenceStore.getInstance().getInt("START_COUNT", 0));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
