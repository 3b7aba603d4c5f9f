package com.teltavik.romance.chaptercache;

import app.common.DispatchRunnable;

import com.teltavik.romance.api.MMNetSend;
import com.teltavik.romance.model.pagebook.ChapterBody;
import com.teltavik.romance.model.pagebook.ChapterDownload;
import com.teltavik.romance.model.pagebook.ChapterDownloadData;
import com.teltavik.romance.model.pagebook.RemoteChapterList;

import java.util.List;

import app.book.store.BookDao2;
import io.reactivex.ObservableEmitter;

/**
 * Downloads chapters start..end of a book and saves each where the reader reads it (.nb files);
 * chapters already saved count as done, a chapter that fails is left for the reader to fetch.
 * Making one puts it in the service's queue, behind the tasks already there.
 */
public final class DownloadJob extends DownloadTask {

	public DownloadJob(ChapterDownloadService service, int taskId, ChapterDownload download, ChapterDownloadData data) {
		super(service, taskId, download, data);
		// The task is registered before the dispatch is posted, so the dispatcher finds it in
		// taskMap.
		service.taskMap.put(taskId, this);
		service.mainHandler.post(new DispatchRunnable(service, 15));
	}

	@Override
	public void run(ObservableEmitter<Integer> emitter) {
		List<ChapterBody> chapters = BookDao2.getChapters(data.getBookId());
		// Clamps end to the last chapter: 120 chapters and end 200 give last 119. An empty list
		// gives -1, so the loop is skipped and only onComplete is sent.
		int last = Math.min(data.getEnd(), chapters.size() - 1);
		int done = 0;
		for (int i = Math.max(0, data.getStart()); i <= last && !emitter.isDisposed(); i++) {
			ChapterBody chapter = chapters.get(i);
			if (!chapter.getHasCache()) {
				try {
					// Blocks the worker thread. A network or parse error arrives as a
					// RuntimeException, and that chapter is skipped without being counted.
					RemoteChapterList result = MMNetSend.getInstance().chapterContent(chapter).blockingFirst();
					if (!BookDao2.saveChapterContent(chapter.getId(), chapter.getCurrIndex(),
							chapter.getDurChapterName(), result.getDurChapterContent())) {
						continue;
					}
				} catch (RuntimeException e) {
					continue;
				}
			}
			done++;
			emitter.onNext(done);
		}
		emitter.onComplete();
	}
}
