/*
 * Binds home-page bottom book rows showing cover, title and a " · "-joined tag line. For books
 * with fewer than two tags, a `PostedTask` is queued on the category view, so it runs after the
 * current layout pass. `books` is a fixed `ArrayList` that callers fill in place.
 */
package com.teltavik.romance.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.PostedTask
import androidx.recyclerview.widget.RecyclerView
import app.common.RowClickListener
import com.teltavik.romance.databinding.ItemHomeBottomListBookBinding
import com.teltavik.romance.model.Book
import app.common.setImageFromUrl

class HomeBottomBookAdapter(val onItemClick: (Book) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val books = ArrayList<Book>()

    override fun getItemCount(): Int = books.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bookHolder = holder as BookViewHolder
        val item = books[position]
        bookHolder.binding.cover.setImageFromUrl(item.cover)
        bookHolder.binding.title.text = item.title
        bookHolder.binding.category.text =
            item.tags.distinct().joinToString(" · ")

        val rootLayout = bookHolder.binding.root

        val category = bookHolder.binding.category
        // Checks the raw tag count before duplicates are removed, so ["A", "A"] does not trigger
        // the posted task.
        if (item.tags.size < 2) {
            category.post(PostedTask(15, bookHolder.binding, item))
        }
        rootLayout.setOnClickListener(RowClickListener(9, this@HomeBottomBookAdapter, item))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHomeBottomListBookBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BookViewHolder(binding)
    }

    class BookViewHolder(val binding: ItemHomeBottomListBookBinding) :
        RecyclerView.ViewHolder(binding.root)
}
