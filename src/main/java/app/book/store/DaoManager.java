/*
 * Holds the app's single greenDAO session over a writable SQLite database, built on the first
 * getSession call and shared by every later caller, including the getInstance and instance
 * aliases. BookOpenHelper opens the database. On a schema upgrade it backs up the book table into
 * a temporary copy, has the tables dropped and recreated, then copies matching columns back and
 * drops the copy. That order matters: the backup must exist before the drop, and the restore needs
 * the new table's columns.
 */
package app.book.store;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.teltavik.romance.MMApp;
import com.teltavik.romance.dao.BookDao;
import com.teltavik.romance.dao.ChapterBodyDao;
import com.teltavik.romance.dao.RemoteChapterListDao;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.book.db.DaoMaster;
import app.book.db.DaoSession;
import app.book.migration.SchemaMigrator;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

public final class DaoManager {
    public static DaoManager instance;
    public final DaoSession session;

    public DaoManager() {
        // getWritableDatabase creates or upgrades the database as needed, so a pending onUpgrade
        // runs inside this constructor, before session is assigned.
        SQLiteDatabase db = new BookOpenHelper(MMApp.instance).getWritableDatabase();
        // SQLite's LOCALIZED collation sorts text by this locale on this connection.
        db.setLocale(Locale.CHINESE);
        session = new DaoMaster(db).newSession();
    }

