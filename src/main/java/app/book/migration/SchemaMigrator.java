package app.book.migration;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for a schema upgrade that keeps the rows: finding tables, running a DAO's static
 * createTable/dropTable, and reading a table's columns.
 */
public final class SchemaMigrator {
    /** When set, the upgrade drops and creates the tables through these instead of by reflection. */
    public static WeakReference<MigrationCallbacks> callbacks;

    private SchemaMigrator() {
    }

    /**
     * Used when SchemaMigrator.callbacks holds a live object. The reference is weak, so once
     * nothing else holds the callbacks, get() returns null.
     */
    public interface MigrationCallbacks {
        void dropTables(StandardDatabase db);

        void createTables(StandardDatabase db);
    }

    /** Whether a table of this name exists, among the temporary tables when isTemp is true. */
    public static boolean tableExists(Database db, boolean isTemp, String tableName) {
        // A null database, or a null or empty name, reports false without querying.
        if (db == null || tableName == null || tableName.isEmpty()) {
            return false;
        }
        // Temporary tables are listed in sqlite_temp_master, not in sqlite_master.
        String master = isTemp ? "sqlite_temp_master" : "sqlite_master";
        Cursor cursor = null;
        try {
            // The name is a bound parameter. The catalog name cannot be bound, so it is picked
            // from the two fixed strings above.
            cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = ? AND name = ?",
                    new String[]{"table", tableName});
            // An empty result counts as not existing.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            // Closed in finally so a failing query still releases the cursor.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Calls the static method methodName(Database, boolean) of each DAO class, e.g.
     * BookDao.dropTable(db, true) or BookDao.createTable(db, false).
     */
    @SafeVarargs
    public static void runOnTables(Database db, String methodName, boolean flag,
                                   Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // Classes run in the given order. A throw stops the loop and leaves the later classes
        // untouched.
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            try {
                // The receiver is null because the method is static. getDeclaredMethod finds only
                // methods declared on that class itself, not inherited ones.
                daoClass.getDeclaredMethod(methodName, Database.class, boolean.class)
                        .invoke(null, db, flag);
            } catch (InvocationTargetException e) {
                // The DAO method's own failure is unwrapped: runtime exceptions are rethrown as
                // they are, checked ones are wrapped.
                Throwable cause = e.getCause();
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            } catch (ReflectiveOperationException e) {
                // Reached when the method is absent or cannot be called.
                throw new RuntimeException(methodName + " missing on " + daoClass.getName(), e);
            }
        }
    }

    /** One column of a table as PRAGMA table_info reports it. Columns match by name. */
    public static final class ColumnInfo {
        public final String name;
        public final String type;
        public final boolean notNull;
        public final String defaultValue;

        public ColumnInfo(String name, String type, boolean notNull, String defaultValue) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.defaultValue = defaultValue;
        }

        /** The columns of tableName in their table order; empty when the table does not exist. */
        public static List<ColumnInfo> getColumns(Database db, String tableName) {
            List<ColumnInfo> columns = new ArrayList<>();
            Cursor cursor = null;
            try {
                // PRAGMA takes no bound parameters; the table name is quoted as an identifier.
                cursor = db.rawQuery("PRAGMA table_info(\"" + tableName.replace("\"", "\"\"") + "\")", null);
                int nameIndex = cursor.getColumnIndex("name");
                int typeIndex = cursor.getColumnIndex("type");
                int notNullIndex = cursor.getColumnIndex("notnull");
                int defaultIndex = cursor.getColumnIndex("dflt_value");
                // A table that does not exist yields no rows, so the list is empty.
                while (cursor.moveToNext()) {
                    // notnull is 0 or 1. dflt_value is the default's SQL text, so a string default
                    // keeps its quotes, for example 'x'. It is null when no default is set.
                    columns.add(new ColumnInfo(
                            cursor.getString(nameIndex),
                            cursor.getString(typeIndex),
                            cursor.getInt(notNullIndex) == 1,
                            cursor.isNull(defaultIndex) ? null : cursor.getString(defaultIndex)));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return columns;
        }

        @Override
        public boolean equals(Object o) {
            // Only names are compared; type, notNull and default are ignored. A null name never
            // equals anything, not even the same object.
            return o instanceof ColumnInfo && name != null && name.equals(((ColumnInfo) o).name);
        }

        @Override
        public int hashCode() {
            // Name-only, to match equals.
            return name == null ? 0 : name.hashCode();
        }
    }
}
