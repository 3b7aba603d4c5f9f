package com.teltavik.romance.model.pagebook;

import app.book.store.BookDao2;

/**
 * One entry of a book's chapter list, as the server sends it in readList and as table
 * CHAPTER_BODY stores it: num is the chapter's address (the key), tit its title, id the book id and
 * currIndex its 0-based place in the list.
 */
public class ChapterBody {
    public String num;
    public String tit;
    public String id;
    public int currIndex;
    /**
     * start and end are boxed, so they are null until set.
     */
    public Long start;
    public Long end;

    /**
     * Leaves every field unset: start and end stay null and currIndex is 0.
     */
    public ChapterBody() {
    }

    public ChapterBody(String num, String tit, String id, int currIndex, Long start, Long end) {
        this.num = num;
        this.tit = tit;
        this.id = id;
        this.currIndex = currIndex;
        this.start = start;
        this.end = end;
    }

    /** The chapter title. */
    public String getDurChapterName() {
        return tit;
    }

    /** Whether this chapter's text is saved on disk. */
    public boolean getHasCache() {
        // The file is located by id, currIndex and tit, so all three must be set. Each call checks
        // the disk again.
        return BookDao2.chapterFile(id, currIndex, tit).exists();
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTit() {
        return tit;
    }

    public void setTit(String tit) {
        this.tit = tit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCurrIndex() {
        return currIndex;
    }

    public void setCurrIndex(int currIndex) {
        this.currIndex = currIndex;
    }

    public Long getStart() {
        return start;
    }

    public void setStart(Long start) {
        this.start = start;
    }

    public Long getEnd() {
        return end;
    }

    public void setEnd(Long end) {
        this.end = end;
    }
}
