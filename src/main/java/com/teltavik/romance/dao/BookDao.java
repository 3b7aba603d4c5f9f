/*
 * Maps Book objects to and from rows of the BOOK SQLite table for greenDAO's AbstractDao, which
 * calls the overrides here when it writes, loads and keys entities. createTable and dropTable
 * issue the schema statements; the two bindValues overloads copy a Book's 33 fields into statement
 * parameters 1 to 33, and the two readEntity methods read the same fields back from a cursor
 * starting at a caller-given column offset. The Properties class lists the same fields with
 * ordinals 0 to 32. A single order ties every part together: property ordinal n is DDL column n,
 * bind parameter n+1 and cursor column offset+n, with the text _id column as the key.
 */
package com.teltavik.romance.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teltavik.romance.model.Book;

import app.book.db.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Extends the raw AbstractDao type, so entities and keys arrive as Object and each override casts
 * to Book; passing any other type throws ClassCastException. Keys are the String values of _id.
 */
public final class BookDao
        extends AbstractDao
{

    /**
     * Matches the quoted table name hard-coded in createTable and dropTable, so a rename has to
     * change all three strings together.
     */
    public static final String TABLENAME = "BOOK";

    /**
     * Holds no state of its own; the config and session given here are kept by AbstractDao, which
     * drives every other method in this class.
     */
    public BookDao(DaoConfig daoConfig, DaoSession daoSession)
    {
        super(daoConfig, daoSession);
    }

    /**
     * With ifNotExists true, a second call on a database that already has BOOK does nothing; with
     * false, SQLite raises an error for the existing table.
     */
    public static void createTable(Database db, boolean ifNotExists)
    {
        String constraint;
        if (ifNotExists)
        {
            constraint = "IF NOT EXISTS ";
        } else
        {
            constraint = "";
        }
        // Names are quoted because CHECK is an SQL keyword and would not parse bare. Booleans and
        // ints are INTEGER NOT NULL, floats are REAL NOT NULL, and every text column except _ID
        // allows NULL. The column order here must match the Properties ordinals and the bind and
        // cursor indexes below.
        db.execSQL((new StringBuilder()).append("CREATE TABLE ").append(constraint).append("\"BOOK\" (\"_ID\" TEXT PRIMARY KEY NOT NULL ,\"INTRO\" TEXT,\"TOP_TIME\" TEXT,\"CHECK\" INTEGER NOT NULL ,\"TITLE\" TEXT,\"USER_FOCUS\" INTEGER NOT NULL ,\"USER_COUNT\" INTEGER NOT NULL ,\"SCORE\" REAL NOT NULL ,\"LAST_CHAPTER\" TEXT,\"AUTHOR\" TEXT,\"COVER\" TEXT,\"READ_TIME\" TEXT,\"READ_MILLS\" INTEGER NOT NULL ,\"UPDATED\" TEXT,\"FIRST_TIME\" TEXT,\"CURR_CHAR\" INTEGER NOT NULL ,\"CURR_PAGE\" INTEGER NOT NULL ,\"CURR_CHA_NAME\" TEXT,\"HAS_UP\" INTEGER NOT NULL ,\"STATE_CHANGED\" INTEGER NOT NULL ,\"WILL_CLEAR_CACHE\" INTEGER NOT NULL ,\"READED\" INTEGER NOT NULL ,\"REAL_SIZE\" INTEGER NOT NULL ,\"HAS_READ\" INTEGER NOT NULL ,\"MINOR_CATE\" TEXT,\"MAJOR_CATE\" TEXT,\"STATUS\" INTEGER NOT NULL ,\"STAR\" REAL NOT NULL ,\"WORD_COUNT\" INTEGER NOT NULL ,\"CHAPTER_LAST\" TEXT,\"CHAPTER_COUNT\" INTEGER NOT NULL ,\"COLLECTED\" INTEGER NOT NULL ,\"READ_RECORD_FLAG\" INTEGER NOT NULL );").toString());
    }

    /**
     * Mirrors createTable: with ifExists false, dropping a database that has no BOOK table makes
     * SQLite fail instead of silently doing nothing.
     */
    public static void dropTable(Database database, boolean ifExists)
    {
        String constraint;
        if (ifExists)
        {
            constraint = "IF EXISTS ";
        } else
        {
            constraint = "";
        }
        database.execSQL((new StringBuilder()).append("DROP TABLE ").append(constraint).append("\"BOOK\"").toString());
    }

    /**
     * Fills parameters 1 to 33 of a statement prepared by AbstractDao from the Book's getters, in
     * column order. Each parameter index is the property ordinal plus one, so TITLE (ordinal 4)
     * goes to parameter 5.
     */
    @Override
    public final void bindValues(DatabaseStatement databasestatement, Object o)
    {
        Book book = (Book) o;
        // Statements can be reused across rows, and null strings below are skipped rather than
        // bound. Without this reset, a null field would keep the previous row's value instead of
        // becoming NULL.
        databasestatement.clearBindings();
        // A null id leaves parameter 1 unbound, which writes NULL. The NOT NULL PRIMARY KEY on _ID
        // then makes the write fail.
        String text = book.get_id();
        if (text != null)
        {
            databasestatement.bindString(1, text);
        }
        text = book.getIntro();
        if (text != null)
        {
            databasestatement.bindString(2, text);
        }
        text = book.getTopTime();
        if (text != null)
        {
            databasestatement.bindString(3, text);
        }
        long number;
        // Each boolean is stored as 1 or 0 in an INTEGER column; readEntity turns it back with a
        // nonzero test, so true round-trips as 1 and back to true.
        if (book.getCheck())
        {
            number = 1L;
        } else
        {
            number = 0L;
        }
        databasestatement.bindLong(4, number);
        text = book.getTitle();
        if (text != null)
        {
            databasestatement.bindString(5, text);
        }
        // int values widen to long for bindLong without loss; for example, a userFocus of 7 is
        // bound as 7L at parameter 6.
        number = book.getUserFocus();
        databasestatement.bindLong(6, number);
        number = book.getUserCount();
        databasestatement.bindLong(7, number);
        // The float score widens exactly to double for the REAL column. getFloat in readEntity
        // narrows it back to the same float, so 4.5f is stored as 4.5 and read back as 4.5f.
        databasestatement.bindDouble(8, book.getScore());
        text = book.getLastChapter();
        if (text != null)
        {
            databasestatement.bindString(9, text);
        }
        text = book.getAuthor();
        if (text != null)
        {
            databasestatement.bindString(10, text);
        }
        text = book.getCover();
        if (text != null)
        {
            databasestatement.bindString(11, text);
        }
        text = book.getReadTime();
        if (text != null)
        {
            databasestatement.bindString(12, text);
        }
        // readMills is the only long field and is bound directly; readEntity reads it back with
        // getLong at offset 12.
        number = book.getReadMills();
        databasestatement.bindLong(13, number);
        text = book.getUpdated();
        if (text != null)
        {
            databasestatement.bindString(14, text);
        }
        text = book.getFirstTime();
        if (text != null)
        {
            databasestatement.bindString(15, text);
        }
        // currChar and currPage occupy parameters 16 and 17, which are cursor offsets 15 and 16 in
        // readEntity.
        number = book.getCurrChar();
        databasestatement.bindLong(16, number);
        number = book.getCurrPage();
        databasestatement.bindLong(17, number);
        text = book.getCurrChaName();
        if (text != null)
        {
            databasestatement.bindString(18, text);
        }
        if (book.getHasUp())
        {
            number = 1L;
        } else
        {
            number = 0L;
        }
        databasestatement.bindLong(19, number);
        if (book.getStateChanged())
        {
            number = 1L;
        } else
        {
            number = 0L;
        }
        databasestatement.bindLong(20, number);
        if (book.getWillClearCache())
        {
            number = 1L;
        } else
        {
            number = 0L;
        }
        databasestatement.bindLong(21, number);
        if (book.getReaded())
        {
            number = 1L;
        } else
        {
            number = 0L;
        }
        databasestatement.bindLong(22, number);
        // realSize and hasRead are ints, not booleans, so they are bound as their actual values
        // rather than reduced to 1 or 0.
        number = book.getRealSize();
        databasestatement.bindLong(23, number);
        number = book.getHasRead();
        databasestatement.bindLong(24, number);
        text = book.getMinorCate();
        if (text != null)
        {
            databasestatement.bindString(25, text);
        }
        text = book.getMajorCate();
        if (text != null)
        {
            databasestatement.bindString(26, text);
        }
        number = book.getStatus();
        databasestatement.bindLong(27, number);
        // star follows the same float-to-REAL path as score, at parameter 28 and cursor offset 27.
        databasestatement.bindDouble(28, book.getStar());
        number = book.getWordCount();
        databasestatement.bindLong(29, number);
        text = book.getChapterLast();
        if (text != null)
        {
            databasestatement.bindString(30, text);
        }
        number = book.getChapterCount();
        databasestatement.bindLong(31, number);
        if (book.getCollected())
        {
            number = 1L;
        } else
        {
            number = 0L;
        }
        databasestatement.bindLong(32, number);
        // readRecordFlag is the last column, at parameter 33 and ordinal 32. A new field has to be
        // appended in the DDL, both bindValues overloads, both readEntity methods and Properties,
        // all with the next index.
        if (book.getReadRecordFlag())
        {
            number = 1L;
        } else
        {
            number = 0L;
        }
        databasestatement.bindLong(33, number);
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but on a plain Android
     * SQLiteStatement. The two overloads must stay identical field for field, or rows would differ
     * depending on which statement type AbstractDao uses.
     */
    @Override
    public final void bindValues(SQLiteStatement sqlitestatement, Object o)
    {
        Book book = (Book) o;
        // Cleared for the same reason as in the other overload: skipped nulls must not inherit
        // bindings left over from an earlier row.
        sqlitestatement.clearBindings();
        String text = book.get_id();
        if (text != null)
        {
            sqlitestatement.bindString(1, text);
        }
        text = book.getIntro();
        if (text != null)
        {
            sqlitestatement.bindString(2, text);
        }
        text = book.getTopTime();
        if (text != null)
        {
            sqlitestatement.bindString(3, text);
        }
        long number;
        if (book.getCheck())
        {
            number = 1L;
        } else
        {
            number = 0L;
        }
        sqlitestatement.bindLong(4, number);
        text = book.getTitle();
        if (text != null)
        {
            sqlitestatement.bindString(5, text);
        }
        number = book.getUserFocus();
        sqlitestatement.bindLong(6, number);
        number = book.getUserCount();
        sqlitestatement.bindLong(7, number);
        sqlitestatement.bindDouble(8, book.getScore());
        text = book.getLastChapter();
        if (text != null)
        {
            sqlitestatement.bindString(9, text);
        }
        text = book.getAuthor();
        if (text != null)
        {
            sqlitestatement.bindString(10, text);
        }
        text = book.getCover();
        if (text != null)
        {
            sqlitestatement.bindString(11, text);
        }
        text = book.getReadTime();
        if (text != null)
        {
            sqlitestatement.bindString(12, text);
        }
        number = book.getReadMills();
        sqlitestatement.bindLong(13, number);
        text = book.getUpdated();
        if (text != null)
        {
            sqlitestatement.bindString(14, text);
        }
        text = book.getFirstTime();
        if (text != null)
        {
            sqlitestatement.bindString(15, text);
        }
        number = book.getCurrChar();
        sqlitestatement.bindLong(16, number);
        number = book.getCurrPage();
        sqlitestatement.bindLong(17, number);
        text = book.getCurrChaName();
        if (text != null)
        {
            sqlitestatement.bindString(18, text);
        }
        if (book.getHasUp())
        {
            number = 1L;
        } else
        {
            number = 0L;
        }
        sqlitestatement.bindLong(19, number);
        if (book.getStateChanged())
        {
            number = 1L;
        } else
        {
            number = 0L;
        }
        sqlitestatement.bindLong(20, number);
        if (book.getWillClearCache())
        {
            number = 1L;
        } else
        {
            number = 0L;
        }
        sqlitestatement.bindLong(21, number);
        if (book.getReaded())
        {
            number = 1L;
        } else
        {
            number = 0L;
        }
        sqlitestatement.bindLong(22, number);
        number = book.getRealSize();
        sqlitestatement.bindLong(23, number);
        number = book.getHasRead();
        sqlitestatement.bindLong(24, number);
        text = book.getMinorCate();
        if (text != null)
        {
            sqlitestatement.bindString(25, text);
        }
        text = book.getMajorCate();
        if (text != null)
        {
            sqlitestatement.bindString(26, text);
        }
        number = book.getStatus();
        sqlitestatement.bindLong(27, number);
        sqlitestatement.bindDouble(28, book.getStar());
        number = book.getWordCount();
        sqlitestatement.bindLong(29, number);
        text = book.getChapterLast();
        if (text != null)
        {
            sqlitestatement.bindString(30, text);
        }
        number = book.getChapterCount();
        sqlitestatement.bindLong(31, number);
        if (book.getCollected())
        {
            number = 1L;
        } else
        {
            number = 0L;
        }
        sqlitestatement.bindLong(32, number);
        if (book.getReadRecordFlag())
        {
            number = 1L;
        } else
        {
            number = 0L;
        }
        sqlitestatement.bindLong(33, number);
    }

    /**
     * Returns the _id string as the entity's key. A null entity yields null here rather than an
     * exception.
     */
    @Override
    public final Object getKey(Object o)
    {
        Book book = (Book) o;
        if (book != null)
        {
            return book.get_id();
        } else
        {
            return null;
        }
    }

    /**
     * The key is the first column of the row layout, so it is read at offset i itself. A NULL
     * value yields a null key.
     */
    @Override
    public final Object readKey(Cursor cursor, int i)
    {
        String key;
        if (cursor.isNull(i + 0))
        {
            key = null;
        } else
        {
            key = cursor.getString(i + 0);
        }
        return key;
    }

    /**
     * Builds a new Book from the row whose first Book column is at offset i; field j sits at
     * column i+j. If a query puts other columns first, i shifts every read by the same amount, so
     * with i = 3 TITLE is read from column 7.
     */
    @Override
    public final Object readEntity(Cursor cursor, int i)
    {
        String id;
        String intro;
        String topTime;
        String title;
        String lastChapter;
        String author;
        String cover;
        String readTime;
        String updated;
        String firstTime;
        String currChaName;
        String minorCate;
        String majorCate;
        String chapterLast;
        long readMills;
        Book book;
        int userFocus;
        int userCount;
        int currChar;
        int currPage;
        int realSize;
        int hasRead;
        int status;
        int wordCount;
        int chapterCount;
        boolean check;
        boolean hasUp;
        boolean stateChanged;
        boolean willClearCache;
        boolean readed;
        boolean collected;
        boolean readRecordFlag;
        float score;
        float star;
        // Text columns are tested with isNull first, so a SQL NULL becomes a Java null and is not
        // turned into some other value.
        if (cursor.isNull(i + 0))
        {
            id = null;
        } else
        {
            id = cursor.getString(i + 0);
        }
        if (cursor.isNull(i + 1))
        {
            intro = null;
        } else
        {
            intro = cursor.getString(i + 1);
        }
        if (cursor.isNull(i + 2))
        {
            topTime = null;
        } else
        {
            topTime = cursor.getString(i + 2);
        }
        // Any nonzero stored value counts as true, so 2 reads as true just as 1 does. No isNull
        // test is needed because the boolean columns are NOT NULL.
        if (cursor.getShort(i + 3) != 0)
        {
            check = true;
        } else
        {
            check = false;
        }
        if (cursor.isNull(i + 4))
        {
            title = null;
        } else
        {
            title = cursor.getString(i + 4);
        }
        // Integer and real columns are read without isNull tests because the schema declares them
        // NOT NULL.
        userFocus = cursor.getInt(i + 5);
        userCount = cursor.getInt(i + 6);
        score = cursor.getFloat(i + 7);
        if (cursor.isNull(i + 8))
        {
            lastChapter = null;
        } else
        {
            lastChapter = cursor.getString(i + 8);
        }
        if (cursor.isNull(i + 9))
        {
            author = null;
        } else
        {
            author = cursor.getString(i + 9);
        }
        if (cursor.isNull(i + 10))
        {
            cover = null;
        } else
        {
            cover = cursor.getString(i + 10);
        }
        if (cursor.isNull(i + 11))
        {
            readTime = null;
        } else
        {
            readTime = cursor.getString(i + 11);
        }
        readMills = cursor.getLong(i + 12);
        if (cursor.isNull(i + 13))
        {
            updated = null;
        } else
        {
            updated = cursor.getString(i + 13);
        }
        if (cursor.isNull(i + 14))
        {
            firstTime = null;
        } else
        {
            firstTime = cursor.getString(i + 14);
        }
        currChar = cursor.getInt(i + 15);
        currPage = cursor.getInt(i + 16);
        if (cursor.isNull(i + 17))
        {
            currChaName = null;
        } else
        {
            currChaName = cursor.getString(i + 17);
        }
        if (cursor.getShort(i + 18) != 0)
        {
            hasUp = true;
        } else
        {
            hasUp = false;
        }
        if (cursor.getShort(i + 19) != 0)
        {
            stateChanged = true;
        } else
        {
            stateChanged = false;
        }
        if (cursor.getShort(i + 20) != 0)
        {
            willClearCache = true;
        } else
        {
            willClearCache = false;
        }
        if (cursor.getShort(i + 21) != 0)
        {
            readed = true;
        } else
        {
            readed = false;
        }
        // realSize and hasRead are read back as plain ints at offsets 22 and 23, matching how
        // bindValues wrote them.
        realSize = cursor.getInt(i + 22);
        hasRead = cursor.getInt(i + 23);
        if (cursor.isNull(i + 24))
        {
            minorCate = null;
        } else
        {
            minorCate = cursor.getString(i + 24);
        }
        if (cursor.isNull(i + 25))
        {
            majorCate = null;
        } else
        {
            majorCate = cursor.getString(i + 25);
        }
        // status, star and wordCount sit at offsets 26 to 28, matching parameters 27 to 29 in
        // bindValues.
        status = cursor.getInt(i + 26);
        star = cursor.getFloat(i + 27);
        wordCount = cursor.getInt(i + 28);
        if (cursor.isNull(i + 29))
        {
            chapterLast = null;
        } else
        {
            chapterLast = cursor.getString(i + 29);
        }
        chapterCount = cursor.getInt(i + 30);
        if (cursor.getShort(i + 31) != 0)
        {
            collected = true;
        } else
        {
            collected = false;
        }
        if (cursor.getShort(i + 32) != 0)
        {
            readRecordFlag = true;
        } else
        {
            readRecordFlag = false;
        }
        // Arguments follow the column order, and Book's constructor must take its parameters in
        // that same order. Many neighbouring arguments share a type (runs of Strings and ints), so
        // a mismatch would still compile but assign values to the wrong fields.
        book = new Book(id, intro, topTime, check, title, userFocus, userCount, score, lastChapter, author, cover, readTime, readMills, updated, firstTime, currChar, currPage, currChaName, hasUp, stateChanged, willClearCache, readed, realSize, hasRead, minorCate, majorCate, status, star, wordCount, chapterLast, chapterCount, collected, readRecordFlag);
        return book;
    }

    /**
     * Overwrites every field of an existing Book from the row at offset i, using the same offsets
     * as the allocating readEntity, so one instance can be refreshed in place.
     */
    @Override
    public final void readEntity(Cursor cursor, Object o, int i)
    {
        Book book = (Book) o;
        boolean state;
        String text;
        long millis;
        int number;
        float decimal;
        // One local per type is reused for every column. Both branches of each test assign it, so
        // no value carries over from the previous column.
        if (cursor.isNull(i + 0))
        {
            text = null;
        } else
        {
            text = cursor.getString(i + 0);
        }
        book.set_id(text);
        if (cursor.isNull(i + 1))
        {
            text = null;
        } else
        {
            text = cursor.getString(i + 1);
        }
        book.setIntro(text);
        if (cursor.isNull(i + 2))
        {
            text = null;
        } else
        {
            text = cursor.getString(i + 2);
        }
        book.setTopTime(text);
        // Same nonzero-means-true rule as in the allocating readEntity.
        if (cursor.getShort(i + 3) != 0)
        {
            state = true;
        } else
        {
            state = false;
        }
        book.setCheck(state);
        if (cursor.isNull(i + 4))
        {
            text = null;
        } else
        {
            text = cursor.getString(i + 4);
        }
        book.setTitle(text);
        number = cursor.getInt(i + 5);
        book.setUserFocus(number);
        number = cursor.getInt(i + 6);
        book.setUserCount(number);
        // Floats come back through getFloat, the narrowing that undoes the exact widening done in
        // bindValues.
        decimal = cursor.getFloat(i + 7);
        book.setScore(decimal);
        if (cursor.isNull(i + 8))
        {
            text = null;
        } else
        {
            text = cursor.getString(i + 8);
        }
        book.setLastChapter(text);
        if (cursor.isNull(i + 9))
        {
            text = null;
        } else
        {
            text = cursor.getString(i + 9);
        }
        book.setAuthor(text);
        if (cursor.isNull(i + 10))
        {
            text = null;
        } else
        {
            text = cursor.getString(i + 10);
        }
        book.setCover(text);
        if (cursor.isNull(i + 11))
        {
            text = null;
        } else
        {
            text = cursor.getString(i + 11);
        }
        book.setReadTime(text);
        // readMills is the only long read; it needs getLong, because getInt would truncate values
        // beyond the int range.
        millis = cursor.getLong(i + 12);
        book.setReadMills(millis);
        if (cursor.isNull(i + 13))
        {
            text = null;
        } else
        {
            text = cursor.getString(i + 13);
        }
        book.setUpdated(text);
        if (cursor.isNull(i + 14))
        {
            text = null;
        } else
        {
            text = cursor.getString(i + 14);
        }
        book.setFirstTime(text);
        number = cursor.getInt(i + 15);
        book.setCurrChar(number);
        number = cursor.getInt(i + 16);
        book.setCurrPage(number);
        if (cursor.isNull(i + 17))
        {
            text = null;
        } else
        {
            text = cursor.getString(i + 17);
        }
        book.setCurrChaName(text);
        if (cursor.getShort(i + 18) != 0)
        {
            state = true;
        } else
        {
            state = false;
        }
        book.setHasUp(state);
        if (cursor.getShort(i + 19) != 0)
        {
            state = true;
        } else
        {
            state = false;
        }
        book.setStateChanged(state);
        if (cursor.getShort(i + 20) != 0)
        {
            state = true;
        } else
        {
            state = false;
        }
        book.setWillClearCache(state);
        if (cursor.getShort(i + 21) != 0)
        {
            state = true;
        } else
        {
            state = false;
        }
        book.setReaded(state);
        number = cursor.getInt(i + 22);
        book.setRealSize(number);
        number = cursor.getInt(i + 23);
        book.setHasRead(number);
        if (cursor.isNull(i + 24))
        {
            text = null;
        } else
        {
            text = cursor.getString(i + 24);
        }
        book.setMinorCate(text);
        if (cursor.isNull(i + 25))
        {
            text = null;
        } else
        {
            text = cursor.getString(i + 25);
        }
        book.setMajorCate(text);
        number = cursor.getInt(i + 26);
        book.setStatus(number);
        decimal = cursor.getFloat(i + 27);
        book.setStar(decimal);
        number = cursor.getInt(i + 28);
        book.setWordCount(number);
        if (cursor.isNull(i + 29))
        {
            text = null;
        } else
        {
            text = cursor.getString(i + 29);
        }
        book.setChapterLast(text);
        number = cursor.getInt(i + 30);
        book.setChapterCount(number);
        if (cursor.getShort(i + 31) != 0)
        {
            state = true;
        } else
        {
            state = false;
        }
        book.setCollected(state);
        if (cursor.getShort(i + 32) != 0)
        {
            state = true;
        } else
        {
            state = false;
        }
        book.setReadRecordFlag(state);
    }

    /**
     * Reports whether the Book has a non-null _id. It casts and dereferences directly, so it
     * expects a non-null Book.
     */
    @Override
    public final boolean hasKey(Object o)
    {
        boolean result = true;
        if (((Book) o).get_id() == null)
        {
            result = false;
        }
        return result;
    }

    /**
     * Returning true tells AbstractDao that existing rows of this entity may be updated, not only
     * inserted.
     */
    @Override
    public final boolean isEntityUpdateable()
    {
        return true;
    }

    /**
     * The key is the caller-supplied _id text, so the SQLite rowId passed in is ignored and the
     * entity's existing _id is returned unchanged.
     */
    @Override
    public final Object updateKeyAfterInsert(Object o, long rowId)
    {
        return ((Book) o).get_id();
    }

    /**
     * Property descriptors for Book's columns. Each one holds an ordinal, the Java type, the field
     * name, a primary-key flag and the column name, and greenDAO queries use them to name columns.
     */
    public static class Properties
    {

        public static final Property Author;
        public static final Property ChapterCount;
        public static final Property ChapterLast;
        public static final Property Check;
        public static final Property Collected;
        public static final Property CurrChaName;
        public static final Property CurrChar;
        public static final Property CurrPage;
        public static final Property Cover;
        public static final Property FirstTime;
        public static final Property HasRead;
        public static final Property HasUp;
        public static final Property Intro;
        public static final Property LastChapter;
        public static final Property MajorCate;
        public static final Property MinorCate;
        public static final Property ReadMills;
        public static final Property ReadRecordFlag;
        public static final Property ReadTime;
        public static final Property Readed;
        public static final Property RealSize;
        public static final Property Score;
        public static final Property Star;
        public static final Property Status;
        public static final Property StateChanged;
        public static final Property Title;
        public static final Property TopTime;
        public static final Property Updated;
        public static final Property UserCount;
        public static final Property UserFocus;
        public static final Property WillClearCache;
        public static final Property WordCount;
        /**
         * _id is the only descriptor flagged as the primary key. It is initialized at its
         * declaration, which runs before the static block below because static initializers
         * execute in textual order.
         */
        public static final Property _id = new Property(0, String.class, "_id", true, "_ID");

        /**
         * Assigns ordinals 1 to 32 in DDL column order; each ordinal must equal the column's
         * cursor offset, so Title's 4 matches TITLE at offset i+4 and bind parameter 5.
         */
        static 
        {
            Intro = new Property(1, String.class, "intro", false, "INTRO");
            TopTime = new Property(2, String.class, "topTime", false, "TOP_TIME");
            // Primitive descriptors such as Boolean.TYPE and Integer.TYPE match the NOT NULL
            // columns, while String.class marks the nullable text columns.
            Check = new Property(3, Boolean.TYPE, "check", false, "CHECK");
            Title = new Property(4, String.class, "title", false, "TITLE");
            UserFocus = new Property(5, Integer.TYPE, "userFocus", false, "USER_FOCUS");
            UserCount = new Property(6, Integer.TYPE, "userCount", false, "USER_COUNT");
            Score = new Property(7, Float.TYPE, "score", false, "SCORE");
            LastChapter = new Property(8, String.class, "lastChapter", false, "LAST_CHAPTER");
            Author = new Property(9, String.class, "author", false, "AUTHOR");
            Cover = new Property(10, String.class, "cover", false, "COVER");
            ReadTime = new Property(11, String.class, "readTime", false, "READ_TIME");
            ReadMills = new Property(12, Long.TYPE, "readMills", false, "READ_MILLS");
            Updated = new Property(13, String.class, "updated", false, "UPDATED");
            FirstTime = new Property(14, String.class, "firstTime", false, "FIRST_TIME");
            CurrChar = new Property(15, Integer.TYPE, "currChar", false, "CURR_CHAR");
            CurrPage = new Property(16, Integer.TYPE, "currPage", false, "CURR_PAGE");
            CurrChaName = new Property(17, String.class, "currChaName", false, "CURR_CHA_NAME");
            HasUp = new Property(18, Boolean.TYPE, "hasUp", false, "HAS_UP");
            StateChanged = new Property(19, Boolean.TYPE, "stateChanged", false, "STATE_CHANGED");
            WillClearCache = new Property(20, Boolean.TYPE, "willClearCache", false, "WILL_CLEAR_CACHE");
            Readed = new Property(21, Boolean.TYPE, "readed", false, "READED");
            RealSize = new Property(22, Integer.TYPE, "realSize", false, "REAL_SIZE");
            HasRead = new Property(23, Integer.TYPE, "hasRead", false, "HAS_READ");
            MinorCate = new Property(24, String.class, "minorCate", false, "MINOR_CATE");
            MajorCate = new Property(25, String.class, "majorCate", false, "MAJOR_CATE");
            Status = new Property(26, Integer.TYPE, "status", false, "STATUS");
            Star = new Property(27, Float.TYPE, "star", false, "STAR");
            WordCount = new Property(28, Integer.TYPE, "wordCount", false, "WORD_COUNT");
            ChapterLast = new Property(29, String.class, "chapterLast", false, "CHAPTER_LAST");
            ChapterCount = new Property(30, Integer.TYPE, "chapterCount", false, "CHAPTER_COUNT");
            Collected = new Property(31, Boolean.TYPE, "collected", false, "COLLECTED");
            ReadRecordFlag = new Property(32, Boolean.TYPE, "readRecordFlag", false, "READ_RECORD_FLAG");
        }
    }

}
