package app.common;

import android.view.View;

import com.teltavik.romance.list.adapter.AppTagAdapter;
import com.teltavik.romance.list.adapter.BiaoqianBookAdapter;
import com.teltavik.romance.list.adapter.CateItemAdapter;
import com.teltavik.romance.list.adapter.CategoryBookAdapter;
import com.teltavik.romance.list.adapter.CategoryBookListAdapter;
import com.teltavik.romance.list.adapter.FinalAdapter;
import com.teltavik.romance.list.adapter.HomeBottomBookAdapter;
import com.teltavik.romance.list.adapter.HomeCategoryAdapter;
import com.teltavik.romance.list.adapter.RankingBookAdapter;
import com.teltavik.romance.list.adapter.SearchRelateAdapter;
import com.teltavik.romance.list.adapter.SearchResponseAdapter;
import com.teltavik.romance.list.adapter.ShopBookAdapter;
import com.teltavik.romance.model.Book;
import com.teltavik.romance.model.CateBook;
import com.teltavik.romance.model.HotCateItem;
import com.teltavik.romance.model.HotRankingBook;
import com.teltavik.romance.model.SearchHotBook;
import com.teltavik.romance.model.ShopBook;

/**
 * The row click of the list adapters: the kind says which adapter made it, and the tap hands the
 * row's item to that adapter's listener.
 */
public final class RowClickListener implements View.OnClickListener {
    private final int kind;
    private final Object adapter;
    private final Object item;

    public RowClickListener(int kind, Object adapter, Object item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Each kind needs the adapter and item types cast below, or the tap throws
        // ClassCastException. Kinds 11, 13 and any other unlisted kind do nothing.
        switch (kind) {
            case 3:
                // The tapped tag becomes the one the chips show selected.
                AppTagAdapter.selectedTag = (String) item;
                ((AppTagAdapter) adapter).listener.onTagSelected((String) item);
                break;
            // Kinds 4 and 6 make the same listener call from different adapters.
            case 4:
                ((BiaoqianBookAdapter) adapter).listener.onBookClick((CateBook) item);
                break;
            // Kinds 5 and 14 both open a category by name and both pass false.
            case 5:
                ((CateItemAdapter) adapter).listener.openCateBook(((HotCateItem) item).name, false);
                break;
            case 6:
                ((CategoryBookAdapter) adapter).listener.onBookClick((CateBook) item);
                break;
            case 7:
                ((CategoryBookListAdapter) adapter).getOnItemClick().invoke((CateBook) item);
                break;
            case 8:
                ((FinalAdapter) adapter).listener.openBook((ShopBook) item, false);
                break;
            case 9:
                ((HomeBottomBookAdapter) adapter).getOnItemClick().invoke((Book) item);
                break;
            // The item is passed uncast, so this callback receives whatever item type the row
            // holds.
            case 10:
                ((HomeCategoryAdapter) adapter).getOnItemClick().invoke(item);
                break;
            case 12:
                ((RankingBookAdapter) adapter).listener.onBookClick((HotRankingBook) item);
                break;
            case 14:
                ((SearchRelateAdapter) adapter).listener.openCateBook((String) item, false);
                break;
            case 15:
                ((SearchResponseAdapter) adapter).listener.openBook((SearchHotBook) item);
                break;
            case 16:
                // The compact flag is read at tap time and handed over with the book.
                ShopBookAdapter shopBookAdapter = (ShopBookAdapter) adapter;
                shopBookAdapter.listener.onBookClick((ShopBook) item, shopBookAdapter.compact);
                break;
            default:
                break;
        }
    }
}
