/*
 * Hosts a screen built around a swipeable pager, whose selected page is mirrored by four radio
 * buttons that also select pages when clicked. onCreate wires the pager and buttons, asks
 * MainViewModel for configs and books, and shows the rating, update and old-app dialogs. It also
 * observes SyncViewModel so that a recommendation dialog is built when synced data arrives; that
 * dialog is shown only when none of the other three is showing. A local broadcast receiver,
 * registered in onCreate and removed in onDestroy, lets other code lock swiping, hide the
 * navigation card or jump to a page.
 */
package com.teltavik.romance

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBindings
import com.teltavik.romance.activity.TalkUsActivity
import com.teltavik.romance.base.BaseActivity
import com.teltavik.romance.databinding.ActivityRomanceMainBinding
import com.teltavik.romance.dialog.RatingDialog
import com.teltavik.romance.dialog.RecommendDialog
import com.teltavik.romance.dialog.OldAppDialog
import com.teltavik.romance.dialog.UpdateDialog
import com.teltavik.romance.list.MainActivityAdapter
import com.teltavik.romance.utils.doOnPageSelected
import com.teltavik.romance.view.CustomViewPager
import com.teltavik.romance.viewmodel.MainViewModel
import com.teltavik.romance.viewmodel.SyncViewModel
import com.yqxs.zsdrsdy.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import rating.RatingHelper
import app.common.openAppStore
import app.common.PopupPositionCalculator
import analytics.Analytics

/**
 * Page index reached through radioButton4, matching page 0 in the page-selected handler in
 * onCreate.
 */
private const val defaultIndex: Int = 0

@SuppressLint("NonConstantResourceId")
class RomanceMainActivity : BaseActivity(), RatingDialog.RatingCallback {
    /**
     * RatingDialog callback that opens the store listing for the package name given here.
     */
    override fun onRate() {
        openAppStore(this, "com.yqxs.zsdrsdy")
    }

    /**
     * The other RatingDialog choice opens TalkUsActivity instead of the store.
     */
    override fun onLater() {
        val intent = Intent(this, TalkUsActivity::class.java)
        startActivity(intent)
    }

    // 使用 viewModels() 获取 ViewModel 实例
    private val syncViewModel: SyncViewModel by viewModels()
    // 使用 viewModels() 获取 ViewModel 实例
    private val mainViewModel: MainViewModel by viewModels()
    lateinit var binding: ActivityRomanceMainBinding
    /**
     * The dialogs are kept as fields so the sync observer can check whether any of them is showing
     * before it shows the recommendation dialog.
     */
    var firstDialog: OldAppDialog? = null
    var secondDialog: UpdateDialog? = null
    var permissionDialog: RatingDialog? = null
    var recommendDialog: RecommendDialog? = null
    /**
     * Removes every attached fragment in one transaction before recreating.
     * commitAllowingStateLoss lets the commit go through even after state has been saved, and any
     * exception is swallowed so super.recreate still runs.
     */
    override fun recreate() {
        try{
            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            val frgList = supportFragmentManager.fragments
            if (frgList.isNotEmpty()) {
                for (frag in frgList) {
                    ft.remove(frag)
                }
            }
            ft.commitAllowingStateLoss()
        }catch (ex:Exception){

        }
        super.recreate()

    }

