package com.teltavik.romance.activity;

import android.view.View;

import contract.TagBooksPresenter;

/**
 * The retry buttons of BiaoQianActivity: mode 0 loads the tag groups again, any other mode the
 * current tag's first page of books.
 */
public final class LoadRetryListener implements View.OnClickListener {
    public final BiaoQianActivity activity;
    public final int mode;

    public LoadRetryListener(BiaoQianActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Only mode 0 retries the tags, showing loading before the request; every other mode
        // reloads books.
        if (mode == 0) {
            activity.showTagLoading();
            ((TagBooksPresenter) activity.presenter).loadTags(activity.sex);
        } else {
            activity.reloadBooks();
        }
    }
}
