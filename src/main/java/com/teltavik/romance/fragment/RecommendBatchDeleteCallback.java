/*
 * Runs when the shelf's batch delete is confirmed. It walks the adapter's books, deletes each
 * checked one from the local store through BookDao2 and collects the deleted ones. If any were
 * deleted and the adapter has a selection listener, that list is posted through the presenter, the
 * shelf reloads and a success toast shows. Edit mode is left in every case.
 */
package com.teltavik.romance.fragment;

import kotlin.jvm.functions.Function1;

import com.teltavik.romance.model.Book;
import com.yqxs.zsdrsdy.R;

import java.util.ArrayList;

import listener.BookSelectionListener;
import contract.BookPostContract;
import app.book.store.BookDao2;
import app.common.ToastUtils;

public final class RecommendBatchDeleteCallback implements Function1 {
    public final RecommendFragment fragment;

    public RecommendBatchDeleteCallback(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast requires the dialog to pass a Boolean.
        Boolean deleteCache = (Boolean) value;
        RecommendFragment recommendFragment = this.fragment;
        ArrayList deletedBooks = new ArrayList();

        // The loop only reads the adapter list; for example, books A (checked), B and C (checked)
        // give deletedBooks [A, C], and the later reload refreshes the list.
        for (int i = 0; i < recommendFragment.adapter.books.size(); i++) {
            Book book = recommendFragment.adapter.books.get(i);

            if (book.check) {
                deletedBooks.add(book);
                BookDao2.deleteBook(book);
            }
        }
        BookSelectionListener bookSelectionListener = recommendFragment.adapter.listener;
        if (bookSelectionListener != null && !deletedBooks.isEmpty()) {
            RecommendFragment listenerFragment = (RecommendFragment) bookSelectionListener;
            ((BookPostContract) listenerFragment.presenter).postBooks(deletedBooks, true);
            listenerFragment.viewModel.getBooks();
            ToastUtils.show(R.string.delete_success);
        }
        // Reached even when nothing was checked, so the adapter always leaves editing before the
        // end broadcast and exitManageMode.
        recommendFragment.adapter.editing = false;
        recommendFragment.adapter.notifyDataSetChanged();
        recommendFragment.sendManageEndBroadcast();
        recommendFragment.exitManageMode();
        return null;
    }
}
