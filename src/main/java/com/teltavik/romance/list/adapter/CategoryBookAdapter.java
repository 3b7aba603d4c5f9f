/*
 * Binds CateBook entries into the same row layout and holder that BiaoqianBookAdapter uses, but
 * its description line shows the book's intro instead of its tags. Title, author, cover, formatted
 * word count, reader count and score are set on each bind, and then a click listener carrying the
 * book is attached. The caller assigns the books list, and a null entry returns before any view is
 * set.
 */
package com.teltavik.romance.list.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.RowClickListener;
import app.common.RowInflater;
import com.teltavik.romance.list.holder.BiaoqianHolder;
import com.teltavik.romance.model.CateBook;
import com.yqxs.zsdrsdy.R;

import app.util.AppUtils;

import com.teltavik.romance.listener.BookClickCallback;

import java.util.List;

import app.common.ImageLoader;

public class CategoryBookAdapter extends RecyclerView.Adapter {

    public final BookClickCallback listener;
    public List<CateBook> books;

    public CategoryBookAdapter(BookClickCallback listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return books == null ? 0 : books.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BiaoqianHolder biaoqianHolder = (BiaoqianHolder) holder;
        CateBook book = books.get(position);
        if (book == null) return;
        if (book.tags != null && !book.tags.isEmpty()) {
            for (String tag : book.tags) {
                TextUtils.isEmpty(tag);
            }
        }
        biaoqianHolder.titleText.setText(book.title);
        biaoqianHolder.authorText.setText(book.author);
        // The intro fills the slot where the tag-based adapter writes joined tags.
        biaoqianHolder.descText.setText(book.intro);
        final String url = book.cover;
        // The cover view and URL are handed to ImageLoader.loadCover, which handles the loading.
        ImageLoader.loadCover(biaoqianHolder.coverImage, url);
        String wordCount = AppUtils.formatWordCount(book.wordCount);
        biaoqianHolder.wordCountText.setText(wordCount);
        String userCount = AppUtils.formatUserCount(book.userCount);
        biaoqianHolder.userCountText.setText(userCount);
        String score = AppUtils.formatScore(book.score);
        biaoqianHolder.scoreText.setText(score);

        // The listener is rebuilt per bind so a recycled row reports its current book.
        biaoqianHolder.contentLayout.setOnClickListener(new RowClickListener(6, this, book));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The shared item_biaoqianbook layout is what lets BiaoqianHolder serve both adapters.
        final View view = RowInflater.inflate(parent, R.layout.item_biaoqianbook, parent, false);
        return new BiaoqianHolder(view);
    }
}
