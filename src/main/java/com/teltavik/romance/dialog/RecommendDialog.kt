package com.teltavik.romance.dialog

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.teltavik.romance.databinding.DialogNewUserRecommendBinding
import com.teltavik.romance.list.adapter.UserRecommendDialogAdapter
import com.teltavik.romance.model.Book
import com.teltavik.romance.model.RecommendList
import com.yqxs.zsdrsdy.R

/**
 * Offers the books the sync call returned: an old user's saved shelf (all of it, with the chapter
 * reached), or recommendations for a new device (each one can be unticked). Confirm passes the
 * chosen books on, cancel reports the refusal; both close the dialog.
 */
class RecommendDialog(
    activity: Activity,
    private val recommendList: RecommendList,
    private val onConfirm: (List<Book>) -> Unit,
    private val onCancel: () -> Unit
) : BaseDialog(activity) {
    private lateinit var binding: DialogNewUserRecommendBinding

    override fun getLayoutId() = R.layout.dialog_new_user_recommend

    override fun bindViews(root: View) {
        binding = DialogNewUserRecommendBinding.bind(root)
        // The dialog is not cancelable, so back or an outside tap cannot close it. Only the two
        // buttons close it, and each runs its callback first.
        setCancelable(false)
        binding.textView1.setOnClickListener {
            onCancel()
            dismiss()
        }
        binding.textView2.setOnClickListener {
            val books = recommendList.data
            // An old user gets the whole list whatever its check flags say. A new device gets only
            // ticked books, which can be an empty list.
            onConfirm(if (recommendList.isOldUser) books else books.filter { it.check })
            dismiss()
        }
    }

    /**
     * Texts and the list are set at show time, from isOldUser as it is then.
     */
    override fun show() {
        val oldUser = recommendList.isOldUser
        binding.titleText.setText(if (oldUser) R.string.recommend_title_old else R.string.recommend_title_new)
        binding.textView.setText(if (oldUser) R.string.recommend_desc_old else R.string.recommend_desc_new)
        // Books are laid out in a grid of three columns.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        // The adapter's flag is true only for a new device.
        binding.recyclerView.adapter = UserRecommendDialogAdapter(context, recommendList.data, !oldUser)
        super.show()
    }
}
