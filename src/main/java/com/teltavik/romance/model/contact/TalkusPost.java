package com.teltavik.romance.model.contact;

/**
 * A feedback or error report as sent to the server: book id, chapter, device, app, chosen type and
 * the text (fankui).
 */
public class TalkusPost {
    public String xs_id;
    public String cp_id;
    public String dev_id;
    public String app_vn;
    /**
     * The chosen feedback type or error reason.
     */
    public String type;
    public String fankui;
}
