package com.teltavik.romance.list.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.RowClickListener;
import com.teltavik.romance.MMApp;
import com.teltavik.romance.list.holder.ShopBookHolder;
import com.teltavik.romance.model.ShopBook;
import com.yqxs.zsdrsdy.R;

import app.util.AppUtils;

import com.teltavik.romance.listener.ShopListener;

import java.util.List;

import app.common.ImageLoader;

/**
 * Binds shop book rows showing title, intro, cover, main category, status, author and word count.
 * Tapping a row sends the book, this adapter and action code 16 to a RowClickListener. Each row's
 * divider is hidden only on the last position, so with 5 books the row at position 4 has no
 * divider.
 */
public class ShopBookAdapter extends RecyclerView.Adapter {
    public final ShopListener listener;
    public final boolean compact;
    /**
     * Set from outside the adapter; null yields zero rows.
     */
    public List<ShopBook> books;

    public ShopBookAdapter(ShopListener listener, boolean compact) {
        this.listener = listener;
        this.compact = compact;
    }

    @Override
    public final int getItemCount() {
        return books == null ? 0 : books.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShopBookHolder bookHolder = (ShopBookHolder) holder;
        ShopBook book = books.get(position);

        // A null book returns early, before the click handler and divider are set, so a recycled
        // holder keeps its earlier state.
        if (book == null) {
            return;
        }
        bookHolder.titleText.setText(book.title);
        bookHolder.introText.setText(book.intro);
        ImageLoader.load(bookHolder.coverImage, book.cover);
        bookHolder.majorCateText.setText(book.majorCate);

        // Status 0 shows the "end" string; any other value shows the in-writing string.
        String status = MMApp.getResourceString(book.status == 0 ? R.string.end : R.string.book_in_writ);
        bookHolder.statusText.setText(status);

        bookHolder.authorText.setText(book.author);

        String wordCountValue = AppUtils.formatWordCount(book.wordCount);
        bookHolder.wordCountText.setText(wordCountValue);

        // 设置项 一单击事件
        bookHolder.container.setOnClickListener(new RowClickListener(16, this, book));
        // 分割线
        bookHolder.divider.setVisibility(position == books.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShopBookHolder(app.common.RowInflater.inflate(parent, R.layout.item_shop, parent, false));
    }
}
