/*
 * Popup touch interceptor whose type, fixed at construction, picks a branch. Depending on the
 * branch it reads a static from MainActivity, BookshelfFragment or ReadRecordFragment, and it
 * returns false, so no touch is consumed.
 */
package com.teltavik.romance;

import android.view.MotionEvent;
import android.view.View;

import com.teltavik.romance.fragment.BookshelfFragment;
import com.teltavik.romance.fragment.ReadRecordFragment;

public final class TouchDispatchListener implements View.OnTouchListener {
    public final int type;

    public TouchDispatchListener(int type) {
        this.type = type;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Every branch ends in false; type 1 reads nothing, and types other than 0, 1 and 2 take
        // the default branch.
        switch (type) {
            case 0: {
                int pos = MainActivity.defaultPos;
                return false;
            }
            case 1:
                break;
            case 2: {
                int tab = BookshelfFragment.defaultTab;
                break;
            }
            default: {
                int tag = ReadRecordFragment.popupTouchType;
                return false;
            }
        }
        return false;
    }
}
