/*
 * Runs one of many small deferred actions, chosen by an integer flag, against a single untyped
 * target object, so one Runnable class can be posted for each of them. The caller sets the target
 * and flag at construction, and run() casts the target to the type that flag expects. Each branch
 * is independent. Case 18 re-posts a new instance with flag 17 to reuse the music-complete
 * broadcast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.common

import android.content.Intent
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.constraintlayout.helper.widget.Carousel
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.InvalidationTracker
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.airbnb.lottie.LottieTask
import com.google.android.material.motion.MaterialBackOrchestrator
import com.teltavik.romance.MMApp
import com.teltavik.romance.activity.OldInsOneActivity
import com.teltavik.romance.activity.OldInsTwoActivity
import com.teltavik.romance.activity.ReadBookActivity
import com.teltavik.romance.activity.ReadBookPageListener
import com.teltavik.romance.base.BaseActivity
import com.teltavik.romance.chaptercache.ChapterDownloadService
import com.teltavik.romance.fragment.RecommendFragment
import com.teltavik.romance.music.MusicCompleteNotifier
import com.teltavik.romance.music.MusicPlayerController
import com.teltavik.romance.page.ContentPage
import com.tradplus.ads.base.network.BaseHttpRequest
import com.yqxs.zsdrsdy.R
import app.mvp.impl.ChapterListPresenter
import app.mvp.impl.RankPresenter
import com.teltavik.romance.chaptercache.DownloadTask
import app.book.store.BookDao2
import com.airbnb.lottie.utils.Logger
import com.airbnb.lottie.utils.Utils
import androidx.fragment.app.FragmentTransition
import org.greenrobot.eventbus.EventBus
import layout.LineSegment
import event.BookshelfRefreshEvent
import java.io.InputStream
import java.util.zip.ZipInputStream

/**
 * The target must match the type its flag casts to, or run() throws ClassCastException; the
 * instance holds no other state.
 */
