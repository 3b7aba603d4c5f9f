package com.teltavik.romance.model.pagebook;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * One chapter download task: chapters start..end (0-based, inclusive) of a book, of which total
 * are to be fetched and success are done. Two tasks are equal when they cover the same chapters
 * of the same book.
 */
public class ChapterDownloadData extends ChapterDownload implements Parcelable {
    /**
     * start and end are 0-based chapter indexes and both are inclusive.
     */
    public int start;
    public int end;
    public int total;
    /**
     * Chapters finished so far; it starts at 0 and is set from outside.
     */
    public int success;

    /**
     * An empty task: total stays 0 unless the field is set directly.
     */
    public ChapterDownloadData() {
    }

    public ChapterDownloadData(String bookId, String title, int start, int end) {
        this.bookId = bookId;
        this.title = title;
        this.start = start;
        this.end = end;
        // Example: start 10 and end 19 give a total of 10. An end below start gives a total of
        // zero or less.
        this.total = end - start + 1;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so the two must change
     * together.
     */
    protected ChapterDownloadData(Parcel in) {
        bookId = in.readString();
        title = in.readString();
        start = in.readInt();
        end = in.readInt();
        total = in.readInt();
        success = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bookId);
        dest.writeString(title);
        dest.writeInt(start);
        dest.writeInt(end);
        dest.writeInt(total);
        dest.writeInt(success);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChapterDownloadData> CREATOR = new Creator<ChapterDownloadData>() {
        @Override
        public ChapterDownloadData createFromParcel(Parcel in) {
            return new ChapterDownloadData(in);
        }

        @Override
        public ChapterDownloadData[] newArray(int size) {
            return new ChapterDownloadData[size];
        }
    };

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getTotal() {
        return total;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChapterDownloadData)) {
            return false;
        }
        ChapterDownloadData other = (ChapterDownloadData) o;
        // title, total and success are left out, so a task in progress equals a new task over the
        // same chapters.
        return start == other.start && end == other.end && TextUtils.equals(bookId, other.bookId);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal tasks hash alike; a null bookId counts as
        // 0.
        return 31 * (31 * (bookId == null ? 0 : bookId.hashCode()) + start) + end;
    }
}
