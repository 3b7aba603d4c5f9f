package listener;

import android.app.Activity;
import android.view.View;

import com.teltavik.romance.activity.ReadBookActivity;
import com.teltavik.romance.list.adapter.RecommendAdapter;
import com.teltavik.romance.list.holder.RecommendBookHolder;
import com.teltavik.romance.model.Book;

/**
 * Tap on a shelf book: in manage mode it toggles the book's check, otherwise it opens the reader
 * at the saved place.
 */
public final class RecommendClickListener implements View.OnClickListener {
    public final RecommendAdapter adapter;
    public final Book book;
    public final int position;
    public final RecommendBookHolder holder;

    public RecommendClickListener(RecommendAdapter adapter, Book book, int position, RecommendBookHolder holder) {
        this.adapter = adapter;
        this.book = book;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // In manage mode a tap only flips the check; the reader never opens.
        if (adapter.editing) {
            book.check = !book.check;
            holder.checkBox.setSelected(book.check);
            holder.checkedIcon.setVisibility(book.check ? View.VISIBLE : View.GONE);
            // Without a listener the check still flips; only the count goes unrefreshed.
            if (adapter.listener != null) {
                adapter.listener.updateSelectCount();
            }
            return;
        }
        // The cast requires the adapter's context to be an Activity.
        ReadBookActivity.start((Activity) adapter.context, book, false);
    }
}
