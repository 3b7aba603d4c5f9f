/*
 * Maps ChapterBody objects to the six-column CHAPTER_BODY table for greenDAO's AbstractDao,
 * following the same layout rule as the Book mapping: property ordinal n is DDL column n, bind
 * parameter n+1 and cursor offset+n. NUM is the text primary key. START and END are the only
 * nullable integer columns, and they are carried as Long in both directions so that a null
 * survives a write and read as null instead of becoming 0.
 */
package com.teltavik.romance.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teltavik.romance.model.pagebook.ChapterBody;

import app.book.db.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Uses the raw AbstractDao type, so each override casts its Object argument to ChapterBody and a
 * different type throws ClassCastException.
 */
public final class ChapterBodyDao
        extends AbstractDao
{

    public static final String TABLENAME = "CHAPTER_BODY";

    public ChapterBodyDao(DaoConfig daoConfig, DaoSession daoSession)
    {
        super(daoConfig, daoSession);
    }

    public static void createTable(Database database, boolean ifNotExists)
    {
        String constraint;
        if (ifNotExists)
        {
            constraint = "IF NOT EXISTS ";
        } else
        {
            constraint = "";
        }
        // NUM, not ID, is the primary key; ID is ordinary nullable text. CURR_INDEX is NOT NULL,
        // while START and END allow NULL.
        database.execSQL((new StringBuilder()).append("CREATE TABLE ").append(constraint).append("\"CHAPTER_BODY\" (\"NUM\" TEXT PRIMARY KEY NOT NULL ,\"TIT\" TEXT,\"ID\" TEXT,\"CURR_INDEX\" INTEGER NOT NULL ,\"START\" INTEGER,\"END\" INTEGER);").toString());
    }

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
        database.execSQL((new StringBuilder()).append("DROP TABLE ").append(constraint).append("\"CHAPTER_BODY\"").toString());
    }

    @Override
    public final void bindValues(DatabaseStatement databasestatement, Object o)
    {
        ChapterBody chapterbody = (ChapterBody) o;
        // Reset first because null values are skipped rather than bound, and a reused statement
        // would otherwise keep the last row's values.
        databasestatement.clearBindings();
        String text = chapterbody.getNum();
        if (text != null)
        {
            databasestatement.bindString(1, text);
        }
        text = chapterbody.getTit();
        if (text != null)
        {
            databasestatement.bindString(2, text);
        }
        text = chapterbody.getId();
        if (text != null)
        {
            databasestatement.bindString(3, text);
        }
        // currIndex is an int widened to long for bindLong, and it is always bound because its
        // column is NOT NULL.
        long currIndex = chapterbody.getCurrIndex();
        databasestatement.bindLong(4, currIndex);
        // A null Long leaves parameter 5 unbound, so NULL is stored. Calling longValue() without
        // this test would throw.
        Long start = chapterbody.getStart();
        if (start != null)
        {
            databasestatement.bindLong(5, start.longValue());
        }
        Long end = chapterbody.getEnd();
        if (end != null)
        {
            databasestatement.bindLong(6, end.longValue());
        }
    }

    @Override
    public final void bindValues(SQLiteStatement sqlitestatement, Object o)
    {
        ChapterBody chapterbody = (ChapterBody) o;
        sqlitestatement.clearBindings();
        String text = chapterbody.getNum();
        if (text != null)
        {
            sqlitestatement.bindString(1, text);
        }
        text = chapterbody.getTit();
        if (text != null)
        {
            sqlitestatement.bindString(2, text);
        }
        text = chapterbody.getId();
        if (text != null)
        {
            sqlitestatement.bindString(3, text);
        }
        long currIndex = chapterbody.getCurrIndex();
        sqlitestatement.bindLong(4, currIndex);
        Long start = chapterbody.getStart();
        if (start != null)
        {
            sqlitestatement.bindLong(5, start.longValue());
        }
        Long end = chapterbody.getEnd();
        if (end != null)
        {
            sqlitestatement.bindLong(6, end.longValue());
        }
    }

    /**
     * The key is NUM; a null entity yields a null key.
     */
    @Override
    public final Object getKey(Object o)
    {
        ChapterBody chapterbody = (ChapterBody) o;
        if (chapterbody != null)
        {
            return chapterbody.getNum();
        } else
        {
            return null;
        }
    }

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

    @Override
    public final Object readEntity(Cursor cursor, int i)
    {
        String num;
        String tit;
        String id;
        int currIndex;
        Long start;
        Long end;
        if (cursor.isNull(i + 0))
        {
            num = null;
        } else
        {
            num = cursor.getString(i + 0);
        }
        if (cursor.isNull(i + 1))
        {
            tit = null;
        } else
        {
            tit = cursor.getString(i + 1);
        }
        if (cursor.isNull(i + 2))
        {
            id = null;
        } else
        {
            id = cursor.getString(i + 2);
        }
        currIndex = cursor.getInt(i + 3);
        // START and END keep null as null by testing isNull before getLong, which is why the
        // entity uses Long rather than long for them.
        if (cursor.isNull(i + 4))
        {
            start = null;
        } else
        {
            start = Long.valueOf(cursor.getLong(i + 4));
        }
        if (cursor.isNull(i + 5))
        {
            end = null;
        } else
        {
            end = Long.valueOf(cursor.getLong(i + 5));
        }
        // Arguments are passed in column order, matching the order of ChapterBody's constructor
        // parameters.
        ChapterBody body = new ChapterBody(num, tit, id, currIndex, start, end);
        return body;
    }

    @Override
    public final void readEntity(Cursor cursor, Object o, int i)
    {
        ChapterBody chapterbody = (ChapterBody) o;
        String num;
        String tit;
        String id;
        int currIndex;
        if (cursor.isNull(i + 0))
        {
            num = null;
        } else
        {
            num = cursor.getString(i + 0);
        }
        chapterbody.setNum(num);
        if (cursor.isNull(i + 1))
        {
            tit = null;
        } else
        {
            tit = cursor.getString(i + 1);
        }
        chapterbody.setTit(tit);
        if (cursor.isNull(i + 2))
        {
            id = null;
        } else
        {
            id = cursor.getString(i + 2);
        }
        chapterbody.setId(id);
        currIndex = cursor.getInt(i + 3);
        chapterbody.setCurrIndex(currIndex);
        // position is reused for START and then END; both branches assign it each time, so START's
        // value never carries over into END.
        Long position;
        boolean endMissing;
        if (cursor.isNull(i + 4))
        {
            position = null;
        } else
        {
            position = Long.valueOf(cursor.getLong(i + 4));
        }
        chapterbody.setStart(position);
        endMissing = cursor.isNull(i + 5);
        if (!endMissing)
        {
            position = Long.valueOf(cursor.getLong(i + 5));
        } else
        {
            position = null;
        }
        chapterbody.setEnd(position);
    }

    /**
     * True when NUM is non-null; it expects a non-null ChapterBody.
     */
    @Override
    public final boolean hasKey(Object o)
    {
        boolean result = true;
        if (((ChapterBody) o).getNum() == null)
        {
            result = false;
        }
        return result;
    }

    @Override
    public final boolean isEntityUpdateable()
    {
        return true;
    }

    /**
     * rowId is ignored because the key is the caller's NUM text, which is returned unchanged.
     */
    @Override
    public final Object updateKeyAfterInsert(Object o, long rowId)
    {
        return ((ChapterBody) o).getNum();
    }

    public static class Properties
    {

        public static final Property End;
        public static final Property Id;
        public static final Property Num;
        public static final Property Start;
        public static final Property Tit;
        public static final Property CurrIndex;


        static
        {
            // Ordinals 0 to 5 follow the DDL column order. Long.class, not Long.TYPE, marks START
            // and END as nullable.
            Num = new Property(0, String.class, "num", true, "NUM");
            Tit = new Property(1, String.class, "tit", false, "TIT");
            Id = new Property(2, String.class, "id", false, "ID");
            CurrIndex = new Property(3, Integer.TYPE, "currIndex", false, "CURR_INDEX");
            Start = new Property(4, Long.class, "start", false, "START");
            End = new Property(5, Long.class, "end", false, "END");
        }
    }

}
