package com.teltavik.romance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.iab.omid.library.tradplus.adsession.Owner;
import com.iab.omid.library.tradplus.publisher.AdSessionStatePublisher;
import com.tp.adx.open.TPInnerMediaView;
import com.tp.adx.open.TPInnerNativeAd;
import com.tp.adx.sdk.ui.InnerWebViewActivity;
import com.tp.adx.sdk.ui.TPInnerNativeBannerFactory;
import com.tp.adx.sdk.ui.TPInnerNativeSplashFactory;
import com.tp.vast.VastVideoConfig;
import com.yqxs.zsdrsdy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.LinkedList;

import app.routing.StorageRouter;
import config.StoreConfig;
import core.AppContainer;
import measurement.AdSessionRegistry;
import measurement.BridgeInvoker;
import measurement.VolumeDispatcher;
import media.volume.VolumeObserver;
import model.TransferRecord;
import session.TrackedAdSession;
import storage.DatabaseStore;
import storage.FileStore;

/** The ad-SDK and runtime pieces the app carries. */
public class BundledSdkTest extends AppTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The last argument is the video config. Null makes this an image ad.
     */
    final TPInnerNativeAd ad = new TPInnerNativeAd("好書推薦", "每日免費讀", "立即閱讀", null, null, null);

    static String text(ViewGroup view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void nativeBannerShowsTheAdInEverySize() {
        // One banner for each supported size.
        for (int[] size : new int[][]{{320, 50}, {320, 90}, {300, 250}}) {
            TPInnerNativeBannerFactory factory = new TPInnerNativeBannerFactory();
            ViewGroup banner = factory.createNativeBanner(app, ad, size[0], size[1]);
            assertEquals("好書推薦", text(banner, R.id.tp_innernative_title));
            assertEquals("每日免費讀", text(banner, R.id.tp_innernative_text));
            assertEquals("立即閱讀", text(banner, R.id.tp_innernative_cta_btn));
            // Only 300x250 has a fifth click view: the main image slot, or the media view for a
            // video ad.
            assertEquals(size[0] == 300 ? 5 : 4, factory.getClickViews().size());
        }
        // A video ad's player takes the 300x250 main image's place.
        TPInnerNativeAd video = new TPInnerNativeAd("影片", "看一看", "播放", null, null, new VastVideoConfig());
        TPInnerNativeBannerFactory factory = new TPInnerNativeBannerFactory();
        ViewGroup banner = factory.createNativeBanner(app, video, 300, 250);
        assertNull(banner.findViewById(R.id.tp_innernative_main_image));
        assertTrue(factory.getClickViews().get(4) instanceof TPInnerMediaView);
    }

    @Test
    public void nativeSplashShowsTheAd() {
        for (boolean landscape : new boolean[]{false, true}) {
            ViewGroup splash = new TPInnerNativeSplashFactory().createNativeSplash(app, ad, landscape);
            assertEquals("好書推薦", text(splash, R.id.tp_innernative_title));
            assertEquals("每日免費讀", text(splash, R.id.tp_innernative_text));
            assertEquals("立即閱讀", text(splash, R.id.tp_innernative_cta_btn));
        }
    }

    @Test
    public void webViewActivityOpensItsUrlOrCloses() {
        Intent intent = new Intent(app, InnerWebViewActivity.class)
                .putExtra(InnerWebViewActivity.INNER_ACTIVITY_URL_KEY, "https://example.com/landing");
        InnerWebViewActivity activity = Robolectric.buildActivity(InnerWebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.tp_inner_activity_webview);
        assertEquals("https://example.com/landing", shadowOf(webView).getLastLoadedUrl());
        assertTrue(!activity.isFinishing());

        // With no URL extra, the activity finishes during create().
        ActivityController<InnerWebViewActivity> empty = Robolectric.buildActivity(InnerWebViewActivity.class,
                new Intent(app, InnerWebViewActivity.class)).create();
        assertTrue(empty.get().isFinishing());
    }

    @Test
    public void volumeObserverReportsTheVolumeToItsSessions() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        WebView sessionView = new WebView(app);
        TrackedAdSession session = new TrackedAdSession(new AdSessionStatePublisher(Owner.NATIVE, sessionView));
        AdSessionRegistry.INSTANCE.add(session);
        try {
            VolumeDispatcher dispatcher = new VolumeDispatcher();
            VolumeObserver observer = new VolumeObserver(new Handler(Looper.getMainLooper()), app,
                    kotlinx.coroutines.GlobalScope.INSTANCE, dispatcher);
            // Integer division. For example, a maximum of 15 gives level 7 and a ratio of 7/15,
            // about 0.467.
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, max / 2, 0);
            observer.onChange(false);
            float ratio = (max / 2) / (float) max;
            assertEquals(ratio, dispatcher.volume, 0.0001f);
            // Each session's web view is handed the measurement call setDeviceVolume with that ratio.
            WebView expected = new WebView(app);
            // The expected call is built by the same invoker on a fresh web view, so the test
            // needn't spell out the script format.
            BridgeInvoker.INSTANCE.invoke(expected, "setDeviceVolume", ratio);
            assertEquals(shadowOf(expected).getLastLoadedUrl(), shadowOf(sessionView).getLastLoadedUrl());
        } finally {
            // The registry is shared by all tests. Removing the session keeps it from receiving
            // later volume changes.
            AdSessionRegistry.INSTANCE.remove(session);
        }
    }

    @Test
    public void storageRouterRoutesRecordsToEnabledStoresAndDeletesReportedBatches() {
        AppContainer container = AppContainer.getInstance();
        container.context = app;
        container.mainConfig = new StoreConfig("main");
        container.sharedConfig = new StoreConfig("shared");
        container.adConfig = new AppContainer.AdConfig();
        // Only the db1 and files stores get keys. The prefs store stays off and router.prefsStore
        // is null.
        container.adConfig.db1Key = "db1";
        container.adConfig.filesKey = "files";
        try {
            StorageRouter router = new StorageRouter();
            // The asserts below show the routing: (0,1) goes to db1, (0,2) to files and (1,2) to
            // the prefs store.
            TransferRecord toDb1 = new TransferRecord("k1", 0, 1);
            TransferRecord toFiles = new TransferRecord("k2", 0, 2);
            router.addRecord(toDb1, 0);
            router.addRecord(toFiles, 0);
            router.addRecord(new TransferRecord("k3", 1, 2), 0); // prefs store is off: dropped
            assertNull(router.prefsStore);
            assertEquals(Arrays.asList(toDb1), ((DatabaseStore) router.db1Store).loadAll());
            assertEquals(Arrays.asList(toFiles), ((FileStore) router.filesStore).loadAll());

            LinkedList batch = router.takeBatch(toFiles, 0);
            assertEquals(Arrays.asList(toFiles), batch);
            router.onBatchResult(500, batch); // not reported: kept
            assertEquals(1, ((FileStore) router.filesStore).loadAll().size());
            // Only a 200 result deletes the reported batch from its store.
            router.onBatchResult(200, batch);
            assertTrue(((FileStore) router.filesStore).loadAll().isEmpty());
            // The db1 record is untouched by the files batch.
            assertEquals(Arrays.asList(toDb1), router.fetchItems(0, null));
        } finally {
            // The container is a process-wide singleton. These fields are reset so later tests
            // start without them.
            container.adConfig = null;
            container.context = null;
            container.mainConfig = null;
            container.sharedConfig = null;
        }
    }
}
