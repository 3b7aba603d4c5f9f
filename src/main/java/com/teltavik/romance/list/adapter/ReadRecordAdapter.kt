/*
 * Shows reading-history rows with cover, title, last read time, an action button and an update
 * badge. The button's state comes from BookDao2.isCollected, queried on every bind: collected
 * books get an open button, others a collect button. A tap on the row opens the book, and a long
 * press passes both the book and the pressed view. data is public and var, and the adapter never
 * notifies itself, so callers replacing it must notify.
 */
package com.teltavik.romance.list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.romance.databinding.ItemReadRecordBinding
import com.teltavik.romance.model.Book
import com.yqxs.zsdrsdy.R
import app.util.AppUtils
import app.book.store.BookDao2
import app.common.DateUtils
import app.common.loadCover

class ReadRecordAdapter(
    var data: List<Book>,
    private val context: Context,
    private val onOpenClick: (Book) -> Unit,
    private val onCollectClick: (Book) -> Unit,
    private val onItemLongClick: (Book, View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    class BookViewHolder(val binding: ItemReadRecordBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemReadRecordBinding.inflate(inflater, parent, false)
        return BookViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val book = data[position]
        // The cast holds because onCreateViewHolder only creates BookViewHolder, and any other
        // holder type would throw ClassCastException.
        val holderBinding = (holder as BookViewHolder).binding

        // 加载封面和书籍信息
        holderBinding.cover.loadCover(book.cover)

        holderBinding.title.text = AppUtils.formatTitle(book.title, true)
        holderBinding.readTime.text = DateUtils.formatTime(book.readTime)

        // Collected state is read at bind time, so after a collect the button changes only once
        // this row is rebound.
        if (BookDao2.isCollected(book._id)) {
            holderBinding.button.text = context.getString(R.string.open)
            holderBinding.button.setBackgroundResource(R.drawable.shape_border_333333_r16)
            holderBinding.button.setTextColor(context.resources.getColor(R.color.color333333))
            // Both branches set text, color, background and listener, so a reused holder keeps
            // nothing from the other state.
            holderBinding.button.setOnClickListener { onOpenClick(book) }
        } else {
            holderBinding.button.text = context.getString(R.string.collect)
            holderBinding.button.setTextColor(context.resources.getColor(R.color.colorPrimary))
            holderBinding.button.setBackgroundResource(R.drawable.shape_border_ff6263_r16)
            holderBinding.button.setOnClickListener { onCollectClick(book) }
        }


        // 处理更新状态显示
        holderBinding.tvBookUpdate.visibility = if (book.hasUp || book.willClearCache){
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        // 设置 item 点击事件
        holderBinding.root.setOnClickListener { onOpenClick(book) }
        // 设置长按事件
        holderBinding.root.setOnLongClickListener {
            onItemLongClick(book, it)
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    override fun getItemCount() = data.size
}
