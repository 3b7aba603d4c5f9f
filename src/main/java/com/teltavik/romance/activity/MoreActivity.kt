package com.teltavik.romance.activity

import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import app.common.ToastUtils
import app.util.PreferenceStore
import com.teltavik.romance.SortOrderListener
import com.teltavik.romance.base.BaseActivity
import com.teltavik.romance.databinding.DialogClearCacheBinding
import com.teltavik.romance.dialog.BaseDialog
import com.teltavik.romance.dialog.ChooseDialog
import com.yqxs.zsdrsdy.R
import java.io.File

/**
 * Settings: the bookshelf order (read / update time, as the shelf's sort chooser) and clearing the
 * app's cache files, with their current values shown.
 */
class MoreActivity : BaseActivity() {
    private lateinit var sortValue: TextView
    private lateinit var cacheSize: TextView

    override fun getLayoutId() = R.layout.activity_more

    override fun bindView(view: View) {
        sortValue = view.findViewById<TextView>(R.id.sort_value)!!
        cacheSize = view.findViewById<TextView>(R.id.cache_size)!!
        view.findViewById<View>(R.id.back)!!.setOnClickListener { finish() }
        view.findViewById<View>(R.id.sort_order)!!.setOnClickListener { chooseSortOrder() }
        view.findViewById<View>(R.id.clear_cache)!!.setOnClickListener { confirmClearCache() }
    }

    override fun onResume() {
        super.onResume()
        showValues()
    }

    private fun showValues() {
        // A missing key reads as 1, so by read is the default; only 0 means by update time.
        val byRead = PreferenceStore.getInstance().getInt("KEY_UPDATE_TYPE", 1) != 0
        sortValue.setText(if (byRead) R.string.sort_as_read else R.string.sort_as_update)
        // Every file under cacheDir is summed recursively, each time the values are shown.
        cacheSize.text = Formatter.formatFileSize(this, sizeOf(cacheDir))
    }

    private fun chooseSortOrder() {
        val byRead = PreferenceStore.getInstance().getInt("KEY_UPDATE_TYPE", 1) != 0
        val dialog = ChooseDialog(this)
        dialog.titleText.setText(R.string.collorder)
        dialog.topText.setText(R.string.sort_as_read)
        dialog.bottomText.setText(R.string.sort_as_update)
        dialog.topText.isSelected = byRead
        dialog.bottomText.isSelected = !byRead
        dialog.setCallback(SortOrderListener())
        // The values are reshown after dismissal to pick up whatever SortOrderListener stored.
        dialog.setOnDismissListener { showValues() }
        dialog.show()
    }

    private fun confirmClearCache() {
        object : BaseDialog(this) {
            override fun getLayoutId() = R.layout.dialog_clear_cache

            override fun bindViews(root: View) {
                val binding = DialogClearCacheBinding.bind(root)
                binding.textView1.setOnClickListener { dismiss() }
                binding.textView2.setOnClickListener {
                    // Only the children are deleted and cacheDir itself remains; a null listing
                    // deletes nothing.
                    cacheDir.listFiles()?.forEach { it.deleteRecursively() }
                    ToastUtils.show(R.string.clear_cache_done)
                    showValues()
                    dismiss()
                }
            }
        }.show()
    }

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()
}
