package listener;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teltavik.romance.fragment.RecommendFragment;
import com.teltavik.romance.fragment.RecommendItemMenuListener;
import com.teltavik.romance.list.adapter.RecommendAdapter;
import com.teltavik.romance.list.holder.RecommendBookHolder;
import com.teltavik.romance.model.Book;
import com.yqxs.zsdrsdy.R;

import app.book.store.BookDao2;

/**
 * Long press on a shelf book (outside manage mode): a menu under the row with detail, pin / unpin
 * and delete.
 */
public final class RecommendLongClickListener implements View.OnLongClickListener {
    public final RecommendAdapter adapter;
    public final Book book;
    public final RecommendBookHolder holder;

    public RecommendLongClickListener(RecommendAdapter adapter, Book book, RecommendBookHolder holder) {
        this.adapter = adapter;
        this.book = book;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning false leaves the long press unconsumed; the menu's actions need a
        // RecommendFragment, so any other listener gets no menu.
        if (adapter.editing || !(adapter.listener instanceof RecommendFragment)) {
            return false;
        }
        RecommendFragment fragment = (RecommendFragment) adapter.listener;
        // Inflated with no parent; the popup's own WRAP_CONTENT size applies.
        View menu = LayoutInflater.from(view.getContext()).inflate(R.layout.popup_book_item, null);
        // Focusable, so the popup takes touches and a back press closes it first.
        PopupWindow popupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background together with outside-touchable lets a tap outside the menu
        // close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        TextView top = menu.findViewById(R.id.top);
        // The label is read from the pin state each time the menu opens.
        top.setText(BookDao2.isTopCollected(book) ? R.string.book_unpin : R.string.book_pin);
        // Action codes: 0 detail, 1 pin or unpin, 2 delete.
        menu.findViewById(R.id.info).setOnClickListener(new RecommendItemMenuListener(fragment, popupWindow, book, 0));
        top.setOnClickListener(new RecommendItemMenuListener(fragment, popupWindow, book, 1));
        menu.findViewById(R.id.delete).setOnClickListener(new RecommendItemMenuListener(fragment, popupWindow, book, 2));
        // For a row 300 wide and 90 high, the menu sits 100 in from the start edge and 30 up into
        // the row.
        popupWindow.showAsDropDown(view, view.getWidth() / 3, -view.getHeight() / 3, Gravity.START);
        return true;
    }
}
