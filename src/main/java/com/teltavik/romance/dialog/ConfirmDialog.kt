package com.teltavik.romance.dialog

import android.content.Context
import android.view.View
import com.teltavik.romance.databinding.DialogRemoveBookBinding
import com.yqxs.zsdrsdy.R

/**
 * Asks before removing books from the shelf; confirming calls [onConfirm] with whether the
 * "also delete the downloaded chapters" box is ticked.
 */
class ConfirmDialog(context: Context, private val onConfirm: (Boolean) -> Unit) : BaseDialog(context) {
    private lateinit var binding: DialogRemoveBookBinding

    override fun getLayoutId() = R.layout.dialog_remove_book

    override fun bindViews(root: View) {
        binding = DialogRemoveBookBinding.bind(root)
        binding.removeText.setOnClickListener {
            // The box is read at tap time, so its state when confirming is what gets passed.
            onConfirm(binding.select.isChecked)
            dismiss()
        }
        binding.textView.setOnClickListener { dismiss() }
    }
}
