/*
 * Shows a grid of book categories for one sex value passed in the fragment arguments, loaded
 * through HomeCategoryViewModel. onCreateView stores the sex on the view model and starts the load
 * before inflating the view. onViewCreated sets up the adapter, a three-column grid, the retry
 * action and the state observer. A successful result is flattened into title rows followed by item
 * rows, and each item click logs an analytics event before opening a book list for that sex and
 * text.
 */
package com.teltavik.romance.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import analytics.Analytics
import com.teltavik.romance.activity.CategoryBookListActivity
import com.teltavik.romance.activity.TagBookListActivity
import com.teltavik.romance.base.BaseFragment
import com.teltavik.romance.databinding.FragmentCategoryBinding
import com.teltavik.romance.list.adapter.HomeCategoryAdapter
import com.teltavik.romance.viewmodel.HomeCategoryState
import com.teltavik.romance.viewmodel.HomeCategoryViewModel
import app.common.DensityHelper

class CategoryFragment : BaseFragment() {

    companion object {
        /**
         * Used only when the fragment has no arguments bundle. In the analytics calls, 0 is
         * reported as "M" and any other value as "F".
         */
        const val DEFAULT_SEX = 0
    }

    private var _binding: FragmentCategoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it after _binding is cleared
     * throws.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<HomeCategoryViewModel>()
    /**
     * Created once per fragment instance, so the same adapter is reused if the view is recreated.
     */
    private val adapter by lazy {
        HomeCategoryAdapter { item ->
            when (item) {
                is HomeCategoryAdapter.CategoryItem -> {
                    Analytics.logEvent(
                        "index_sort_click", "tab",
                        if (viewModel.sex == 0) "M" else "F",
                        "data",
                        "cate_" + DensityHelper.format(item.text)
                    )
                    // Category items open a list with "sex" and "major" extras, while tag items
                    // below go through TagBookListActivity.start.
                    val context = requireContext()
                    val intent = Intent(context, CategoryBookListActivity::class.java)
                    intent.putExtra("sex", viewModel.sex)
                    intent.putExtra("major", item.text)
                    context.startActivity(intent)
                }

                is HomeCategoryAdapter.TagItem -> {
                    Analytics.logEvent(
                        "index_sort_click", "tab",
                        if (viewModel.sex == 0) "M" else "F",
                        "data",
                        "tag_" + DensityHelper.format(item.text)
                    )
                    TagBookListActivity.start(
                        requireContext(),
                        viewModel.sex,
                        item.text
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing "sex" key gives 0 from getInt, and DEFAULT_SEX applies only when arguments
        // itself is null.
        viewModel.sex = arguments?.getInt("sex", 0) ?: DEFAULT_SEX
        viewModel.getCategory()

        _binding = FragmentCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view alive.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        Analytics.logEvent(
            "index_sort_show", "tab",
            if (viewModel.sex == 0) "M" else "F"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter

        val numColumns = 3
        val gridLayoutManager = GridLayoutManager(requireContext(), numColumns)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With three columns, every other item takes one span, so three of them fit on
                // each row below a full-width title.
                val viewType = binding.recyclerView.adapter?.getItemViewType(position)
                return if (viewType == 0) 3 else 1  // view type 0 spans the full row
            }
        }

        // Retry repeats the same load for the sex already stored on the view model.
        binding.loadingView2.retryListener = View.OnClickListener { viewModel.getCategory() }
        binding.recyclerView.layoutManager = gridLayoutManager

        viewModel.data.observe(viewLifecycleOwner) { state ->
            when (state) {
                is HomeCategoryState.Error -> {
                    binding.loadingView2.showError()
                }

                is HomeCategoryState.Success -> {
                    val data = state.data
                    val categoryData = data?.data
                    // A null response, a null list and an empty list all show the empty state.
                    if (categoryData.isNullOrEmpty()) {
                        binding.loadingView2.showEmpty()
                    } else {
                        binding.loadingView2.showContent()
                        adapter.categories = categoryData
                        // For example, categories [A: x, y] and [B: z] become Title(A),
                        // CategoryItem(x), CategoryItem(y), Title(B), TagItem(z). Only the first
                        // category's tags become CategoryItem.
                        val newData = categoryData.flatMapIndexed { index, category ->
                            if (index == 0) {
                                return@flatMapIndexed listOf(HomeCategoryAdapter.TitleItem(category.name)) +
                                        category.tags.map { HomeCategoryAdapter.CategoryItem(it) }
                            } else {
                                return@flatMapIndexed listOf(HomeCategoryAdapter.TitleItem(category.name)) +
                                        category.tags.map { HomeCategoryAdapter.TagItem(it) }
                            }
                        }

                        // 更新数据
                        adapter.items = newData
                        // The whole list is rebound, because items was replaced without any
                        // per-row change notifications.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
