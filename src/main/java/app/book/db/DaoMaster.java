package app.book.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.teltavik.romance.dao.BookDao;
import com.teltavik.romance.dao.ChapterBodyDao;
import com.teltavik.romance.dao.RemoteChapterListDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry point to the book database: knows the three tables (BOOK, CHAPTER_BODY,
 * REMOTE_CHAPTER_LIST) and hands out sessions over one open database.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper. Raising it makes onUpgrade run, and this class leaves that to
     * subclasses.
     */
    public static final int SCHEMA_VERSION = 1;
    public static final String DB_NAME = "books.db";

    /**
     * With ifNotExists true, this adds IF NOT EXISTS, so running it on a database that already has
     * the tables does not fail.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BookDao.createTable(db, ifNotExists);
        ChapterBodyDao.createTable(db, ifNotExists);
        RemoteChapterListDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    @SuppressWarnings("unchecked")
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Every DAO a session uses must be registered here. DaoSession looks up its config by
        // class, and a missing entry makes that lookup return null.
        registerDaoClass((Class) BookDao.class);
        registerDaoClass((Class) ChapterBodyDao.class);
        registerDaoClass(RemoteChapterListDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The Session scope caches entities per session, so the same row loads as the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables when the database file is new; upgrades are left to subclasses. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context) {
            this(context, DB_NAME);
        }

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // A new file has no tables, so this creates them without IF NOT EXISTS.
            createAllTables(db, false);
        }
    }
}
