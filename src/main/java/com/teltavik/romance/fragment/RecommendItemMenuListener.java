/*
 * Handles taps in the options popup of one shelf book; the action picks opening the book's info
 * page, pinning or unpinning it, or deleting it after confirmation. Every path dismisses the popup
 * and logs the choice. Pinning writes the book's topTime into the local database and then asks the
 * view model for the books again.
 */
package com.teltavik.romance.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.teltavik.romance.activity.ReadInfoActivity;
import com.teltavik.romance.dao.BookDao;
import com.teltavik.romance.dialog.ConfirmDialog;
import com.teltavik.romance.model.Book;

import analytics.Analytics;
import app.book.store.BookDao2;
import app.book.store.DaoManager;
import app.common.DateUtils;

public final class RecommendItemMenuListener implements View.OnClickListener {
    public final Book book;
    // 0: open the book info, 1: toggle pinning on the shelf, else: delete the book
    public final int action;
    public final RecommendFragment fragment;
    public final PopupWindow window;

    public RecommendItemMenuListener(RecommendFragment fragment, PopupWindow popupWindow, Book book, int action) {
        this.action = action;
        this.fragment = fragment;
        this.window = popupWindow;
        this.book = book;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow popupWindow = this.window;
        Book target = this.book;
        RecommendFragment recommendFragment = this.fragment;
        switch (this.action) {
            case 0:
                Analytics.trackParam("index_shelf_click_expand", "data", "info");
                ReadInfoActivity.start(recommendFragment.requireActivity(), target._id);
                popupWindow.dismiss();
                return;
            case 1:
                popupWindow.dismiss();
                // Read before anything changes, so the log names the new state: a pinned book logs
                // fixed_off and is then unpinned.
                boolean pinned = BookDao2.isPinned(target);
                Analytics.trackParam("index_shelf_click_expand", "data", pinned ? "fixed_off" : "fixed_on");
                if (target != null && !TextUtils.isEmpty(target._id)) {
                    // Only a collected row with the same _id is updated; when unique finds none,
                    // nothing is written, but the shelf still reloads below.
                    Book book = (Book) DaoManager.getInstance().bookDao.queryBuilder().where(BookDao.Properties._id.eq(target._id)).where(BookDao.Properties.Collected.eq(true)).build().unique();
                    if (book != null) {
                        if (!pinned) {
                            // The current time marks the book as pinned, and an empty string
                            // clears the mark.
                            book.topTime = DateUtils.currentTime();
                        } else {
                            book.topTime = "";
                        }
                        DaoManager.getInstance().bookDao.insertOrReplace(book);
                    }
                }
                recommendFragment.viewModel.getBooks();
                return;
            default:
                popupWindow.dismiss();
                Analytics.trackParam("index_shelf_click_expand", "data", "del_book");
                // Nothing is removed here; RecommendDeleteBookCallback does the removal once the
                // dialog confirms.
                new ConfirmDialog(recommendFragment.requireActivity(), new RecommendDeleteBookCallback(recommendFragment, target)).show();
                return;
        }
    }

    /**
     * This form fixes the action at 0, so its clicks always open the info page.
     */
    public RecommendItemMenuListener(RecommendFragment fragment, Book book, PopupWindow popupWindow) {
        action = 0;
        this.fragment = fragment;
        this.book = book;
        this.window = popupWindow;
    }
}
