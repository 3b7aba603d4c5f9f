/*
 * Handles media button broadcasts: on a key press it either opens the splash screen, when neither
 * the main screen nor the music service is alive, or posts a MediaButtonEvent on the default
 * EventBus. The companion's handleMediaButton makes the decision and reports whether the intent
 * counts as handled. When it does, onReceive aborts an ordered broadcast so lower-priority
 * receivers do not also react.
 */
package com.teltavik.romance.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import org.greenrobot.eventbus.EventBus
import com.teltavik.romance.RomanceMainActivity
import com.teltavik.romance.activity.SplashActivity
import com.teltavik.romance.music.MusicPlayerController
import app.model.MediaButtonEvent
import app.common.AdHelper

class MediaActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or intent skips handling entirely, so the broadcast continues untouched.
        if (context != null && intent != null && MediaButtonHandler.handleMediaButton(context, intent, "onReceive")) {
            // 被该类拦截，取消有序广播
            if (isOrderedBroadcast) {
                abortBroadcast()
            }
        }
    }

    /**
     * 媒体按钮处理类
     */
    companion object MediaButtonHandler {
        fun handleMediaButton(context: Context, intent: Intent, source: String?): Boolean {

            // 接收到的是媒体相关的消息
            if (Intent.ACTION_MEDIA_BUTTON == intent.action) {
                val event = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)

                // 没有按键事件
                if (event == null) {
                    // A media-button intent without a KeyEvent extra is the one case reported as
                    // unhandled, leaving the broadcast to other receivers.
                    return false
                }
                val keyCode = event.keyCode

                // 只处理按下的时候，收到两次，一次按下的时候，一次是抬起的时候
                if (event.action == KeyEvent.ACTION_DOWN) {
                    val serviceRunning = MusicPlayerController.isServiceRunning
                    // 主界面是否已打开
                    var isMainRunning = false

                    // Looks for a live instance of exactly RomanceMainActivity; entries whose
                    // get() is null are skipped, and subclasses do not match.
                    for (activityRef in AdHelper.activities) {
                        val curActivity = activityRef.get()
                        if (curActivity != null && curActivity.javaClass == RomanceMainActivity::class.java) {
                            isMainRunning = true
                            break
                        }
                    }

                    // 都没运行
                    if (!isMainRunning && !serviceRunning) {
                        // 打开启动页
                        val intentNew = Intent(context, SplashActivity::class.java)
                        // Starting an activity from a receiver's non-activity context needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        intentNew.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intentNew)
                        return true
                    }

                    // 服务未运行
                    if (!serviceRunning) {
                        // The main screen is open but the service is not running, so a separate
                        // event name tells subscribers the service is down.
                        EventBus.getDefault().post(MediaButtonEvent("media_bt_change_no_service", keyCode))

                        return true
                    }

                    // 发送相关事件
                    EventBus.getDefault().post(MediaButtonEvent("media_bt_change", keyCode))

                    // 阻止广播继续传播
                    return true
                }
            }
            // Non-media-button intents and key-up events also end here and count as handled, so an
            // ordered broadcast is aborted for them too.
            return true
        }
    }
}
