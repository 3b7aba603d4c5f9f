/*
 * Keeps the bookshelf and reading-history lists as LiveData, rebuilt from the local book table on
 * Dispatchers.IO with postValue. Network requests through MMNetSend subscribe on the io scheduler
 * and handle results on the Android main thread, writing categories to CacheManager and server
 * settings to PreferenceStore. collectBook, removeBook and refreshBooksInfo finish by calling
 * getBooks, which re-reads every row and re-posts both lists. Construction checks the speech model
 * files and requests the category list.
 */
package com.teltavik.romance.viewmodel

import android.os.AsyncTask
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.baidu.tts.client.SynthesizerTool
import com.teltavik.romance.MMApp
import com.teltavik.romance.api.MMNetSend
import com.teltavik.romance.dao.BookDao
import com.teltavik.romance.model.Book
import com.teltavik.romance.model.BookChange
import com.teltavik.romance.model.BookChangeList
import com.teltavik.romance.model.CateTypeList
import com.teltavik.romance.model.remote.OwnerRoot
import com.teltavik.romance.utils.SingleLiveEvent
import com.yqxs.zsdrsdy.R
import app.util.AppUtils
import app.util.CacheManager
import app.util.PreferenceStore
import app.book.store.BookCacheTask
import app.book.store.BookDao2
import app.book.store.DaoManager
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.teltavik.romance.music.TtsConfig
import com.teltavik.romance.music.TtsResourceLoader
import app.book.chapter.ChapterBodyDao2 as BookCacheUtils
import app.rx.RxObserver
import app.common.DateUtils
import app.common.ToastUtils

class MainViewModel : ViewModel() {

    /**
     * A one-shot signal with no payload, fired by BookListFirstObserver when the recommend list is
     * null or the request fails.
     */
    val loadRecommendListFailed = SingleLiveEvent<Any>()
    /**
     * Starts as an empty list, so the first value observers receive is empty rather than null.
     */
    val bookCollected = MutableLiveData<List<Book>>(emptyList())
    /**
     * Holds books flagged as read records, newest readTime first; getReadRecord caps it at 30
     * rows, but getBooks does not.
     */
    val bookRecords = MutableLiveData<List<Book>>(emptyList())

    companion object{
        const val ACTION_SEX_CHANGE="sex_change"
    }

    /**
     * Speech resources load only when the text model file is missing or the speech model fails
     * verification; the category request runs on every construction.
     */
    init {
        val ttsConfig = TtsConfig()
        if (!File(ttsConfig.textModelPath).exists() || !SynthesizerTool.verifyModelFile(ttsConfig.speechModelPath))
            loadTTSResource()
        getCategory()
    }

