/*
 * Runs the book reading screen. A Book is handed over through a keyed static cache, and the
 * chapter presenter loads its chapter list. A NetPageLoader is then built on the ContentPage to
 * paginate and draw the text, and the bottom menu, style, music and chapter-drawer popups are
 * wired around it. Listening is driven by sending action intents to MusicService and reacting to
 * the broadcasts that MusicActionReceiver is registered for. The book's chapter and page,
 * pageLoader, readChapterCount, autoTurn and progressChanged are shared by the page callbacks, key
 * handling and receivers, and every page change writes the position back to storage. The music
 * receiver is registered in onCreate before super.onCreate and unregistered in onDestroy, while
 * the time and battery receiver exists only between onResume and onPause.
 */
package com.teltavik.romance.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdManager
import analytics.Analytics
import app.common.BarSizeHelper
import org.greenrobot.eventbus.EventBus
import butterknife.BindView
import butterknife.OnClick
import app.book.store.BookCache as BookHolder
import com.baidu.tts.client.SynthesizerTool
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.teltavik.romance.MMApp
import com.teltavik.romance.api.MMNetSend
import com.teltavik.romance.dao.BookDao
import com.teltavik.romance.dialog.ChapterDownloadDialog
import com.teltavik.romance.dialog.ChapterDownloadListener
import com.teltavik.romance.dialog.ExitConfirmDialog
import com.teltavik.romance.dialog.MenuPopup
import com.teltavik.romance.dialog.PermissionDialog
import com.teltavik.romance.list.adapter.ReadListAdapter
import com.teltavik.romance.model.Book
import com.teltavik.romance.model.pagebook.ChapterBody
import com.teltavik.romance.music.MusicService
import com.teltavik.romance.music.MusicPlayerController as MusicState
import com.teltavik.romance.page.ChapterListObserver
import com.teltavik.romance.page.ChapterRefreshObserver
import com.teltavik.romance.page.ContentPage
import com.teltavik.romance.page.NetPageLoader
import com.teltavik.romance.page.PageLoader
import com.teltavik.romance.page.TxtChapter
import com.teltavik.romance.page.animation.BaseAnimation
import com.teltavik.romance.page.animation.ScrollPageAnim
import com.teltavik.romance.page.bar.ImpressiveStatus
import com.teltavik.romance.page.data.ReadBookdSetting
import com.teltavik.romance.page.data.ReadCover
import com.teltavik.romance.view.LoadingWedgit
import com.teltavik.romance.view.fast.FastScrollRecyclerView
import com.teltavik.romance.view.popupread.BottomPopup
import com.teltavik.romance.view.popupread.GuidePopup
import com.teltavik.romance.view.popupread.MusicPopup
import com.teltavik.romance.view.popupread.StylePopup
import com.tradplus.ads.open.banner.TPBanner
import com.yqxs.zsdrsdy.R
import app.util.AppUtils
import app.util.NightModeHelper
import app.util.PreferenceStore
import contract.ChapterView
import contract.ChapterListContract as ReadPresenter
import app.book.store.BookDao2
import app.book.store.DaoManager
import event.BookshelfRefreshEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mvp.BasePresenter
import app.mvp.impl.ChapterListPresenter
import com.teltavik.romance.music.TtsConfig
import com.teltavik.romance.music.TtsResourceLoader
import app.common.DateUtils
import app.common.DisplayUtils
import app.common.PopupPositionCalculator
import app.common.ScreenBrightnessUtil
import app.common.ToastUtils
import java.io.File
import java.util.Calendar
import java.util.Collections

/**
 * Serves as the presenter's view and as the listener for the page loader, the chapter list adapter
 * and the bottom, music, style and menu popups, so most user and loader events arrive here as
 * callbacks.
 */
