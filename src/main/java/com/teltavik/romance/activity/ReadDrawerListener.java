package com.teltavik.romance.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The chapter drawer opens only from the catalog button: while it is closed, edge swipes belong to
 * page turning.
 */
public final class ReadDrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final ReadBookActivity activity;

    public ReadDrawerListener(ReadBookActivity activity) {
        this.activity = activity;
        // Locked closed from the start, so a left-edge swipe cannot pull the drawer out.
        activity.leftDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        // Unlocked only while open, so the drawer can be swiped shut.
        activity.leftDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        activity.leftDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
}
