/*
 * Plain record for one stored note, filled from a database row by EvCallback and passed between
 * screens as a Parcelable. Parcelling writes a presence byte before each nullable Integer, and the
 * Parcel constructor must read fields in exactly the order writeToParcel writes them. checkState
 * holds only list-selection state and is not parcelled.
 */
package com.teltavik.romance.writting.constants;

import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;

public class DataBaseEvent implements BaseColumns, Parcelable {

    /**
     * Null until the row exists in the database. EvDbDao.update calls toString on it, so it must
     * be set there.
     */
    public Integer eventId;
    public String title;//标题
    public String content;//内容
    public String createdTime;//创建事件日期
    public String updatedTime;//修改时间日期
    public String remindTime;//提醒事件日期
    public Integer important;//是否重要
    /**
     * Starts at 0 rather than null, so a new event is parcelled with its presence byte set.
     */
    public Integer clocked = 0;
    /**
     * 0 by default. The adapter treats 1 as checked and 2 as unchecked. It is not written to the
     * parcel, so a received copy always starts at 0.
     */
    public int checkState;

    public DataBaseEvent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A byte of 0 means null and 1 means an int follows, because writeInt cannot carry a null
        // Integer.
        if (eventId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.eventId);
        }
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.createdTime);
        dest.writeString(this.updatedTime);
        if (clocked == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.clocked);
        }
        if (important == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.important);
        }
        dest.writeString(this.remindTime);
    }

    /**
     * The read order must match writeToParcel exactly: eventId, four strings, clocked, important,
     * then remindTime. This is not the field declaration order, and any mismatch shifts every
     * later value.
     */
    public DataBaseEvent(Parcel in) {
        if (in.readByte() == 0) {
            this.eventId = null;
        } else {
            this.eventId = in.readInt();
        }
        this.title = in.readString();
        this.content = in.readString();
        this.createdTime = in.readString();
        this.updatedTime = in.readString();
        if (in.readByte() == 0) {
            clocked = null;
        } else {
            clocked = in.readInt();
        }
        if (in.readByte() == 0) {
            important = null;
        } else {
            important = in.readInt();
        }
        this.remindTime = in.readString();
    }

    /**
     * Required by the Parcelable contract so that the framework can rebuild instances, for example
     * from the intent extra "event.data".
     */
    public static final Creator<DataBaseEvent> CREATOR = new Creator<DataBaseEvent>() {
        @Override
        public DataBaseEvent createFromParcel(Parcel source) {
            return new DataBaseEvent(source);
        }

        @Override
        public DataBaseEvent[] newArray(int size) {
            return new DataBaseEvent[size];
        }
    };
}
