package com.teltavik.romance.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.Analytics
import app.common.setImageFromUrl
import com.teltavik.romance.activity.BookInfoActivity
import com.teltavik.romance.base.BaseFragment
import com.teltavik.romance.databinding.FragmentInnerShopBinding
import com.teltavik.romance.list.adapter.HomeBottomBookAdapter
import com.teltavik.romance.list.adapter.HomeHotBookAdapter
import com.teltavik.romance.model.remote.HomeRecommendBean
import com.teltavik.romance.viewmodel.ShopState
import com.teltavik.romance.viewmodel.ShopViewModel
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.yqxs.zsdrsdy.R

/**
 * One sex's page of the store tab (argument "sex": 0 male, 1 female): search bar, banner, hot
 * books and finished books, from the cache first and then from the server.
 */
class InnerShopFragment : BaseFragment() {
    var binding: FragmentInnerShopBinding? = null
    val viewModel by viewModels<ShopViewModel>()

    /**
     * Created once per fragment, not once per view, so a rebuilt view reuses these adapters and
     * the books they already hold.
     */
    private val hotAdapter by lazy { HomeHotBookAdapter { openBook(it._id, "hot") } }
    private val endAdapter by lazy { HomeBottomBookAdapter { openBook(it._id, "end") } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentInnerShopBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // A missing arguments bundle or a missing key both give 0, the male page.
        viewModel.sex = arguments?.getInt("sex", 0) ?: 0
        binding.banner.viewTreeObserver.addOnGlobalLayoutListener(BannerLayoutListener(this))
        binding.headerLayout.setOnClickListener(InnerShopClickListener(this, 0))
        // The ?. leaves the tap unwired when the layout has no hot_more view.
        binding.root.findViewById<View>(R.id.hot_more)?.setOnClickListener(InnerShopClickListener(this, 1))
        binding.bottomLayout.setOnClickListener(InnerShopClickListener(this, 2))
        binding.loadingView.retryListener = InnerShopClickListener(this, 3)
        // Hot books fill three columns; finished books take one per row.
        binding.firstRecycler.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.firstRecycler.adapter = hotAdapter
        binding.secondRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.secondRecycler.adapter = endAdapter
        // Observed with the view's lifecycle, so no update reaches a destroyed view. The error
        // branch still reads this.binding, not the local from the old view.
        viewModel.data.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ShopState.Error -> this.binding?.loadingView?.showError()
                is ShopState.Success -> show(state.data)
            }
        }
        // Loading is shown before the request starts, so a result that arrives at once replaces
        // the loading state instead of being covered by it.
        binding.loadingView.showLoading()
        viewModel.getHomeData()
    }

    private fun show(bean: HomeRecommendBean) {
        // A result that arrives after onDestroyView is dropped.
        val binding = binding ?: return
        val data = bean.data
        // The page counts as empty only when all three lists are null or empty; one list with
        // books is enough to show the page.
        if (data == null || (data.hot.isNullOrEmpty() && data.end.isNullOrEmpty() && data.banner.isNullOrEmpty())) {
            binding.loadingView.showEmpty()
            return
        }
        // A null banner list becomes an empty banner, not an error.
        binding.banner.setAdapter(object : BannerImageAdapter<HomeRecommendBean.Data.Banner>(data.banner ?: listOf()) {
            override fun onBindView(holder: BannerImageHolder, banner: HomeRecommendBean.Data.Banner, position: Int, size: Int) {
                holder.imageView.setImageFromUrl(banner.cover)
                holder.imageView.setOnClickListener { openBook(banner.jump, "banner") }
            }
        })
        // The lists are replaced, not appended to, so a second result (cache, then server) does
        // not show its books twice.
        hotAdapter.books.clear()
        hotAdapter.books.addAll(data.hot ?: listOf())
        hotAdapter.notifyDataSetChanged()
        endAdapter.books.clear()
        endAdapter.books.addAll(data.end ?: listOf())
        endAdapter.notifyDataSetChanged()
        binding.loadingView.showContent()
    }

    private fun openBook(bookId: String?, from: String) {
        // The event is logged before the book opens; from tells banner, hot and end taps apart.
        Analytics.logEvent("index_store_click_book", "data", from, "book_id", bookId)
        BookInfoActivity.start(requireContext(), bookId)
    }
}
