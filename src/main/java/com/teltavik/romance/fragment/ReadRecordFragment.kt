/*
 * Shows the user's reading history in a RecyclerView fed by the activity-scoped MainViewModel.
 * onResume asks the view model to reload the records and logs how many books carry the read-record
 * flag. The observer registered in onViewCreated pushes each new list into the adapter and
 * switches the loading view between its empty and content states. The adapter's callbacks open a
 * book in the reader, collect it through the view model, or show a popup with detail and delete
 * actions anchored to the item view.
 */
package com.teltavik.romance.fragment

import android.graphics.drawable.PaintDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.activityViewModels
import com.teltavik.romance.TouchDispatchListener
import com.teltavik.romance.activity.ReadBookActivity
import com.teltavik.romance.base.BaseFragment
import com.teltavik.romance.dao.BookDao
import com.teltavik.romance.databinding.FragmentReadRecordBinding
import com.teltavik.romance.list.adapter.ReadRecordAdapter
import com.teltavik.romance.viewmodel.MainViewModel
import app.book.store.DaoManager
import analytics.Analytics
import app.common.DensityHelper
import app.common.PopupPositionCalculator
import com.yqxs.zsdrsdy.R

class ReadRecordFragment : BaseFragment() {

    companion object {
        /** Type of the history popup's touch interceptor (TouchDispatchListener type 3). */
        const val popupTouchType = 3
    }

    /**
     * activityViewModels scopes this to the host activity, so the bookRecords LiveData outlives
     * this fragment's view.
     */
    val viewModel: MainViewModel by activityViewModels()

    /**
     * Lazy because requireContext needs an attached fragment; it is first touched in
     * onViewCreated. Callbacks in order: open the book, collect it, show the item popup.
     */
    private val adapter by lazy {
        ReadRecordAdapter(emptyList(), requireContext(), { book ->
            Analytics.logEvent("index_shelf_click_book", "book_id", book._id)
            book.readed = true
            ReadBookActivity.start(requireActivity(), book, false)
        }, { book ->
            viewModel.collectBook(book)
        }, { book, view ->
            // Inflate the popup item layout
            val popupView = LayoutInflater.from(requireContext()).inflate(R.layout.popup_read_record_item, null)

            // Measure the content so its height is known for positioning
            popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

            // Create the PopupWindow
            val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            // With a background drawable set, outside touches dismiss the popup.
            popupWindow.isOutsideTouchable = true
            popupWindow.isTouchable = true
            popupWindow.isFocusable = true

            // Set a transparent background drawable
            popupWindow.setBackgroundDrawable(PaintDrawable(0))

            // Calculate the position of the popup window
            val positionCoordinates = PopupPositionCalculator.calculate(view, popupView)

            // Set a touch interceptor
            popupWindow.setTouchInterceptor(TouchDispatchListener(popupTouchType))

            // The last argument selects the action: 0 for detail, 1 for delete.
            popupView.findViewById<View>(R.id.detail)!!.setOnClickListener(ReadRecordClickListener(this, book, popupWindow, 0))
            popupView.findViewById<View>(R.id.delete)!!.setOnClickListener(ReadRecordClickListener(this, book, popupWindow, 1))


            // Adjust the y-coordinate based on the flipping state of the popup window
            val adjustedY = if (positionCoordinates.flipped) {
                // The flipped branch adds the measured popup height, which is why the view was
                // measured first. For example, with y=800, a popup height of 120, an item height
                // of 100 and 5dp at 15px, this gives 800+120-50-15=855; unflipped it gives 735.
                positionCoordinates.coordinates[1] + popupView.measuredHeight - view.height / 2 - DensityHelper.dpToPx(5)
            } else {
                positionCoordinates.coordinates[1] - view.height / 2 - DensityHelper.dpToPx(5)
            }

            // Show the popup window at the calculated position
            popupWindow.showAtLocation(view, Gravity.TOP or Gravity.START, positionCoordinates.coordinates[0], adjustedY)
        })
    }

    /**
     * Valid only between onCreateView and onDestroyView; the !! accesses rely on that window.
     */
    private var binding: FragmentReadRecordBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentReadRecordBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is reloaded after returning from the reader.
        viewModel.getReadRecord()

        // The count query runs synchronously here and is logged as a string.
        Analytics.logEvent("index_shelf_show", "data",DaoManager.instance().bookDao.queryBuilder()
            .where(BookDao.Properties.ReadRecordFlag.eq(true))
            .count().toInt().toString(), "tab", "history")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.recyclerview.adapter = adapter

        // viewLifecycleOwner detaches the observer when the view is destroyed, before binding
        // becomes null.
        viewModel.bookRecords.observe(viewLifecycleOwner) {
            adapter.data = it
            adapter.notifyDataSetChanged()

            if (it.isEmpty()) {
                binding!!.loading.showEmpty()
            } else {
                binding!!.loading.showContent()
            }
        }

    }

}
