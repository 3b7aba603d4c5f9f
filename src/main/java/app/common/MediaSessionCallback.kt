/*
 * Routes media button events from a media session to MediaActionReceiver's handler, passing the
 * context and a label naming this callback. Seek requests are ignored.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import com.teltavik.romance.service.MediaActionReceiver

class MediaSessionCallback internal constructor(private val context: Context) : MediaSessionCompat.Callback() {
    override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
        return MediaActionReceiver.MediaButtonHandler.handleMediaButton(context, mediaButtonEvent, "onMediaButtonEvent")
    }

    override fun onSeekTo(pos: Long) {
        //ignore
    }
}
