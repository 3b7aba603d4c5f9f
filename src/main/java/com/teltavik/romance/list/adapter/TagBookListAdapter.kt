/*
 * Shows CateBook entries as RecyclerView rows by inflating the tag-book item layout once per
 * holder and filling it on each bind. The adapter reads the books list for both the row count and
 * each bound row. A tap on a row passes that row's book to onItemClick. Each holder keeps four tag
 * TextViews, and non-blank tags fill them in order while any leftover views are hidden.
 */
package com.teltavik.romance.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.romance.databinding.ItemTagBookBinding
import com.teltavik.romance.model.CateBook
import app.util.AppUtils
import app.common.DensityHelper

class TagBookListAdapter(
    val onItemClick: (CateBook) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Source for both getItemCount and onBindViewHolder, so it must hold the same list the
     * RecyclerView was last told about.
     */
    var books: List<CateBook> = emptyList()

    override fun getItemCount(): Int = books.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTagBookBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BookViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever builds BookViewHolder, so this cast holds for every row.
        holder as BookViewHolder
        val book = books[position]
        holder.binding.apply {
            // 加载封面
            DensityHelper.loadCover(cover, book.cover)
            // 设置书名
            name.text = book.title
            // 设置评分
            score.text = AppUtils.formatScore(book.score)
            // 设置作者
            tvCateAuthor.text = book.author
            // 有阅读人数时显示圆点
            dot.visibility = if (book.userCount != 0) View.VISIBLE else View.GONE
            // 设置阅读数
            readNum.text = AppUtils.formatUserCount(book.userCount)
            // 设置字数
            wordCount.text = AppUtils.formatWordCount(book.wordCount)

            // 设置标签
            val tags = book.tags.filter { it.isNotBlank() }
            // Blank tags are dropped first, so tags ["a", " ", "b"] show two chips, and a book
            // whose tags are all blank hides the whole container.
            if (tags.isNotEmpty()) {
                tagContainer.visibility = View.VISIBLE
                // Views past the last tag are hidden because recycled holders may still show an
                // earlier book's tags; six tags fill all four views and the last two are not
                // shown.
                holder.tagViews.forEachIndexed { index, textView ->
                    if (index < tags.size) {
                        textView.text = tags[index]
                        textView.visibility = View.VISIBLE
                    } else {
                        textView.visibility = View.GONE
                    }
                }
            } else {
                tagContainer.visibility = View.GONE
            }

            // 设置点击事件
            root.setOnClickListener { onItemClick(book) }
        }
    }

    class BookViewHolder(
        val binding: ItemTagBookBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This order decides which view each tag lands in, and its size caps the number of shown
         * tags at four.
         */
        val tagViews: List<TextView> = listOf(
            binding.tag1,
            binding.tag2,
            binding.tag3,
            binding.tag4
        )
    }
}
