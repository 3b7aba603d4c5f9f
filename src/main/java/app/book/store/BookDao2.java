package app.book.store;

import android.os.AsyncTask;
import android.text.TextUtils;

import app.common.DateUtils;
import app.util.AppUtils;
import com.teltavik.romance.dao.BookDao;
import com.teltavik.romance.dao.ChapterBodyDao;
import com.teltavik.romance.model.Book;
import com.teltavik.romance.model.pagebook.ChapterBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A book row stays while collected or readRecordFlag is set. Clearing the last of the two deletes
 * the row.
 */
public final class BookDao2 {
    public static void addToCollection(Book book) {
        if (book != null) {
            book.collected = true;
            DaoManager.getSession().bookDao.insertOrReplace(book);
        }
    }

    /**
     * Flags the book as read, then keeps at most 30 flagged books. A null book still triggers the
     * trim.
     */
    public static void trimReadRecords(Book book) {
        if (book != null) {
            book.readRecordFlag = true;
            DaoManager.getSession().bookDao.insertOrReplace(book);
        }

        long count = DaoManager.getSession().bookDao
                .queryBuilder()
                .where(BookDao.Properties.ReadRecordFlag.eq(true))
                .orderDesc(BookDao.Properties.ReadTime)
                .count();
        // For example, 33 flagged rows clear the 3 with the oldest ReadTime. A collected book
        // keeps its row with the flag cleared.
        if (count > 30L) {
            List<Book> books = DaoManager.getSession().bookDao
                    .queryBuilder()
                    .where(BookDao.Properties.ReadRecordFlag.eq(true))
                    .orderAsc(BookDao.Properties.ReadTime)
                    .limit((int) (count - 30L))
                    .list();
            for (int i = 0; i < books.size(); i++) {
                clearCollection(books.get(i));
            }
        }
    }

    /**
     * A book counts as pinned only when it is collected and its stored topTime is non-empty.
     */
    public static boolean isTopCollected(Book book) {
        if (book != null && book._id != null) {
            Book stored = DaoManager.getSession().bookDao
                    .queryBuilder()
                    .where(BookDao.Properties._id.eq(book._id))
                    .where(BookDao.Properties.Collected.eq(true))
                    .build()
                    .unique();
            if (stored == null) {
                return false;
            } else {
                return !TextUtils.isEmpty(stored.topTime);
            }
        } else {
            return false;
        }
    }

    public static int countCollected() {
        return DaoManager.getSession().bookDao
                .queryBuilder()
                .where(BookDao.Properties.Collected.eq(true))
                .list()
                .size();
    }

