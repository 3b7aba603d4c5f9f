/*
 * Maps RemoteChapterList objects to rows of the REMOTE_CHAPTER_LIST SQLite table through
 * greenDAO's AbstractDao, keyed by the text column CHA_URL. Column order is fixed in four places
 * that must change together: the Properties ordinals, the CREATE TABLE list, the 1-based bind
 * indices and the cursor offsets. The base class calls bindValues to fill insert and update
 * statements, and it calls readKey and readEntity to turn query rows back into entities. The key
 * is the entity's own chaUrl, so the SQLite rowid never becomes the key.
 */
package com.teltavik.romance.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teltavik.romance.model.pagebook.RemoteChapterList;

import app.book.db.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REMOTE_CHAPTER_LIST".
*/
public final class RemoteChapterListDao extends AbstractDao<RemoteChapterList, String> {

    public static final String TABLENAME = "REMOTE_CHAPTER_LIST";

    /**
     * Properties of entity RemoteChapterList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key; it gives the DAO its String key
         * type.
         */
        public final static Property ChaUrl = new Property(0, String.class, "chaUrl", true, "CHA_URL");
        public final static Property ChaPos = new Property(1, Integer.class, "chaPos", false, "CHA_POS");
        public final static Property TimeMillis = new Property(2, Long.class, "timeMillis", false, "TIME_MILLIS");
        /**
         * This ID column is a plain nullable TEXT column, not the key.
         */
        public final static Property Id = new Property(3, String.class, "id", false, "ID");
    }


    public RemoteChapterListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement does nothing on an existing table instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REMOTE_CHAPTER_LIST\" (" +
                "\"CHA_URL\" TEXT PRIMARY KEY NOT NULL ," + // 0: chaUrl
                "\"CHA_POS\" INTEGER," + // 1: chaPos
                "\"TIME_MILLIS\" INTEGER," + // 2: timeMillis
                "\"ID\" TEXT);"); // 3: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMOTE_CHAPTER_LIST\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RemoteChapterList entity) {
        // The statement is reused between entities, so clearing first makes every field skipped
        // below bind as NULL instead of keeping the previous entity's value. For example, an
        // entity with chaPos null leaves parameter 2 NULL.
        stmt.clearBindings();
 
        String chaUrl = entity.getChaUrl();
        if (chaUrl != null) {
            // Bind indices are 1-based, one above the property ordinal: chaUrl is ordinal 0 and
            // parameter 1.
            stmt.bindString(1, chaUrl);
        }
 
        Integer chaPos = entity.getChaPos();
        if (chaPos != null) {
            // The Integer is unboxed and widened to long for the INTEGER column.
            stmt.bindLong(2, chaPos);
        }
 
        Long timeMillis = entity.getTimeMillis();
        if (timeMillis != null) {
            stmt.bindLong(3, timeMillis);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(4, id);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RemoteChapterList entity) {
        // This is the same mapping as the DatabaseStatement overload, for the platform
        // SQLiteStatement; the two must stay identical.
        stmt.clearBindings();
 
        String chaUrl = entity.getChaUrl();
        if (chaUrl != null) {
            stmt.bindString(1, chaUrl);
        }
 
        Integer chaPos = entity.getChaPos();
        if (chaPos != null) {
            stmt.bindLong(2, chaPos);
        }
 
        Long timeMillis = entity.getTimeMillis();
        if (timeMillis != null) {
            stmt.bindLong(3, timeMillis);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(4, id);
        }
    }

    @Override
    public final String readKey(Cursor cursor, int offset) {
        // The key column sits at offset + 0, so a caller whose projection starts later must pass
        // the matching offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public final RemoteChapterList readEntity(Cursor cursor, int offset) {
        // Arguments go to the constructor in column order. Each column is checked for NULL first,
        // so absent values arrive as null rather than 0 or an empty string.
        RemoteChapterList entity = new RemoteChapterList(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // chaUrl
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // chaPos
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // timeMillis
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // id
        );
        return entity;
    }
     
    @Override
    public final void readEntity(Cursor cursor, RemoteChapterList entity, int offset) {
        // Fills an existing entity in place, using the same column mapping as the constructor form
        // above.
        entity.setChaUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setChaPos(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTimeMillis(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    public final String updateKeyAfterInsert(RemoteChapterList entity, long rowId) {
        // rowId is ignored because the key is the text chaUrl, which the entity already holds
        // before insert.
        return entity.getChaUrl();
    }
    
    @Override
    public final String getKey(RemoteChapterList entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getChaUrl();
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasKey(RemoteChapterList entity) {
        // Unlike getKey, this reads from entity directly, so it needs a non-null argument.
        return entity.getChaUrl() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
