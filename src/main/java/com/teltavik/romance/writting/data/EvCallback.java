/*
 * Converts the row the cursor is currently on into a DataBaseEvent by looking up each column by
 * name.
 */
package com.teltavik.romance.writting.data;

import android.database.Cursor;

import com.teltavik.romance.writting.constants.DataBaseEvent;

public class EvCallback {
    /**
     * Returns Object, so callers such as EvDbDao cast the result back to DataBaseEvent.
     */
    public Object cursorToDest(Cursor cursor) {
        return cursorToEvent(cursor);
    }

    /**
     * The cursor must already be positioned on a row. getColumnIndexOrThrow throws
     * IllegalArgumentException if a named column is absent. checkState is never set, so it stays
     * 0.
     */
    public DataBaseEvent cursorToEvent(Cursor cursor) {
        DataBaseEvent event = new DataBaseEvent();
        event.eventId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        event.title = cursor.getString(cursor
                .getColumnIndexOrThrow("tit_MeiMeng_le"));
        event.content = cursor.getString(cursor
                .getColumnIndexOrThrow("content_MeiMeng_"));
        event.createdTime = cursor.getString(cursor
                .getColumnIndexOrThrow("cre_MeiMeng_ated_time"));
        event.updatedTime = cursor.getString(cursor
                .getColumnIndexOrThrow("upd_MeiMeng_ated_time"));
        event.remindTime = cursor.getString(cursor
                .getColumnIndexOrThrow("rem_MeiMeng_ind_time"));
        event.important = cursor.getInt(cursor
                .getColumnIndexOrThrow("is_imp_MeiMeng_ortant"));
        event.clocked = cursor
                .getInt(cursor.getColumnIndexOrThrow("is_cloc_MeiMeng_ked"));
        return event;
    }
}
