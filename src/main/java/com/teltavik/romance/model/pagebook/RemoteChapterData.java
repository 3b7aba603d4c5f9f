package com.teltavik.romance.model.pagebook;

import java.util.List;

/** A book's chapter list; each chapter's num is relative to readUrl. */
public class RemoteChapterData {
    public List<ChapterBody> readList;
    /**
     * The base address; a chapter's full address is built from this and its num.
     */
    public String readUrl;
}
