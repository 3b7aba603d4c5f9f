/*
 * Binds the bookshelf list as book rows followed by one extra "add more" row, with two view types:
 * 0 for books and addViewType for the extra row. The editing flag hides that extra row and the
 * cache and update markers, and shows each book's checkbox. Each book's check field holds the
 * selection state, which setAllChecked and countChecked read and write and which onBindViewHolder
 * renders. Clicks and long presses on a book go to RecommendClickListener and
 * RecommendLongClickListener, which get this adapter, the book and its holder. Tapping the add row
 * sends a local "ACTION_GO" broadcast with page 0.
 */
package com.teltavik.romance.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.teltavik.romance.MMApp;
import com.teltavik.romance.list.holder.RecommendBookAddHolder;
import com.teltavik.romance.list.holder.RecommendBookHolder;
import com.teltavik.romance.model.Book;
import com.yqxs.zsdrsdy.R;

import app.util.AppUtils;
import app.util.ChapterState;

import listener.BookSelectionListener;

import java.util.List;

import listener.RecommendClickListener;
import listener.RecommendLongClickListener;

import app.common.DateUtils;
import app.common.DisplayUtils;

import app.book.store.BookDao2;

// 书架列表 适配器
public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final BookSelectionListener listener;
    public final Context context;
    /**
     * Assigned from outside the adapter; null or empty gives zero rows, and no add row either.
     */
    public List<Book> books;
    /**
     * Only the position just past the last book gets this type; every other position is type 0.
     */
    public final int addViewType = 1;

    // 是否处于编辑状态
    public boolean editing;

    public RecommendAdapter(Context context, BookSelectionListener listener) {
        this.listener = listener;
        this.context = context;
    }

    // 全选/非全选
    public final void setAllChecked(boolean isChecked) {
        // Null entries are skipped, so they never count as checked.
        if (books == null) {
            return;
        }
        for (int i = 0; i < books.size(); i++) {
            Book book = books.get(i);
            if (book == null) {
                continue;
            }
            book.check = isChecked;
        }
    }

    // 获取选中数量
    public final int countChecked() {
        // Counts only non-null books whose check flag is set, for example 2 of [checked, null,
        // checked] gives 2.
        if (books == null) {
            return 0;
        }

        int count = 0;
        for (int i = 0; i < books.size(); i++) {
            Book book = books.get(i);
            if (book != null && book.check) {
                count++;
            }
        }
        return count;
    }

    /**
     * For example, 3 books give 4 rows (3 books plus the add row) when not editing, and 3 rows
     * when editing.
     */
    @Override
    public final int getItemCount() {
        // The add-more row follows the books, except on an empty shelf and in manage mode.
        return books == null || books.isEmpty() ? 0 : books.size() + (editing ? 0 : 1);
    }

    @Override
    public final int getItemViewType(int position) {
        // Called only when getItemCount is above zero, so books is non-null here; with 3 books,
        // position 3 is the add row.
        return position == books.size() ? addViewType : 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The add row shows the formatted add-more text and has no book behind it, so it returns
        // before any book lookup.
        if (holder.getItemViewType() == addViewType) {
            TextView textView = holder.itemView.findViewById(R.id.addMoreBookTv);
            String addMoreBook = context.getString(R.string.addmorebook);
            textView.setText(AppUtils.formatText(addMoreBook, true));
            holder.itemView.setOnClickListener(v -> LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(new Intent("ACTION_GO").putExtra("page", 0)));
            return;
        }

        // A null entry returns early, so the recycled holder keeps whatever it showed before.
        Book book = books.get(position);
        if (book == null) {
            return;
        }

        RecommendBookHolder bookHolder = (RecommendBookHolder) holder;
        String name = AppUtils.formatText(book.title, true);
        bookHolder.title.setText(name.trim());

        Glide.with(context)
            .load(book.cover)
            .placeholder(R.drawable.shape_cover_placeholder)
            .error(R.drawable.img_default_cover)
            .transform(new CenterCrop(), new RoundedCorners(DisplayUtils.dpToPx(4)))
            .into(bookHolder.cover);

        // 列表项 一单击事件
        holder.itemView.setOnClickListener(new RecommendClickListener(this, book, position, bookHolder));
        // 列表项 一长按事件
        holder.itemView.setOnLongClickListener(new RecommendLongClickListener(this, book, bookHolder));

        // 阅读进度
        if (book.readed) {
            // Shown as a one-based chapter number over the total count, with realSize used when it
            // is non-zero and chapterCount otherwise. Example: chapterIndex 4, realSize 0 and
            // chapterCount 120 give "5 / 120" inside the chapter_now text.
            ChapterState readProgress = AppUtils.getReadProgress(book._id);
            String count = book.realSize == 0 ? String.valueOf(book.chapterCount) : String.valueOf(book.realSize);
            String now = String.valueOf(readProgress.chapterIndex + 1);
            String chapterValue = String.format(MMApp.getResourceString(R.string.chapter_now), now + " / " + count);
            bookHolder.progressText.setText(chapterValue);
        } else {
            bookHolder.progressText.setText(R.string.book_no_read);
        }

        // 设置最新章节
        bookHolder.lastChapterText.setText(book.chapterLast);

        // The update date is wrapped in parentheses, for example "(" + the formatted date + ")".
        String updatedValue = "(" + DateUtils.formatDate(book.updated) + ")";
        bookHolder.updatedText.setText(updatedValue);

        // 显示多选按钮
        bookHolder.checkBox.setSelected(book.check);
        // The checked icon follows book.check even outside editing, while the checkbox itself
        // shows only while editing.
        bookHolder.checkedIcon.setVisibility(book.check ? View.VISIBLE : View.GONE);
        bookHolder.checkBox.setVisibility(editing ? View.VISIBLE : View.GONE);

        // 显示缓存图标
        boolean isCached = BookDao2.isCached(book);
        // Cache and update markers are hidden in editing mode. The update dot uses INVISIBLE so it
        // keeps its layout space, and it shows when the book has an update or is flagged to clear
        // its cache.
        bookHolder.cacheIcon.setVisibility(!editing && isCached ? View.VISIBLE : View.GONE);
        bookHolder.updateDot.setVisibility((book.hasUp || book.willClearCache) && !editing ? View.VISIBLE : View.INVISIBLE);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 gets a book row; any other type gets the add-more row.
        if (viewType == 0) {
            return new RecommendBookHolder(app.common.RowInflater.inflate(parent, R.layout.item_bookrecommend2, parent, false));
        } else {
            return new RecommendBookAddHolder(app.common.RowInflater.inflate(parent, R.layout.item_bookrecommend_add, parent, false));
        }
    }
}
