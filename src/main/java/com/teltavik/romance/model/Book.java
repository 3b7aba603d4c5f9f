package com.teltavik.romance.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A book as the server sends it and as table BOOK stores it (see dao.BookDao for the column order
 * of the 33 stored fields). gender, tags and cate2 come only from the server and are not stored.
 */
public class Book implements Parcelable, Serializable {

    /**
     * Fixed, so adding or dropping a field keeps older serialized books readable; changing a
     * field's type does not.
     */
    private static final long serialVersionUID = 1L;

    public String _id;
    public String intro;
    public String topTime;
    public boolean check;
    public String title;
    public int userFocus;
    public int userCount;
    public float score;
    public String lastChapter;
    public String author;
    public String cover;
    public String readTime;
    public long readMills;
    public String updated;
    public String firstTime;
    public int currChar;
    public int currPage;
    public String currChaName;
    public boolean hasUp;
    public boolean stateChanged;
    public boolean willClearCache;
    public boolean readed;
    public int realSize;
    public int hasRead;
    public String minorCate;
    public String majorCate;
    public int status;
    public float star;
    public int wordCount;
    public String chapterLast;
    public int chapterCount;
    public boolean collected;
    public boolean readRecordFlag;

    /**
     * These three are not in the 33-value constructor: a book built through it has gender and
     * cate2 null and tags empty.
     */
    public String gender;
    /**
     * Starts as an empty list, but a parcel written with null tags reads back as null, so tags can
     * still be null.
     */
    public List<String> tags = new ArrayList<>();
    public String cate2;

    /**
     * For filling fields one at a time; each field keeps its Java default, and tags keeps the
     * empty list.
     */
    public Book() {
    }

    /**
     * Arguments follow the field order. Neighbours of the same type (several Strings, ints or
     * booleans) can be swapped without a compile error, and a value then lands in the wrong field.
     */
    public Book(String _id, String intro, String topTime, boolean check, String title, int userFocus,
                int userCount, float score, String lastChapter, String author, String cover,
                String readTime, long readMills, String updated, String firstTime, int currChar,
                int currPage, String currChaName, boolean hasUp, boolean stateChanged,
                boolean willClearCache, boolean readed, int realSize, int hasRead, String minorCate,
                String majorCate, int status, float star, int wordCount, String chapterLast,
                int chapterCount, boolean collected, boolean readRecordFlag) {
        this._id = _id;
        this.intro = intro;
        this.topTime = topTime;
        this.check = check;
        this.title = title;
        this.userFocus = userFocus;
        this.userCount = userCount;
        this.score = score;
        this.lastChapter = lastChapter;
        this.author = author;
        this.cover = cover;
        this.readTime = readTime;
        this.readMills = readMills;
        this.updated = updated;
        this.firstTime = firstTime;
        this.currChar = currChar;
        this.currPage = currPage;
        this.currChaName = currChaName;
        this.hasUp = hasUp;
        this.stateChanged = stateChanged;
        this.willClearCache = willClearCache;
        this.readed = readed;
        this.realSize = realSize;
        this.hasRead = hasRead;
        this.minorCate = minorCate;
        this.majorCate = majorCate;
        this.status = status;
        this.star = star;
        this.wordCount = wordCount;
        this.chapterLast = chapterLast;
        this.chapterCount = chapterCount;
        this.collected = collected;
        this.readRecordFlag = readRecordFlag;
    }

