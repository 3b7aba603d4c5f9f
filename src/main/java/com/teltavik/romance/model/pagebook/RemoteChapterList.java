package com.teltavik.romance.model.pagebook;

/**
 * A chapter's text as the server sends it (durChapterContent), with where it belongs: chaUrl is
 * the chapter's address (the key of table REMOTE_CHAPTER_LIST), chaPos its index, id the book id
 * and timeMillis when the saved copy expires. The text itself is not a column.
 */
public class RemoteChapterList {
    public String chaUrl;
    /**
     * Boxed, so it is null until set rather than 0.
     */
    public Integer chaPos;
    /**
     * Expiry instant in milliseconds; null until set.
     */
    public Long timeMillis;
    public String id;
    /**
     * Not stored with the row, so a copy read back from the table has no text here.
     */
    public String durChapterContent;

    public RemoteChapterList() {
    }

    /**
     * Builds a row from the stored columns; durChapterContent stays null.
     */
    public RemoteChapterList(String chaUrl, Integer chaPos, Long timeMillis, String id) {
        this.chaUrl = chaUrl;
        this.chaPos = chaPos;
        this.timeMillis = timeMillis;
        this.id = id;
    }

    public String getChaUrl() {
        return chaUrl;
    }

    public void setChaUrl(String chaUrl) {
        this.chaUrl = chaUrl;
    }

    public Integer getChaPos() {
        return chaPos;
    }

    public void setChaPos(Integer chaPos) {
        this.chaPos = chaPos;
    }

    public Long getTimeMillis() {
        return timeMillis;
    }

    public void setTimeMillis(Long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDurChapterContent() {
        return durChapterContent;
    }
}
