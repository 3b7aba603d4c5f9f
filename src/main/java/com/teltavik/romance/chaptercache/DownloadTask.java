package com.teltavik.romance.chaptercache;

import app.common.DispatchRunnable;

import com.teltavik.romance.model.pagebook.ChapterDownload;
import com.teltavik.romance.model.pagebook.ChapterDownloadData;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * One entry of ChapterDownloadService's queue (its taskMap, by task id). start runs the work on the
 * service's single-thread scheduler; each step done updates the notification and is broadcast as
 * DOWNLOADING. When it ends (done, failed or cancelled) it leaves the queue and the service starts
 * the next one, or stops when none is left. Queue changes happen on the main thread.
 */
public abstract class DownloadTask {
	public final ChapterDownloadService service;
	public final int taskId;
	public final ChapterDownload download;
	public final ChapterDownloadData data;
	private boolean running;
	private boolean finished;
	private Disposable disposable;

	public DownloadTask(ChapterDownloadService service, int taskId, ChapterDownload download, ChapterDownloadData data) {
		this.service = service;
		this.taskId = taskId;
		this.download = download;
		this.data = data;
	}

	/** The work, on the worker thread: emits the number of steps done after each one. */
	public abstract void run(ObservableEmitter<Integer> emitter);

	public ChapterDownloadData getData() {
		return data;
	}

	public boolean isRunning() {
		return running;
	}

	public boolean isFinished() {
		return finished;
	}

	public void start(Scheduler scheduler) {
		// start does nothing once a task has run or ended, so a task runs at most once and cannot
		// be restarted.
		if (running || finished) {
			return;
		}
		running = true;
		// run executes on the given scheduler. observeOn moves every callback to the main thread,
		// and with it every finish and taskMap change. An error ends the task the same way
		// completion does, so a failed task still leaves the queue.
		disposable = Observable.create(this::run)
				.subscribeOn(scheduler)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(done -> {
					// done is the running count, so it replaces the success value instead of
					// adding to it.
					data.setSuccess(done);
					service.updateNotification(download, data);
					service.sendTaskBroadcast("DOWNLOADING", data);
				}, e -> finish(), this::finish);
	}

	public void cancel() {
		if (disposable != null) {
			// Disposing stops further callbacks. run sees it through isDisposed before its next
			// chapter, while finish frees the queue slot at once.
			disposable.dispose();
		}
		finish();
	}

	private void finish() {
		// Guards against a second finish, such as cancel after completion, so the task is removed
		// and the next dispatch posted only once.
		if (finished) {
			return;
		}
		running = false;
		finished = true;
		service.taskMap.remove(taskId);
		service.mainHandler.post(new DispatchRunnable(service, 15));
	}
}