    /**
     * Must read exactly what writeToParcel writes, in the same order: the 33 stored values, then
     * gender, tags and cate2. One shifted read misreads every value after it.
     */
    protected Book(Parcel in) {
        _id = in.readString();
        intro = in.readString();
        topTime = in.readString();
        // A boolean travels as one byte, 1 or 0; any nonzero byte reads back as true.
        check = in.readByte() != 0;
        title = in.readString();
        userFocus = in.readInt();
        userCount = in.readInt();
        // score and star are floats, and writeFloat and readFloat keep their exact values.
        score = in.readFloat();
        lastChapter = in.readString();
        author = in.readString();
        cover = in.readString();
        readTime = in.readString();
        // readMills is the only long; reading it with a different width shifts every later value.
        readMills = in.readLong();
        updated = in.readString();
        firstTime = in.readString();
        currChar = in.readInt();
        currPage = in.readInt();
        currChaName = in.readString();
        hasUp = in.readByte() != 0;
        stateChanged = in.readByte() != 0;
        willClearCache = in.readByte() != 0;
        readed = in.readByte() != 0;
        realSize = in.readInt();
        hasRead = in.readInt();
        minorCate = in.readString();
        majorCate = in.readString();
        status = in.readInt();
        star = in.readFloat();
        wordCount = in.readInt();
        chapterLast = in.readString();
        chapterCount = in.readInt();
        collected = in.readByte() != 0;
        readRecordFlag = in.readByte() != 0;
        gender = in.readString();
        // createStringArrayList returns a new ArrayList, or null if null was written.
        tags = in.createStringArrayList();
        cate2 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(intro);
        dest.writeString(topTime);
        // Written as a byte to match readByte in Book(Parcel).
        dest.writeByte((byte) (check ? 1 : 0));
        dest.writeString(title);
        dest.writeInt(userFocus);
        dest.writeInt(userCount);
        dest.writeFloat(score);
        dest.writeString(lastChapter);
        dest.writeString(author);
        dest.writeString(cover);
        dest.writeString(readTime);
        dest.writeLong(readMills);
        dest.writeString(updated);
        dest.writeString(firstTime);
        dest.writeInt(currChar);
        dest.writeInt(currPage);
        dest.writeString(currChaName);
        dest.writeByte((byte) (hasUp ? 1 : 0));
        dest.writeByte((byte) (stateChanged ? 1 : 0));
        dest.writeByte((byte) (willClearCache ? 1 : 0));
        dest.writeByte((byte) (readed ? 1 : 0));
        dest.writeInt(realSize);
        dest.writeInt(hasRead);
        dest.writeString(minorCate);
        dest.writeString(majorCate);
        dest.writeInt(status);
        dest.writeFloat(star);
        dest.writeInt(wordCount);
        dest.writeString(chapterLast);
        dest.writeInt(chapterCount);
        dest.writeByte((byte) (collected ? 1 : 0));
        dest.writeByte((byte) (readRecordFlag ? 1 : 0));
        // The three fields that are not stored come last, after the 33 that match the table.
        dest.writeString(gender);
        dest.writeStringList(tags);
        dest.writeString(cate2);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android finds the creator only through a public static field with this exact name.
     */
    public static final Creator<Book> CREATOR = new Creator<Book>() {
        @Override
        public Book createFromParcel(Parcel in) {
            // Reads from the parcel's current position, so an enclosing Parcelable must write and
            // read this book at the same point.
            return new Book(in);
        }

        @Override
        public Book[] newArray(int size) {
            // Every slot starts null; the platform fills them in.
            return new Book[size];
        }
    };

    /**
     * The accessors mirror the public fields one to one. The fields are public, so code can still
     * change a value without going through its setter.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getTopTime() {
        return topTime;
    }

    public void setTopTime(String topTime) {
        this.topTime = topTime;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUserFocus() {
        return userFocus;
    }

    public void setUserFocus(int userFocus) {
        this.userFocus = userFocus;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getLastChapter() {
        return lastChapter;
    }

    public void setLastChapter(String lastChapter) {
        this.lastChapter = lastChapter;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public long getReadMills() {
        return readMills;
    }

    public void setReadMills(long readMills) {
        this.readMills = readMills;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(String firstTime) {
        this.firstTime = firstTime;
    }

    public int getCurrChar() {
        return currChar;
    }

    public void setCurrChar(int currChar) {
        this.currChar = currChar;
    }

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public String getCurrChaName() {
        return currChaName;
    }

    public void setCurrChaName(String currChaName) {
        this.currChaName = currChaName;
    }

    public boolean getHasUp() {
        return hasUp;
    }

    public void setHasUp(boolean hasUp) {
        this.hasUp = hasUp;
    }

    public boolean getStateChanged() {
        return stateChanged;
    }

    public void setStateChanged(boolean stateChanged) {
        this.stateChanged = stateChanged;
    }

    public boolean getWillClearCache() {
        return willClearCache;
    }

    public void setWillClearCache(boolean willClearCache) {
        this.willClearCache = willClearCache;
    }

    public boolean getReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public int getRealSize() {
        return realSize;
    }

    public void setRealSize(int realSize) {
        this.realSize = realSize;
    }

    public int getHasRead() {
        return hasRead;
    }

    public void setHasRead(int hasRead) {
        this.hasRead = hasRead;
    }

    public String getMinorCate() {
        return minorCate;
    }

    public void setMinorCate(String minorCate) {
        this.minorCate = minorCate;
    }

    public String getMajorCate() {
        return majorCate;
    }

    public void setMajorCate(String majorCate) {
        this.majorCate = majorCate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public String getChapterLast() {
        return chapterLast;
    }

    public void setChapterLast(String chapterLast) {
        this.chapterLast = chapterLast;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public boolean getCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean getReadRecordFlag() {
        return readRecordFlag;
    }

    public void setReadRecordFlag(boolean readRecordFlag) {
        this.readRecordFlag = readRecordFlag;
    }
}
