/*
 * Foreground service that tracks chapter download tasks in a SparseArray keyed by an increasing id
 * and answers command intents by action: add a task, cancel one, or broadcast the data of every
 * current task. It keeps a download notification showing, and a close button on that notification
 * stops the service. Stopping the service cancels every task and shuts down its single worker
 * thread. A static flag tells other code whether an instance is alive.
 */
package com.teltavik.romance.chaptercache;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.teltavik.romance.model.pagebook.ChapterDownload;
import com.teltavik.romance.model.pagebook.ChapterDownloadData;
import com.yqxs.zsdrsdy.R;

import com.teltavik.romance.chaptercache.DownloadJob;
import com.teltavik.romance.chaptercache.DownloadTask;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import analytics.Analytics;

public class ChapterDownloadService extends Service {
	/**
	 * Set true in onCreate and false in onDestroy.
	 */
	public static boolean running = false;
	public ButtonReceiver buttonReceiver;
	/**
	 * Guarded by this service's monitor in hasTask and in the add branch of onStartCommand.
	 */
	public final SparseArray<DownloadTask> taskMap = new SparseArray<>();
	public int taskIdCounter = 0;
	public final Handler mainHandler = new Handler(Looper.getMainLooper());

	public ExecutorService executor;


	public long lastUpdateTime;
	public Scheduler scheduler;
	/**
	 * Handles the notification's close button. It logs the click, tells listeners downloads are
	 * done and stops the service; onDestroy then cancels the tasks.
	 */
	public class ButtonReceiver extends BroadcastReceiver {
		@Override
		public final void onReceive(Context context, Intent intent) {
			if ("DOWNLOADCLEAN".equals(intent.getAction())) {
				Analytics.logEvent("infobar_down_click", "data", "close");
				ChapterDownloadService.this.sendBroadcast(new Intent("DOWNLOADDONE"));
				ChapterDownloadService.this.stopSelf();
			}
		}
	}

	/**
	 * Compares with equals against each task's data, so an equal data object counts as a duplicate
	 * even if it is a different instance.
	 */
	public final synchronized boolean hasTask(final ChapterDownloadData data) {
		for (int i = taskMap.size() - 1; i >= 0; i--) {
			DownloadTask task = taskMap.valueAt(i);
			if (task.getData().equals(data)) {
				return true;
			}
		}
		return false;
	}

	public final void sendTaskBroadcast(final String action, final ChapterDownloadData data) {
		Intent intent = new Intent(action);
		intent.putExtra("DOWNLOADONE", data);
		this.sendBroadcast(intent);
	}

