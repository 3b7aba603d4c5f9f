/*
 * Shows category books as rows with cover, title, score, intro, author, reader count and word
 * count. Count and score values pass through the `AppUtils` formatters before display. `books` is
 * replaced as a whole list, and each row gets a fresh `RowClickListener` bound to its own item.
 */
package com.teltavik.romance.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.RowClickListener
import com.teltavik.romance.databinding.ItemCategoryBookBinding
import com.teltavik.romance.model.CateBook
import app.util.AppUtils.formatScore
import app.util.AppUtils.formatUserCount
import app.util.AppUtils.formatWordCount
import app.common.setImageFromUrl

class CategoryBookListAdapter(
    val onItemClick: (CateBook) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not refresh the view by itself. The caller has to notify the
     * adapter after setting it.
     */
    var books: List<CateBook> = emptyList()

    override fun getItemCount(): Int = books.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast cannot fail because `onCreateViewHolder` only ever creates `BookViewHolder`.
        val viewHolder = holder as BookViewHolder
        val item = books[position]

        viewHolder.binding.apply {
            cover.setImageFromUrl(item.cover)

            name.text = item.title

            score.text = formatScore(item.score)

            desc.text = item.intro

            tvCateAuthor.text = item.author

            readNum.text = formatUserCount(item.userCount)

            wordCount.text = formatWordCount(item.wordCount)

            // The listener is replaced on every bind, so a recycled row never keeps the previous
            // book.
            root.setOnClickListener(RowClickListener(7, this@CategoryBookListAdapter, item))
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCategoryBookBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return BookViewHolder(binding)
    }

    class BookViewHolder(val binding: ItemCategoryBookBinding) :
        RecyclerView.ViewHolder(binding.root)
}
