package com.teltavik.romance.music

import android.content.Intent

/**
 * MusicService's start (action 1) and stop (action 0) of a listening session, run off the main
 * thread: start makes the service's controller and speaks the reader's page, stop releases it.
 */
class ServiceActionTask(val service: MusicService, val action: Int) : Runnable {
    override fun run() {
        // The class lock makes every start and stop run one at a time, so two tasks never release
        // or create a controller together.
        synchronized(ServiceActionTask::class.java) {
            // The old controller is always released first, so a second start replaces the running
            // session instead of adding one.
            service.playerController?.release()
            service.playerController = null
            MusicPlayerController.isPlaying = false
            if (action == 1) {
                val controller = MusicPlayerController(service)
                service.playerController = controller
                service.paused = false
                MusicPlayerController.isRunning = true
                if (MusicPlayerController.isReady(MusicPlayerController.engine)) {
                    controller.play()
                } else {
                    // The models did not load: the reader shows its panel paused.
                    service.sendBroadcast(Intent("music_key_loaddone"))
                    val intent = Intent("music_key_fail")
                    intent.putExtra("key_music_error", "tts init " + MusicPlayerController.engine)
                    service.sendBroadcast(intent)
                }
            } else {
                MusicPlayerController.isRunning = false
            }
        }
    }
}
