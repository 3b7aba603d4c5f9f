package com.teltavik.romance.dialog;

/**
 * The caller of ChapterDownloadDialog.
 */
public interface ChapterDownloadListener {
}