	/**
	 * The progress is the success count over the total as a percentage with two decimals; for
	 * example, 3 of 8 gives 37.50%. Reusing id 1001 replaces the notification posted in onCreate
	 * instead of adding a second one.
	 */
	public final synchronized void updateNotification(final ChapterDownload chapterDownload, final ChapterDownloadData chapterDownloadData) {
		if (chapterDownload == null || chapterDownloadData == null) {
			return;
		}
		float p = chapterDownloadData.getSuccess() / (float) chapterDownloadData.getTotal() * 100.0f;
		String num = new DecimalFormat("0.00").format(p);
		String title = chapterDownload.getTitle();
		String t = num + "%";

		// From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
		// only there.
		boolean immutable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
		RemoteViews views = new RemoteViews(this.getPackageName(), R.layout.notification_download_chapter);
		views.setTextViewText(R.id.tvName, title);
		views.setTextViewText(R.id.tvProgress, t);
		Intent intent = new Intent("DOWNLOADCLEAN");
		// Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent across updates instead
		// of creating a new one each time.
		PendingIntent speedPIntent = immutable ?
				PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) :
				PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		views.setOnClickPendingIntent(R.id.delete, speedPIntent);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "DOWNLOAD")
				.setWhen(System.currentTimeMillis())
				.setPriority(NotificationCompat.PRIORITY_MAX)
				.setSmallIcon(R.drawable.ic_nofitication)
				.setSound(null).setVibrate(null)
				.setCustomBigContentView(views).setCustomContentView(views).setContent(views);

		Notification notification = builder.build();
		startForeground(1001, notification);
	}

	/**
	 * Counts the tasks reporting isRunning; an empty map, or one where no task is running, gives
	 * true.
	 */
	public final boolean isIdle() {

		SparseArray<DownloadTask> base = taskMap;
		int running = 0;
		for (int i = base.size() - 1; i >= 0; i--) {
			if(base.valueAt(i).isRunning()){
				running ++;
			}
		}
		return running < 1;
	}

	@Nullable
	@Override
	public final IBinder onBind(final Intent intent) {
		return null;
	}

	public final void onCreate() {

		super.onCreate();
		ChapterDownloadService.running = true;

		// startForeground is called right away with a generic notification so the service runs in
		// the foreground before any progress exists.
		Bitmap bmpLogo = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
		NotificationCompat.Builder builder = (new NotificationCompat.Builder(this, "DOWNLOAD"))
				.setSmallIcon(R.drawable.ic_nofitication)
				.setLargeIcon(bmpLogo)
				.setOngoing(false)
				.setContentTitle(this.getString(R.string.download_title))
				.setContentText(this.getString(R.string.download_desc));
		this.startForeground(1001, builder.build());
		// One thread, so any work scheduled through scheduler runs one job at a time.
		executor = Executors.newFixedThreadPool(1);
		scheduler = Schedulers.from(executor);

		// The null check keeps a repeated onCreate on this instance from registering the receiver
		// twice.
		if (this.buttonReceiver == null) {
			this.buttonReceiver = new ButtonReceiver();
			IntentFilter filter = new IntentFilter();
			String[] actions = new String[] {"DOWNLOADCLEAN"};
			for (int  i=0; i<1; i++) {
				filter.addAction(actions[i]);
			}
			this.registerReceiver(this.buttonReceiver, filter);
		}
	}

	public final void onDestroy() {

		if (this.buttonReceiver != null) {
			this.unregisterReceiver(this.buttonReceiver);
			this.buttonReceiver = null;
		}

		// Tasks are cancelled before the executor shuts down; shutdown refuses new work but lets
		// queued work finish.
		SparseArray<DownloadTask> base = taskMap;
		for (int i = base.size() - 1; i >= 0; i--) {
			base.valueAt(i).cancel();
		}
		ChapterDownloadService.running = false;
		executor.shutdown();
		this.stopForeground(true);
		super.onDestroy();
	}

	public final int onStartCommand(final Intent intent, int flags, int startId) {
		// A null intent is passed straight to the default handling with no other action.
		if (intent == null) {
			return super.onStartCommand(intent, flags, startId);
		} else {
			String action = intent.getAction();

			// An intent with no action is treated as a request to finish: listeners get
			// DOWNLOADDONE and the service stops.
			if (action == null) {
				this.sendBroadcast(new Intent("DOWNLOADDONE"));
				this.stopSelf();
			} else {
				ChapterDownloadData data = null;
				String url = null;
				switch (action) {
					case "DOWNLOADTASKADD":
						data = intent.getParcelableExtra("DOWNLOADONE");
						if (data != null) {
							// 同步鎖確保線程安全
							synchronized (this) {
								if (!hasTask(data)) {
									// Pre-increment makes the first id 1.
									int taskId = ++taskIdCounter;
									new DownloadJob(this, taskId, data,data);
								}
							}
						}
						break;
					case "DOWNLOADTASKREMOVE":
						url = intent.getStringExtra("DOWNLOADURL");
						// The extra is compared with each task's book id, scanning from the
						// highest index down, and only the first match is cancelled.
						if (url != null) {
							SparseArray<DownloadTask> base = taskMap;
							for (int i = base.size() - 1; i >= 0; i--) {
								DownloadTask task = base.valueAt(i);
								ChapterDownloadData taskData = task.getData();
								if (taskData != null && TextUtils.equals(url, taskData.getBookId())) {
									task.cancel();
									break;
								}
							}
						}
						break;
					case "DOWNLOADING": {
						ArrayList tasks = new ArrayList();
						SparseArray<DownloadTask> base = taskMap;
						for (int j = base.size() - 1; j >= 0; j--) {
							DownloadTask task = base.valueAt(j);
							ChapterDownloadData taskData = task.getData();
							if (taskData != null) {
								tasks.add(taskData);
							}
						}
						// Nothing is broadcast when no task has data, so listeners get no empty
						// list.
						if (!(tasks.isEmpty())) {
							Intent broadcast = new Intent("DOWNLOADING");
							broadcast.putParcelableArrayListExtra("DOWNLOADTASKS", tasks);
							this.sendBroadcast(broadcast);
						}
						break;
					}
				}
			}

			return super.onStartCommand(intent, flags, startId);
		}
	}
}
