/*
 * Binds ShopBook entries into rows showing title, cover and a short tag line. With two or more
 * tags, the line shows the first two joined by " · ", and with exactly one tag it shows that tag
 * alone. Books with fewer than two tags also get a PostedTask queued on the tag view through
 * View.post, which runs later on the UI thread with this holder and book.
 */
package com.teltavik.romance.list.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.RowClickListener;
import app.common.RowInflater;
import com.teltavik.romance.list.holder.FinalHolder;
import com.teltavik.romance.model.ShopBook;
import com.yqxs.zsdrsdy.R;

import com.teltavik.romance.listener.ShopListener;

import java.util.Iterator;
import java.util.List;

import app.common.PostedTask;
import app.common.DensityHelper;

public class FinalAdapter extends RecyclerView.Adapter {

    public List<ShopBook> books;
    public final ShopListener listener;

    public FinalAdapter(ShopListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        if (books == null) return 0;
        return books.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FinalHolder finalHolder = (FinalHolder) holder;
        ShopBook shopBook = books.get(position);

        if (shopBook == null) return;
        finalHolder.titleText.setText(shopBook.title);
        // DensityHelper.loadCover loads the cover URL into the image view.
        DensityHelper.loadCover(finalHolder.coverImage, shopBook.cover);

        if (shopBook.getTags().size() >= 2) {
            // subList(0, 2) keeps only the first two, so tags a, b, c give "a · b".
            List<String> tagList = shopBook.getTags().subList(0, 2);
            StringBuilder tagString = new StringBuilder();
            for (Iterator<String> iterator = tagList.iterator(); iterator.hasNext(); ) {
                String tag = iterator.next();
                tagString.append(tag);
                // The separator is added only while another tag follows, so the line never ends
                // with " · ".
                if (iterator.hasNext()) {
                    tagString.append(" · ");
                }
            }
            finalHolder.tagsText.setText(tagString.toString());
        } else if (shopBook.tags.size() > 0) {
            finalHolder.tagsText.setText(shopBook.tags.get(0));
        }
        if (shopBook.tags.size() < 2) {
            // The task is posted rather than run directly, so it runs after the current bind
            // returns.
            finalHolder.tagsText.post(new PostedTask(14, finalHolder, shopBook));
        }

        // The listener carries this book, so a click reports the row's current book.
        finalHolder.contentLayout.setOnClickListener(new RowClickListener(8, this, shopBook));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = RowInflater.inflate(parent, R.layout.item_home_bottom_list_book, parent, false);
        return new FinalHolder(view);
    }
}
