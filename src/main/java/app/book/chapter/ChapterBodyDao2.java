package app.book.chapter;

import android.text.TextUtils;

import com.teltavik.romance.dao.ChapterBodyDao;
import com.teltavik.romance.dao.RemoteChapterListDao;

import java.io.File;

import app.book.db.DaoSession;
import app.book.store.BookDao2;
import app.book.store.DaoManager;

/**
 * Removes what is kept of a book's chapters: the saved chapter files (deleteCache) and the stored
 * chapter list (deleteCacheRecord), so the next reading fetches both afresh.
 */
public final class ChapterBodyDao2 {
    private ChapterBodyDao2() {
    }

    /** Removes both the saved chapter files and the stored chapter list of the book. */
    public static void clearCaches(String bookId) {
        deleteCache(bookId);
        deleteCacheRecord(bookId);
    }

    /** Deletes the book's folder of saved chapter files. */
    public static void deleteCache(String bookId) {
        // A null or empty id does nothing, so it can never resolve to a shared parent folder.
        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        // The book's folder is taken as the parent of one of its chapter file paths.
        File dir = BookDao2.chapterFile(bookId, 0, "").getParentFile();
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            // Only direct children are removed. File.delete returns false on a non-empty
            // subfolder, and that result is not checked.
            for (File file : files) {
                file.delete();
            }
        }
        if (dir != null) {
            // A folder is removed only once it is empty, so this step depends on the loop above.
            dir.delete();
        }
    }

    /** Deletes the book's rows of CHAPTER_BODY and REMOTE_CHAPTER_LIST. */
    public static void deleteCacheRecord(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        DaoSession session = DaoManager.getSession();
        session.chapterBodyDao.queryBuilder()
                .where(ChapterBodyDao.Properties.Id.eq(bookId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        // The bulk delete leaves cached entities in the identity scope. detachAll clears them so
        // later loads cannot return deleted rows.
        session.chapterBodyDao.detachAll();
        session.remoteChapterListDao.queryBuilder()
                .where(RemoteChapterListDao.Properties.Id.eq(bookId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        session.remoteChapterListDao.detachAll();
    }
}
