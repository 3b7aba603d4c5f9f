/*
 * Singleton data access for the event table, built on DBTemplate's dbHelper. computeCVs produces
 * the column values for both insert and update, stamping the update time with the current minute
 * and keeping the creation time only on updates. Reads go through raw SQL and are mapped row by
 * row by EvCallback. Deletes take a list of ids, such as the adapter's selectedEvents.
 */
package com.teltavik.romance.writting.data;

import android.content.ContentValues;
import android.database.Cursor;

import template.DBTemplate;

import com.teltavik.romance.writting.constants.DataBaseEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EvDbDao {

    /**
     * Created eagerly when the class loads, and returned by getInstance.
     */
    private static EvDbDao mEvDbDao = new EvDbDao();

    private DBTemplate<DataBaseEvent> mDBTemplate;

    private EvCallback mEVCallback;

    private EvDbDao() {
        mDBTemplate = new DBTemplate<>();
        mEVCallback = new EvCallback();
    }

    /**
     * With updated false, the creation time is stamped now. With true, the event's own createdTime
     * is kept. The update time is always now, in the pattern yyyy-MM-dd HH:mm.
     */
    private ContentValues computeCVs(DataBaseEvent event, boolean updated) {

        ContentValues values = new ContentValues();
        values.put("tit_MeiMeng_le", event.title);

        values.put("content_MeiMeng_", event.content);

        if (!updated) {
            Date date = new Date();
            String format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
            values.put("cre_MeiMeng_ated_time", format);
        } else {
            values.put("cre_MeiMeng_ated_time", event.createdTime);
        }
        values.put("is_cloc_MeiMeng_ked", event.clocked);

        Date date = new Date();
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);

        values.put("upd_MeiMeng_ated_time", format);

        values.put("rem_MeiMeng_ind_time", event.remindTime);
        values.put("is_imp_MeiMeng_ortant", event.important);
        return values;
    }

    public static EvDbDao getInstance() {
        return mEvDbDao;
    }

    /**
     * SQLiteDatabase.insert returns the new row id as a long, or -1 on failure, and this narrows
     * it to int.
     */
    public int create(DataBaseEvent event) {
        return (int) mDBTemplate.dbHelper.getWritableDatabase()
                .insert("eve_MeiMeng_nt", null, computeCVs(event, false));
    }

    public List<DataBaseEvent> findAllData() {
        List<DataBaseEvent> list = new ArrayList<>();
        // Rows are sorted by important, highest first, then by newest creation. Because the time
        // strings are zero-padded and start with the year, text order matches time order.
        Cursor cursor = mDBTemplate.dbHelper.getReadableDatabase()
                .rawQuery("SELECT * FROM eve_MeiMeng_nt ORDER BY is_imp_MeiMeng_ortant DESC, cre_MeiMeng_ated_time DESC",
                        new String[0]);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add((DataBaseEvent) mEVCallback.cursorToDest(cursor));
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Calls toString on eId, so a null id throws NullPointerException before the query runs.
     */
    public DataBaseEvent findDataById(Integer eId) {
        Cursor cursor = mDBTemplate.dbHelper.getReadableDatabase()
                .rawQuery("SELECT * FROM eve_MeiMeng_nt WHERE _id = ?", new String[]{eId.toString()});
        // If no row matches, the cursor is closed and null is returned.
        if (cursor != null && cursor.moveToNext()) {
            DataBaseEvent event = (DataBaseEvent) mEVCallback.cursorToDest(cursor);
            cursor.close();
            return event;
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    /**
     * Returns the largest _id in the table. -1 comes back only when the cursor is null or yields
     * no row.
     */
    public int getLatestEventId() {
        Cursor cursor = mDBTemplate.dbHelper.getReadableDatabase()
                .rawQuery("SELECT MAX(_id) FROM eve_MeiMeng_nt", new String[0]);
        if (cursor != null && cursor.moveToNext()) {
            int id = cursor.getInt(0);
            cursor.close();
            return id;
        }
        return -1;
    }

    public int remove(List<Integer> eId) {
        // An empty selection deletes nothing ("_id IN()" would not be valid SQL).
        if (eId.isEmpty()) {
            return 0;
        }

        // Ids are inlined as integers, so no bind arguments are passed. For [3, 7] the builder
        // holds "_id IN(3,7," at this point.
        StringBuilder format = new StringBuilder("_id IN(");
        for (Integer i : eId) {
            format.append(i).append(",");
        }

        // The trailing comma is dropped before closing, so the [3, 7] example becomes "_id
        // IN(3,7)". The result is the number of rows deleted.
        format.deleteCharAt(format.length() - 1).append(")");

        return mDBTemplate.dbHelper.getWritableDatabase()
                .delete("eve_MeiMeng_nt", format.toString(), new String[0]);
    }

    /**
     * Matches the row by eventId, preserves createdTime, refreshes the update time, and returns
     * the count of rows changed, which is 0 if no row has that id.
     */
    public int update(DataBaseEvent event) {
        return mDBTemplate.dbHelper.getWritableDatabase().update("eve_MeiMeng_nt", computeCVs(event, true)
                , "_id  = ?", new String[]{event.eventId.toString()});
    }

}
