/*
 * Runs book audio playback as a foreground service. Command intents arrive in onStartCommand, and
 * each action goes to a handler that acts on playerController and on the static flags of
 * MusicPlayerController. The shared pause state lives in paused. The notification button, headset
 * keys arriving through EventBus and pause commands all go through applyPause, which updates the
 * notification and broadcasts the new state. Two self-reposting one-second Runnables on the
 * main-looper handler drive the sleep timer and a one-time preload broadcast. onCreate rebuilds
 * the media session and receivers kept in MediaSessionHolder, and onDestroy releases them.
 */
package com.teltavik.romance.music

import analytics.Analytics
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RemoteControlClient
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.teltavik.romance.activity.ReadBookActivity
import com.teltavik.romance.model.Book
import com.teltavik.romance.page.data.ReadBookdSetting
import com.teltavik.romance.service.MediaActionReceiver
import com.teltavik.romance.utils.AudioBecomingNoisyReceiver
import com.yqxs.zsdrsdy.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.model.MediaButtonEvent
import org.greenrobot.eventbus.ThreadMode
import com.teltavik.romance.music.ServiceActionTask
import app.common.AppHelper
import app.common.DelayUtils
import app.common.DisplayUtils
import app.common.MediaSessionCallback
import com.teltavik.romance.music.MediaSessionHolder

class MusicService : Service() {
    var paused = false

