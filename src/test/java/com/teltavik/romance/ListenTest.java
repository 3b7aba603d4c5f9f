package com.teltavik.romance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.tts.client.SpeechSynthesizer;
import com.teltavik.romance.activity.ReadBookActivity;
import com.teltavik.romance.activity.SplashActivity;
import com.teltavik.romance.music.MusicPlayerController;
import com.teltavik.romance.music.MusicService;
import com.teltavik.romance.service.MediaActionReceiver;
import com.teltavik.romance.view.popupread.MusicPopup;
import com.yqxs.zsdrsdy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.book.store.BookDao2;
import app.common.AppHelper;
import app.util.PreferenceStore;

/** Listening. Native graphics: pages are laid out with real text measures, so speech turns them. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListenTest extends AppTest {
    final Application app = RuntimeEnvironment.getApplication();
    ServiceController<MusicService> service;
    ReadBookActivity reader;

    @Before
    public void talkFast() {
        // Runs before each test. Tests that need slower speech lower the pace themselves.
        SpeechSynthesizer.pace = 100;
    }

    @After
    public void quit() throws Exception {
        // The service may already have stopped itself. Only otherwise is it sent the quit action,
        // and destroy waits until the player no longer runs.
        if (service != null && !shadowOf(service.get()).isStoppedBySelf()) {
            service.withIntent(new Intent(app, MusicService.class).setAction("music_keyquit")).startCommand(0, 0);
            until(() -> !MusicPlayerController.isRunning);
        }
        if (service != null) {
            service.destroy();
        }
    }

    /** Hands each intent the app sent MusicService to the service, as the system would. */
    void deliver() {
        // Drains every started-service intent and skips those meant for other services. The
        // controller is built from the first MusicService intent, so create runs only once.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (!MusicService.class.getName().equals(intent.getComponent().getClassName())) {
                continue;
            }
            if (service == null) {
                service = Robolectric.buildService(MusicService.class, intent).create();
            }
            service.withIntent(intent).startCommand(0, 0);
        }
    }

    /** Runs the app (main looper, a tenth of a second at a time, and the service) until the condition holds. */
    void until(BooleanSupplier condition) throws InterruptedException {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            deliver();
            return condition.getAsBoolean();
        });
    }

    /** Opens the book with the detail screen's listen button and waits for speech to begin. */
    MusicPopup startListening() throws Exception {
        reader = DownloadTest.openReader("b101", R.id.listen);
        MusicPopup panel = reader.bottomPopup.musicPopup;
        // A readingIndex below 0 is treated as speech not yet started.
        until(() -> panel.getVisibility() == View.VISIBLE && reader.getPageLoader().readingIndex >= 0);
        return panel;
    }

    String notificationText(int id) {
        return DownloadTest.notificationText(shadowOf(service.get()).getLastForegroundNotification(), id);
    }

    @Test
    public void listenSpeaksPageByPageIntoNextChapterAndPreloads() throws Exception {
        // Set before the reader opens. The slow pace keeps the first page up while the preload is
        // checked.
        SpeechSynthesizer.pace = 1; // at the pace of speech the first page stays while preloading is looked at
        startListening();
        assertEquals(10021, shadowOf(service.get()).getLastForegroundNotificationId());
        assertEquals(View.GONE, reader.musicload.getVisibility());
        assertTrue(MusicPlayerController.isRunning);
        // After 30 s of listening the reader loads the chapters ahead (the reader alone keeps 3 ahead).
        assertFalse(BookDao2.getChapters("b101").get(4).getHasCache());
        // Moves the clock past the 30 seconds of listening. Chapter index 4 is beyond the 3 the
        // reader keeps ahead from chapter 0, so its cache proves the preload ran.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        until(() -> BookDao2.getChapters("b101").get(4).getHasCache());
        // Still being on chapter 0 shows the preload did not come from turning pages.
        assertEquals(0, reader.getPageLoader().currentChapter);
        // The reading mark follows the spoken sentence, and the pages and chapters turn as speech goes on.
        SpeechSynthesizer.pace = 100;
        until(() -> reader.getPageLoader().curPage == 1);
        until(() -> reader.getPageLoader().currentChapter == 1);
        // The seek bar's progress follows the chapter index, so chapter 1 gives 1.
        assertEquals(1, reader.bottomPopup.getCompatSeekBar().getProgress());
    }

    @Test
    public void panelChangesSpeedVoicePausesSkipsChaptersAndExits() throws Exception {
        MusicPopup panel = startListening();
        // Off while the speech loaded, the panel's controls take taps once it shows.
        assertTrue(panel.findViewById(R.id.addVolume).isEnabled());
        click(reader, R.id.addVolume);
        until(() -> MusicPlayerController.speed == 6);
        assertEquals(6, PreferenceStore.getInstance().getInt("KEY_MUSIC_SPEED", 0));
        click(reader, R.id.musicmode4);
        until(() -> "4".equals(service.get().getPlayerController().getSource().getSpeaker()));

        click(reader, R.id.resumeItem);
        until(() -> service.get().getPaused());
        assertTrue(panel.resumeCheckBox.isChecked());
        click(reader, R.id.resumeItem);
        // Both flags are checked, because being unpaused does not yet mean playback has resumed.
        until(() -> !service.get().getPaused() && MusicPlayerController.isPlaying);

        click(reader, R.id.nextChapter);
        until(() -> reader.getPageLoader().currentChapter == 1);
        click(reader, R.id.preChapter);
        until(() -> reader.getPageLoader().currentChapter == 0);

        click(reader, R.id.quitItem);
        until(() -> !MusicPlayerController.isRunning && shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void sleepTimerCountsDownThenStopsAndPlaysSound() throws Exception {
        // Every media source reports a duration of 1000 ms and no preparation delay, so the end
        // sound can play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MusicPopup panel = startListening();
        click(reader, R.id.tvFifteen);
        // The display reads "14:59" one second into the 15-minute timer.
        until(() -> "14:59".equals(panel.timeText15.getText().toString()));
        assertEquals("14:59", notificationText(R.id.tvMusicTime));
        // Stops two seconds short of the timer's end, so listening must still be running. until()
        // then steps 100 ms at a time to the stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15).minusSeconds(2));
        assertTrue(MusicPlayerController.isRunning);
        until(() -> shadowOf(service.get()).isStoppedBySelf());
        assertFalse(MusicPlayerController.isRunning);
        assertTrue(AppHelper.instance.mediaPlayer.isPlaying());
    }

    @Test
    public void notificationShowsBookAndStateAndItsButtonPauses() throws Exception {
        MusicPopup panel = startListening();
        assertEquals("星河劍主", notificationText(R.id.tcMusicDesc));
        assertEquals(app.getString(R.string.musicdoing), notificationText(R.id.tvMusic));
        // The click_button extra value is what the receiver acts on here, as the notification's
        // button would send it.
        app.sendBroadcast(new Intent("action_notifi_pause").putExtra("click_button", 1020));
        until(() -> panel.paused);
        assertTrue(service.get().getPaused());
        assertEquals(app.getString(R.string.musicstay), notificationText(R.id.tvMusic));
    }

    @Test
    public void readerClosedBeforeItsTextArrivesStopsWaitingToSpeak() throws Exception {
        com.teltavik.romance.activity.BookInfoActivity info = Robolectric.buildActivity(com.teltavik.romance.activity.BookInfoActivity.class,
                new Intent(app, com.teltavik.romance.activity.BookInfoActivity.class).putExtra("KEY_BOOK_ID", "b101")).setup().get();
        waitFor(() -> info.findViewById(R.id.listen).hasOnClickListeners());
        click(info, R.id.listen);
        // The reader is destroyed straight after setup, before its text can arrive.
        Robolectric.buildActivity(ReadBookActivity.class, shadowOf(info).getNextStartedActivity()).setup().pause().stop().destroy();
        // The reader waits for its text a second at a time; closed, it waits no more.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(MusicPlayerController.isRunning);
    }

    static Intent mediaButton(int keyCode) {
        return new Intent(Intent.ACTION_MEDIA_BUTTON).setClass(RuntimeEnvironment.getApplication(), MediaActionReceiver.class)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void mediaButtonsToggleStopAndGoBackOrOpenTheApp() throws Exception {
        startListening();
        app.sendBroadcast(mediaButton(KeyEvent.KEYCODE_HEADSETHOOK));
        until(() -> service.get().getPaused());
        app.sendBroadcast(mediaButton(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        until(() -> !service.get().getPaused());
        click(reader, R.id.nextChapter);
        until(() -> reader.getPageLoader().currentChapter == 1);
        app.sendBroadcast(mediaButton(KeyEvent.KEYCODE_MEDIA_PREVIOUS));
        until(() -> reader.getPageLoader().currentChapter == 0);
        // The stop key only pauses; it does not end the service.
        app.sendBroadcast(mediaButton(KeyEvent.KEYCODE_MEDIA_STOP));
        until(() -> service.get().getPaused());

        // With listening over and no main screen, a media button opens the app.
        quit();
        service = null;
        app.sendBroadcast(mediaButton(KeyEvent.KEYCODE_MEDIA_PLAY));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // Skips activities started earlier until the splash turns up. The test fails if the queue
        // runs out first.
        do {
            next = shadowOf(app).getNextStartedActivity();
            assertNotNull(next);
        } while (!SplashActivity.class.getName().equals(next.getComponent().getClassName()));
    }
}
