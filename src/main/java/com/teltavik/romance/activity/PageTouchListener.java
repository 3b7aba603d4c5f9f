package com.teltavik.romance.activity;

import android.view.View;

/**
 * Page touches: while a menu is up, a touch only closes it; a tap in the page's middle opens it.
 */
public final class PageTouchListener implements ReadBookPageListener {
    public final ReadBookActivity activity;

    public PageTouchListener(ReadBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch() {
        // While either menu panel is open, this touch is spent closing it, so the page does not
        // turn under the open menu.
        if (activity.styleLayout.getVisibility() == View.VISIBLE
                || activity.bottomPopup.getVisibility() == View.VISIBLE) {
            activity.hideMenu();
            return false;
        }
        return true;
    }

    @Override
    public void center() {
        activity.showMenu(true);
    }

    @Override
    public void onPageChanged() {
        // The reader has no action for selected text; the page view draws the selection itself.
    }
}
