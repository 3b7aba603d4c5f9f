/*
 * Displays a flat, mixed list of title, category and tag entries using two view types. Type 0 is
 * for `TitleItem` and type 1 is for everything else. Titles use `ItemCategoryTitleBinding`, and
 * all other entries share `ItemCategoryBinding`. Binding pairs each item class with the matching
 * holder and sets its text. Only non-title rows get a `RowClickListener` carrying the raw item.
 * `items` drives both the count and the view types.
 */
package com.teltavik.romance.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.RowClickListener
import com.teltavik.romance.databinding.ItemCategoryBinding
import com.teltavik.romance.databinding.ItemCategoryTitleBinding
import com.teltavik.romance.model.remote.CategoryIndexBean

class HomeCategoryAdapter(
    val onItemClick: (Any) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var categories: List<CategoryIndexBean.Data> = emptyList()
    var items: List<Any> = emptyList()

    data class TitleItem(val title: String)

    data class CategoryItem(val text: String)

    data class TagItem(val text: String)


    // ViewHolder for the title item
    class TitleViewHolder(val binding: ItemCategoryTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    // ViewHolder for the category and tag items
    class TagViewHolder(val binding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        // Any object that is not a `TitleItem` maps to type 1. Even unknown classes get a
        // `TagViewHolder`.
        return when (items[position]) {
            is TitleItem -> 0
            is CategoryItem -> 1
            is TagItem -> 1
            else -> 1
        }
    }

    // Create view holders for different types of items
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding =
                    ItemCategoryTitleBinding.inflate(layoutInflater, parent, false)
                TitleViewHolder(binding)
            }

            else -> {
                val binding = ItemCategoryBinding.inflate(layoutInflater, parent, false)
                TagViewHolder(binding)
            }
        }
    }

    // Bind data to view holders
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An item with no matching branch leaves the holder's text unchanged. A recycled row would
        // then show its previous text.
        val item = items[position]
        if (item is TitleItem && holder is TitleViewHolder) {
            holder.binding.root.text = item.title
        } else if (item is CategoryItem && holder is TagViewHolder) {
            holder.binding.root.text = item.text
        } else if (item is TagItem && holder is TagViewHolder) {
            holder.binding.root.text = item.text
        }

        (holder as? TagViewHolder)?.binding?.root
            ?.setOnClickListener(RowClickListener(10, this@HomeCategoryAdapter, item))
    }

    override fun getItemCount(): Int = items.size

}
