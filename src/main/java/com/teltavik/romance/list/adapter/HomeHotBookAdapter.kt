/*
 * Shows books as hot-list rows with cover, title and a tag line, and passes a tapped book to
 * onItemClick. The adapter never calls notify itself, so callers that change books must notify it.
 * When a book has fewer than two tags, onBindViewHolder posts a check that swaps the tag line for
 * cate2 if it wraps.
 */
package com.teltavik.romance.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.romance.databinding.ItemHomeHotListBinding
import com.teltavik.romance.model.Book
import com.yqxs.zsdrsdy.R
import app.common.loadCover

class HomeHotBookAdapter(
    private val onItemClick: (Book) -> Unit
) : RecyclerView.Adapter<HomeHotBookAdapter.BookViewHolder>() {

    /**
     * Read by position in onBindViewHolder and by getItemCount, so its size sets the row count.
     */
    val books = ArrayList<Book>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_home_hot_list, parent, false)
        return BookViewHolder(ItemHomeHotListBinding.bind(v))
    }

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        val book = books[position]
        val holderBinding = holder.binding
        holderBinding.cover.loadCover(book.cover)
        holderBinding.title.text = book.title

        // 标签少于两个时，布局完成后检查是否换行
        val tagStr = book.tags.distinct().joinToString(" · ")
        holderBinding.category.text = tagStr
        // The bound book is stored as the view tag so the posted check below can compare by
        // identity.
        holderBinding.category.tag = book
        if (book.tags.size < 2) {
            // post runs after the current layout pass, so layout.lineCount reflects the text just
            // set.
            holderBinding.category.post(Runnable {
                // The post may run after the holder is rebound to another book; the tag tells
                // whether the line still shows this book.
                if (holderBinding.category.tag === book && holderBinding.category.layout.lineCount > 1) {
                    // 字数过多 放在一行的放不下 换行了
                    holderBinding.category.text = book.cate2
                }
            })
        }

        // The listener captures the book bound here, and a rebind replaces it.
        holderBinding.root.setOnClickListener {
            onItemClick(book)
        }
    }

    override fun getItemCount(): Int = books.size
    /**
     * 书籍在线热门
     */
    class BookViewHolder(val binding: ItemHomeHotListBinding) : RecyclerView.ViewHolder(binding.root)
}
