/*
 * Shows a ranking screen for one sex: a row of rank-type tabs fed by a view model shared with the
 * activity, and a book list fed by this fragment's own view model. When the shared rank types
 * arrive, the fragment picks the m or f list, fills the tab adapter and requests the book list for
 * the start type or the first type. List results switch the loading view between empty, content
 * and error. Retry fetches either the types or the current list again. Tab and book clicks log
 * analytics events, and a book click opens that book's info screen.
 */
package com.teltavik.romance.fragment

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.teltavik.romance.activity.BookInfoActivity
import com.teltavik.romance.base.BaseFragment
import com.teltavik.romance.databinding.FragmentRankBinding
import com.teltavik.romance.list.adapter.RankListAdapter
import com.teltavik.romance.list.adapter.RankTypeAdapter
import com.teltavik.romance.viewmodel.RankListState
import com.teltavik.romance.viewmodel.RankShareViewModel
import com.teltavik.romance.viewmodel.RankTypeState
import com.teltavik.romance.viewmodel.RankViewModel
import com.yqxs.zsdrsdy.R

class RankFragment : BaseFragment() {

    private var binding: FragmentRankBinding? = null
    private val sharedViewModel by activityViewModels<RankShareViewModel>()

    private val viewModel by viewModels<RankViewModel>()

    private val sex by lazy {
        // Falls back to 0 when there are no arguments or no "sex" key; 0 selects the m lists and
        // the "m_" analytics prefix.
        arguments?.getInt("sex", DEFAULT_INDEX) ?: 0
    }

    private val startType by lazy {
        arguments?.getString("startType")
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentRankBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view is not held; any later binding!! access would throw until
        // onCreateView runs again.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // If the current type is not among the loaded rank types (for example, before they
        // arrive), the tab name falls back to a string resource.
        val name =
            viewModel.rankTypes.find { it.id == viewModel.currentType }?.name
                ?: getString(R.string.rankingthree)
        Analytics.logEvent("rank_list_show","tab",if (viewModel.sex == 0) "m_$name" else "f_$name")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copied into the view model here, before onResume reads viewModel.sex to pick the "m_" or
        // "f_" prefix.
        viewModel.sex = sex
        binding!!.rankType.adapter = typeAdapter
        binding!!.rankType.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexWrap = FlexWrap.NOWRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.SPACE_BETWEEN
            alignItems = AlignItems.CENTER
        }
        sharedViewModel.data.observe(viewLifecycleOwner) {
            if (it is RankTypeState.Success) {
                // For example, sex 1 takes the f list; a null response or a null list becomes an
                // empty list.
                val item = (if (sex == DEFAULT_INDEX) it.data?.data?.m else it.data?.data?.f) ?: listOf()
                viewModel.rankTypes = item
                typeAdapter.data = item
                typeAdapter.setSelectedId(startType)
                typeAdapter.notifyDataSetChanged()

                // Data is empty
                if (viewModel.rankTypes.isNullOrEmpty()) {
                    binding!!.loading.showEmpty()
                    return@observe
                }

                // Data is not empty
                binding!!.loading.showLoading()
                if (startType.isNullOrEmpty()) {
                    // The list is non-empty here because the empty case returned above, so index 0
                    // exists.
                    viewModel.getRankList(item[DEFAULT_INDEX].id)
                } else {
                    viewModel.getRankList(startType!!)
                }
            }
        }
        viewModel.data.observe(viewLifecycleOwner) {
            if (it is RankListState.Success) {
                if (it.data?.data.isNullOrEmpty()) {
                    binding!!.loading.showEmpty()
                } else {
                    // A new mutable copy replaces the adapter's books, and the whole list is
                    // redrawn.
                    listAdapter.books = it.data?.data?.toMutableList() ?: arrayListOf()
                    listAdapter.notifyDataSetChanged()

                    // data is success & not empty
                    binding!!.loading.showContent()
                }
            } else if (it is RankListState.Error) {
                binding!!.loading.showError()
            }
        }
        binding!!.recyclerview.adapter = listAdapter

        // 重试
        binding!!.loading.onRetry = {
            val id = viewModel.currentType
            if (id.isNullOrEmpty()) {
                // With no current type, retry starts over from the shared rank types, whose
                // observer then requests a list.
                sharedViewModel.getRankType()
            } else {
                viewModel.getRankList(id)
            }
        }
    }

    private val typeAdapter by lazy {
        RankTypeAdapter(requireContext(), viewModel.rankTypes) {
            // A tab click logs the clicked type's name, shows loading, and fetches that type's
            // list; the result comes back through the viewModel.data observer.
            Analytics.logEvent("rank_list_show","tab",if (viewModel.sex == 0) "m_${viewModel.getRankName(it.id)}" else "f_${viewModel.getRankName(it.id)}")
            binding!!.loading.showLoading()
            viewModel.getRankList(it.id)
        }
    }

    private val listAdapter by lazy {
        RankListAdapter(requireContext()) {
            // When there is no current type, the logged name comes from the first rank type's id.
            Analytics.logEventWithExtra("rank_list_click","tab",if (sex == 0) "m_${viewModel.getRankName(viewModel.currentType ?: viewModel.rankTypes[0].id)}" else "f_${viewModel.getRankName(viewModel.currentType ?: viewModel.rankTypes[0].id)}","book_id",it._id)
            BookInfoActivity.start(requireContext(), it._id)
        }
    }
}
