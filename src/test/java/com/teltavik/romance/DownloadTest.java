package com.teltavik.romance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teltavik.romance.activity.BookInfoActivity;
import com.teltavik.romance.activity.ReadBookActivity;
import com.teltavik.romance.chaptercache.ChapterDownloadService;
import com.teltavik.romance.dialog.PermissionDialog;
import com.teltavik.romance.model.pagebook.ChapterDownloadData;
import com.yqxs.zsdrsdy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.book.store.BookDao2;

/**
 * Drives chapter downloads from the reader into ChapterDownloadService and keeps every broadcast
 * it sends in `broadcasts`, oldest first.
 */
public class DownloadTest extends AppTest {
    final Application app = RuntimeEnvironment.getApplication();
    final List<Intent> broadcasts = new ArrayList<>();

    /** Opens a book from its detail screen with the read (or listen) button and waits for its first page. */
    static ReadBookActivity openReader(String bookId, int button) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        BookInfoActivity info = Robolectric.buildActivity(BookInfoActivity.class,
                new Intent(app, BookInfoActivity.class).putExtra("KEY_BOOK_ID", bookId)).setup().get();
        waitFor(() -> info.findViewById(button).hasOnClickListeners());
        click(info, button);
        Intent reader = shadowOf(info).getNextStartedActivity();
        ReadBookActivity activity = Robolectric.buildActivity(ReadBookActivity.class, reader).setup().get();
        waitFor(() -> activity.getPageLoader() != null && activity.getPageLoader().playText != null);
        return activity;
    }

    /**
     * Every receiver stays registered for the whole test. Listening to the same action twice would
     * record each broadcast twice.
     */
    void listen(String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, filter);
    }

    /** Picks a choice of the drawer's download dialog and returns the intent the reader sent the service. */
    Intent chooseDownload(ReadBookActivity reader, int choice) throws InterruptedException {
        click(reader, R.id.drawer_cache);
        return choose(choice);
    }

    /** Picks a choice of the download dialog showing and returns the intent the reader sent the service. */
    Intent choose(int choice) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(choice).performClick();
        // The dialog starts the service without blocking, so this polls for it.
        // getNextStartedService consumes the intent, so a later choose sees only its own.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals("DOWNLOADTASKADD", intent.getAction());
        return intent;
    }

    /**
     * Inflates the notification's RemoteViews into a throwaway parent to read one view's text.
     * `id` must name a TextView in that layout.
     */
    static String notificationText(Notification notification, int id) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        return ((TextView) notification.contentView.apply(RuntimeEnvironment.getApplication(), parent).findViewById(id)).getText().toString();
    }

    @Test
    public void cacheChoiceDownloadsRemainingChaptersWithProgress() throws Exception {
        ReadBookActivity reader = openReader("b101", R.id.read);
        listen("DOWNLOADING", "DOWNLOADDONE");
        ServiceController<ChapterDownloadService> service = Robolectric.buildService(ChapterDownloadService.class,
                chooseDownload(reader, R.id.downloadRemaining)).create().startCommand(0, 1);
        waitFor(() -> !broadcasts.isEmpty() && "DOWNLOADDONE".equals(broadcasts.get(broadcasts.size() - 1).getAction()));

        // The broadcast before the final DOWNLOADDONE is the last DOWNLOADING progress. Its data
        // sits under the extra key "DOWNLOADONE" and reports all 5 of b101's chapters.
        ChapterDownloadData last = broadcasts.get(broadcasts.size() - 2).getParcelableExtra("DOWNLOADONE");
        assertEquals(5, last.total);
        assertEquals(5, last.success);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("DOWNLOAD", notification.getChannelId());
        // With 5 of 5 chapters done, progress is shown with two decimals: "100.00%".
        assertEquals("100.00%", notificationText(notification, R.id.tvProgress));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        for (int i = 0; i < 5; i++) {
            assertTrue(BookDao2.getChapters("b101").get(i).getHasCache());
        }
    }

    @Test
    public void secondBookQueuesAndRemoveOrCleanCancels() throws Exception {
        ReadBookActivity first = openReader("b101", R.id.read);
        ReadBookActivity second = openReader("b102", R.id.read);
        listen("DOWNLOADDONE");
        ServiceController<ChapterDownloadService> service = Robolectric.buildService(ChapterDownloadService.class).create();
        // The single worker is kept busy until the queue has been looked at.
        java.util.concurrent.CountDownLatch busy = new java.util.concurrent.CountDownLatch(1);
        service.get().executor.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException ignored) {
            }
        });
        service.withIntent(chooseDownload(first, R.id.downloadAll)).startCommand(0, 1);
        service.withIntent(chooseDownload(second, R.id.downloadAll)).startCommand(0, 2);
        assertEquals(2, service.get().taskMap.size());
        assertTrue(service.get().taskMap.get(1).isRunning());
        assertFalse(service.get().taskMap.get(2).isRunning());

        // The removal is keyed by book id in DOWNLOADURL. Dropping b101's task lets the queued
        // b102 task run.
        service.withIntent(new Intent(app, ChapterDownloadService.class).setAction("DOWNLOADTASKREMOVE")
                .putExtra("DOWNLOADURL", "b101")).startCommand(0, 3);
        // The removal is handled on the main looper, so the looper is idled before taskMap is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, service.get().taskMap.size());
        com.teltavik.romance.chaptercache.DownloadTask queued = service.get().taskMap.get(2);
        assertTrue(queued.isRunning());

        // The clean ends the remaining task and the service stops itself. The worker is freed only
        // afterwards, so nothing can complete on its own first.
        app.sendBroadcast(new Intent("DOWNLOADCLEAN"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        busy.countDown();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // Across the remove and the clean, exactly one DOWNLOADDONE arrives.
        assertEquals(1, broadcasts.size());
        service.destroy();
        // The queued task reads as finished only once the service has been destroyed.
        assertTrue(queued.isFinished());
    }

    @Test
    public void notificationsOffShowsCachePermissionPrompt() throws Exception {
        ReadBookActivity reader = openReader("b101", R.id.read);
        // With notifications disabled, choosing a download shows the PermissionDialog in mode 1
        // instead.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        // The top menu's cache entry opens the same dialog.
        click(reader, R.id.menu);
        android.widget.PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.cacheText).performClick();
        ChapterDownloadData next50 = choose(R.id.downloadNext50).getParcelableExtra("DOWNLOADONE");
        assertEquals(0, next50.start);
        // "Next 50" is clipped to the book's end. With 5 chapters the range is indices 0 to 4.
        assertEquals(4, next50.end); // the book has 5 chapters
        PermissionDialog dialog = (PermissionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, dialog.mode);
        assertEquals(app.getString(R.string.cache_reminder), dialog.firstText.getText().toString());
    }
}