    public static boolean isCollected(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return false;
        }
        Book book = DaoManager.getSession().bookDao
                .queryBuilder()
                .where(BookDao.Properties._id.eq(bookId))
                .where(BookDao.Properties.Collected.eq(true))
                .build()
                .unique();
        return book != null;
    }

    /**
     * Returns null when no row has this id.
     */
    public static Book findBook(String bookId) {
        return DaoManager.getSession().bookDao
                .queryBuilder()
                .where(BookDao.Properties._id.eq(bookId))
                .build()
                .unique();
    }

    /**
     * Removes the book from the collection. A book still flagged as read keeps its row, unpinned.
     * Otherwise the row is deleted.
     */
    public static void clearReadRecord(Book book) {
        if (book != null) {
            if (book.readRecordFlag) {
                book.collected = false;
                book.topTime = "";
                DaoManager.getSession().bookDao.insertOrReplace(book);
            } else {
                DaoManager.getSession().bookDao.delete(book);
            }
        }
    }

    /**
     * Removes the book from reading history. A collected book keeps its row. Otherwise the row is
     * deleted.
     */
    public static void clearCollection(Book book) {
        if (book != null) {
            if (book.collected) {
                book.readRecordFlag = false;
                DaoManager.getSession().bookDao.insertOrReplace(book);
            } else {
                DaoManager.getSession().bookDao.delete(book);
            }
        }
    }

    /**
     * Merges fresh data in localBook into the stored row bookLocal. Books not yet stored are
     * ignored.
     */
    public static void mergeUpdate(Book localBook) {
        if (localBook != null && !TextUtils.isEmpty(localBook._id)) {
            Book bookLocal = findBook(localBook._id);
            if (bookLocal == null) {
                return;
            }
            bookLocal.lastChapter = localBook.chapterLast;
            if (DateUtils.isChanged(bookLocal.updated, localBook.updated)) {
                localBook.hasUp = true;
                bookLocal.hasUp = true;
            }

            // A realSize of 0 falls back to chapterCount.
            int realSize = bookLocal.realSize;
            if (realSize == 0) {
                realSize = bookLocal.chapterCount;
            }

            // The saved index is 0-based. With realSize 50 and index 60, currChapter is 61, so the
            // position is clamped to 49.
            int currChapter = AppUtils.getChapterState(bookLocal._id).chapterIndex + 1;
            if (currChapter > realSize) {
                AppUtils.saveChapterState(bookLocal.currChar = realSize - 1, bookLocal._id);
                bookLocal.currPage = 0;
            }

            if (DateUtils.isChanged(bookLocal.firstTime, localBook.firstTime)) {
                bookLocal.willClearCache = true;
                localBook.willClearCache = true;
                // When firstTime changed, an out-of-range position goes to chapter 0, overriding
                // the clamp above.
                if (currChapter > realSize) {
                    bookLocal.currChar = 0;
                    AppUtils.saveChapterState(0, bookLocal._id);
                    bookLocal.currPage = 0;
                }
            }

            // The chapter list shrank, so cached bodies are cleared off the calling thread.
            if (realSize > localBook.chapterCount) {
                AsyncTask.execute(new BookCacheTask(bookLocal, 0));
            }

            // Empty incoming times never overwrite stored ones. chapterCount is always replaced.
            if (!TextUtils.isEmpty(localBook.updated)) {
                bookLocal.updated = localBook.updated;
            }

            if (!TextUtils.isEmpty(localBook.firstTime)) {
                bookLocal.firstTime = localBook.firstTime;
            }
            bookLocal.chapterCount = localBook.chapterCount;
            DaoManager.getSession().bookDao.insertOrReplace(bookLocal);
        }
    }

    /**
     * Pinned books come first, newest topTime first. The rest follow, newest readTime first. Times
     * are compared as text, so their format must sort lexically.
     */
    public static class ReadTimeComparator implements Comparator<Book> {
        public ReadTimeComparator() {
        }

        public int compare(Book lhs, Book rhs) {
            if (TextUtils.isEmpty(lhs.topTime) && TextUtils.isEmpty(rhs.topTime)) {
                // A book never opened has no readTime and sorts after every read one.
                return text(rhs.readTime).compareTo(text(lhs.readTime));
            } else if (!TextUtils.isEmpty(lhs.topTime) && !TextUtils.isEmpty(rhs.topTime)) {
                return rhs.topTime.compareTo(lhs.topTime);
            } else {
                return !TextUtils.isEmpty(lhs.topTime) ? -1 : 1;
            }
        }
    }

    /**
     * Same ordering as ReadTimeComparator, but unpinned books are sorted by updated, newest
     * first.
     */
    public static class UpdateTimeComparator implements Comparator<Book> {
        public UpdateTimeComparator() {
        }

        public int compare(Book lhs, Book rhs) {
            if (TextUtils.isEmpty(lhs.topTime) && TextUtils.isEmpty(rhs.topTime)) {
                return rhs.updated.compareTo(lhs.updated);
            } else if (!TextUtils.isEmpty(lhs.topTime) && !TextUtils.isEmpty(rhs.topTime)) {
                return rhs.topTime.compareTo(lhs.topTime);
            } else {
                return !TextUtils.isEmpty(lhs.topTime) ? -1 : 1;
            }
        }
    }

    /** The shelf order "by update time" under the name the shelf callers use. */
    public static final class ByUpdateComparator extends UpdateTimeComparator {
    }

    /** The shelf order "by reading time" under the name the shelf callers use. */
    public static final class ByFirstTimeComparator extends ReadTimeComparator {
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /** Encoding of the saved chapter files. */
    public static final Charset charset = StandardCharsets.UTF_8;

    public static boolean isOnShelf(String bookId) {
        return isCollected(bookId);
    }

    public static boolean isPinned(Book book) {
        return isTopCollected(book);
    }

    /** Number of books on the shelf. */
    public static int shelfCount() {
        return countCollected();
    }

    /** Number of books on the shelf. */
    public static int count() {
        return countCollected();
    }

    /** Number of books in the reading history. */
    public static int getReadCount() {
        return (int) DaoManager.getSession().bookDao
                .queryBuilder()
                .where(BookDao.Properties.ReadRecordFlag.eq(true))
                .count();
    }

    /** Whether the book has a stored row (on the shelf, in the history, or both). */
    public static boolean contains(String bookId) {
        return !TextUtils.isEmpty(bookId) && findBook(bookId) != null;
    }

    /** Merges fresh server data into the stored row; see mergeUpdate. */
    public static void update(Book book) {
        mergeUpdate(book);
    }

    /** Stores the book, keeping the shelf and history state of its stored row. */
    public static void save(Book book) {
        if (book == null || TextUtils.isEmpty(book._id)) {
            return;
        }
        keepStoredState(book);
        DaoManager.getSession().bookDao.insertOrReplace(book);
    }

    /** Stores the book only when it already has a row. */
    public static void updateBook(Book book) {
        if (book != null && contains(book._id)) {
            save(book);
        }
    }

    /** Records the book in the reading history as read now. */
    public static void saveBook(Book book) {
        if (book == null || TextUtils.isEmpty(book._id)) {
            return;
        }
        keepStoredState(book);
        book.readMills = System.currentTimeMillis();
        book.readTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(book.readMills));
        trimReadRecords(book);
    }

    /** Puts the book on the shelf. */
    public static void add(Book book) {
        if (book == null || TextUtils.isEmpty(book._id)) {
            return;
        }
        keepStoredState(book);
        addToCollection(book);
    }

    public static void addToShelf(Book book) {
        add(book);
    }

    /**
     * Takes the book off the shelf. The stored row decides whether it stays for the history, since
     * the given book may be a copy from the server that lacks the flags.
     */
    public static void removeFromShelf(Book book) {
        if (book == null || TextUtils.isEmpty(book._id)) {
            return;
        }
        Book stored = findBook(book._id);
        book.collected = false;
        book.topTime = "";
        if (stored != null) {
            clearReadRecord(stored);
        }
    }

    /** Takes a shelf book (a stored row, as the shelf list holds it) off the shelf. */
    public static void delete(Book book) {
        clearReadRecord(book);
    }

    public static void deleteBook(Book book) {
        clearReadRecord(book);
    }

    /** Takes a history book (a stored row) out of the reading history. */
    public static void remove(Book book) {
        clearCollection(book);
    }

    /**
     * A book built elsewhere (from the server) has no shelf or history state; this carries the
     * stored row's state over so that writing the book does not take it off the shelf or out of
     * the history.
     */
    private static void keepStoredState(Book book) {
        Book stored = findBook(book._id);
        if (stored == null || stored == book) {
            return;
        }
        book.collected = book.collected || stored.collected;
        book.readRecordFlag = book.readRecordFlag || stored.readRecordFlag;
        book.readed = book.readed || stored.readed;
        if (TextUtils.isEmpty(book.topTime)) {
            book.topTime = stored.topTime;
        }
        if (TextUtils.isEmpty(book.readTime)) {
            book.readTime = stored.readTime;
            book.readMills = stored.readMills;
        }
    }

    // ---- Chapter list and saved chapter text ----

    /** The book's stored chapter list in reading order; empty when none is stored. */
    public static List<ChapterBody> getChapters(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return new ArrayList<>();
        }
        return DaoManager.getSession().chapterBodyDao
                .queryBuilder()
                .where(ChapterBodyDao.Properties.Id.eq(bookId))
                .orderAsc(ChapterBodyDao.Properties.CurrIndex)
                .list();
    }

    /** File name (without ".nb") of a saved chapter, e.g. 3 and "第四章" give "00003-第四章". */
    public static String chapterFileName(int index, String name) {
        String title = name == null ? "" : name.replaceAll("[\\\\/:*?\"<>|]", "");
        return String.format(Locale.US, "%05d-%s", index, title);
    }

    /** Where a chapter's text is saved: bookDir + book id + "/" + chapterFileName + ".nb". */
    public static File chapterFile(String bookId, int index, String name) {
        String dir = bookId == null ? "" : bookId.replaceAll("[\\\\/:*?\"<>|.]", "");
        return new File(StoragePaths.bookDir + dir + File.separator + chapterFileName(index, name) + ".nb");
    }

    /** Saves a chapter's text; returns whether it was written. */
    public static boolean saveChapterContent(String bookId, int index, String name, String content) {
        if (TextUtils.isEmpty(bookId) || content == null) {
            return false;
        }
        File file = chapterFile(bookId, index, name);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (FileOutputStream output = new FileOutputStream(file)) {
            output.write(content.getBytes(charset));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Whether any chapter of the book is saved on disk. */
    public static boolean isCached(Book book) {
        if (book == null || TextUtils.isEmpty(book._id)) {
            return false;
        }
        File dir = chapterFile(book._id, 0, "").getParentFile();
        String[] names = dir == null ? null : dir.list();
        if (names != null) {
            for (String fileName : names) {
                if (fileName.endsWith(".nb")) {
                    return true;
                }
            }
        }
        return false;
    }
}
