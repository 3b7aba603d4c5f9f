/*
 * Lists Book items in a dialog, in one of two modes fixed at construction. With multiSelect, every
 * book starts checked, and each row shows joined tags, a checkbox and an overlay. A tap on the row
 * or the checkbox toggles these by flipping the book's own check flag. Without multiSelect, rows
 * show the current chapter and ignore taps. The check flags live on the passed-in Book objects, so
 * the caller reads the selection from that same list.
 */
package com.teltavik.romance.list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.romance.databinding.ItemUserRecommendBookBinding
import com.teltavik.romance.model.Book
import com.yqxs.zsdrsdy.R
import app.common.DensityHelper

class UserRecommendDialogAdapter(
    val context: Context,
    val books: List<Book>,
    val multiSelect: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Runs once and overwrites any existing check values, so the dialog opens with all books
     * selected.
     */
    init {
        if (multiSelect) {
            books.forEach { it.check = true }
        }
    }

    override fun getItemCount(): Int = books.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemUserRecommendBookBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return BookViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BookViewHolder
        val book = books[position]
        holder.binding.apply {
            // 加载封面
            DensityHelper.loadCover(cover, book.cover)
            // 设置书名
            title.text = book.title

            // 多选时显示标签，否则显示阅读章节
            tag.text = if (multiSelect) {
                // Null or blank tags are dropped before joining, e.g. ["A", null, "B"] gives "A ·
                // B".
                book.tags.filter { !it.isNullOrBlank() }.joinToString(" · ")
            } else {
                // hasRead plus one fills chapter_now, so a hasRead of 0 shows chapter 1.
                context.getString(R.string.chapter_now, (book.hasRead + 1).toString())
            }

            // 设置选择框状态和点击事件
            if (multiSelect) {
                checkbox.visibility = View.VISIBLE
                checkbox.isChecked = book.check
                overlay.visibility = if (book.check) View.VISIBLE else View.GONE
                root.setOnClickListener { updateCheckState(this, book) }
                checkbox.setOnClickListener { updateCheckState(this, book) }
            } else {
                checkbox.visibility = View.GONE
                // Clears any row listener left from an earlier bind of a recycled holder.
                root.setOnClickListener(null)
            }
        }
    }

    // 切换选中状态
    private fun updateCheckState(binding: ItemUserRecommendBookBinding, book: Book) {
        // The model changes first and the bound views follow, so the choice survives rebinding
        // after scrolling without any notify call.
        book.check = !book.check
        binding.checkbox.isChecked = book.check
        binding.overlay.visibility = if (book.check) View.VISIBLE else View.GONE
    }

    class BookViewHolder(
        val binding: ItemUserRecommendBookBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
