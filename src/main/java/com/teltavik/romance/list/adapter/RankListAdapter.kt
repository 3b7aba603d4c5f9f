/*
 * Shows a ranking whose first three books share one top row, with the rest as numbered rows.
 * getItemViewType, getItemCount and onBindViewHolder share one rule: row p from 1 up maps to list
 * index p + 2. Every tap, on a top slot or a row, passes its book to callback. books is replaced
 * whole, and the adapter never notifies itself, so callers must call notify after assigning it.
 */
package com.teltavik.romance.list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.romance.databinding.ItemRankBinding
import com.teltavik.romance.databinding.ItemRankTopBinding
import com.teltavik.romance.model.HotRankingBook
import com.yqxs.zsdrsdy.R
import app.util.AppUtils
import app.common.loadCover

class RankListAdapter(
    private val context: Context,
    private val callback: (HotRankingBook) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Indexed directly in onBindViewHolder, so its size must match the row count reported by
     * getItemCount.
     */
    var books: List<HotRankingBook> = ArrayList()

    /**
     * 书籍在线热门
     */
    inner class TopViewHolder(val binding: ItemRankTopBinding) : RecyclerView.ViewHolder(binding.root)

    class BookViewHolder(val binding: ItemRankBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val TYPE_TOP = 0
        const val TYPE_OTHER = 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 uses the top layout, and every other position uses an ordinary row.
        return if (position == 0) TYPE_TOP else TYPE_OTHER
    }

    /**
     * The top row is kept even with fewer than four books, e.g. 2 books give 1 row, and 10 books
     * give 1 + 7 = 8 rows.
     */
    override fun getItemCount(): Int {
        // Because row p maps to index p + 2, the last row, p = size - 3, shows index size - 1, so
        // no row reads past the list.
        return if (books.size < 4) 1 else books.size - 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context) // 使用LayoutInflater填充Item布局
        return if (viewType == TYPE_TOP) {
            // 顶部布局
            TopViewHolder(ItemRankTopBinding.inflate(inflater, parent, false))
        } else {
            BookViewHolder(ItemRankBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A top slot with no book keeps any views from an earlier bind, because let skips it and
        // does not clear it.
        if (holder is TopViewHolder) {
            val topBook1 = books.getOrNull(0)
            val topBook2 = books.getOrNull(1)
            val topBook3 = books.getOrNull(2)
            val holderBinding = holder.binding

            // Load cover and update book details for each book
            topBook1?.let {
                holderBinding.cover1.loadCover(it.cover)
                holderBinding.title1.text = it.title
                holderBinding.number1.text = AppUtils.formatUserCount(it.userCount)
                // Inside the listener, it still refers to the book, while the clicked view is
                // ignored as _.
                holderBinding.book1.setOnClickListener { _ -> callback(it) }
            }

            topBook2?.let {
                holderBinding.cover2.loadCover(it.cover)
                holderBinding.title2.text = it.title
                holderBinding.number2.text = AppUtils.formatUserCount(it.userCount)
                holderBinding.book2.setOnClickListener { _ -> callback(it) }
            }

            topBook3?.let {
                holderBinding.cover3.loadCover(it.cover)
                holderBinding.title3.text = it.title
                holderBinding.number3.text = AppUtils.formatUserCount(it.userCount)
                holderBinding.book3.setOnClickListener { _ -> callback(it) }
            }
        } else if (holder is BookViewHolder) {
            // 其他布局
            val newPosition = position + 2
            // Row positions start after the top row, which shows indices 0 to 2, so position p
            // maps to book p + 2, e.g. row 1 shows index 3.
            val book = books[newPosition]
            val holderBinding = holder.binding

            holderBinding.cover.loadCover(book.cover)
            holderBinding.title.text = book.title
            // The number shown is the rank, so the first row under the top shows 4.
            holderBinding.num.text = (newPosition + 1).toString()
            holderBinding.desc.text = book.intro

            // Set mark text
            holderBinding.mark.text = AppUtils.formatScore(book.score)

            // Build the other text string dynamically
            val otherText = StringBuilder()
            // A status other than 0, 1 or 2 adds nothing, so the text starts with the next part
            // that is present.
            when (book.status) {
                0 -> otherText.append(context.getString(R.string.book_in_writ))
                1 -> otherText.append(context.getString(R.string.end))
                2 -> otherText.append(context.getString(R.string.book_status_stop))
            }
            // The literal string "null" counts as missing, the same as null or blank.
            if (!book.minorCate.isNullOrBlank() && book.minorCate != "null") {
                // The separator is only added after an earlier part, e.g. a finished book with
                // only a word count shows the end label, then " · ", then the count.
                if (otherText.isNotEmpty()) otherText.append(" · ")
                otherText.append(book.minorCate)
            }
            // Counts of zero or below are left out, the same as for userCount below.
            if (book.wordCount > 0) {
                if (otherText.isNotEmpty()) otherText.append(" · ")
                otherText.append(AppUtils.formatWordCount(book.wordCount))
            }
            if (book.userCount > 0) {
                if (otherText.isNotEmpty()) otherText.append(" · ")
                otherText.append(AppUtils.formatUserCount(book.userCount))
            }
            holderBinding.other.text = otherText.toString()

            // Set completion status visibility
            holderBinding.complete.visibility = if (book.status == 1) View.VISIBLE else View.GONE

            // Set item click listener
            holderBinding.root.setOnClickListener { callback(book) }
        }
    }
}