class DispatchRunnable(@JvmField val dispatchTask: Any?, @JvmField val flag: Int) :
    Runnable {
    override fun run() {
        // Any flag not listed below, including 10 and negatives, reaches the else branch and is
        // treated as a BaseHttpRequest.
        when (flag) {
            0 ->
                Carousel.a(dispatchTask as Carousel)
            1 ->
                FragmentTransition.setViewVisibility(dispatchTask as ArrayList<View>, View.INVISIBLE)
            2 ->
                (dispatchTask as Fragment).startPostponedEnterTransition()
            3 ->
                run {
                    // Pause is dispatched before stop, matching the lifecycle order in which
                    // ON_PAUSE precedes ON_STOP.
                    val owner = dispatchTask as ProcessLifecycleOwner
                    owner.dispatchPauseIfNeeded()
                    owner.dispatchStopIfNeeded()
                }
            4 ->
                (dispatchTask as InvalidationTracker).onAutoCloseCallback()
            5 ->
                (dispatchTask as CoroutineWorker).run { if (future.isCancelled) this.job.cancel() }
            6 ->
                (dispatchTask as ConstraintTrackingWorker).setupAndRunConstraintTrackingWork()
            7 ->
                Utils.closeQuietly(dispatchTask as ZipInputStream)
            8 ->
                Utils.closeQuietly(dispatchTask as InputStream?)
            9 ->
                run {
                    @Suppress("UNCHECKED_CAST")
                    val task = dispatchTask as LottieTask<Any>

                    // A null result means nothing has completed yet, so no listener is called.
                    val result = task.result
                    if (result != null) {
                        val value = result.value
                        if (value != null) {
                            task.notifySuccessListeners(value)
                        } else {
                            val throwable = result.exception
                            // Failure listeners are copied while holding the task's lock, so
                            // callbacks iterate a snapshot and not the live list. With no
                            // listeners, the error is only logged.
                            synchronized(task) {
                                val listeners =
                                    ArrayList(task.failureListeners)
                                if (listeners.isEmpty()) {
                                    Logger.warning(
                                        "Lottie encountered an error but no failure listener was "
                                                + "added:",
                                        throwable
                                    )
                                } else {
                                    for (l in listeners) {
                                        l.onResult(throwable)
                                    }
                                }
                            }
                            // Leaves run() right after the failure listeners, so only one of the
                            // success or failure paths ever runs.
                            return
                        }
                    }
                }
            11 ->
                (dispatchTask as MaterialBackOrchestrator)
                    .startListeningForBackCallbacksWithPriorityOverlay()
            12 -> {
                val oneAct = dispatchTask as OldInsOneActivity
                val intents = Intent(oneAct, OldInsTwoActivity::class.java)
                intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intents.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                oneAct.startActivity(intents)
            }
            // Does nothing when the page loader is null.
            13 ->
                (dispatchTask as ReadBookActivity).pageLoader?.refresh()
            14 -> {
                val act = dispatchTask as BaseActivity
                // Activities without a viewStatus view are left unchanged.
                val statusView = act.findViewById<View?>(R.id.viewStatus)
                if (null == statusView) return
                val res = MMApp.instance.resources
                val resourceId = res.getIdentifier(
                    "status_bar_height",
                    "dimen", "android"
                )
                // The status bar height is read from the platform dimension in pixels. For
                // example, 24dp on a 3x-density screen gives 72.
                val height = res.getDimensionPixelSize(resourceId)
                try {
                    val lp = statusView.layoutParams
                    val params: ViewGroup.MarginLayoutParams
                    // Only these four LayoutParams types, all MarginLayoutParams subclasses, are
                    // resized. Any other type returns without change, and exceptions are
                    // swallowed.
                    params = when (lp) {
                        is ConstraintLayout.LayoutParams -> {
                            lp
                        }
                        is LinearLayout.LayoutParams -> {
                            lp
                        }
                        is RelativeLayout.LayoutParams -> {
                            lp
                        }
                        is FrameLayout.LayoutParams -> {
                            lp
                        }
                        else -> return
                    }
                    params.height = height
                    statusView.layoutParams = params
                } catch (e: Exception) {
                }
            }
            15 -> {
                run {
                    val service = dispatchTask as ChapterDownloadService

                    val taskMap: SparseArray<DownloadTask> = service.taskMap
                    // An empty task map means all downloads are done, so it broadcasts
                    // DOWNLOADDONE and stops the service. A busy service that still has tasks does
                    // nothing.
                    if (taskMap.size() == 0) {
                        service.sendBroadcast(Intent("DOWNLOADDONE"))
                        service.stopSelf()
                    } else if (service.isIdle()) {
                        var i = 0
                        val count = taskMap.size()
                        val taskList: MutableList<DownloadTask> = ArrayList()
                        // Unfinished tasks are collected in SparseArray index order.
                        while (i < count) {
                            val task: DownloadTask = taskMap.valueAt(i)
                            if (!task.isFinished()) taskList.add(task)
                            i++
                        }
                        // The loop breaks after the first start, so at most one unfinished task,
                        // the lowest-indexed, starts per run. An empty list starts none.
                        for (downloadTask in taskList) {
                            downloadTask.start(service.scheduler)
                            break
                        }
                    }
                }
            }
            16 -> (dispatchTask as RecommendFragment).loadBooks(true)
            17 -> {
                (dispatchTask as MusicCompleteNotifier).context.sendBroadcast(Intent("music_key_over"))
            }
            18 -> {
                val controller: MusicPlayerController = dispatchTask as MusicPlayerController
                // The shared playing flag is set before the remaining text is computed or spoken.
                MusicPlayerController.isPlaying = true
                // The word count drops by the length of the current sentence. For example, a
                // six-character sentence at index reduces wordCount by 6.
                controller.wordCount -= (MusicPlayerController.sentences[controller.index] as String).length

                // Takes the texts from index to the end. With five texts and index 2, items 2, 3
                // and 4 remain.
                controller.remainingTexts = controller.texts.subList(controller.index, controller.texts.size)
                if (MusicPlayerController.isReady(MusicPlayerController.engine)) {
                    controller.prepare()
                    controller.synthesizer.batchSpeak(controller.remainingTexts)
                } else if (controller.listener != null) DelayUtils.postDelayed(
                    DispatchRunnable(controller.listener as MusicCompleteNotifier, 17),
                    0L
                )
            }
            19 -> {
                //触发长按事件,选择文本
                val contentPage = dispatchTask as ContentPage
                // Without a page controller, no long press is simulated.
                if (contentPage.pageController == null) return
                contentPage.performLongClick()
                // The selection is only built when both press coordinates are positive.
                if (contentPage.downX > 0 && contentPage.downY > 0) {
                    contentPage.selecting = true
                    val pageController = contentPage.pageController
                    val x = contentPage.downX.toFloat()
                    val y = contentPage.downY.toFloat()
                    // Find the segment under the press point
                    var textPos: LineSegment? = null
                    val lines = pageController.getPageFactory().layoutCache
                        .getLayout(pageController.currentPage)?.lines
                    if (lines != null) {
                        // Lines are scanned in layout order. As soon as a segment starts above the
                        // press point, the rest of that line is skipped.
                        search@ for (line in lines) {
                            val segments = line.segments ?: continue
                            for (segment in segments) {
                                val start = segment.startPoint
                                val end = segment.endPoint
                                if (start != null && y > start.y) continue@search
                                // A segment matches when x lies between its start and end x,
                                // inclusive. For example, a press at (50, 300) matches a segment
                                // from x 40 to 80 whose start y is at least 300.
                                if (start != null && end != null && x >= start.x && x <= end.x) {
                                    textPos = segment
                                    break@search
                                }
                            }
                        }
                    }
                    // Both selection ends are set to the same segment, which is null if no segment
                    // matched.
                    contentPage.selectStart = textPos
                    contentPage.selectEnd = textPos
                    contentPage.selectMode = ContentPage.SelectMode.PressSelectText
                    (contentPage.listener as ReadBookPageListener).onPageChanged()
                }
            }
            20 -> {
                val presenter = dispatchTask as RankPresenter
                // The rank is shown only when the cached response and its data are both present.
                if (presenter.cachedData != null && presenter.cachedData!!.data != null) presenter.view.showRank(
                    presenter.cachedData!!
                )
            }
            21 -> {
                val presenter = dispatchTask as ChapterListPresenter
                // The book is marked read and saved before the bookshelf refresh event is posted
                // and the view is told.
                presenter.book.readed = true
                BookDao2.saveBook(presenter.book)
                EventBus.getDefault().post(BookshelfRefreshEvent())
                presenter.view.onReadStateChanged(true)
            }
            22 -> {
                Toast.makeText(MMApp.instance, dispatchTask as String?, Toast.LENGTH_SHORT)
                    .show()
            }
            else -> {
                // The target is passed to BaseHttpRequest.a.
                run { BaseHttpRequest.a(dispatchTask as BaseHttpRequest) }
            }
        }
    }
}
