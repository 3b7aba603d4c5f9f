package app.common;

import android.widget.TextView;

import app.mvp.impl.ChapterListPresenter;

import com.teltavik.romance.databinding.ItemHomeBottomListBookBinding;
import com.teltavik.romance.list.holder.FinalHolder;
import com.teltavik.romance.model.Book;
import com.teltavik.romance.model.ShopBook;

/**
 * The posted tasks of the book lists and the chapter presenter; the kind says which one.
 * 14 (end-of-book row) and 15 (store bottom row): when a row's single tag wraps to a second line,
 * the second category is shown instead. 17: runs the chapter presenter's callback.
 */
public final class PostedTask implements Runnable {
    private final int kind;
    private final Object owner;
    private final Object item;

    public PostedTask(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        // The owner and item must be the types cast for the kind. Otherwise run throws
        // ClassCastException. Unlisted kinds do nothing.
        switch (kind) {
            case 14:
                showCate2IfWrapped(((FinalHolder) owner).tagsText, ((ShopBook) item).cate2);
                break;
            case 15:
                showCate2IfWrapped(((ItemHomeBottomListBookBinding) owner).category, ((Book) item).cate2);
                break;
            case 17:
                ((ChapterListPresenter.Callback) item).run();
                break;
            default:
                break;
        }
    }

    private static void showCate2IfWrapped(TextView view, String cate2) {
        // Before the first layout getLayout is null, and the text is left as it is.
        if (view.getLayout() != null && view.getLayout().getLineCount() > 1) {
            view.setText(cate2);
        }
    }
}
