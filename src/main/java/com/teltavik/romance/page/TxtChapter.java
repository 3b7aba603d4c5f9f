package com.teltavik.romance.page;

import java.util.ArrayList;
import java.util.List;

/**
 * A chapter split into pages for the current view size and text settings.
 */
public final class TxtChapter {
    public enum Status {
        LOADING, FINISH, ERROR, EMPTY
    }

    public final int chapterIndex;
    public final Status status;
    public final List<TxtPage> pages = new ArrayList<>();

    public TxtChapter(int chapterIndex, Status status) {
        this.chapterIndex = chapterIndex;
        this.status = status;
    }

    public int getPageSize() {
        return pages.size();
    }

    /** The page that holds the character at charPos of the chapter text; the last page past the end. */
    public int getPageIndex(int charPos) {
        // Assumes the pages are in text order, so the first page ending past charPos is the one
        // that holds it.
        for (int i = 0; i < pages.size(); i++) {
            if (charPos < pages.get(i).charEnd) {
                return i;
            }
        }
        // With no pages this still gives 0, so callers always get an index and must check
        // getPageSize themselves.
        return Math.max(0, pages.size() - 1);
    }
}
