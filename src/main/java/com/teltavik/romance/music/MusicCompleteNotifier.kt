package com.teltavik.romance.music

import android.content.Context
import android.content.Intent
import app.common.DispatchRunnable
import app.common.DelayUtils
import com.baidu.tts.client.SpeechError
import com.baidu.tts.client.SpeechSynthesizerListener

/**
 * Hears the synthesizer and tells the reader: the first speech hides its loading view
 * (music_key_loaddone), each sentence moves its reading mark (action_grapha_music, the sentence's
 * offset in the page text), the end of the page asks for the next page (music_key_over), and a
 * failure pauses its panel (music_key_fail).
 */
class MusicCompleteNotifier(@JvmField val context: Context, val controller: MusicPlayerController) :
    SpeechSynthesizerListener {
    /**
     * One flag per notifier: only the first speech start after it is created sends
     * music_key_loaddone.
     */
    private var loaded = false

    override fun onSpeechStart(utteranceId: String) {
        // Utterance ids are sentence indexes written as text; an id in any other form throws here.
        val i = utteranceId.toInt()
        // A report from a batch the page text has since replaced is dropped.
        if (i >= controller.starts.size) {
            return
        }
        // Remembered so that play() after a stop or a failure goes on from this sentence.
        controller.position = i
        if (i != controller.index) {
            controller.wordCount -= MusicPlayerController.sentences[i].length
        }
        if (!loaded) {
            loaded = true
            context.sendBroadcast(Intent("music_key_loaddone"))
        }
        val intent = Intent("action_grapha_music")
        // The sentence's offset in the page text, so the reader can mark where it begins.
        intent.putExtra("key_music_graph", controller.starts[i])
        context.sendBroadcast(intent)
    }

    /**
     * Progress within a sentence is not passed on to the reader.
     */
    override fun onSpeechProgressChanged(utteranceId: String, progress: Int) {
    }

    override fun onSpeechFinish(utteranceId: String) {
        // The last sentence of the page is done: the reader turns to the next page.
        if (controller.wordCount <= 0) {
            MusicPlayerController.isPlaying = false
            // Nothing is left to resume, so the next start has to be play(), not resume().
            controller.needsRestart = true
            DelayUtils.postDelayed(DispatchRunnable(this, 17), 0L)
        }
    }

    override fun onError(utteranceId: String, error: SpeechError) {
        // A failure ends the batch, and both flags are set before music_key_fail goes out.
        MusicPlayerController.isPlaying = false
        controller.needsRestart = true
        val intent = Intent("music_key_fail")
        // The synthesizer's own description of the failure, sent under key_music_error.
        intent.putExtra("key_music_error", error.description)
        context.sendBroadcast(intent)
    }
}
