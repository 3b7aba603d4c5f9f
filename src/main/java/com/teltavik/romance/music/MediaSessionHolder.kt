package com.teltavik.romance.music

import android.content.ComponentName
import android.media.AudioManager
import android.support.v4.media.session.MediaSessionCompat
import com.teltavik.romance.utils.AudioBecomingNoisyReceiver

/**
 * The media session and media-button registrations MusicService makes; they outlive one service
 * instance so that the next one can release them.
 */
object MediaSessionHolder {
    /**
     * These live here rather than on the service, so a later MusicService instance can release
     * what an earlier one made.
     */
    var mediaSession: MediaSessionCompat? = null
    var noisyReceiver: AudioBecomingNoisyReceiver? = null
    var mediaButtonComponent: ComponentName? = null
    var audioManager: AudioManager? = null
}
