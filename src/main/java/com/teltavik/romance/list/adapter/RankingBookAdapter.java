/*
 * Binds HotRankingBook entries into rows that reuse the search-result layout and holder. Each row
 * shows title, intro, author, cover and AppUtils-formatted word count, reader count and score. The
 * caller assigns the books list. A null entry returns before any view is set, and each bind ends
 * by attaching a click listener that carries the book.
 */
package com.teltavik.romance.list.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.RowClickListener;
import app.common.RowInflater;
import com.teltavik.romance.list.holder.SearchResponseHolder;
import com.teltavik.romance.model.HotRankingBook;
import com.yqxs.zsdrsdy.R;

import app.util.AppUtils;

import com.teltavik.romance.listener.RankTypeView;

import java.util.List;

import app.common.ImageLoader;

public class RankingBookAdapter extends RecyclerView.Adapter {

    public final RankTypeView listener;
    public List<HotRankingBook> books;

    public RankingBookAdapter(RankTypeView listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return books == null ? 0 : books.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchResponseHolder searchResponseHolder = (SearchResponseHolder) holder;
        HotRankingBook book = books.get(position);

        // Returning early here also skips the click listener for that row.
        if (book == null) return;
        searchResponseHolder.titleText.setText(book.title);
        searchResponseHolder.introText.setText(book.intro);
        searchResponseHolder.authorText.setText(book.author);
        final String url = book.cover;
        // ImageLoader.loadCover takes the cover view and URL.
        ImageLoader.loadCover(searchResponseHolder.coverImage, url);
        // Raw counts and score go through AppUtils formatters, so the displayed text is whatever
        // those helpers produce.
        String wordCount = AppUtils.formatWordCount(book.wordCount);
        searchResponseHolder.wordCountText.setText(wordCount);
        String userCount = AppUtils.formatUserCount(book.userCount);
        searchResponseHolder.userCountText.setText(userCount);
        String score = AppUtils.formatScore(book.score);
        searchResponseHolder.scoreText.setText(score);

        // The listener is rebuilt on every bind, so a recycled row reports the book it now shows.
        searchResponseHolder.contentLayout.setOnClickListener(new RowClickListener(12, this, book));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent, unattached, so item_search_response's root layout params
        // apply.
        final View view = RowInflater.inflate(parent, R.layout.item_search_response, parent, false);
        return new SearchResponseHolder(view);
    }
}
