/*
 * View contract that receives an end-book list or an error.
 */
package app.mvp.impl;

import com.teltavik.romance.model.EndBooKlist;

import base.BaseView;

public interface EndBookListView extends BaseView {
    void showEndBookList(EndBooKlist endBookList);

    void onError();
}
