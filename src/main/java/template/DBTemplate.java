package template;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.teltavik.romance.MMApp;

/**
 * Holds the notes database; its helper creates the eve_MeiMeng_nt table that EvDbDao queries.
 * T is the row type the owning DAO maps.
 */
public class DBTemplate<T> {
    public final SQLiteOpenHelper dbHelper;

    public DBTemplate() {
        // Uses the app instance, so MMApp must exist before any DAO builds this.
        dbHelper = new NotesOpenHelper(MMApp.instance);
    }

    static final class NotesOpenHelper extends SQLiteOpenHelper {
        NotesOpenHelper(Context context) {
            // Version 1; onCreate runs only when the file is new, and raising the version runs
            // onUpgrade instead.
            super(context, "writting.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Column names must match EvDbDao's queries character for character.
            db.execSQL("CREATE TABLE IF NOT EXISTS eve_MeiMeng_nt ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "tit_MeiMeng_le TEXT, "
                    + "content_MeiMeng_ TEXT, "
                    + "cre_MeiMeng_ated_time TEXT, "
                    + "upd_MeiMeng_ated_time TEXT, "
                    + "rem_MeiMeng_ind_time TEXT, "
                    + "is_imp_MeiMeng_ortant INTEGER DEFAULT 0, "
                    + "is_cloc_MeiMeng_ked INTEGER DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
