package com.teltavik.romance.model.contact;

/**
 * One feedback type (contact us) or error reason (error report); selected marks the chosen row.
 */
public class TalkUsList {
    public String id;
    public String name;
    /**
     * Starts false; it is set on the row the user picks.
     */
    public boolean selected;
}
