/*
 * Listens for the system broadcast sent when audio is about to leave headphones for the speaker,
 * and checks its action.
 */
package com.teltavik.romance.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

class AudioBecomingNoisyReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action

        // 耳机断开时暂不处理
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == action) {

        }
    }
}