    private val intentFilter = IntentFilter().apply {
        addAction("manage_bookshelf")
        addAction("manage_bookshelf_end")
        addAction("ACTION_GO")
    }
    override fun getLayoutId() = R.layout.activity_romance_main
    override fun bindView(view: View) {
        // id always holds the last ID looked up, so when a lookup returns null the exception below
        // names that view. For example, if the category button is absent, the message names
        // R.id.category.
        var id = R.id.bookshelf
        val bookshelf = ViewBindings.findChildViewById<RadioButton>(view, id)
        if (bookshelf != null) {
            id = R.id.category
            val category = ViewBindings.findChildViewById<RadioButton>(view, id)
            if (category != null) {
                id = R.id.mine
                val mine = ViewBindings.findChildViewById<RadioButton>(view, id)
                if (mine != null) {
                    id = R.id.nav_container
                    val navContainer = ViewBindings.findChildViewById<CardView>(view, id)
                    if (navContainer != null) {
                        id = R.id.shop
                        val shop = ViewBindings.findChildViewById<RadioButton>(view, id)
                        if (shop != null) {
                            id = R.id.tab
                            // The RadioGroup only has to exist; it is not passed into the binding.
                            if (ViewBindings.findChildViewById<RadioGroup>(view, id) != null) {
                                id = R.id.viewpager
                                val viewPager = ViewBindings.findChildViewById<CustomViewPager>(view, id)
                                if (viewPager != null) {
                                    binding = ActivityRomanceMainBinding(
                                        view as LinearLayoutCompat,
                                        bookshelf,
                                        category,
                                        mine,
                                        navContainer,
                                        shop,
                                        viewPager
                                    )
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private val bookshelfReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when {
                // While the bookshelf is being edited, swiping between pages is disabled and the
                // navigation card is hidden; the end action restores both.
                intent?.action == "manage_bookshelf" -> {
                    Analytics.track("index_shelf_edit_show")
                    binding.viewPager.setScrollable(false)
                    binding.cardView.visibility = View.GONE
                }

                intent?.action == "manage_bookshelf_end" -> {
                    binding.viewPager.setScrollable(true)
                    binding.cardView.visibility = View.VISIBLE
                }

                intent?.action == "ACTION_GO" -> {
                    val page = intent.getIntExtra("page", -1)
                    // -1 means the extra was absent. Pages at or beyond the adapter count are
                    // ignored, so with four pages, page 4 does nothing and page 2 jumps there
                    // without animation.
                    if (page != -1 && page < (binding.viewPager.adapter?.count ?: 0)) {
                        binding.viewPager.setCurrentItem(page, false)
                    }
                }
            }
        }
    }

    fun showRecommendDialogOnce(){
        // isShowing == false is false while recommendDialog is null, so nothing happens until the
        // observer has built the dialog. Setting MMApp.initialized makes later calls skip for as
        // long as that flag stays true.
        if (recommendDialog?.isShowing == false && !MMApp.initialized) {
            recommendDialog?.show()
            MMApp.initialized = true
        }
    }
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the window draws behind the system bars; the insets
        // listener below pads the root layout instead.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        // Registered before anything else runs, so broadcasts sent while the pages load are
        // already handled.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(bookshelfReceiver, intentFilter)
        PopupPositionCalculator.adjust(this)

        mainViewModel.getConfigs()
        mainViewModel.getBooks()
        // binding is lateinit and is first read here, so bindView must have filled it during
        // super.onCreate, or this line throws UninitializedPropertyAccessException.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, WindowInsetsPadder(this))
        binding.viewPager.adapter = MainActivityAdapter(this)
        // Keeps pages up to four positions away from the current one alive instead of destroying
        // them when the user swipes away.
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.doOnPageSelected { position ->
            when (position) {
                0 -> {
                    binding.radioButton4.isChecked = true
                }

                1 -> {
                    binding.radioButton2.isChecked = true
                }

                2 -> {
                    binding.radioButton1.isChecked = true
                }

                3 -> {
                    binding.radioButton3.isChecked = true
                }
            }
        }
        // The click listeners use the same page-to-button mapping as the page-selected handler
        // above, so clicking a button and swiping stay in step.
        val onMenuClick = MenuClickListener(this, defaultIndex)
        binding.radioButton4.setOnClickListener(onMenuClick)
        binding.radioButton2.setOnClickListener(MenuClickListener(this, 1))
        binding.radioButton1.setOnClickListener(MenuClickListener(this, 2))
        binding.radioButton3.setOnClickListener(MenuClickListener(this, 3))

        val ratingH = RatingHelper.getInstance()
        // getInstance is force-unwrapped, so a null helper crashes here.
        if (ratingH!!.shouldShow(this)) {
            permissionDialog = RatingDialog(this)
            permissionDialog?.setCallback(this)
            permissionDialog?.show()
            // Each dialog gets its own PopupDismissListener with a distinct number.
            permissionDialog?.setOnDismissListener(PopupDismissListener(this, 2))
        }
        if (secondDialog == null) {
            secondDialog = UpdateDialog(this)

        }
        // The update and old-app dialogs are created if needed and shown on every onCreate; the
        // rating dialog is shown only when RatingHelper allows it.
        secondDialog?.setOnDismissListener(PopupDismissListener(this, 1))
        secondDialog?.show()
        if (firstDialog == null) {
            firstDialog = OldAppDialog(this)
        }
        firstDialog?.setOnDismissListener(PopupDismissListener(this, 3))
        firstDialog?.show()
        // Fires on each new value. A null or empty list is ignored, and so is any value that
        // arrives while a recommendation dialog is already showing.
        syncViewModel.syncData.observe(this) { bookList ->
            if (!bookList?.data.isNullOrEmpty()) {
                if (recommendDialog?.isShowing == true) {
                    return@observe
                }


                // 弹出对话框，传入数据
                recommendDialog = RecommendDialog(
                    this,
                    bookList!!,
                    { books ->
                        syncViewModel.confirm(books)
                        // Books are reloaded after confirming, and the pager jumps to page 2 only
                        // if at least one book was chosen.
                        mainViewModel.getBooks()
                        if (books.isNotEmpty()) {
                            this.binding.viewPager.setCurrentItem(2, false)

                        }
                    },
                    {
                        // Dismissing the dialog without confirming tells SyncViewModel to cancel.
                        syncViewModel.cancel()
                    }
                )
                // If any startup dialog is still up, the new dialog is stored but neither shown
                // nor given a dismiss listener here.
                if(firstDialog?.isShowing != true && secondDialog?.isShowing != true && permissionDialog?.isShowing != true){
                    recommendDialog?.setOnDismissListener(PopupDismissListener(this, 0))
                    showRecommendDialogOnce()
                }
            }
        }
        lifecycleScope.launch {
            // lifecycleScope runs on the immediate main dispatcher, so without yield, sync would
            // start inside onCreate; suspending once defers it until the current main-thread work
            // finishes.
            yield()
            syncViewModel.sync()
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(bookshelfReceiver)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A page extra selects that page directly, without the adapter-count check that the
        // ACTION_GO broadcast applies.
        val page = if (intent == null) -1 else intent.getIntExtra("page", -1)
        if (page != -1) {
            binding.viewPager.setCurrentItem(page, false)
        }
        // Each new intent triggers another sync, which can feed the observer a new recommendation
        // list.
        syncViewModel.sync()
    }

    override fun onResume() {
        super.onResume()
    }
}
