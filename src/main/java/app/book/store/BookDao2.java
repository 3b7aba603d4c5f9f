package app.book.store;

import android.os.AsyncTask;
import android.text.TextUtils;

import app.common.DateUtils;
import app.util2.AppUtils;
import com.teltavik.romance.dao.BookDao;
import com.teltavik.romance.model.Book;

import java.util.Comparator;
import java.util.List;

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
            Book book2 = DaoManager.getSession().bookDao
                    .queryBuilder()
                    .where(BookDao.Properties._id.eq(book._id))
                    .where(BookDao.Properties.Collected.eq(true))
                    .build()
                    .unique();
            if (book2 == null) {
                return false;
            } else {
                return !TextUtils.isEmpty(book2.topTime);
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
    public static final class TopReadTimeComparator implements Comparator {
        public TopReadTimeComparator() {
        }

        public int compare(Object lhsObj, Object rhsObj) {
            Book lhs = (Book) lhsObj;
            Book rhs = (Book) rhsObj;
            if (TextUtils.isEmpty(lhs.topTime) && TextUtils.isEmpty(rhs.topTime)) {
                return rhs.readTime.compareTo(lhs.readTime);
            } else if (!TextUtils.isEmpty(lhs.topTime) && !TextUtils.isEmpty(rhs.topTime)) {
                return rhs.topTime.compareTo(lhs.topTime);
            } else {
                return !TextUtils.isEmpty(lhs.topTime) ? -1 : 1;
            }
        }
    }

    /**
     * Same ordering as TopReadTimeComparator, but unpinned books are sorted by updated, newest
     * first.
     */
    public final static class TopUpdateComparator implements Comparator {
        public TopUpdateComparator() {
        }

        public int compare(Object lhsObj, Object rhsObj) {
            Book lhs = (Book) lhsObj;
            Book rhs = (Book) rhsObj;
            if (TextUtils.isEmpty(lhs.topTime) && TextUtils.isEmpty(rhs.topTime)) {
                return rhs.updated.compareTo(lhs.updated);
            } else if (!TextUtils.isEmpty(lhs.topTime) && !TextUtils.isEmpty(rhs.topTime)) {
                return rhs.topTime.compareTo(lhs.topTime);
            } else {
                return !TextUtils.isEmpty(lhs.topTime) ? -1 : 1;
            }
        }
    }
}
