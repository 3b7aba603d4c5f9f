package com.teltavik.romance.model.pagebook;

/** Server reply to allChapterList: code 0 is success, msg a message to show otherwise. */
public class RemoteChapterParent {
    public int code;
    public String msg;
    /**
     * The chapter list; use it only when code is 0.
     */
    public RemoteChapterData data;
}
