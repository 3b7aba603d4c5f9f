/*
 * Offers a recommended book list and records the user's answer in preferences. sync() picks a code
 * from the stored status, a clipboard copy code or the device ID, saves it and publishes the
 * server's list in syncData. The UI then calls confirm() or cancel(); each acts only while a list
 * is pending, clears it and writes flags that sync() checks.
 */
package com.teltavik.romance.viewmodel

import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.parseCopyCode
import app.book.store.BookDao2
import app.util.AppUtils
import app.util.PreferenceStore
import app.util.getSyncStatus
import com.teltavik.romance.MMApp
import com.teltavik.romance.api.MMNetSend
import com.teltavik.romance.api.RetrofitUtils
import com.teltavik.romance.model.Book
import com.teltavik.romance.model.RecommendList
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SyncViewModel : ViewModel() {
    private val TAG = "SyncViewModel"
    val syncData = MutableLiveData<RecommendList>()

    fun sync() {
        val key = "SYNC_STATUS_02"
        var recommendId = RetrofitUtils.getDeviceID()
        var syncStatus =getSyncStatus()
        // A status of "-1" ends the call before the clipboard is read or anything is requested.
        if (syncStatus == "-1")
            return

        // No stored status: try a copy code from the clipboard
        if (syncStatus.isEmpty()) {
            var clipBordText: String = ""
            val clipMgr = MMApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            if (null != clipMgr && clipMgr.hasPrimaryClip()) {
                if (clipMgr.primaryClip!!.itemCount > 0) {
                    clipBordText = clipMgr.primaryClip!!.getItemAt(0).text.toString()
                    if (TextUtils.isEmpty(clipBordText)) {
                        clipBordText = ""
                    }
                }
            }
            // parseCopyCode turns the clipboard text into a code; an empty result falls through to
            // the device ID below.
            syncStatus = parseCopyCode(clipBordText)
        }

        // The device ID serves as the code only until a new-user recommendation has been confirmed
        // or cancelled.
        if (syncStatus.isEmpty()) {
            syncStatus = RetrofitUtils.getDeviceID()
            if (PreferenceStore.getInstance().getBoolean("NEW_USER_RECOMMEND_DONE", false)) return
        } else {
            // A code saved by an earlier sync can be the device ID itself; it gets the same guard.
            if (syncStatus == recommendId) {
                if (PreferenceStore.getInstance().getBoolean("NEW_USER_RECOMMEND_DONE", false)) return
            }
        }
        // The code is saved before the request, so it stays stored even if the request fails.
        PreferenceStore.getInstance().putString(key, syncStatus)
        MMNetSend.getInstance().getAnohterBooks(syncStatus)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<RecommendList> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(recommendList: RecommendList) {
                    // Only a list with data reaches the UI; errors are just printed and syncData
                    // is left as it was.
                    if (recommendList?.data != null) {
                        syncData.postValue(recommendList)
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {
                }
            })
    }

    fun cancel() {
        // Clearing the pending list first makes a second cancel() or confirm() for the same list
        // return at once.
        val data = syncData.value?:return
        syncData.value=null
        val count = PreferenceStore.getInstance().getInt("SYNC_CANCEL_TIME", 0)
        // Old users get one dismissal: with count 0 the counter becomes 1, and the next cancel
        // (count 1) stores "-1" instead.
        if (data.isOldUser()) {
            if (count >= 1) {
                PreferenceStore.getInstance().putString("SYNC_STATUS_02", "-1")
                return
            }
            PreferenceStore.getInstance().putInt(count + 1, "SYNC_CANCEL_TIME")
            return
        }
        PreferenceStore.getInstance().putBoolean("NEW_USER_RECOMMEND_DONE", true)
    }

    fun confirm(selectBooks:List<Book>) {
        val data = syncData.value?:return
        syncData.value=null
        for (item in selectBooks) {
            val currChar: Int = item.hasRead
            // hasRead above 1 counts as progress, e.g. 5 sets currChar to 5 and marks the book
            // read; saveChapterState runs for every book, even at 0 or 1.
            if (currChar > 1) {
                item.currChar=currChar
                item.readed=true
            }
            AppUtils.saveChapterState(currChar, item._id)
        }

        for (i in selectBooks.indices) {
            BookDao2.addToCollection(selectBooks[i])
        }

        PreferenceStore.getInstance().putBoolean("KEY_FIRST_LOAD", true)

        if (data.isOldUser()) {
            PreferenceStore.getInstance().putString("SYNC_STATUS_02", "-1")
        } else {
            PreferenceStore.getInstance().putBoolean("NEW_USER_RECOMMEND_DONE", true)
        }
    }
}
