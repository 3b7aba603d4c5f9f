/*
 * Renders search results as book rows, showing title, intro, author, cover, word count, reader
 * count and score. The first match of the keyword in the title is colored. Tapping a row passes
 * the book, this adapter and action code 15 to a RowClickListener. Both books and keyword are set
 * from outside, and keyword must be set before binding.
 */
package com.teltavik.romance.list.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.RowClickListener;
import com.teltavik.romance.list.holder.SearchResponseHolder;
import com.teltavik.romance.model.SearchHotBook;
import com.yqxs.zsdrsdy.R;

import app.util.AppUtils;

import com.teltavik.romance.listener.SearchHotListener;

import java.util.List;

import app.common.ImageLoader;

public class SearchResponseAdapter extends RecyclerView.Adapter {
    public final SearchHotListener listener;
    public List<SearchHotBook> books;
    /**
     * The current search term used for highlighting; it must be non-null, because indexOf and
     * length are called on it.
     */
    public String keyword;

    public SearchResponseAdapter(SearchHotListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return books == null ? 0 : books.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchResponseHolder searchResponseHolder = (SearchResponseHolder) holder;
        SearchHotBook book = books.get(position);

        // A null entry returns early, so a recycled row keeps its earlier content.
        if (book == null) {
            return;
        }


        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(book.title);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF6263"));
        // Only the first occurrence is colored, and the match is case-sensitive. Example: title
        // "Dragon King" and keyword "King" give start 7, so characters 7 to 11 (end exclusive)
        // turn red.
        int singleStart = book.title.indexOf(keyword);

        if (singleStart != -1) {
            stringBuilder.setSpan(span, singleStart, singleStart + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        searchResponseHolder.titleText.setText(stringBuilder);
        searchResponseHolder.introText.setText(book.intro);
        searchResponseHolder.authorText.setText(book.author);
        ImageLoader.load(searchResponseHolder.coverImage, book.cover);

        String wordCountValue = AppUtils.formatWordCount(book.wordCount);
        searchResponseHolder.wordCountText.setText(wordCountValue);

        String userCountValue = AppUtils.formatUserCount(book.userCount);
        // An empty formatted count hides both the count text and its icon. INVISIBLE keeps their
        // space, so the row layout does not shift between rows that have a count and rows that do
        // not.
        if (userCountValue.isEmpty()) {
            searchResponseHolder.userCountText.setVisibility(View.INVISIBLE);
            searchResponseHolder.userIcon.setVisibility(View.INVISIBLE);
        } else {
            searchResponseHolder.userIcon.setVisibility(View.VISIBLE);
            searchResponseHolder.userCountText.setVisibility(View.VISIBLE);
            searchResponseHolder.userCountText.setText(userCountValue);
        }

        String scoreValue = AppUtils.formatScore(book.score);
        searchResponseHolder.scoreText.setText(scoreValue);
        // 设置项 一单击事件
        searchResponseHolder.container.setOnClickListener(new RowClickListener(15, this, book));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchResponseHolder(app.common.RowInflater.inflate(parent, R.layout.item_search_response, parent, false));
    }
}
