package com.teltavik.romance.dialog

import android.content.Context
import android.view.View
import com.teltavik.romance.databinding.DialogSelectBinding
import com.yqxs.zsdrsdy.R

/**
 * A title and two options; picking one calls [onChoice] with its index (0 = option1,
 * 1 = option2) and closes the dialog. Set the texts and checkedItem before show().
 */
class ChoiceDialog(context: Context, private val onChoice: (Int) -> Unit) : BaseDialog(context) {
    // Assigned in bindViews, which BaseDialog's constructor calls before this class's own fields
    // are set up, so it has no initializer.
    private lateinit var binding: DialogSelectBinding

    var title: String = ""
    var option1: String = ""
    var option2: String = ""
    var checkedItem: Int = 0

    override fun getLayoutId() = R.layout.dialog_select

    override fun bindViews(root: View) {
        binding = DialogSelectBinding.bind(root)
        binding.radioButton1.setOnClickListener { choose(0) }
        binding.radioButton2.setOnClickListener { choose(1) }
        // This closes the dialog without calling onChoice.
        binding.textView2.setOnClickListener { dismiss() }
    }

    private fun choose(which: Int) {
        onChoice(which)
        dismiss()
    }

    /**
     * Texts are applied at show time, so properties set after construction take effect. Changes
     * made while the dialog is showing are not applied.
     */
    override fun show() {
        binding.textView1.text = title
        binding.radioButton1.text = option1
        binding.radioButton2.text = option2
        // Any checkedItem other than 0 selects option2.
        binding.radioGroup.check(if (checkedItem == 0) R.id.radioButton1 else R.id.radioButton2)
        super.show()
    }
}