    public static DaoSession getSession() {
        // The outer test skips the lock once the instance exists; the inner one stops two threads
        // that both saw null from each building a DaoManager and opening the database twice.
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager();
                }
            }
        }
        return instance.session;
    }

    /** The shared session, under the names other callers use for getSession. */
    public static DaoSession getInstance() {
        return getSession();
    }

    public static DaoSession instance() {
        return getSession();
    }

    public static final class BookOpenHelper extends DaoMaster.OpenHelper {
        public BookOpenHelper(MMApp context) {
            super(context);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // SchemaMigrator receives this only through a weak reference; if that reference has
            // been cleared when it is read below, the upgrade falls back to runOnTables.
            SchemaCallbacks callbacks = new SchemaCallbacks();
            // Only the book table is backed up and restored; both copy loops run over this
            // one-element array.
            Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>[] daoClasses =
                    new Class[]{
                            BookDao.class
                    };
            SchemaMigrator.callbacks = new WeakReference<>((SchemaMigrator.MigrationCallbacks)callbacks);
            StandardDatabase database = new StandardDatabase(db);
            db.getVersion();
            // Copy each existing table into a temporary backup table.
            for(int index = 0; index < 1; ++index) {
                Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>> daoClass = daoClasses[index];
                DaoConfig config = new DaoConfig(database, daoClass);
                String tableName = config.tablename;
                if (SchemaMigrator.tableExists(database, false, tableName)) {
                    // An SQLException from the backup is swallowed and the upgrade goes on, so the
                    // drop below still runs.
                    try {
                        String tempTableName = config.tablename.concat("_TEMP");
                        // Drops any leftover copy first so the CREATE below does not fail on an
                        // existing name.
                        String sql = "DROP TABLE IF EXISTS " + tempTableName + ";";
                        database.execSQL(sql);
                        // CREATE TEMPORARY TABLE AS SELECT copies every row under the old schema's
                        // columns; SQLite keeps a temporary table only for this connection, so the
                        // restore must happen in this same upgrade.
                        sql = "CREATE TEMPORARY TABLE " + tempTableName + " AS " + "SELECT * FROM `" + tableName + "`" + ";";
                        database.execSQL(sql);
                        StringBuilder columns = new StringBuilder();
                        for(int columnIndex = 0; columnIndex < config.allColumns.length; ++columnIndex) {
                            String column = config.allColumns[columnIndex];
                            columns.append(column);
                            columns.append(",");
                        }

                        if (columns.length() > 0) {
                            columns.deleteCharAt(columns.length() - 1);
                        }
                    } catch (SQLException ignored) {
                    }
                }
            }
            SchemaMigrator.MigrationCallbacks registered;
            if (SchemaMigrator.callbacks != null) {
                registered = SchemaMigrator.callbacks.get();
            } else {
                registered = null;
            }

            // With the callbacks, all three tables are dropped and recreated, so the chapter
            // tables come back empty; the fallback handles only the classes in daoClasses.
            if (registered != null) {
                registered.dropTables(database);
                registered.createTables(database);
            } else {
                SchemaMigrator.runOnTables(database, "dropTable", true, daoClasses);
                SchemaMigrator.runOnTables(database, "createTable", false, daoClasses);
            }

            // Copy the backed-up rows into the recreated tables.
            for(int index = 0; index < 1; ++index) {
                Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>> daoClass = daoClasses[index];
                DaoConfig config = new DaoConfig(database, daoClass);
                String tableName = config.tablename;
                String tempTableName = config.tablename.concat("_TEMP");
                if (SchemaMigrator.tableExists(database, true, tempTableName)) {
                    try {
                        List<SchemaMigrator.ColumnInfo> columns = SchemaMigrator.ColumnInfo.getColumns(database, tableName);
                        List<SchemaMigrator.ColumnInfo> tempColumns = SchemaMigrator.ColumnInfo.getColumns(database, tempTableName);
                        List<String> selects = new ArrayList<>(columns.size());
                        List<String> names = new ArrayList<>(columns.size());
                        // Columns found both in the copy and in the new table, as ColumnInfo
                        // equality decides, are copied straight across; old columns the new table
                        // lacks are left behind.
                        Iterator<SchemaMigrator.ColumnInfo> iterator = tempColumns.iterator();
                        SchemaMigrator.ColumnInfo column;
                        while(iterator.hasNext()) {
                            column = iterator.next();
                            if (columns.contains(column)) {
                                String quotedName = "`" + column.name + "`";
                                names.add(quotedName);
                                selects.add(quotedName);
                            }
                        }

                        iterator = columns.iterator();
                        while(iterator.hasNext()) {
                            column = iterator.next();
                            // A new NOT NULL column with no source in the copy gets a literal, its
                            // default or '' when it has none, so the REPLACE does not break the
                            // constraint.
                            if (column.notNull && !tempColumns.contains(column)) {
                                String prefix;
                                if (column.defaultValue != null) {
                                    prefix = "'" + column.defaultValue + "' AS ";
                                } else {
                                    prefix = "'' AS ";
                                }

                                String quotedName = "`" + column.name + "`";
                                names.add(quotedName);
                                selects.add(prefix + quotedName);
                            }
                        }

                        if (names.size() != 0) {
                            // Example: copy columns a and b plus a new NOT NULL column c with
                            // default 0 give REPLACE INTO `T` (`a`,`b`,`c`) SELECT `a`,`b`,'0' AS
                            // `c` FROM T_TEMP; REPLACE overwrites any row with the same key.
                            StringBuilder builder = (new StringBuilder()).append("REPLACE INTO `").append(tableName).append("` (").append(TextUtils.join(",", names)).append(") SELECT ").append(TextUtils.join(",", selects)).append(" FROM ").append(tempTableName).append(";");
                            String sql = builder.toString();
                            database.execSQL(sql);
                        }

                        String dropSql = "DROP TABLE " + tempTableName;
                        database.execSQL(dropSql);
                    } catch (SQLException ignored) {
                    }
                }
            }

        }

        /**
         * Supplies the drop-and-create step; greenDAO's true arguments add IF EXISTS and IF NOT
         * EXISTS, so a table absent before the upgrade raises no error.
         */
        private static final class SchemaCallbacks implements SchemaMigrator.MigrationCallbacks {
            @Override
            public void dropTables(StandardDatabase db) {
                BookDao.dropTable(db, true);
                ChapterBodyDao.dropTable(db, true);
                RemoteChapterListDao.dropTable(db, true);
            }

            @Override
            public void createTables(StandardDatabase db) {
                BookDao.createTable(db, true);
                ChapterBodyDao.createTable(db, true);
                RemoteChapterListDao.createTable(db, true);
            }
        }
    }
}