    /**
     * Errors are swallowed, so a failed request leaves CACHE_CATE unwritten.
     */
    private fun getCategory() {
        MMNetSend.getInstance().cateRelateType
            .subscribeOn(Schedulers.io())   // 在I/O操作中获得数据
            .observeOn(AndroidSchedulers.mainThread())  // 更新到主线程
            .subscribe(object : RxObserver<CateTypeList>() {
                override fun onError(e: Throwable) {
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(cates: CateTypeList) {
                    CacheManager.getInstance().put("CACHE_CATE", cates.data)
                }
            })
    }

    /**
     * The load runs on the IO dispatcher in viewModelScope, so it stops when the view model is
     * cleared; an exception from the loader is caught and not rethrown.
     */
    private fun loadTTSResource() = viewModelScope.launch(Dispatchers.IO) {
        try {
            TtsResourceLoader.load(MMApp.instance, TtsConfig.CONFIG)
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Empties the history list first, then goes through each record: a collected book only loses
     * its record flag and stays in the table, while an uncollected one is deleted.
     */
    fun clearRecord() {
        viewModelScope.launch(Dispatchers.IO) {
            bookRecords.postValue(emptyList())
            val records = DaoManager.getInstance().bookDao.queryBuilder()
                .where(BookDao.Properties.ReadRecordFlag.eq(true)).list()
            for (book in records) {
                if (book.collected) {
                    book.readRecordFlag = false
                    DaoManager.getInstance().bookDao.insertOrReplace(book)
                } else {
                    DaoManager.getInstance().bookDao.delete(book)
                }
            }
        }
    }

    /**
     * Adding is refused once BookDao2 holds 200 or more books. For example, at 199 the book is
     * saved and the lists reload, but at 200 a toast is shown on the main thread and nothing is
     * saved.
     */
    fun collectBook(book: Book) {
        viewModelScope.launch(Dispatchers.IO) {
            if (BookDao2.count() >= 200) {
                withContext(Dispatchers.Main) { ToastUtils.show(R.string.book_is_too_many) }
                return@launch
            }
            BookDao2.add(book)
            getBooks()
        }
    }

    /**
     * Updates the current history list in memory instead of re-querying; list.remove drops the
     * first element equal to book under Book's equals, and a null current value yields an empty
     * list.
     */
    fun deleteRecord(book: Book) {
        viewModelScope.launch(Dispatchers.IO) {
            BookDao2.remove(book)
            val list = bookRecords.value?.toMutableList() ?: mutableListOf()
            list.remove(book)
            bookRecords.postValue(list)
        }
    }


    fun getBookListFirst() {
    }

    fun getBooks() {
        viewModelScope.launch(Dispatchers.IO) {
            val books = DaoManager.getInstance().bookDao.queryBuilder().list()
            // With no rows, both lists are posted empty, so the screens show their empty states.
            // KEY_UPDATE_TYPE 0 sorts by update time, any other value (default 1) by read time.
            val comparator: Comparator<Book> =
                if (PreferenceStore.instance().getInt("KEY_UPDATE_TYPE", 1) == 0) BookDao2.ByUpdateComparator() else BookDao2.ByFirstTimeComparator()
            val collected = books.filter { it.collected }.sortedWith(comparator)
            bookCollected.postValue(collected)
            val records = books.filter { it.readRecordFlag }.sortedByDescending { it.readTime }
            bookRecords.postValue(records)
        }
    }

    /**
     * 获取配置数据
     */
    fun getConfigs(){
        // Nothing is stored unless both data and app_share are present; the credential, cloud and
        // rest_page values are written only when app_info is present as well.
        MMNetSend.getInstance().configs
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxObserver<OwnerRoot>() {
                override fun onError(e: Throwable) {
                    ToastUtils.show(R.string.netwok_failed)
                }

                override fun onNext(configs: OwnerRoot) {
                    if (configs.data != null) {
                        if (configs.data.app_share != null) {
                            PreferenceStore.instance().putString("KEY_MUSIC_URL",configs.data.voice_res)
                            // Share type 0 stores a fixed link built into the app; any other type
                            // stores the server's url.
                            if (configs.data.app_share!!.type == 0) {
                                PreferenceStore.instance().putString("KEY_SHARE_LINK","https://play.google.com/store/apps/details?id=com.yqxs.zsdrsdy")
                            } else {
                                PreferenceStore.instance().putString("KEY_SHARE_LINK",configs.data.app_share!!.url)
                            }
                            val shareContent = AppUtils.processText(configs.data.app_share!!.text, true)
                            PreferenceStore.instance().putString("KEY_SHARE_CONTENT",shareContent)
                            if (configs.data.app_info != null) {
                                // Each speech credential is written only when it is non-empty, so
                                // an empty server value leaves the previously stored one in place.
                                if (!TextUtils.isEmpty(configs.data.app_info!!.ts_appid)) {
                                    PreferenceStore.instance().putString("KEY_MUSIC_ID",configs.data.app_info!!.ts_appid)
                                }
                                if (!TextUtils.isEmpty(configs.data.app_info!!.ts_appkey)) {
                                    PreferenceStore.instance().putString("KEY_MUSIC_KEY",configs.data.app_info!!.ts_appkey)
                                }
                                if (!TextUtils.isEmpty(configs.data.app_info!!.ts_secret)) {
                                    PreferenceStore.instance().putString("KEY_MUSIC_SECRECT",configs.data.app_info!!.ts_secret)
                                }

                                PreferenceStore.instance().putInt(configs.data.app_info!!.up_type,"KEY_CLOUD_TYPE")
                                PreferenceStore.instance().putInt(configs.data.app_info!!.vr_code, "KEY_CLOUD_VERSION")
                                PreferenceStore.instance().putString("KEY_CLOUD_DESC", configs.data.app_info!!.up_info)
                                PreferenceStore.instance().putString("KEY_CLOUD_LIND", configs.data.app_info!!.up_url)
                                // up_name is written only when it is non-empty, unlike up_info and
                                // up_url, which are written even when empty.
                                if (!TextUtils.isEmpty(configs.data.app_info!!.up_name)) {
                                    PreferenceStore.instance().putString("KEY_CLOUD_NAME",configs.data.app_info!!.up_name)
                                }
                                PreferenceStore.instance().putInt(configs.data.rest_page,"SERVERPAGE")
                            }
                        }
                    }
                }
            })
    }

    /**
     * 获取阅读记录
     */
    fun getReadRecord() {
        // The query returns at most 30 history rows ordered by readTime descending, and the
        // in-memory sort keeps that same order.
        viewModelScope.launch(Dispatchers.IO) {
            val readRecordList = DaoManager.getInstance().bookDao.queryBuilder()
                .where(BookDao.Properties.ReadRecordFlag.eq(true))
                .orderDesc(BookDao.Properties.ReadTime)
                .limit(30).list()
            bookRecords.postValue(readRecordList.sortedByDescending { it.readTime })
        }
    }


    /**
     * The local query runs on the calling thread, and only the network call moves to io; with no
     * local books, nothing is sent.
     */
    fun refreshBooksInfo(showToast:Boolean) {
        val bookList = DaoManager.getInstance().bookDao.queryBuilder().list()
        if (bookList.isNullOrEmpty()) {
            return
        }
        val bookIds = StringBuilder()
        var i = 0
        val length = bookList.size
        // Builds a comma-separated id list with no trailing comma, so books a, b, c give "a,b,c",
        // and resets each book's check flag along the way.
        while (i < length) {
            val book = bookList[i]
            book.check = false
            if (i == bookList.size - 1) {
                bookIds.append(book._id)
            } else {
                bookIds.append(book._id).append(",")
            }
            ++i
        }
        MMNetSend.getInstance().updateCurrent(bookIds.toString()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BookChangeList> {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {}
                override fun onSubscribe(d: Disposable) {}
                // Each returned entry with a non-empty _id that matches a local row is merged into
                // that book and saved; ids with no local row are skipped.
                override fun onNext(bookChangeList: BookChangeList) {
                    val serverBooks: List<BookChange> = bookChangeList.data
                    var index = 0
                    val size = serverBooks.size
                    while (index < size) {
                        val serverBook = serverBooks[index]
                        if (serverBook != null && !TextUtils.isEmpty(serverBook._id)) {
                            val book = DaoManager.getInstance().bookDao.queryBuilder()
                                .where(BookDao.Properties._id.eq(serverBook._id)).build().unique()
                            if (book != null) {
                                book.lastChapter = serverBook.chapterLast
                                if (DateUtils.isChanged(book.updated, serverBook.updated)) {
                                    book.hasUp = true
                                }
                                // A realSize of 0 falls back to the stored chapterCount, so
                                // realSize 0 with chapterCount 50 gives 50.
                                var realSize = book.realSize
                                if (realSize == 0) {
                                    realSize = book.chapterCount
                                }
                                // The saved chapter index is zero-based, so adding 1 gives the
                                // chapter number. For example, index 59 gives 60, and with
                                // realSize 50 the position is clamped to index 49, page 0.
                                val currChap =
                                    AppUtils.getReadRecord(book._id).chapter + 1
                                if (currChap > realSize) {
                                    book.currChar = realSize - 1
                                    book.currPage = 0
                                    AppUtils.setCurrChar(book.currChar, book._id)
                                }
                                // A changed firstTime marks the book for cache clearing, and a
                                // chapter number beyond the server's count resets the position to
                                // chapter 0, page 0; this check uses currChap from before the
                                // clamp above.
                                if (DateUtils.isChanged(book.firstTime, serverBook.firstTime)) {
                                    book.willClearCache = true
                                    if (currChap > serverBook.chapterCount) {
                                        book.currChar = 0
                                        book.currPage = 0
                                        AppUtils.setCurrChar(book.currChar, book._id)
                                    }
                                }
                                // When more chapters are held locally than the server now reports,
                                // a BookCacheTask with argument 1 runs on AsyncTask's executor.
                                if (realSize > serverBook.chapterCount) {
                                    AsyncTask.execute(BookCacheTask(book, 1))
                                }
                                // An empty server timestamp never overwrites the local one, but
                                // chapterCount is replaced every time.
                                if (!TextUtils.isEmpty(serverBook.updated)) {
                                    book.updated = serverBook.updated
                                }
                                if (!TextUtils.isEmpty(serverBook.firstTime)) {
                                    book.firstTime = serverBook.firstTime
                                }
                                book.chapterCount = serverBook.chapterCount
                                DaoManager.getInstance().bookDao.insertOrReplace(book)
                            }
                        }
                        ++index
                    }
                    // Runs once after all entries are saved: the optional toast is shown, then
                    // getBooks reloads both lists.
                    if (showToast) ToastUtils.show(R.string.speed_u_suc_deeps)
                    getBooks()
                }
            })
    }

    /**
     * With deleteCache set, the record flag is cleared before deletion, and the chapter cache and
     * its cache record are removed after getBooks is called; without it, only the BookDao2 row is
     * deleted.
     */
    fun removeBook(book: Book, deleteCache: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (deleteCache) book.readRecordFlag = false
            BookDao2.delete(book)
            getBooks()
            if (deleteCache) {
                BookCacheUtils.deleteCache(book._id)
                BookCacheUtils.deleteCacheRecord(book._id)
            }
        }
    }

}
