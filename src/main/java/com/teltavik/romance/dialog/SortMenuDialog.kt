package com.teltavik.romance.dialog

import android.content.Context
import android.view.View
import app.util.PreferenceStore
import com.teltavik.romance.databinding.DialogBookshelfSortBinding
import com.yqxs.zsdrsdy.R

/**
 * The shelf order: by reading time (KEY_UPDATE_TYPE 1, the default) or by update time (0).
 * Picking one calls [onSort] with that value and closes the dialog.
 */
class SortMenuDialog(context: Context, private val onSort: (Int) -> Unit) : BaseDialog(context) {
    /**
     * Set in bindViews, which runs before either button can be tapped, so the lateinit is always
     * assigned by then.
     */
    private lateinit var binding: DialogBookshelfSortBinding

    override fun getLayoutId() = R.layout.dialog_bookshelf_sort

    override fun bindViews(root: View) {
        binding = DialogBookshelfSortBinding.bind(root)
        // Any stored value other than 0 counts as reading-time order, so a missing key, which
        // defaults to 1, checks the first button.
        val byRead = PreferenceStore.getInstance().getInt("KEY_UPDATE_TYPE", 1) != 0
        binding.radioGroup.check(if (byRead) R.id.radioButton1 else R.id.radioButton2)
        binding.radioButton1.setOnClickListener { sort(1) }
        binding.radioButton2.setOnClickListener { sort(0) }
    }

    private fun sort(type: Int) {
        // The callback runs before dismiss, while the dialog is still showing.
        onSort(type)
        dismiss()
    }
}