    /**
     * Handles taps on the notification's pause button. It toggles paused before calling
     * applyPause, so paused flips even when applyPause returns early because no controller exists.
     */
    inner class MusicButtonReceicer : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            var isPlay = false
            if ("action_notifi_pause" == intent.action) {
                // 1020 is the extra that updateNotification puts on this broadcast, so only
                // intents carrying it act.
                if (intent.getIntExtra("click_button", 0) == 1020) {
                    // 赋值给paused并进行相应的处理
                    paused = !paused
                    applyPause(paused)
                    updateNotification(currentBook)
                    // isPlay is true when this tap paused playback, so the event logs "pause" for
                    // a pause and "play" for a resume.
                    if (paused) {
                        isPlay = true
                    }
                    Analytics.logEvent("infobar_radio_click", "data", if (isPlay) "pause" else "play")
                }
            }
        }
    }

    /**
     * Nullable because onDestroy sets it to null. After that, every handler?. call, including
     * reposts from a running tick, does nothing.
     */
    var handler: Handler? = Handler(Looper.getMainLooper())

    var playerController: MusicPlayerController? = null

    lateinit var notificationViews: RemoteViews
    var currentBook: Book? = null

    /**
     * elapsedMillis counts unpaused one-second ticks since setTimer started. selectedTimeMillis
     * holds -1 when no timer is set, and timerMillis is the limit the count is checked against.
     */
    var elapsedMillis: Int = 0
    var selectedTimeMillis = -1L
    var timerMillis: Long = 0

    /**
     * preloadElapsedMillis counts unpaused ticks until it reaches preloadThresholdMillis, which is
     * 30000 ms or 30 ticks.
     */
    var preloadElapsedMillis = 0
    val preloadThresholdMillis = 30000L

    val settings = ReadBookdSetting.getInstance()

    /**
     * 定时倒计时，每秒刷新剩余时间
     */
    val countdownTask = object : Runnable {
        override fun run() {
            // The repeat is posted before the paused check, so the tick keeps running while paused
            // without counting. Because of this, the timer resumes without being posted again.
            handler?.postDelayed(this, 1000L)
            if (paused) {
                return
            }

            // Each tick broadcasts and shows the remaining time before checking the limit. With a
            // 60000 ms timer, the 60th tick reaches elapsedMillis 60000, broadcasts "00:00" and
            // then ends the timer.
            elapsedMillis += 1000
            val intent = Intent("music_key_timeover")
            intent.putExtra("key_music_timeover", formatRemainingTime())
            intent.putExtra("music_current_time", selectedTimeMillis)
            sendBroadcast(intent)
            updateNotification(currentBook)

            if (elapsedMillis >= timerMillis) {
                // Removes the repeat that was posted at the top of this run, which ends the
                // countdown.
                handler?.removeCallbacks(this)
                playerController?.apply {
                    MusicPlayerController.isRunning = false
                    setting.setCanKeyTurn(true)
                    player.stop() // Stop current bgm
                    player.pause()
                    settings.setCanClickTurn(true)
                }
                sendBroadcast(Intent("music_keybottom_out"))
                stopSelf()
                // Creates AppHelper.instance lazily with a double check under a class lock, so the
                // shared mediaPlayer field below can be used.
                if (AppHelper.instance == null) {
                    synchronized(AppHelper::class.java) {
                        if (AppHelper.instance == null) {
                            AppHelper.instance = AppHelper()
                        }
                    }
                }
                val helper = AppHelper.instance
                try {
                    // 播放倒计时结束提示音
                    val player = helper.mediaPlayer
                    // The end-of-timer sound is skipped while the shared player is still playing,
                    // so it never overlaps itself. An earlier, finished player is released before
                    // it is replaced. A failure to create or start it is caught and ignored.
                    if (player == null || !player.isPlaying) {
                        player?.release()
                        val countdownPlayer = MediaPlayer.create(this@MusicService, R.raw.audio_countdown_yq)
                        helper.mediaPlayer = countdownPlayer
                        countdownPlayer.start()
                    }
                } catch (e: Exception) {
                    e.message
                }
            }
        }
    }

    /**
     * 预加载
     */
    val preloadTask = object: Runnable {
        override fun run() {
            // Like countdownTask, it reposts first and skips counting while paused.
            handler?.postDelayed(this, 1000L)
            if (paused) {
                return
            }
            preloadElapsedMillis += 1000
            // After 30 unpaused ticks, 30000 ≥ 30000, so the broadcast fires once and the repeat
            // is removed. onCreate and musicPause(false) restart it from zero.
            if (preloadElapsedMillis >= preloadThresholdMillis) {
                handler?.removeCallbacks(this)
                sendBroadcast(Intent("action_preload_data"))
            }
        }
    }

    var buttonReceiver: MusicButtonReceicer? = null
    // The RemoteControlClient registered below Android O, unregistered in onDestroy.
    var remoteControlClient: RemoteControlClient? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        // Builds a placeholder notification, because a foreground service must post one at once.
        // updateNotification later replaces it using the same id, 10021.
        val builder = NotificationCompat.Builder(this, "music_play")
                .setSmallIcon(R.drawable.ic_nofitication)
                .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher))
                .setOngoing(false)
                .setContentTitle(getString(R.string.musictitle))
                .setContentText(getString(R.string.musictitle))

        startForeground(10021, builder.build())
        // 通知栏
        if (buttonReceiver == null) {
            buttonReceiver = MusicButtonReceicer()
            val filter = IntentFilter()
            filter.addAction("action_notifi_pause")
            registerReceiver(buttonReceiver, filter)
        }
        //后台耳机监听
        val context = applicationContext
        // 先释放上一次的媒体会话
        try {
            // MediaSessionHolder outlives a single service instance. Anything an earlier instance
            // left registered is released here before new objects replace it. An exception stops
            // the rest of this block and is ignored.
            MediaSessionHolder.mediaSession?.release()
            val oldReceiver = MediaSessionHolder.noisyReceiver
            if (oldReceiver != null) {
                context.unregisterReceiver(oldReceiver)
            }
            val oldComponent = MediaSessionHolder.mediaButtonComponent
            if (oldComponent != null) {
                MediaSessionHolder.audioManager?.unregisterMediaButtonEventReceiver(oldComponent)
            }
        } catch (e: Exception) {
            e.message
        }
        // The component name is created once and reused by later instances.
        if (MediaSessionHolder.mediaButtonComponent == null) {
            MediaSessionHolder.mediaButtonComponent = ComponentName(context, MediaActionReceiver::class.java.name)
        }
        val mediaButtonIntent = Intent(context, MediaActionReceiver::class.java)
        mediaButtonIntent.action = Intent.ACTION_MEDIA_BUTTON
        // From Android S on, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
        // there.
        val mediaButtonPending: PendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                    context, 0, mediaButtonIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                PendingIntent.getBroadcast(context, 0, mediaButtonIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        // The session is stored in the holder so that onDestroy, or the next onCreate, can release
        // it.
        val session = MediaSessionCompat(
            context, "com.yqxs.zsdrsdy",
            MediaSessionHolder.mediaButtonComponent, mediaButtonPending
        )
        MediaSessionHolder.mediaSession = session
        session.setCallback(MediaSessionCallback(context))
        MediaSessionHolder.mediaSession?.setMediaButtonReceiver(mediaButtonPending)
        MediaSessionHolder.mediaSession?.setActive(true)
        MediaSessionHolder.noisyReceiver = AudioBecomingNoisyReceiver()
        // Below Android O, the media button receiver and a RemoteControlClient are also registered
        // through AudioManager. The transport flag value is passed as it stands.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (MediaSessionHolder.audioManager == null) {
                MediaSessionHolder.audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            }
            MediaSessionHolder.audioManager?.registerMediaButtonEventReceiver(MediaSessionHolder.mediaButtonComponent)
            val client = RemoteControlClient(mediaButtonPending)
            client.setTransportControlFlags(669)
            MediaSessionHolder.audioManager?.registerRemoteControlClient(client)
            remoteControlClient = client
        }
        // The noisy receiver is registered on the application context, and onDestroy unregisters
        // it there.
        context.registerReceiver(
            MediaSessionHolder.noisyReceiver,
            IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        )
        // The preload count starts fresh each time the service is created.
        preloadElapsedMillis = 0
        handler?.removeCallbacks(preloadTask)
        handler?.postDelayed(preloadTask, 1000L)
    }

    override fun onDestroy() {
        if (buttonReceiver != null) {
            unregisterReceiver(buttonReceiver)
            buttonReceiver = null
        }
        // handler在销毁的时候，及时释放对象
        handler?.removeCallbacks(countdownTask)
        // Clears everything still queued on the handler, including preloadTask, before the handler
        // is dropped.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        try {
            MediaSessionHolder.mediaSession?.release()
            val receiver = MediaSessionHolder.noisyReceiver
            if (receiver != null) {
                applicationContext.unregisterReceiver(receiver)
                MediaSessionHolder.noisyReceiver = null
            }
            val component = MediaSessionHolder.mediaButtonComponent
            if (component != null) {
                MediaSessionHolder.audioManager?.unregisterMediaButtonEventReceiver(component)
            }
            // remoteControlClient is set only below Android O, so on newer versions this does
            // nothing.
            remoteControlClient?.let { MediaSessionHolder.audioManager?.unregisterRemoteControlClient(it) }
        } catch (e: Exception) {
            e.message
        }
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * An intent with a null action stops the service. A null intent and any unknown action are
     * ignored. The result always comes from the superclass.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            val action = intent.action
            if (action == null) {
                stopSelf()
            } else {
                when (action) {
                    "action_startmusic" -> startMusic(intent)
                    "music_keyquit" -> musicQuit()
                    "music_key_resettime" -> resetTime()
                    "music_keyonce_more" -> onceMore()
                    "music_keypause" -> musicPause(intent)
                    "music_key_update" -> musicUpdate(intent)
                    "action_stop" -> musicStop()
                    "music_keyreset" -> musicReset()
                    "music_keyspeed" -> musicSpeed(intent)
                    "music_keytimer" -> musicTimer(intent)
                    else -> {}
                }
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    private fun startMusic(intent: Intent) {
        // Without a book extra the command is ignored. With one, the book becomes the notification
        // subject, click turning is disabled, and ServiceActionTask with code 1 runs through
        // DelayUtils.
        val book = intent.getParcelableExtra<Book>("key_music_book")
        if (book != null) {
            currentBook = book
            updateNotification(book)
            settings.setCanClickTurn(false)
            DelayUtils.execute(ServiceActionTask(this, 1))
        }
    }

    /**
     * The service stops in every case, even when there is no controller and the player is not
     * running.
     */
    private fun musicQuit() {
        if (playerController != null || MusicPlayerController.isRunning) {
            DelayUtils.execute(ServiceActionTask(this, 0))
        }
        stopSelf()
    }

    /**
     * 取消定时并退出播放
     */
    private fun resetTime() {
        // Cancels the countdown first, so no tick can fire while the service quits.
        setTimer(-1L)
        musicQuit()
    }

    private fun onceMore() {
        playerController?.play()
    }

    /**
     * Resuming restarts the 30-second preload count from zero. Pausing leaves the count as it is.
     */
    private fun musicPause(intent: Intent) {
        val isPause = intent.getBooleanExtra("key_musicpause", false)
        applyPause(isPause)
        if (!isPause) {
            preloadElapsedMillis = 0
            handler?.removeCallbacks(preloadTask)
            handler?.postDelayed(preloadTask, 1000L)
        }
    }

    private fun musicUpdate(intent: Intent) {
        val key = intent.getIntExtra("key_musicname", 2)
        val type = intent.getStringExtra("key_music_type")
        if (playerController != null) {
            // The current playback is stopped and the new type is loaded before play is deferred.
            // The non-null controller is copied into a local first, so the deferred lambda does
            // not read the field later.
            playerController!!.player.stop() // Stop current bgm
            MusicPlayerController.isPlaying = false
            playerController!!.source.setType(type) // update music type
            playerController!!.loadMusic()
            val controller = playerController!!
            DelayUtils.execute { controller.play() }
        }
        sendBroadcast(Intent("music_key_dopause"))
        // paused is derived from MusicPlayerController.isRunning rather than toggled, so the
        // notification matches the controller.
        paused = !MusicPlayerController.isRunning
        updateNotification(currentBook)
    }

    private fun musicStop() {
        playerController?.apply {
            player.stop()
            MusicPlayerController.isPlaying = false
        }
    }

    private fun musicReset() {
        if (playerController != null) {
            // With a controller, only its position goes back to 0. Without one, the service stops.
            playerController!!.position = 0
        } else {
            stopSelf()
        }
    }

    private fun musicSpeed(intent: Intent) {
        // The speed extra defaults to the current speed; the restarted playback speaks at it.
        val speed = intent.getIntExtra("key_music_speed", MusicPlayerController.speed)
        // The static speed is set before the restart, so the deferred play uses the new value.
        MusicPlayerController.speed = speed
        if (playerController != null) {
            playerController!!.player.stop() // Stop current bgm
            MusicPlayerController.isPlaying = false
            val controller = playerController!!
            DelayUtils.execute { controller.play() }
        }
        sendBroadcast(Intent("music_key_dopause"))
        paused = !MusicPlayerController.isRunning
        updateNotification(currentBook)
    }

    private fun musicTimer(intent: Intent) {
        // A missing extra gives -1, which setTimer treats as a cancel.
        val timeMillis = intent.getLongExtra("key_music_seletime", -1L)
        setTimer(timeMillis)
    }

    /**
     * 设置定时时间 -1：取消
     */
    fun setTimer(timeMillis: Long) {
        selectedTimeMillis = timeMillis
        if (timeMillis == -1L) {
            handler?.removeCallbacks(countdownTask)
            updateNotification(currentBook)
        } else {
            elapsedMillis = 0
            this.timerMillis = timeMillis
            handler?.removeCallbacks(countdownTask)
            handler?.postDelayed(countdownTask, 1000L)
        }
    }

    // 更新通知栏
    @Synchronized
    fun updateNotification(mBook: Book?) {
        if (mBook == null) {
            return
        }
        // The content intent opens ReadBookActivity with a flag marking that it came from the
        // notification. The pause button uses request code 1020, so the two PendingIntents do not
        // overwrite each other.
        val intentRun = Intent(this, ReadBookActivity::class.java)
        intentRun.putExtra("KEY_NOTIFI", true)
        val pendingloadPage: PendingIntent =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    this, 0,
                    intentRun, PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                PendingIntent.getActivity(
                    this, 0,
                    intentRun, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        val musicDoing = if (paused)
            getString(R.string.musicstay)
        else
            getString(R.string.musicdoing)
        // This is empty when no timer is set, so the time view shows nothing.
        val rateTime: String = formatRemainingTime()
        val bookName = mBook.title

        // The views are rebuilt on every call, so the icon, texts and click intent always reflect
        // the current paused value.
        notificationViews = RemoteViews(packageName, R.layout.music_notifi)
        notificationViews.setTextViewText(R.id.tvMusic, musicDoing)
        notificationViews.setTextViewText(R.id.tcMusicDesc, bookName)
        notificationViews.setTextViewText(R.id.tvMusicTime, rateTime)
        notificationViews.setImageViewResource(
                R.id.pause,
                if (paused) R.drawable.ic_play else R.drawable.ic_pause
        )
        val builder = NotificationCompat.Builder(this, "music_play")
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.drawable.ic_nofitication)
                .setSound(null)
                .setVibrate(null)
                .setContent(notificationViews)
                .setCustomContentView(notificationViews)
                .setCustomBigContentView(notificationViews)
                .setContentIntent(pendingloadPage)
        val intent = Intent("action_notifi_pause")
        intent.putExtra("click_button", 1020)

        val pendingIntent: PendingIntent =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                    this,
                    1020, intent, PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                PendingIntent.getBroadcast(
                    this,
                    1020, intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

        notificationViews.setOnClickPendingIntent(R.id.pause, pendingIntent)

        // 加载封面后再显示通知
        val bookCoverW = DisplayUtils.dpToPx(7)
        // The notification is posted once the cover bitmap loads; without a cover it is posted
        // with the layout's placeholder image.
        Glide.with(this).asBitmap().transform(CenterCrop(), RoundedCorners(bookCoverW))
            .load(mBook.cover).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                notificationViews.setImageViewBitmap(R.id.musiccover, resource)
                startForeground(10021, builder.build())
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                startForeground(10021, builder.build())
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun headsetEvent(mEvent: MediaButtonEvent) {
        // Events with any other action are ignored.
        if ("media_bt_change" == mEvent.action) {
            val keyCode = mEvent.keyCode
            when (keyCode) {
                // The previous key broadcasts a chapter change with p1 = 0 and leaves the pause
                // state alone.
                KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                    val intent = Intent("action_chapter_go")
                    intent.putExtra("p1", 0)
                    sendBroadcast(intent)
                    return
                }
                KeyEvent.KEYCODE_MEDIA_STOP -> {
                    // The stop key always pauses rather than toggling. paused is set even when
                    // there is no controller.
                    paused = true
                    applyPause(true)
                    return
                }
                // The play/pause style keys fall through to the toggle below, and all other keys
                // return.
                KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PAUSE -> {}
                else -> return
            }

            paused = !paused
            applyPause(paused)
        }
    }

    /**
     * Without a controller, nothing changes, not even paused. Otherwise it pauses or resumes the
     * player, sets isPlaying, refreshes the notification and broadcasts the new state.
     */
    fun applyPause(mPause: Boolean) {
        if (playerController == null) {
            return
        }

        paused = mPause
        if (mPause) {
            playerController!!.player.pause()
            MusicPlayerController.isPlaying = false
        } else {
            // When the controller reports needsRestart, playback is reset and started anew instead
            // of resumed.
            if (playerController!!.needsRestart) {
                playerController!!.reset()
                playerController!!.play()
            } else {
                playerController!!.player.resume()
            }
            MusicPlayerController.isPlaying = true
        }
        updateNotification(currentBook)
        // 停止与播放
        val intent = Intent("music_key_notifi_up")
        intent.putExtra("key_musicpause", mPause)
        sendBroadcast(intent)
    }

    // 剩余定时时间，格式 mm:ss，未定时返回空串
    fun formatRemainingTime(): String {
        val time: String
        if (selectedTimeMillis == -1L) {
            time = ""
        } else {
            // The remaining time is the selected time minus the unpaused milliseconds counted,
            // shown as mm:ss. For 300000 selected and 61000 elapsed, 239 s gives "03:59". Minutes
            // are not capped at 59, so a 90-minute timer shows "90:00".
            val remainingSeconds = (selectedTimeMillis - elapsedMillis) / 1000L
            val minutes = remainingSeconds / 60L
            val minuteText = if (minutes < 10L) "0$minutes" else minutes.toString()
            val seconds = remainingSeconds % 60L
            val secondText = if (seconds < 10L) "0$seconds" else seconds.toString()
            time = "$minuteText:$secondText"
        }
        return time
    }

    companion object {
        const val NO_FLAG = 0

        @JvmStatic
        fun setVoice(activity: ReadBookActivity, musicKey: Int, musicUrl: String?) {
            val updateIntent = Intent(activity, MusicService::class.java)
            updateIntent.action = "music_key_update"
            updateIntent.putExtra("key_musicname", musicKey)
            updateIntent.putExtra("key_music_type", musicUrl)
            ReadBookdSetting.getInstance().setReadName(musicKey)
            activity.startService(updateIntent)
        }

        @JvmStatic
        fun setStopTimer(activity: ReadBookActivity, timeMillis: Long) {
            val intent = Intent(activity, MusicService::class.java)
            intent.action = "music_keytimer"
            intent.putExtra("key_music_seletime", timeMillis)
            activity.startService(intent)
        }
    }
}
