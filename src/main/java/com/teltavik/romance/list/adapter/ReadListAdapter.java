/*
 * Lists a book's chapters for the reader. The current chapter is tinted with the primary color and
 * the others with the regular text color, and a marker shows on chapters whose content is cached.
 * No rows appear until both book and chapters are set, and currentIndex is matched against each
 * chapter's own index rather than its row position.
 */
package com.teltavik.romance.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.RowInflater;
import com.teltavik.romance.list.holder.ReadListHolder;
import com.teltavik.romance.model.Book;
import com.teltavik.romance.model.pagebook.ChapterBody;
import com.yqxs.zsdrsdy.R;

import java.util.List;

import com.teltavik.romance.list.adapter.ItemClickListener;

public class ReadListAdapter extends RecyclerView.Adapter {

    public final OnChapterClickListener listener;
    public List<ChapterBody> chapters;
    public int currentIndex = 0;
    public Book book;
    public final int primaryColor;
    public final int textColor;
    public final Context context;

    public ReadListAdapter(OnChapterClickListener listener, Context context) {
        this.context = context;
        this.listener = listener;
        // Both colors are resolved once here, so binding only picks between two stored ints.
        primaryColor = context.getResources().getColor(R.color.colorPrimary);
        textColor = context.getResources().getColor(R.color.color333333);
    }

    @Override
    public final int getItemCount() {
        // book is not read during binding, but it must be set before any chapter is counted.
        if (book != null && chapters != null) {
            return chapters.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReadListHolder readListHolder = (ReadListHolder) holder;
        final ChapterBody chapter = chapters.get(position);
        // With currentIndex 5, the highlighted row is the one whose chapter reports getCurrIndex()
        // of 5, wherever it sits in the list.
        if (chapter.getCurrIndex() == currentIndex) {
            readListHolder.chapterText.setTextColor(primaryColor);
        } else {
            readListHolder.chapterText.setTextColor(textColor);
        }

        // The listener carries position, chapter and mode 2, so a click can be routed back to this
        // row.
        readListHolder.contentLayout.setOnClickListener(new ItemClickListener(this, position, chapter, 2));
        readListHolder.chapterText.setText(chapter.getDurChapterName());
        if (chapter.getHasCache()) {
            readListHolder.cacheView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the marker's space, so chapter titles stay aligned whether or not a
            // chapter is cached.
            readListHolder.cacheView.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = RowInflater.inflate(parent, R.layout.item_readlist, parent, false);
        return new ReadListHolder(view);
    }

    public interface OnChapterClickListener {

    }


}
