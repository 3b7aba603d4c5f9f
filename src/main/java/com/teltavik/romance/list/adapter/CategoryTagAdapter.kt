/*
 * Renders a row of tag chips and highlights the one whose `key()` equals `selectedTag.key()`.
 * Visible text comes from `label()`, while matching uses `key()`, so two strings with different
 * labels but the same key count as selected. Each bind sets both the selected and the unselected
 * styling, so recycled chips never keep stale colours. Clicks go to a `TagClickListener` that
 * holds the adapter and the bound position.
 */
package com.teltavik.romance.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.romance.MMApp
import com.teltavik.romance.databinding.ItemCategoryTagBinding
import com.yqxs.zsdrsdy.R
import com.teltavik.romance.list.adapter.TagClickListener
import app.common.key
import app.common.label

class CategoryTagAdapter(
    val onTagClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var tags: List<String> = emptyList()

    /**
     * Evaluated once, while `tags` is still the empty list, so it does not follow later changes to
     * `tags`. Callers must set it explicitly.
     */
    var selectedTag: String = tags.firstOrNull().orEmpty()

    override fun getItemCount(): Int = tags.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CustomViewHolder
        viewHolder.binding.apply {
            textView.text = tags[position].label()
            // Compares keys, not whole strings, so a tag counts as selected whenever its key
            // equals the key of `selectedTag`.
            val selected = tags[position].key() == selectedTag.key()
            textView.apply {
                if (selected) {
                    setBackgroundResource(R.drawable.shape_ff6263_r17_border)
                    setTextColor(
                        MMApp.appContext.resources.getColor(
                            R.color.color_FF6263
                        )
                    )
                } else {
                    setBackgroundResource(R.drawable.shape_r17_border)
                    setTextColor(
                        MMApp.appContext.resources.getColor(
                            R.color.color333333
                        )
                    )
                }
            }
            // The position is captured at bind time, so it is only correct until the list changes
            // without a rebind.
            root.setOnClickListener(TagClickListener(this@CategoryTagAdapter, position, 0))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCategoryTagBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CustomViewHolder(binding)
    }

    class CustomViewHolder(val binding: ItemCategoryTagBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }
}