open class ReadBookActivity : TopStateActivity(), ChapterView, StylePopup.StylePopupListener,
    PageLoader.ReadPageListener, ReadListAdapter.OnChapterClickListener,
    BottomPopup.BottomPopupListener, View.OnClickListener,
    MusicPopup.MusicPopupListener, MenuPopup.MenuPopupListener {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        /**
         * Opens the reader for a book. With autoStartMusic true, onChapterLoaded skips the
         * first-use guide and starts listening once playable text exists.
         */
        @JvmStatic
        fun start(activity: Activity, book: Book, autoStartMusic: Boolean) {
            val intent = Intent(activity, ReadBookActivity::class.java)
            // The book travels through BookHolder.books rather than the intent; the intent carries
            // only the key, "BK_KEY" followed by the launch time in milliseconds, under "BKKEY",
            // which keeps keys distinct between launches.
            val key = "BK_KEY" + System.currentTimeMillis().toString()
            intent.putExtra("BKKEY", key)
            intent.putExtra("autoStartMusic", autoStartMusic)
            BookHolder.getInstance()
            BookHolder.books[key] = book
            activity.startActivity(intent)
        }

        /**
         * Moves the bottom seek bar to a chapter index; onPageChanged posts this call to the seek
         * bar's queue instead of setting the progress inline.
         */
        @JvmStatic
        fun setBottomProgress(mainActivity: ReadBookActivity, diff: Int) {
            mainActivity.bottomPopup.compatSeekBar.progress = diff
        }
    }

    @BindView(R.id.top_menu)
    lateinit var topMenuText: TextView
    @BindView(R.id.loading)
    lateinit var loading: LoadingWedgit

    @BindView(R.id.pageView)
    lateinit var contentPage: ContentPage

    @BindView(R.id.leftDrawerLayout)
    lateinit var leftDrawer: DrawerLayout

    @BindView(R.id.top)
    lateinit var topappbar: View
    var layoutManager: LinearLayoutManager? = null

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.toolbarsroot)
    lateinit var toolbarRoot: Toolbar

    @BindView(R.id.refreshCHapter)
    lateinit var refreshCHapter: TextView

    @BindView(R.id.main_title)
    @JvmField
    var title: TextView? = null

    @BindView(R.id.menu)
    lateinit var menu: ImageView

    @BindView(R.id.bgRead)
    lateinit var bgRead: View

    @BindView(R.id.toolbars)
    lateinit var toolbars: AppBarLayout

    /**
     * Holds the seek bar, the chapter name view, the prev/next buttons and the menu, style and
     * music sub-panels that showMenu, showSpeechPopup and hideMenu switch between.
     */
    @BindView(R.id.bottompopup)
    lateinit var bottomPopup: BottomPopup

    /**
     * Made visible by startTts and hidden by the "music_key_loaddone" broadcast; while it is
     * visible the back key does not exit.
     */
    @BindView(R.id.musicload)
    lateinit var musicload: View

    /**
     * Its visibility serves as the "menu open" test: showMenu makes it visible, and hideMenu, the
     * back and menu keys and the volume-key page turning all check it.
     */
    @BindView(R.id.setting_popup)
    lateinit var styleLayout: FrameLayout

    @BindView(R.id.background_setting)
    lateinit var backgroundSetting: View

    @BindView(R.id.guidepopup)
    lateinit var guidePopup: GuidePopup

    @BindView(R.id.flBanner)
    lateinit var banner: FrameLayout

    var tpBanner: TPBanner? = null
    /**
     * Read from the launch intent in onCreate; decides in onChapterLoaded between showing the
     * guide and starting speech.
     */
    var autoStartMusic = false

    var bottomInAnimation: Animation? = null
    var bottomOutAnimation: Animation? = null
    var topOutAnimation: Animation? = null
    /**
     * Counts page changes made while autoTurn is true; onChapterChanged compares it with
     * serverPageSize to reach a rest point and then resets it to 0.
     */
    var readChapterCount = 0
    var audioManager: AudioManager? = null
    /**
     * Rest-point threshold, read in onCreate from the "SERVERPAGE" preference with a default of
     * 25.
     */
    var serverPageSize = 0
    var readDialog: PermissionDialog? = null

    /**
     * Cleared after programmatic moves (notification chapter skips, load retries, new intents), so
     * the next position change is not counted; onPageChanged sets it back to true after any real
     * change.
     */
    var autoTurn = true
    @JvmField
    var isSaved = false
    /**
     * Set by the first counted page change and cleared by onNewIntent; together with isSaved it
     * decides whether leaving asks for confirmation.
     */
    var progressChanged = false
    @JvmField
    val setting: ReadBookdSetting = ReadBookdSetting.getInstance()
    /**
     * Read only in onRequestPermissionsResult, where 1 logs the result as "down" and any other
     * value as "tx".
     */
    var permissionSource = 0

    /**
     * Casts the base presenter, which createPresenter builds as a ChapterListPresenter, on every
     * access.
     */
    private val readPresenter: ReadPresenter
        get() = presenter as ReadPresenter

    final override fun setSaved(saved: Boolean) {
        isSaved = saved
    }

    /**
     * Stores a new chapter list in the presenter, then syncs the book's real size and current
     * chapter name before refreshing the cache and the drawer adapter. The name lookup indexes the
     * list by the book's current chapter, so that index must be below chapters.size. The adapter
     * is force-unwrapped, so initView must have run first.
     */
    fun setChapters(chapters: List<ChapterBody>) {
        readPresenter.setChapters(chapters)
        readPresenter.book.setRealSize(chapters.size)
        readPresenter.book.setCurrChaName(chapters[readPresenter.book.getCurrChar()].durChapterName)
        readPresenter.refreshCache()
        val adapter = readListAdapter!!
        adapter.book = readPresenter.book
        adapter.chapters = chapters
        adapter.notifyDataSetChanged()
    }

    /**
     * Hands a replacement book to the live loader. The call is ignored when the book is null or
     * when no loader exists yet, which is the case until onChapterLoaded.
     */
    final override fun onBookChanged(book: Book?) {
        if (book != null) {
            val loader = pageLoader
            if (loader != null) {
                loader.book = book
            }
        }
    }

    final override fun getLayoutId(): Int {
        return R.layout.activity_readbook
    }

    /**
     * Loads the menu slide animations and attaches their listeners. The three animations kept in
     * fields are the ones that showMenu, hideMenu and showSpeechPopup start; the top-in animation
     * stays a local.
     */
    final override fun initData() {
        topOutAnimation = AnimationUtils.loadAnimation(this, R.anim.read_book_outt)
        topOutAnimation!!.setAnimationListener(TopOutAnimationListener(this))
        bottomInAnimation = AnimationUtils.loadAnimation(this, R.anim.read_boo_inb)
        bottomInAnimation!!.setAnimationListener(BottomInAnimationListener(this))
        bottomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.read_book_outb)
        bottomOutAnimation!!.setAnimationListener(BottomOutAnimationListener(this))
        val topinAnimation = AnimationUtils.loadAnimation(this, R.anim.read_book_int)
        topinAnimation.setAnimationListener(TopInAnimationListener(this))
    }

    /**
     * Builds the drawer, the chapter list and the theming, then starts loading. If the presenter
     * has no book after loadFromIntent, the activity finishes before startLoad, so everything
     * after that check can rely on a book.
     */
    final override fun initView() {
        loading.retryListener = this
        val sdk = Build.VERSION.SDK_INT
        // On API 28 and above, with the toLh setting on and the screen in portrait, the window is
        // laid out into the display cutout along the short edges.
        if (sdk >= 28 && setting.toLh && resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        setSupportActionBar(toolbar)
        leftDrawer.addDrawerListener(ReadDrawerListener(this))
        chapterDrawerView = leftDrawer.findViewById(R.id.chapterDrawerNavigation)
        val main_name = leftDrawer.findViewById<TextView>(R.id.name)
        // Both drawer controls share DrawerClickListener and are told apart by the index argument:
        // 0 for the close icon and 1 for the cache entry.
        leftDrawer.findViewById<ImageView>(R.id.ivClose).setOnClickListener(
            DrawerClickListener(
                this, 0
            )
        )
        leftDrawer.findViewById<View>(R.id.drawer_cache).setOnClickListener(
            DrawerClickListener(
                this, 1
            )
        )
        // The drawer's status view is painted white and handed to ImmersionBar as the status bar
        // view for this activity.
        val statusBar = leftDrawer.findViewById<View>(R.id.status)
        statusBar.setBackgroundColor(Color.WHITE)
        ImmersionBar.setStatusBarView(this, statusBar)
        val fastScrollRecyclerView: FastScrollRecyclerView =
            leftDrawer.findViewById(R.id.fastScroll)
        layoutManager = LinearLayoutManager(this)
        fastScrollRecyclerView.layoutManager = layoutManager
        readListAdapter = ReadListAdapter(this, this)
        fastScrollRecyclerView.adapter = readListAdapter
        toolbarRoot.visibility = View.VISIBLE
        // The spinner and the root toolbar stay up until onChapterLoaded hides them; if loading
        // fails, showContent shows the error state with the toolbar still visible.
        loading.showLoading()
        readPresenter.loadFromIntent(intent)
        // Pads the app bar by the platform dimension named status_bar_height, which is looked up
        // by name in the "android" package.
        toolbars.setPadding(
            0,
            resources.getDimensionPixelSize(
                resources.getIdentifier(
                    "status_bar_height",
                    "dimen",
                    "android"
                )
            ),
            0,
            0
        )
        toolbars.setBackgroundColor(resources.getColor(R.color.white))
        if (readPresenter.book == null) {
            finish()
            return
        }
        readPresenter.startLoad()
        title!!.text = readPresenter.book.title
        bottomPopup.setClick(this, this, this, this)
        val stylePopup = bottomPopup.stylePopup
        val popupSetting = stylePopup.setting
        // When brightness does not follow the system, the brightness seek bar is set to the stored
        // light level; otherwise it keeps its layout position.
        if (!popupSetting.lightFollowSys) {
            stylePopup.brightnessSeekBar.progress = popupSetting.light
        }
        // The theme item for the current text drawable index supplies the top menu text color and
        // the page background; bgRes is a drawable resource when bmp is true and a color value
        // otherwise.
        val read_item = setting.getBgItem(setting.textDrawableIndex, this)
        topMenuText.setTextColor(read_item.topMenuTextColor)
        if (sdk >= 23) {
            topMenuText.compoundDrawableTintList = ColorStateList.valueOf(read_item.topMenuTextColor)
        }
        contentPage.setBackground(setting.getTextBackground(this, read_item.bmp, read_item.bgRes))
        if (read_item.bmp) {
            bgRead.setBackgroundResource(read_item.bgRes)
        } else {
            loading.setBackgroundColor(read_item.bgRes)
            bgRead.setBackgroundColor(read_item.bgRes)
        }
        // Permission dialog with an empty callback; startTts shows it in mode 2 when notifications
        // are disabled.
        val dialog = PermissionDialog(this)
        dialog.callback = object : PermissionDialog.PermissionCallback {}
        readDialog = dialog
    }

    final override fun getStatusBarColor(): Int {
        return R.color.white
    }

    /**
     * Recomputes the status and navigation bar appearance from the reading settings and from
     * whether the bottom menu is open, then applies it with a single apply call at the end. It
     * runs on window focus and after background changes.
     */
    final override fun applyStatusBarStyle() {
        super.applyStatusBarStyle()
        // When the navigation bar is hidden and the device has one, the popup's placeholder is
        // given the navigation bar height.
        if (setting.hideNavigationBar) {
            statusBar.barParams.hideNavigationBar = true
            if (BarSizeHelper(this).isHasNavBar) {
                val height = BarSizeHelper(this).navigationBarHeight
                bottomPopup.naviPlaceholder.layoutParams.height = height
            }
        } else {
            statusBar.barParams.hideNavigationBar = false
        }
        // While the bottom menu is open, all bars are shown and the status bar style depends only
        // on night mode, whatever the hide settings say; the navigation bar is then locked through
        // updateNavigationBar(false).
        if (bottomPopup.visibility == View.VISIBLE) {
            if (!NightModeHelper.isNightMode()) {
                statusBar.setStatusBar(0.2f, true)
            } else {
                statusBar.setStatusBar(0.0f, false)
            }
            statusBar.barParams.barHide = ImpressiveStatus.SHOWALL
            updateNavigationBar(false)
        } else {
            // With the menu closed, darkStatusIcon picks the status bar style and the two hide
            // flags pick one of four bar modes. updateNavigationBar(true) is called only in the
            // two modes where the navigation bar stays shown.
            if (setting.darkStatusIcon) {
                statusBar.setStatusBar(0.2f, true)
            } else {
                statusBar.setStatusBar(0.0f, false)
            }
            //两个标识位都为真，则隐藏状态栏和导航栏
            if (setting.hideStatusBar && setting.hideNavigationBar) {
                statusBar.barParams.barHide = ImpressiveStatus.HIDEALL
            } else if (setting.hideStatusBar) {
                statusBar.barParams.barHide = ImpressiveStatus.HIDESTATUS
                updateNavigationBar(true)
            } else if (setting.hideNavigationBar) {
                statusBar.barParams.barHide = ImpressiveStatus.HIDENAVIGATION
            } else {
                statusBar.barParams.barHide = ImpressiveStatus.SHOWALL
                updateNavigationBar(true)
            }
        }
        statusBar.apply()
    }

    /**
     * Runs once the chapter list is available. It clamps the saved position, creates or reuses the
     * NetPageLoader, then either opens the current chapter or fetches the full list. It also fills
     * the drawer, and finally shows the first-use guide or starts listening.
     */
    final override fun onChapterLoaded(book: Book, chapterBodies: List<ChapterBody>) {
        //章节数变少时修正当前章节
        if (book.currChar + 1 > chapterBodies.size) {
            readPresenter.book.currChar = chapterBodies.size - 1
            readPresenter.book.currPage = 0
            val bookID = book._id
            AppUtils.saveCurrentChar(readPresenter.book.currChar, bookID)
            BookDao2.update(readPresenter.book)
        }
        refreshCHapter.isEnabled = true
        val contentPage = this.contentPage
        val currentBook = readPresenter.book
        contentPage.activity = this
        contentPage.statusBarHeight = BarSizeHelper(this).statusBarHeight
        // The loader lives on the ContentPage, so a reload reuses it. A newly created loader is
        // given the display size at once only when the view already has a non-zero width or
        // height.
        var loader = contentPage.pageLoader
        if (loader == null) {
            val created = NetPageLoader(contentPage, currentBook, this)
            contentPage.pageLoader = created
            val width = contentPage.viewWidth
            if (width != 0 || contentPage.viewHeight != 0) {
                created.prepareDisplay(width, contentPage.viewHeight)
            }
            loader = contentPage.pageLoader
        }
        pageLoader = loader
        // Registering a null receiver with the battery filter returns the last sticky battery
        // intent; its "level" extra seeds the loader, and -1 is used when there is no such intent.
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryLevel = registerReceiver(null, filter)
        loader!!.updateBattery(batteryLevel?.getIntExtra("level", -1) ?: -1)
        contentPage.setTouchListener(PageTouchListener(this))
        val openLoader = pageLoader!!
        // The loader was built with this activity as its listener, so its chapter list is the
        // presenter's. A non-empty list marks the loader open and jumps to the saved chapter and
        // page. An empty list is fetched on the io scheduler, and ChapterListObserver handles the
        // result on the main thread.
        val listener = openLoader.listener as ReadBookActivity
        if (listener.getChapters().isNotEmpty()) {
            openLoader.isOpen = true
            openLoader.book.realSize = listener.getChapters().size
            openLoader.jumpToChapter(openLoader.book.getCurrChar(), openLoader.book.getCurrPage())
        } else {
            MMNetSend.getInstance().allChapterList(openLoader.book).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(ChapterListObserver(openLoader))
        }
        val adapter = readListAdapter!!
        adapter.book = book
        adapter.chapters = chapterBodies
        adapter.notifyDataSetChanged()
        refreshReadList()
        // The first-use guide appears only while the "YINDAO" preference is true (its default) and
        // the launch is not an auto-listen one. The flag is cleared as soon as the guide is shown,
        // so it appears once; tapping it opens the menu.
        if (PreferenceStore.getInstance().getBoolean("YINDAO", true) && !autoStartMusic) {
            Analytics.logView("yuedu_first_show")
            guidePopup.setClick(object : GuidePopup.GuidePopupListener {
                override fun onGuideClick() {
                    Analytics.logView("yuedu_first_click")
                    guidePopup.setVisibility(View.GONE)
                    showMenu(true)
                }
            })
            guidePopup.setVisibility(View.VISIBLE)
            PreferenceStore.getInstance().putBoolean("YINDAO", false)
        }
        loading.hideLoading()
        toolbarRoot.visibility = View.GONE
        // Auto-listen starts speech at once if the loader already has playable text; otherwise it
        // polls every second with waitForBookTask. Nothing happens when listening is already
        // running.
        if (autoStartMusic && !MusicState.isRunning) {
            if (pageLoader!!.playText != null) {
                startTts()
            } else {
                handler.postDelayed(waitForBookTask, 1000L)
            }
        }
    }

    // 等待章节内容就绪后再开始听书
    val waitForBookTask: Runnable = object : Runnable {
        // Reposts itself every 1000 ms until the loader's playText is non-null, then starts
        // speech. onDestroy removes it from the handler before the loader is released.
        override fun run() {
            if (pageLoader!!.playText != null) {
                startTts()
            } else {
                handler.postDelayed(this, 1000L)
            }
        }
    }

    /**
     * Only the loading widget's retry button is handled here, because initView set this activity
     * as its retryListener. It shows the toolbar and the spinner again and reloads from the launch
     * intent.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.retry_button) {
            toolbarRoot.visibility = View.VISIBLE
            loading.showLoading()
            readPresenter.loadFromIntent(intent)
        }
    }

    /**
     * Reapplies the bar style each time the window regains focus.
     */
    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            applyStatusBarStyle()
        }
    }

    final override fun createPresenter(): BasePresenter<*> {
        return ChapterListPresenter()
    }

    @OnClick(
        R.id.menu,
        R.id.top_menu,
        R.id.ivBack,
        R.id.talkus,
        R.id.ivBackRoot,
        R.id.refreshCHapter,
        R.id.cacheText
    )
    open fun click(view: View) {
        when (view.id) {
            R.id.talkus -> {
                val book = readPresenter.book
                Analytics.logClick("yuedu_display_click", "data", "contact")
                if (book != null) {
                    TalkErrorActivity.start(
                        this,
                        book._id,
                        (book.getCurrChar() + 1).toString()
                    )
                }
            }
            R.id.top_menu -> showMenu(false)
            R.id.ivBack, R.id.ivBackRoot -> exitOrConfirm()
            // The overflow popup is shown at the top-end gravity of the menu icon, with x and y
            // offsets computed from the icon and the popup's content view.
            R.id.menu -> {
                val popup =
                    MenuPopup(this, readPresenter.book, this)
                val location = PopupPositionCalculator.calculatePosition(menu, popup.contentView)
                popup.popupWindow.showAtLocation(menu, Gravity.TOP or Gravity.END, location[0], location[1])
            }
            R.id.refreshCHapter -> {
                Analytics.logClick("yuedu_display_click", "data", "refresh")
                refreshChapterList()
            }
            // The download entry closes the drawer and the menu and requests an interstitial
            // before the download dialog opens.
            R.id.cacheText -> {
                Analytics.logClick("yuedu_display_click", "data", "down")
                closeDrawer()
                hideMenu()
                AdManager.getInstance().showInterstitial(this, "in_insert_down_show")
                showDownloadDialog()
            }
        }
    }

    /**
     * Logs the view and shows the chapter download dialog with an empty listener.
     */
    fun showDownloadDialog() {
        Analytics.logView("yuedu_down_show")
        val maxChapter = readPresenter.chapterCount - 1
        val currentChapter = readPresenter.book.getCurrChar()
        ChapterDownloadDialog(this, object : ChapterDownloadListener {})
            .show()
    }

    fun dismissLoading() {
        loading.hideLoading()
    }

    fun showLoading() {
        loading.showLoading()
    }

    /**
     * Returns the presenter's list; onChapterLoaded uses its emptiness to choose between opening a
     * chapter and fetching the list.
     */
    fun getChapters(): List<ChapterBody> {
        return readPresenter.chapters
    }

    fun closeDrawer() {
        leftDrawer.closeDrawer(Gravity.LEFT)
    }

    /**
     * 重新对文章内容进行分页
     */
    fun reloadPages() {
        val loader = pageLoader
        if (loader != null) {
            // Repaginates, refreshes the chapters, then jumps to the loader's own current chapter
            // and page, so the same position is redrawn under the new layout. Nothing happens
            // before a loader exists.
            loader.rePage()
            loader.refreshChapters()
            loader.jumpToChapter(loader.currentChapter, loader.curPage)
        }
    }

    /**
     * Page loader callback for each reported position. It counts turns, stores the position in the
     * fields and in the book, syncs the seek bar, hands new text to the speech service and
     * persists the book.
     */
    fun onPageChanged(currChapter: Int, curPage: Int) {
        // judgement is true when the reported position equals the last one; for example, chapter 3
        // page 2 reported twice counts nothing the second time.
        val judgement =
            if (currChapter == currentChapter && curPage == currentPage) true else false
        // Only changes that arrive while autoTurn is true raise readChapterCount and mark
        // progress. The first real change after a programmatic move just sets autoTurn to true
        // again.
        if (autoTurn && !judgement) {
            readChapterCount++
            progressChanged = true
        }
        if (!judgement) autoTurn = true
        currentPage = curPage
        currentChapter = currChapter
        readPresenter.book.setCurrChar(currChapter)
        readPresenter.book.setCurrPage(curPage)
        bottomPopup.compatSeekBar.post { setBottomProgress(this@ReadBookActivity, currChapter) }

        // While listening, a page whose playable text differs from MusicState.currentContent
        // stores the new text there and sends the "music_keyonce_more" action to MusicService.
        if (MusicState.isRunning) {
            val playText = pageLoader!!.playText
            if (playText != null && playText != MusicState.currentContent) {
                MusicState.currentContent = pageLoader!!.playText
                val intent = Intent(this, MusicService::class.java)
                intent.action = "music_keyonce_more"
                startService(intent)
            }
        }
        // The position is saved for this book id and the stored record updated on every page
        // change; BookDao2.save is called only for ids it already contains.
        val book = readPresenter.book
        if (book != null) {
            AppUtils.saveCurrentChar(book.currChar, book._id)
            BookDao2.update(book)
            if (BookDao2.contains(book._id)) {
                BookDao2.save(book)
            }
        }
        readPresenter.refreshCache()
    }

    /**
     * The seek bar range is 0 to count-1, clamped at 0: 120 chapters give a max of 119 and 0
     * chapters give a max of 0. The bar is disabled while the loader is loading or in error. This
     * method needs a loader.
     */
    fun onChapterCountChanged(count: Int) {
        bottomPopup.compatSeekBar.max = Math.max(0, count - 1)
        bottomPopup.compatSeekBar.progress = readPresenter.book.getCurrChar()
        if (pageLoader!!.status != TxtChapter.Status.LOADING && pageLoader!!.status != TxtChapter.Status.ERROR) {
            bottomPopup.compatSeekBar.isEnabled = true
        } else {
            bottomPopup.compatSeekBar.isEnabled = false
        }
        // While listening, an error status whose text contains the fixed fragment checked here,
        // combined with no network connection, sends a pause with the flag true.
        if (MusicState.isRunning) {
            val loader: PageLoader = pageLoader!!
            if (loader.getStatusText(loader.status).contains("\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u7528")
                && pageLoader!!.status == TxtChapter.Status.ERROR && !DisplayUtils.isNetworkConnected()
            ) {
                sendPauseMusicMsg(true)
            }
        }
    }

    /**
     * Spacer inside the chapter drawer; showChapterList sets its height to the navigation bar
     * height or to 0.
     */
    var chapterDrawerView: View? = null

    /**
     * Created in initView; several methods force-unwrap it, so they must not run before initView.
     */
    var readListAdapter: ReadListAdapter? = null
    /**
     * Start of the current reading interval; set in onResume and moved forward by every
     * saveReadTime call.
     */
    var resumeTime: Long = 0
    /**
     * Registers the time and battery receiver once per resume, since onPause unregisters it and
     * sets the field back to null. It also refreshes the loader's battery level at once from the
     * sticky intent, and updates the clock when updateBattery returns false.
     */
    final override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
        if (screenReceiver == null) {
            screenReceiver = TimeBatteryReceiver()
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_TIME_TICK)
            filter.addAction(Intent.ACTION_BATTERY_CHANGED)
            registerReceiver(screenReceiver, filter)
        }
        val loader = pageLoader
        if (loader != null) {
            val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            val batteryLevel = registerReceiver(null, filter)
            if (!loader.updateBattery(batteryLevel?.getIntExtra("level", -1) ?: -1)) {
                pageLoader!!.updateTime()
            }
        }
    }

    /**
     * Set in onChapterLoaded and cleared in onDestroy. Many methods force-unwrap it, so they
     * assume chapters have already loaded.
     */
    var pageLoader: NetPageLoader? = null
    /**
     * Last position reported to onPageChanged, used to tell real changes from repeats; onNewIntent
     * resets both fields to 0.
     */
    var currentPage = 0
    var currentChapter = 0
    /**
     * Highlights the current chapter in the drawer and scrolls it to the top of the list with no
     * offset. Nothing happens without a book or an adapter.
     */
    fun refreshReadList() {
        val book = readPresenter.book
        val adapter = readListAdapter
        if (book != null && adapter != null) {
            val currentReadPosition = book.getCurrChar()
            adapter.currentIndex = currentReadPosition
            adapter.notifyItemChanged(currentReadPosition, 0)
            layoutManager!!.scrollToPositionWithOffset(currentReadPosition, 0)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Applies the pageMode setting to the loader and its page view using the loader's display
     * size, then reopens the current chapter and page, so the new turning mode starts from the
     * same place.
     */
    fun changePageMode() {
        if (pageLoader != null) {
            val pageMode = BaseAnimation.Mode.getPageMode(setting.pageMode)
            Analytics.logClick("yuedu_sets_click", "turn_pg", pageMode.toString())
            val loader: PageLoader = pageLoader!!
            loader.pageMode = pageMode
            loader.pageView.setPageMode(pageMode, loader.displayWidth, loader.displayHeight)
            loader.jumpToChapter(loader.currentChapter, loader.curPage)
        }
    }

    /**
     * 全局应用背景色
     */
    fun applyBackground(position: Int, read: ReadCover) {
        // position is used only for analytics. The ReadCover decides whether bgRes is a drawable
        // (bmp true) or a color, both for the outer view and for the page, and it supplies the top
        // menu text color.
        Analytics.logClick("yuedu_sets_click", "bg_color", position.toString())
        setting.initTextDrawableIndex()
        if (read.bmp) { //背景图
            bgRead.setBackgroundResource(read.bgRes)
        } else { //背景色
            bgRead.setBackgroundColor(read.bgRes)
        }
        contentPage.setBackground(setting.getTextBackground(this, read.bmp, read.bgRes)) //设置阅读的背景页
        applyStatusBarStyle() //状态栏字体颜色改变
        topMenuText.setTextColor(read.topMenuTextColor)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            topMenuText.compoundDrawableTintList = ColorStateList.valueOf(read.topMenuTextColor)
        }
        val loader = pageLoader
        if (loader != null) {
            loader.updateDefaultBg()
        }
    }

    /**
     * A true argument toggles the follow-system setting; false only reapplies the current one, and
     * null throws. When following the system, brightness is 5 in night mode and the current system
     * brightness otherwise; when not following, the stored light level is used.
     */
    fun applyLight(b: Boolean?) {
        val findedLight: Boolean = b!!
        var finalBrightness = 5
        val light: Int
        if (findedLight) {
            val auto = !setting.lightFollowSys
            setting.setLightFollowSys(auto)
            light = if (auto) {
                if (NightModeHelper.isNightMode()) {
                    5
                } else {
                    ScreenBrightnessUtil.getBrightness(this)
                }
            } else {
                setting.light
            }
        } else {
            light = setting.light
        }
        if (setting.lightFollowSys) {
            if (!NightModeHelper.isNightMode()) {
                finalBrightness = ScreenBrightnessUtil.getBrightness(this)
            }
            ScreenBrightnessUtil.setBrightness(finalBrightness, this, "")
        } else {
            ScreenBrightnessUtil.setBrightness(light, this, "")
        }
    }

    /**
     * Closes the menu, shows a toast, and reloads the full chapter list on the io scheduler, with
     * ChapterRefreshObserver on the main thread. This method needs an existing loader.
     */
    fun refreshChapterList() {
        hideMenu()
        val loader = pageLoader!!
        ToastUtils.showToast(R.string.updatezhang)
        MMNetSend.getInstance().allChapterList(loader.book).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(ChapterRefreshObserver(loader))
    }

    /**
     * Opens the chapter at page 0 and shows its title. The book's stored chapter name is shown
     * instead when the list is null or the index is past its end, for example index 50 on a
     * 40-chapter list.
     */
    fun jumpToChapter(chapter: Int) {
        val loader = pageLoader
        if (loader != null) {
            loader.jumpToChapter(chapter, 0)
            val chapters = readPresenter.chapters
            val currChaName = readPresenter.book.getCurrChaName()
            val text = if (chapters != null && chapter < chapters.size) {
                chapters[chapter].tit
            } else {
                currChaName
            }
            bottomPopup.chapterNameView.visibility = View.VISIBLE
            bottomPopup.chapterNameView.text = text
        }
    }

    /**
     * Skips forward through the loader, then shows whatever chapter name the book holds once
     * skipNextChapter returns.
     */
    fun showNextChapter() {
        if (readPresenter.book != null) {
            pageLoader!!.skipNextChapter()
            val currChaName = readPresenter.book.getCurrChaName()
            bottomPopup.chapterNameView.visibility = View.VISIBLE
            bottomPopup.chapterNameView.text = currChaName
        }
    }

    /**
     * Skips back through the loader, then shows whatever chapter name the book holds once
     * skipPreChapter returns.
     */
    fun showPrevChapter() {
        if (readPresenter.book != null) {
            pageLoader!!.skipPreChapter()
            val currChaName = readPresenter.book.getCurrChaName()
            bottomPopup.chapterNameView.visibility = View.VISIBLE
            bottomPopup.chapterNameView.text = currChaName
        }
    }

    /**
     * Asks before leaving only when a counted page change happened and isSaved is false. The two
     * ExitDialogClickListener instances are told apart by their index, 0 or 1.
     */
    fun exitOrConfirm() {
        if (!isSaved && progressChanged) {
            ExitConfirmDialog(this, ExitDialogClickListener(this, 0), ExitDialogClickListener(this, 1)).show()
        } else {
            finish()
        }
    }

    /**
     * midMenu only changes the logged source. While listening, the speech panel opens instead of
     * the menu. Otherwise the bottom popup opens on its menu tab, with the style and music panels
     * hidden, and slides in.
     */
    fun showMenu(midMenu: Boolean) {
        Analytics.logClick("yuedu_display_show", "from", if (midMenu) "click_mid" else "click_menu")
        // The seek bar is synced to the current chapter before anything shows, or set to 0 when
        // there is no book.
        val index = if (readPresenter.book != null) readPresenter.book.getCurrChar() else 0
        bottomPopup.compatSeekBar.progress = index
        if (MusicState.isRunning) {
            showSpeechPopup()
        } else {
            refreshCHapter.isEnabled = true
            bottomPopup.visibility = View.VISIBLE
            styleLayout.visibility = View.VISIBLE
            topappbar.visibility = View.VISIBLE
            val popup = bottomPopup
            popup.menuLayout.visibility = View.VISIBLE
            popup.stylePopup.visibility = View.GONE
            popup.musicPopup.visibility = View.GONE
            bottomPopup.startAnimation(bottomInAnimation)
        }
    }

    /**
     * Starts the out animations only when the style layout is open, or when the music panel is
     * visible inside a visible bottom popup. Each animation starts only on a view that is
     * currently visible; no view is hidden directly here.
     */
    fun hideMenu() {
        if (styleLayout.visibility == View.VISIBLE
            || (bottomPopup.musicPopup.visibility == View.VISIBLE && bottomPopup.visibility == View.VISIBLE)
        ) {
            if (topappbar.visibility == View.VISIBLE) {
                topappbar.startAnimation(topOutAnimation)
            }
            if (bottomPopup.visibility == View.VISIBLE) {
                bottomPopup.startAnimation(bottomOutAnimation)
            }
        }
    }

    /**
     * Starts listening. When the text model file is missing or the speech model fails
     * verification, the resources are loaded and this method calls itself again, and an error
     * toast is shown if loading throws. Otherwise the method resets playback to the current
     * chapter's text and starts MusicService with the book.
     */
    fun startTts() {
        Analytics.logClick("yuedu_display_click", "data", "tingshu")
        val config = TtsConfig()
        if (!File(config.textModelPath).exists() || !SynthesizerTool.verifyModelFile(config.speechModelPath)) {
            try {
                TtsResourceLoader.load(this, TtsConfig.CONFIG)
                startTts()
            } catch (e: Exception) {
                ToastUtils.showToast(R.string.musicerror)
            }
            Analytics.logView("yuedu_ts_down_show")
            return
        }
        // musicload stays visible until the "music_key_loaddone" broadcast hides it and opens the
        // speech panel.
        musicload.visibility = View.VISIBLE
        bottomPopup.musicPopup.controlsEnabled = false
        hideMenu()
        bottomPopup.musicPopup.reset()
        pageLoader!!.resetPlayPosition()
        //本章节开始播放
        MusicState.currentContent = pageLoader!!.playText
        // Warns about low volume before playback starts.
        checkVolume()
        val book = readPresenter.book
        Analytics.logView("infobar_radio_show")
        val musicService = Intent(this, MusicService::class.java)
        musicService.putExtra("key_music_book", book as Parcelable?)
        musicService.action = "action_startmusic"
        startService(musicService)
        if (bottomPopup != null) {
            bottomPopup.musicPopup.updatePlayState(false)
        }
        AdManager.getInstance().showInterstitial(this, "in_insert_radio_show")
        val enable = NotificationManagerCompat.from(this).areNotificationsEnabled()
        if (enable) {
            PreferenceStore.getInstance().putInt(0, "LISTENING_BOOKS_POPUP")
        } else {
            // With notifications disabled, the permission dialog opens in mode 2 while the stored
            // "LISTENING_BOOKS_POPUP" count is below 10; the default count is 0.
            if (PreferenceStore.getInstance().getInt(
                    "LISTENING_BOOKS_POPUP",
                    0
                ) < 10
            ) {
                val dialog = readDialog!!
                dialog.setMode(2)
                dialog.show()
            }
        }
    }

    /**
     * Warns when the music stream volume is below a fifth of its maximum. For example, 2 of 15
     * gives 0.13 and shows the toast, while 3 of 15 gives 0.2 and does not. Without an audio
     * service nothing happens.
     */
    fun checkVolume() {
        val systemService = getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        audioManager = systemService
        if (systemService == null) {
            return
        } else {
            val volume = systemService.getStreamVolume(AudioManager.STREAM_MUSIC)
            val maxVolume = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            if (volume.toFloat() / maxVolume < 0.2f) {
                ToastUtils.showToastText(MMApp.getResourceString(R.string.volumetoolow))
            }
        }
    }

    /**
     * Shows the bottom popup on its music panel. If that panel is not yet visible, the method
     * first logs the speed and voice, hides the other panels and selects music tab 0. The slide-in
     * animation runs in both cases.
     */
    fun showSpeechPopup() {
        bottomPopup.visibility = View.VISIBLE
        val popup = bottomPopup
        if (popup.musicPopup.visibility != View.VISIBLE) {
            val speed = MusicState.speed.toString()
            val readName = popup.setting.readName
            val defaultVoice = MMApp.getResourceString(R.string.old_man)
            // readName values 0 to 3 pick one of four voice labels for logging; any other value is
            // logged with the old_man label.
            val voice = when (readName) {
                0 -> MMApp.getResourceString(R.string.tab_man)
                1 -> MMApp.getResourceString(R.string.tab_woman)
                2 -> MMApp.getResourceString(R.string.old_man)
                3 -> MMApp.getResourceString(R.string.little_girl)
                else -> defaultVoice
            }
            Analytics.logMultiEvent("yuedu_ts_show", "speed", speed, "voice", voice, "time", "none")
            popup.menuLayout.visibility = View.GONE
            popup.musicPopup.setHearingType(ReadBookdSetting.getInstance().readName)
            popup.musicPopup.switchTab(0)
            popup.stylePopup.visibility = View.GONE
            popup.musicPopup.visibility = View.VISIBLE
        }
        bottomPopup.startAnimation(bottomInAnimation)
    }

    /**
     * Called with a new chapter index; it returns early when the list is empty or the index is
     * past its end. It sets the prev/next button state, resets the play position, tells the
     * service to change text while listening, stores the chapter name, and saves reading time at
     * rest points.
     */
    fun onChapterChanged(chapter: Int) {
        if (readPresenter.chapters.isEmpty()) {
            return
        }
        if (chapter >= readPresenter.chapters.size) {
            return
        }
        val book = readPresenter.book ?: return
        val mChapterCount = book.chapterCount
        // Example with chapterCount 10: chapter 0 disables prev, chapter 9 disables next, and
        // chapters 1 to 8 enable both. A book with 1 chapter disables both buttons.
        if (mChapterCount == 1) {
            bottomPopup.prevButton.isEnabled = false
            bottomPopup.nextButton.isEnabled = false
        } else if (chapter == 0) {
            bottomPopup.prevButton.isEnabled = false
            bottomPopup.nextButton.isEnabled = true
        } else if (chapter == mChapterCount - 1) {
            bottomPopup.prevButton.isEnabled = true
            bottomPopup.nextButton.isEnabled = false
        } else {
            bottomPopup.prevButton.isEnabled = true
            bottomPopup.nextButton.isEnabled = true
        }
        if (readChapterCount != chapter) Analytics.logEvent(
            "yuedu_chapter_show",
            "book_id",
            book._id,
            "book_tit",
            book.title
        )
        pageLoader!!.resetPlayPosition()
        if (MusicState.isRunning) {
            sendChangeSongMsg()
        }
        book.setCurrChaName(readPresenter.chapters[chapter].durChapterName)
        // A rest point needs speech to be off, autoTurn to be true and at least serverPageSize
        // counted turns (25 by default). On the 25th counted turn, reading time is saved and the
        // counter goes back to 0.
        if (!MusicState.isRunning && autoTurn && readChapterCount >= serverPageSize) {
            saveReadTime()
            if (readPresenter.book != null) {
                Analytics.logView("yuedu_rest_show")
                setting.getBgItem(setting.textDrawableIndex, this)
                readChapterCount = 0
            }
        }
    }

    /**
     * Closes the menu and opens the chapter drawer scrolled to the current chapter. The drawer's
     * spacer takes the navigation bar height when wasOpenNavigation reports an on-screen bar, and
     * 0 otherwise.
     */
    fun showChapterList() {
        hideMenu()
        val book = readPresenter.book
        if (book != null) {
            Analytics.logClick("yuedu_display_click", "data", "chapterlist")
            Analytics.logEvent(
                "yuedu_chapterlist_show",
                "book_id",
                book._id,
                "book_tit",
                book.title
            )
        }
        refreshReadList()
        if (wasOpenNavigation()) {
            val barSize = BarSizeHelper(this)
            chapterDrawerView!!.layoutParams.height = barSize.navigationBarHeight
        } else {
            chapterDrawerView!!.layoutParams.height = 0
        }
        leftDrawer.openDrawer(Gravity.LEFT)
    }

    /**
     * Decides whether an on-screen navigation bar is in use. It starts from the framework flag
     * config_showNavigationBar, lets the qemu.hw.mainkeys system property override it ("1" means
     * no bar, "0" means a bar), and finally reads a brand-specific global setting, where 0 (also
     * the default when unset) yields true.
     */
    private fun wasOpenNavigation(): Boolean { //是否 开启了虚拟按键
        val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        var hasNavigationBar = if (id > 0) {
            resources.getBoolean(id)
        } else {
            false
        }
        // SystemProperties is reached through reflection; any exception keeps the value taken from
        // the framework flag.
        try {
            @SuppressLint("PrivateApi") val c =
                Class.forName("android.os.SystemProperties")
            val m = c.getMethod("get", String::class.java)
            val navBarOverride = m.invoke(c, "qemu.hw.mainkeys") as String?
            if ("1" == navBarOverride) {
                hasNavigationBar = false
            } else if ("0" == navBarOverride) {
                hasNavigationBar = true
            }
        } catch (e: Exception) {
        }
        if (hasNavigationBar) {
            val brand = Build.BRAND
            // The setting key depends on Build.BRAND, compared ignoring case; brands not listed
            // fall back to "navigationbar_is_min".
            val key: String =
                if (brand.equals("HUAWEI", ignoreCase = true)) "navigationbar_is_min" else if (brand.equals(
                        "XIAOMI",
                        ignoreCase = true
                    )
                ) "force_fsg_nav_bar" else if (brand.equals(
                        "VIVO",
                        ignoreCase = true
                    ) || brand.equals("OPPO", ignoreCase = true)
                ) "navigation_gesture_on" else "navigationbar_is_min"
            val show = Settings.Global.getInt(contentResolver, key, 0)
            return show == 0
        }
        return false
    }

    /**
     * Only request code 100 is logged. The request counts as a success when every result equals 0,
     * the granted value, and also when the results array is empty.
     */
    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            val type = if (permissionSource == 1) "down" else "tx"
            var success = true
            if (grantResults.isNotEmpty()) {
                for (result in grantResults) {
                    if (result != 0) {
                        success = false
                        break
                    }
                }
            }
            val rs = if (success) "suc" else "fail"
            Analytics.logEvent("hint_open_notfi_click", "index", type, "reback", rs)
        }
    }

    /**
     * Teardown order: clear keep-screen-on, cancel waitForBookTask, unregister the music receiver,
     * then release the loader's timer, chapter holders and executor and null the field. After
     * that, the service is told to quit if listening, the shelf list is re-sorted, and a refresh
     * event is posted.
     */
    final override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        handler.removeCallbacks(waitForBookTask)
        unregisterReceiver(musicActionReceiver)
        val loader = pageLoader
        if (loader != null) {
            loader.timerDisposable.dispose()
            loader.timerDisposable = null
            loader.isOpen = false
            loader.nextChapterHolder.chapter = null
            loader.curChapterHolder.chapter = null
            loader.prevChapterHolder.chapter = null
            loader.executor.shutdown()
            pageLoader = null
        }
        if (MusicState.isRunning) {
            sendQuitMusicMsg()
        }
        val basePresenter = presenter
        if (basePresenter != null) {
            val book = (basePresenter as ReadPresenter).book
            // Only for books present in BookDao2: collected books are sorted by update time when
            // "KEY_UPDATE_TYPE" is 0, and by read time otherwise (default 1), then passed to the
            // presenter.
            if (book != null && BookDao2.contains(book._id)) {
                val currentPresenter = readPresenter
                val updateType = PreferenceStore.getInstance().getInt("KEY_UPDATE_TYPE", 1)
                val list = DaoManager.getInstance().bookDao.queryBuilder()
                    .where(BookDao.Properties.Collected.eq(true)).list()
                if (updateType == 0) {
                    Collections.sort(list, BookDao2.UpdateTimeComparator())
                } else {
                    Collections.sort(list, BookDao2.ReadTimeComparator())
                }
                currentPresenter.updateBookshelf(list, false)
            }
        }
        val bookshelfRefreshEvent =
            BookshelfRefreshEvent()
        EventBus.getDefault().post(bookshelfRefreshEvent)
    }

    /**
     * Used by the "music_key_over" branch when no page or chapter move happened. It requests an
     * interstitial, resets the music panel, closes the menu and redraws the default background.
     * While listening it also re-enables click turning and sends the reset-time action.
     */
    fun resumeMusicState() {
        AdManager.getInstance().showInterstitial(this, "in_insert_radio_show")
        bottomPopup.musicPopup.reset()
        hideMenu()
        pageLoader!!.updateDefaultBg()
        if (MusicState.isRunning) {
            setting.setCanClickTurn(true)
            sendResetTimeMsg()
        }
    }

    fun saveReadTime() {
        // Time since the last onResume or save is added to both today's total and the all-time
        // total. Both onPause and chapter rest points call this.
        val readTotal = System.currentTimeMillis() - resumeTime
        // Moving resumeTime forward right after reading it stops consecutive calls from counting
        // the same interval twice; a rest point at minute 10 followed by onPause at minute 15 adds
        // 10 and then 5 minutes.
        resumeTime = System.currentTimeMillis()
        //今日数据
        val todayProgress: Long =
            PreferenceStore.getInstance().prefs.getLong("KEY_READ_TODAY", 0L) + readTotal
        // onCreate zeroes "KEY_READ_TODAY" when the stored date differs from today, so this sum
        // covers only the current day.
        val editor = PreferenceStore.getInstance().editor
        editor.putLong("KEY_READ_TODAY", todayProgress)
        editor.commit()
        //总数据
        val TOTAL_READ: Long =
            PreferenceStore.getInstance().prefs.getLong("KEY_READ_TOTAL", 0L) + readTotal
        val totalEditor = PreferenceStore.getInstance().editor
        totalEditor.putLong("KEY_READ_TOTAL", TOTAL_READ)
        totalEditor.commit()
    }

    /**
     * A true argument just forwards the pause. A false argument first looks for a load error whose
     * status text contains the fixed fragment: when offline, it marks the panel paused, shows a
     * toast and stops there; when online, it retries the load with autoTurn cleared. Then it
     * checks the volume and forwards the flag.
     */
    fun pauseMusic(showRea: Boolean) { //判断网络
        if (!showRea) {
            val loader = pageLoader
            if (loader != null && loader.getStatusText(loader.status).contains("\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u7528")
                && pageLoader!!.status == TxtChapter.Status.ERROR
            ) {
                if (!DisplayUtils.isNetworkConnected()) {
                    if (bottomPopup != null) {
                        bottomPopup.musicPopup.updatePlayState(true)
                    }
                    ToastUtils.showToast(R.string.chapter_loading_failed_tips)
                    return
                }
                pageLoader!!.retryLoad()
                autoTurn = false
            }
        }
        if (!showRea) {
            checkVolume()
        }
        sendPauseMusicMsg(showRea)
    }

    /**
     * A false argument locks the navigation bar. navBarColor 1 uses color333333, 2 uses white, and
     * 3 uses the setting's bgColor with the darkStatusIcon style. The value 0, forced while the
     * bottom popup is open, matches no branch and leaves the color unchanged.
     */
    fun updateNavigationBar(show: Boolean) {
        if (show) {
            statusBar.barParams.navigationBarLocked = false
        } else {
            statusBar.barParams.navigationBarLocked = true
        }
        var navBarColor = setting.navBarColor
        if (bottomPopup.visibility == View.VISIBLE) {
            navBarColor = 0
        }
        when (navBarColor) {
            1 -> {
                statusBar.setNavigationBar(0.2f, false)
                statusBar.barParams.navigationBarColor =
                    ContextCompat.getColor(statusBar.activity, R.color.color333333)
            }
            2 -> {
                statusBar.setNavigationBar(0.2f, true)
                statusBar.barParams.navigationBarColor =
                    ContextCompat.getColor(statusBar.activity, R.color.white)
            }
            3 -> {
                statusBar.setNavigationBar(0.2f, setting.darkStatusIcon)
                statusBar.barParams.navigationBarColor = setting.bgColor
            }
        }
    }

    /**
     * Back is always consumed and resolved in order: close the drawer, then close an open style or
     * music panel, then exit from the open menu, and otherwise exit unless listening or speech
     * loading is in progress. The menu key toggles the menu.
     */
    final override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (leftDrawer != null && leftDrawer.isDrawerOpen(Gravity.LEFT)) {
                closeDrawer()
                return true
            }
            if (bottomPopup.visibility == View.VISIBLE && (bottomPopup.stylePopup.visibility == View.VISIBLE || bottomPopup.musicPopup.visibility == View.VISIBLE)) {
                hideMenu()
                return true
            }
            if (styleLayout.visibility == View.VISIBLE) {
                exitOrConfirm()
                return true
            }
            if (!MusicState.isRunning && musicload.visibility != View.VISIBLE) {
                exitOrConfirm()
            }
            return true
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (styleLayout.visibility == View.VISIBLE) {
                hideMenu()
            } else {
                showMenu(true)
            }
            return true
        }
        // With the menu closed, canKeyTurn on and speech off, volume down goes to the next page
        // and volume up to the previous one. Volume up is throttled to one turn per 300 ms through
        // the loader's lastTurnTime, so two presses 200 ms apart turn only once.
        if (styleLayout.visibility != View.VISIBLE && setting.canKeyTurn && keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && !MusicState.isRunning) {
            val loader = pageLoader
            if (loader != null) loader.nextPage()
            return true
        } else if (styleLayout.visibility != View.VISIBLE && setting.canKeyTurn && keyCode == KeyEvent.KEYCODE_VOLUME_UP && !MusicState.isRunning) {
            val loader = pageLoader
            if (loader != null && System.currentTimeMillis() - loader.lastTurnTime > 300L) {
                val pageView = loader.pageView
                val pageAnim = pageView.pageAnim
                // Scroll mode moves back with its own scroll animation; every other mode starts
                // the page view's previous-page animation.
                if (pageAnim is ScrollPageAnim) {
                    pageAnim.startScroll(BaseAnimation.Direction.PREV)
                } else {
                    pageView.startPageAnim(BaseAnimation.Direction.PREV)
                }
                loader.lastTurnTime = System.currentTimeMillis()
            }
            return true
        } else if (styleLayout.visibility != View.VISIBLE && keyCode == KeyEvent.KEYCODE_SPACE) {
            // With the menu closed, space turns to the next page even while listening or with key
            // turning off.
            runOnUiThread { pageLoader?.nextPage() }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Consumes volume key releases when key turning is on and the menu is closed.
     */
    final override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (styleLayout.visibility != View.VISIBLE && setting.canKeyTurn && (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Each send helper starts MusicService with one action string; the pause helper also adds its
     * flag under "key_musicpause".
     */
    private fun sendQuitMusicMsg() {
        val intent = Intent(this, MusicService::class.java)
        intent.action = "music_keyquit"
        startService(intent)
    }

    private fun sendResetTimeMsg() {
        val intent = Intent(this, MusicService::class.java)
        intent.action = "music_key_resettime"
        startService(intent)
    }

    private fun sendPauseMusicMsg(temp: Boolean) {
        val intent = Intent(this, MusicService::class.java)
        intent.action = "music_keypause"
        intent.putExtra("key_musicpause", temp)
        startService(intent)
    }

    private fun sendChangeSongMsg() {
        val intent = Intent(this, MusicService::class.java)
        intent.action = "music_keyreset"
        startService(intent)
    }

    private fun sendStopMusicMsg() {
        val music_service = Intent(this, MusicService::class.java)
        music_service.action = "action_stop"
        startService(music_service)
    }

    /**
     * Saves the current book as a Parcelable under "KEYBOOK"; onRestoreInstanceState puts it back
     * into the presenter and calls loadBook.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (readPresenter.book != null) {
            outState.putParcelable("KEYBOOK", readPresenter.book)
        }
    }

    final override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val b = savedInstanceState.getParcelable<Book>("KEYBOOK")
        if (b != null) {
            val basePresenter = presenter
            if (basePresenter != null) {
                (basePresenter as ReadPresenter).book = b
                readPresenter.loadBook()
            }
        }
    }

    /**
     * A notification tap ("KEY_NOTIFI") only logs and keeps the current reading. Any other new
     * intent resets the counters and position, clears the loader and reloads from the intent, with
     * autoTurn false so the reset jump is not counted.
     */
    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getBooleanExtra("KEY_NOTIFI", false)) {
            Analytics.logClick("infobar_radio_click", "data", "open")
        }
        if (!intent.getBooleanExtra(
                "KEY_NOTIFI",
                false
            ) && loading != null && presenter != null && pageLoader != null
        ) {
            currentPage = 0
            currentChapter = 0
            readChapterCount = 0
            progressChanged = false
            pageLoader!!.clear()
            autoTurn = false
            val loader = pageLoader
            if (loader != null) {
                loader.jumpToChapter(0, 0)
            }
            loading.showLoading()
            readPresenter.loadFromIntent(intent)
        }
    }

    /**
     * Created with the activity on the main thread; used only to post and cancel waitForBookTask.
     */
    val handler = Handler()

    final override fun onDataLoadStart() {}
    /**
     * Shows the loading widget's error state with the root toolbar visible; the retry button then
     * leads to onClick.
     */
    final override fun showContent() {
        loading.showError()
        toolbarRoot.visibility = View.VISIBLE
    }

    final override fun getActivity(): ReadBookActivity {
        return this
    }

    /**
     * Adds the reading time since the last resume or save, and unregisters the time and battery
     * receiver, which onResume registers again.
     */
    final override fun onPause() {
        super.onPause()
        saveReadTime()
        val receiver = screenReceiver
        if (receiver != null) {
            unregisterReceiver(receiver)
            screenReceiver = null
        }
    }

    /**
     * Non-null only between onResume and onPause.
     */
    var screenReceiver: TimeBatteryReceiver? = null
    /**
     * Registered in onCreate for the music, chapter, preload and volume actions, and unregistered
     * in onDestroy.
     */
    val musicActionReceiver = MusicActionReceiver()

    /**
     * Before super.onCreate it keeps the screen on, applies brightness, reads the launch flags and
     * the rest threshold, resets the settings, marks MusicState as not running and registers the
     * music receiver. After super.onCreate it handles the daily counter rollover and the banner
     * ad.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //保持屏幕
        applyLight(false)
        autoStartMusic = intent.getBooleanExtra("autoStartMusic", false)
        serverPageSize = PreferenceStore.getInstance().getInt("SERVERPAGE", 25)
        setting.setCanClickTurn(true)
        setting.initTextDrawableIndex()
        MusicState.isRunning = false
        val receiver = musicActionReceiver
        val intentFilter = IntentFilter()
        intentFilter.addAction("music_key_fail")
        intentFilter.addAction("music_key_over")
        intentFilter.addAction("action_grapha_music")
        intentFilter.addAction("music_key_loaddone")
        intentFilter.addAction("music_key_notifi_up")
        intentFilter.addAction("music_key_timeover")
        intentFilter.addAction("music_keybottom_out")
        intentFilter.addAction("music_key_dopause")
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION")
        intentFilter.addAction("action_chapter_go")
        intentFilter.addAction("action_preload_data")
        registerReceiver(receiver, intentFilter)
        super.onCreate(savedInstanceState)
        val mCalendar = Calendar.getInstance()
        val dateFormat = DateUtils.dayFormat
        val today = dateFormat.format(mCalendar.time)
        // Daily rollover: when today's formatted date differs from the stored "KEY_TODAY_DATE", or
        // none is stored, today's reading total is zeroed and the new date is written.
        if (today != PreferenceStore.getInstance().getString("KEY_TODAY_DATE", "")) {
            val editor = PreferenceStore.getInstance().editor
            editor.putLong("KEY_READ_TODAY", 0L)
            editor.commit()
            val time = Calendar.getInstance().time
            val date = dateFormat.format(time)
            PreferenceStore.getInstance().putString("KEY_TODAY_DATE", date)
        }

        // A banner view is placed in the flBanner container and loads the ad unit id from
        // resources; BannerAdListener receives the same id.
        val tid = getString(R.string.app_ad_banner)
        tpBanner = TPBanner(this)
        banner.removeAllViews()
        banner.addView(tpBanner)
        tpBanner!!.setAdListener(BannerAdListener(this, tid))
        tpBanner!!.loadAd(tid)
        val launchIntent = intent
        if (launchIntent != null && launchIntent.getBooleanExtra("KEY_NOTIFI", false)) {
            Analytics.logClick("infobar_radio_click", "data", "open")
        }
    }

    /**
     * Updates the loader's clock on each minute tick and its battery level on battery broadcasts,
     * where the level defaults to 0 here. Both are skipped while no loader exists.
     */
    inner class TimeBatteryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_TIME_TICK == intent.action) {
                val loader = pageLoader
                if (loader != null) loader.updateTime()
            } else if (Intent.ACTION_BATTERY_CHANGED == intent.action) {
                val level = intent.getIntExtra("level", 0)
                val loader = pageLoader
                if (loader != null) loader.updateBattery(level)
            }
        }
    }

    /**
     * Dispatches the registered action strings; each branch checks the views, presenter or loader
     * it uses before touching them.
     */
    inner class MusicActionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) return
            val action = intent.action
            if (action != null) {
                when (action) {
                    "music_key_timeover" -> {
                        if (bottomPopup != null) {
                            val text = intent.getStringExtra("key_music_timeover")
                            val durTime = intent.getLongExtra("music_current_time", 0L)
                            val musicPopup = bottomPopup.musicPopup
                            musicPopup.reset()
                            // durTime selects which timer label gets the text: 900000 ms (15
                            // minutes) and 1800000 ms (30 minutes) have their own labels, -1
                            // changes nothing, and any other value goes to the custom label.
                            if (-1L == durTime) {
                                //什么都暂时不做
                            } else if (durTime == 900000L) {
                                musicPopup.timeText15.text = text
                            } else if (durTime == 1800000L) {
                                musicPopup.timeText30.text = text
                            } else {
                                musicPopup.timeTextCustom.text = text
                            }
                        }
                    }
                    "action_preload_data" -> {
                        val loader = pageLoader
                        if (loader != null) {
                            // Preloads up to 11 chapters starting at the current one, capped by
                            // realSize: current 10 of 100 loads 10 to 20, and current 95 of 100
                            // loads 95 to 99.
                            var index = loader.currentChapter
                            while (index < Math.min(loader.currentChapter + 11, loader.book.realSize)) {
                                loader.preloadChapter(index)
                                index++
                            }
                        }
                    }
                    "music_key_notifi_up" -> {
                        // Copies the pause flag from the broadcast onto the music panel's play
                        // state.
                        val rs = intent.getBooleanExtra("key_musicpause", false)
                        if (bottomPopup != null) bottomPopup.musicPopup.updatePlayState(rs)
                    }
                    "action_chapter_go" -> {
                        if (loading != null) {
                            val basePresenter = presenter
                            if (basePresenter != null && (basePresenter as ReadPresenter).book != null) {
                                val op = intent.getIntExtra("p1", 0)
                                // p1 equal to 1 means next, and any other value means previous.
                                // Before skipping, the service gets "action_stop" and autoTurn is
                                // cleared so the skip is not counted. At either end a toast is
                                // shown instead, for example chapter 99 of 100 going forward.
                                if (op == 1) {
                                    val next =
                                        if (readPresenter.book.currChar + 1 < readPresenter.book.realSize) readPresenter.book.currChar + 1 else -1
                                    if (next >= 0) {
                                        val stopIntent = Intent(this@ReadBookActivity, MusicService::class.java)
                                        stopIntent.action = "action_stop"
                                        startService(stopIntent)
                                        val loader = pageLoader
                                        if (loader != null) loader.skipNextChapter()
                                        autoTurn = false
                                    } else {
                                        ToastUtils.showToast(R.string.nextdone)
                                    }
                                } else {
                                    if (readPresenter.book.currChar == 0) {
                                        ToastUtils.showToast(R.string.predone)
                                    } else {
                                        val previous = if (readPresenter.book.currChar - 1 >= 0) readPresenter.book.currChar - 1 else -1
                                        if (previous >= 0) {
                                            val stopIntent = Intent(this@ReadBookActivity, MusicService::class.java)
                                            stopIntent.action = "action_stop"
                                            startService(stopIntent)
                                            val loader = pageLoader
                                            if (loader != null) loader.skipPreChapter()
                                            autoTurn = false
                                        } else {
                                            ToastUtils.showToast(R.string.predone)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    "music_key_dopause" -> {
                        if (bottomPopup != null) {
                            bottomPopup.musicPopup.updatePlayState(!MusicState.isRunning)
                        }
                    }
                    "action_grapha_music" -> {
                        if (pageLoader != null) {
                            val from = intent.getIntExtra("key_music_graph", 0)
                            val loader: PageLoader = pageLoader!!
                            // The broadcast offset is added to the loader's cached page index and
                            // passed through the current chapter's getPageIndex. Only a result
                            // different from readingIndex is stored, and it causes pages 0, -1 and
                            // 1 to be redrawn.
                            val current = loader.caChePageIndex + from
                            if (loader.curChapterHolder != null && loader.curChapterHolder.chapter != null) {
                                val progress = loader.curChapterHolder.chapter.getPageIndex(current)
                                if (loader.readingIndex != progress) {
                                    loader.readingIndex = progress
                                    val pageView = loader.pageView
                                    pageView.drawPage(0)
                                    pageView.invalidate()
                                    pageView.drawPage(-1)
                                    pageView.drawPage(1)
                                    pageView.invalidate()
                                }
                            }
                        }
                    }
                    "music_key_fail" -> {
                        val errorChapter = DEFAULT_VALUE
                        val basePresenter = presenter
                        if (basePresenter != null && pageLoader != null) {
                            val cureBook = (basePresenter as ReadPresenter).book
                            // Logs the service's error message labelled "bookId_page" and marks
                            // the music panel as paused.
                            val message = intent.getStringExtra("key_music_error")
                            if (pageLoader != null) Analytics.logEvent(
                                "yuedu_ts_fail",
                                "err",
                                message,
                                "book_id",
                                "${cureBook._id}_${pageLoader!!.curPage}"
                            )
                            bottomPopup.musicPopup.updatePlayState(true)
                        }
                    }
                    "music_key_over" -> {
                        val loader = pageLoader
                        if (loader != null) {
                            var moved = false
                            if (loader.curChapterHolder != null && loader.curChapterHolder.chapter != null) {
                                // When speaking finishes, the next page of the chapter is taken,
                                // though the loader only turns to it when open, or the reader
                                // skips to the next chapter. If no move happens, for example on
                                // the last page of the last chapter or with no current chapter
                                // loaded, resumeMusicState runs.
                                if (loader.curPage < loader.curChapterHolder.chapter.pageSize - 1) {
                                    val nextPage = loader.curPage + 1
                                    if (loader.isOpen) {
                                        loader.skipToPage(nextPage)
                                    }
                                    moved = true
                                } else {
                                    moved = loader.skipNextChapter()
                                }
                            }
                            if (!moved) {
                                resumeMusicState()
                            }
                        }
                    }
                    "music_keybottom_out" -> {
                        val bottomOutValue = DEFAULT_VALUE
                        // Closes the menu and redraws the loader's default background when a
                        // loader exists.
                        hideMenu()
                        val loader = pageLoader
                        if (loader != null) {
                            loader.updateDefaultBg()
                        }
                    }
                    "music_key_loaddone" -> {
                        // Speech is ready: hides the indicator that startTts showed and opens the
                        // speech panel.
                        musicload.visibility = View.GONE
                        showSpeechPopup()
                    }
                }
            }
        }
    }
}
