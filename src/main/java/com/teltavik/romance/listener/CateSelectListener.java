package com.teltavik.romance.listener;

/**
 * A tapped name of a list: a category of the older category screen, or a suggested keyword of the
 * search screen.
 */
public interface CateSelectListener {
    /**
     * name is the tapped text itself; b is passed on as the caller gives it.
     */
    void openCateBook(String name, boolean b);
}
