package task;

import com.teltavik.romance.model.pagebook.ChapterBody;

import java.util.List;

import app.book.store.DaoManager;

/**
 * Stores a book's chapter list (table CHAPTER_BODY) off the main thread. Mode 1 replaces the rows
 * of these chapters.
 */
public final class SaveChaptersTask implements Runnable {
    public final List<ChapterBody> chapters;
    public final int mode;

    public SaveChaptersTask(List<ChapterBody> chapters, int mode) {
        this.chapters = chapters;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Other modes, a null list and an empty list write nothing.
        if (mode == 1 && chapters != null && !chapters.isEmpty()) {
            // One transaction, so the list is stored whole or not at all.
            DaoManager.getSession().chapterBodyDao.insertOrReplaceInTx(chapters);
        }
    }
}
