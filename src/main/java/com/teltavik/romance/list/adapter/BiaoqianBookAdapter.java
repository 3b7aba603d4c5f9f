/*
 * Binds CateBook entries into book rows showing title, author, cover, formatted word count, reader
 * count and score, with the description line built from the book's tags. The caller assigns the
 * books list. A null entry returns before any view is touched, and each bind ends by attaching a
 * click listener that carries that book.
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

public class BiaoqianBookAdapter extends RecyclerView.Adapter {

    public final BookClickCallback listener;
    public List<CateBook> books;

    public BiaoqianBookAdapter(BookClickCallback listener) {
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
        // Non-empty tags are appended each followed by " | ", which leaves one trailing separator
        // for the trim below.
        final StringBuilder sb = new StringBuilder();
        if (book.tags != null && !book.tags.isEmpty()) {
            for (String tag : book.tags) {
                if (!TextUtils.isEmpty(tag)) {
                    sb.append(tag).append(" | ");
                }
            }
        }
        biaoqianHolder.titleText.setText(book.title);
        biaoqianHolder.authorText.setText(book.author);
        // Cutting at the last separator turns tags "A", "", "B" into "A | B | " and then "A | B".
        // If every tag is empty, the builder stays empty and the text is "", which keeps
        // lastIndexOf from returning -1 into substring.
        final String tags = book.tags == null || book.tags.size() == 0 || sb.length() == 0 ? "" : sb.substring(0, sb.lastIndexOf(" | "));
        biaoqianHolder.descText.setText(tags);
        final String url = book.cover;
        // ImageLoader.loadCover is given the cover view and the book's URL.
        ImageLoader.loadCover(biaoqianHolder.coverImage, url);
        String wordCount = AppUtils.formatWordCount(book.wordCount);
        biaoqianHolder.wordCountText.setText(wordCount);
        String userCount = AppUtils.formatUserCount(book.userCount);
        biaoqianHolder.userCountText.setText(userCount);
        String score = AppUtils.formatScore(book.score);
        biaoqianHolder.scoreText.setText(score);
        // The listener is rebuilt per bind with the current book, so recycled rows never report an
        // earlier book.
        biaoqianHolder.contentLayout.setOnClickListener(new RowClickListener(4, this, book));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the RecyclerView, unattached, so the item root's layout params apply.
        final View view = RowInflater.inflate(parent, R.layout.item_biaoqianbook, parent, false);
        return new BiaoqianHolder(view);
    }
}
