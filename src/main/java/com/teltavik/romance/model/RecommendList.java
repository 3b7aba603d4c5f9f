package com.teltavik.romance.model;

import java.util.List;

/**
 * Reply of the sync call (getAnohterBooks): the books to offer, and whether the code belonged to
 * a user of an older app (oldUser) rather than a new device.
 */
public class RecommendList {
    public int code;
    /**
     * True when the sync code came from a user of an older app, not a new device.
     */
    public boolean oldUser;
    public List<Book> data;

    public boolean isOldUser() {
        return oldUser;
    }
}
