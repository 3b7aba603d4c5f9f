/*
 * Runs when deleting one book from its item menu is confirmed. The view model removes the book,
 * with the dialog's Boolean as the cache flag. The book is posted through the presenter as a
 * one-element list, the shelf reloads and a success toast shows.
 */
package com.teltavik.romance.fragment;

import kotlin.jvm.functions.Function1;

import com.teltavik.romance.model.Book;
import com.yqxs.zsdrsdy.R;

import java.util.ArrayList;

import contract.BookPostContract;

import app.common.ToastUtils;

public final class RecommendDeleteBookCallback implements Function1 {
    public final RecommendFragment fragment;
    public final Book book;

    public RecommendDeleteBookCallback(RecommendFragment fragment, Book book) {
        this.fragment = fragment;
        this.book = book;
    }

    @Override
    public final Object invoke(Object value) {
        // Unboxing a null value would throw, so the caller must pass TRUE or FALSE.
        boolean deleteCache = ((Boolean) value).booleanValue();

        RecommendFragment recommendFragment = this.fragment;
        recommendFragment.viewModel.removeBook(this.book, deleteCache);
        ArrayList removedBooks = new ArrayList();

        removedBooks.add(this.book);
        ((BookPostContract) recommendFragment.presenter).postBooks(removedBooks, true);
        recommendFragment.viewModel.getBooks();
        ToastUtils.show(R.string.delete_success);
        return null;
    }
}
