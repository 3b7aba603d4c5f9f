package com.teltavik.romance.dialog;

import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.teltavik.romance.activity.ReadBookActivity;
import com.teltavik.romance.model.Book;
import com.yqxs.zsdrsdy.R;

import contract.ChapterListContract;

/**
 * Batch download of the open book: the next 50 chapters, all chapters from the current one, or the
 * whole book. A choice queues the download through the reader's presenter (ChapterDownloadService)
 * and, when notifications are off, asks for them with the cache prompt.
 */
public final class ChapterDownloadDialog extends BaseDialog implements View.OnClickListener {
    public final ReadBookActivity activity;
    public final ChapterDownloadListener listener;

    public ChapterDownloadDialog(ReadBookActivity activity, ChapterDownloadListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_chapter_download;
    }

    @Override
    public void bindViews(View root) {
        root.findViewById(R.id.downloadNext50).setOnClickListener(this);
        root.findViewById(R.id.downloadRemaining).setOnClickListener(this);
        root.findViewById(R.id.downloadAll).setOnClickListener(this);
        root.findViewById(R.id.downloadCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first, so cancel and every early return below still close it.
        dismiss();
        int id = v.getId();
        // A presenter that is not a ChapterListContract throws ClassCastException here. A null one
        // passes.
        ChapterListContract presenter = (ChapterListContract) activity.presenter;
        Book book = presenter == null ? null : presenter.getBook();
        // This is the last valid chapter index. It is -1 with no presenter or no chapters, and
        // then nothing is queued.
        int maxChapter = presenter == null ? -1 : presenter.getChapterCount() - 1;
        if (id == R.id.downloadCancel || book == null || maxChapter < 0) {
            return;
        }
        // currChar is clamped into [0, maxChapter]. With 120 chapters and currChar 100, next 50
        // queues 100..119. With currChar 10 it queues 10..59, 50 chapters inclusive.
        int current = Math.min(Math.max(book.currChar, 0), maxChapter);
        int start = id == R.id.downloadAll ? 0 : current;
        int end = id == R.id.downloadNext50 ? Math.min(maxChapter, current + 49) : maxChapter;
        presenter.downloadChapters(start, end);
        // The download is already queued, so the notification prompt does not block it.
        if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            PermissionDialog dialog = new PermissionDialog(activity);
            dialog.setMode(1);
            dialog.show();
        }
    }
}
