package com.teltavik.romance.dialog

import android.content.Context
import android.view.View
import com.teltavik.romance.databinding.DialogClearRecordBinding
import com.yqxs.zsdrsdy.R

/**
 * Asks before emptying the reading history; confirming runs [onConfirm].
 */
class CleanHistoryDialog(context: Context, private val onConfirm: () -> Unit) : BaseDialog(context) {
    private lateinit var binding: DialogClearRecordBinding

    override fun getLayoutId() = R.layout.dialog_clear_record

    override fun bindViews(root: View) {
        binding = DialogClearRecordBinding.bind(root)
        // This closes the dialog without running onConfirm.
        binding.textView1.setOnClickListener { dismiss() }
        binding.textView2.setOnClickListener {
            // onConfirm runs before dismiss, while the dialog is still showing.
            onConfirm()
            dismiss()
        }
    }
}
