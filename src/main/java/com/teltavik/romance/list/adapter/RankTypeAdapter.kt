/*
 * Lists rank types as a single-choice row. The selected type gets drawables on both sides and a
 * highlight color. selectedId is the shared state: onBindViewHolder reads it, and setSelectedId
 * writes it. A click calls setSelectedId before onItemClick, so the highlight moves before the
 * caller reacts. Passing null selects the first item.
 */
package com.teltavik.romance.list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.romance.databinding.ItemRankTypeBinding
import com.teltavik.romance.model.RankTypeSmallBean
import com.yqxs.zsdrsdy.R
import app.common.formatName

class RankTypeAdapter(
    private val context: Context,
    var data: List<RankTypeSmallBean>,
    private val onItemClick: (RankTypeSmallBean) -> Unit
) :
    RecyclerView.Adapter<RankTypeAdapter.CustomViewHolder>() {
    /**
     * Stays null until setSelectedId runs, and while it is null no row is highlighted.
     */
    private var selectedId: String? = null

    class CustomViewHolder(val binding: ItemRankTypeBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_rank_type, parent, false)
        return CustomViewHolder(ItemRankTypeBinding.bind(v))
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        // Matching is by id, so items that share an id are highlighted together.
        val isSelected = selectedId == data[position].id
        val holderBinding = holder.binding

        if (isSelected) {
            holderBinding.text.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_rank_left,
                0,
                R.drawable.ic_rank_right,
                0
            )
            holderBinding.text.setTextColor(ContextCompat.getColor(context, R.color.color_FF6263))
        } else {
            // Unselected rows clear drawables and reset the color because holders are reused from
            // selected rows.
            holderBinding.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            holderBinding.text.setTextColor(ContextCompat.getColor(context, R.color.color333333))
        }
        holderBinding.text.text = data[position].name.formatName()
        // The click reads data[position] at click time, so it can hit a different item, or fail,
        // if data changes without a rebind. The tapped type becomes the highlighted one.
        holderBinding.root.setOnClickListener { setSelectedId(data[position].id); onItemClick(data[position]) }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * 设置选中状态
     * @param id
     */
    fun setSelectedId(id: String?) {
        // With empty data, firstOrNull gives null, so nothing is highlighted. This branch notifies
        // even when the selection is unchanged.
        if (id == null) {
            // 如果id为null，默认选择第一个
            selectedId = data.firstOrNull()?.id
            notifyDataSetChanged()
            return
        } else if (selectedId == id) {
            return
        }
        selectedId = id
        // Refreshes everything, because both the old and the new selected rows change and their
        // positions are not tracked.
        notifyDataSetChanged()
    }


}
