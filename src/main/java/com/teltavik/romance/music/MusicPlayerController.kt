package com.teltavik.romance.music

import android.content.Context
import app.common.DispatchRunnable
import app.common.DelayUtils
import app.util.PreferenceStore
import com.baidu.tts.client.SpeechSynthesizeBag
import com.baidu.tts.client.SpeechSynthesizer
import com.baidu.tts.client.SpeechSynthesizerListener
import com.baidu.tts.client.TtsMode
import com.teltavik.romance.page.data.ReadBookdSetting

/**
 * Speaks the reader's current page (currentContent) sentence by sentence through the speech
 * synthesizer. MusicService drives it; its MusicCompleteNotifier reports back to the reader.
 */
class MusicPlayerController(val context: Context) {
    val setting: ReadBookdSetting = ReadBookdSetting.getInstance()
    val synthesizer: SpeechSynthesizer = SpeechSynthesizer.getInstance()

    /** The voice and model files. */
    val source = TtsConfig()
    val player = Player()
    var listener: SpeechSynthesizerListener? = null

    /** One bag per sentence of the page, the utterance id being the sentence's index. */
    var texts: List<SpeechSynthesizeBag> = emptyList()
    var remainingTexts: List<SpeechSynthesizeBag> = emptyList()

    /** Where each sentence starts in the page text. */
    var starts: IntArray = IntArray(0)

    /** The sentence the running batch started at. */
    var index = 0

    /** The sentence being spoken; play() goes on from here. */
    var position = 0

    /** Characters of the page after the sentence being spoken. */
    var wordCount = 0

    /** Set when nothing is left to resume (page done, stopped, failed): play again instead. */
    var needsRestart = true

    private var spokenContent: String? = null

    init {
        // Loads the shared speed from storage, with 5 when none was saved; every new controller
        // does this.
        speed = PreferenceStore.getInstance().getInt("KEY_MUSIC_SPEED", 5)
        // A readName outside 0..3 falls back to index 2, the old man voice.
        source.setType(VOICES.getOrElse(setting.readName) { VOICES[2] })
        // Created here so that the synthesizer's callbacks can reach this controller's state.
        listener = MusicCompleteNotifier(context, this)
        // The engine is shared: whatever an earlier session left (e.g. paused) is let go first.
        synthesizer.release()
        synthesizer.setContext(context)
        synthesizer.setSpeechSynthesizerListener(listener)
        // The voice, the model files and the listener are all set before initTts below.
        synthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, source.textModelPath)
        synthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, source.speechModelPath)
        loadMusic()
        // The result is kept in the companion's engine; isReady(engine) tells whether speech can
        // start.
        engine = synthesizer.initTts(TtsMode.OFFLINE)
    }

    /** Pause, resume and stop of the speech in progress. */
    inner class Player {
        fun pause() {
            // Leaves needsRestart as it is, so the session can still be resumed.
            synthesizer.pause()
        }

        fun resume() {
            synthesizer.resume()
        }

        fun stop() {
            synthesizer.stop()
            // Unlike a pause, a stop leaves nothing to resume.
            needsRestart = true
        }
    }

    /** Applies the chosen voice. */
    fun loadMusic() {
        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, source.speaker)
    }

    /** Applies the speed before a batch is spoken. */
    fun prepare() {
        // Speed is applied per batch, so a speed changed in between takes effect from the next
        // batch.
        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, speed.toString())
        needsRestart = false
    }

    /**
     * Speaks currentContent from the sentence at position; a new page text starts from its first
     * sentence.
     */
    @Synchronized
    fun play() {
        // Without any page text nothing happens, and no report is sent.
        val content = currentContent ?: return
        // The strings are compared by content. The same text keeps position, so play() goes on
        // where it was; a changed text is split again.
        if (content != spokenContent) {
            spokenContent = content
            split(content)
            position = 0
        }
        if (texts.isEmpty()) {
            // Nothing to say on this page: it is done at once.
            DelayUtils.postDelayed(DispatchRunnable(listener as MusicCompleteNotifier, 17), 0L)
            return
        }
        // A position out of range starts the page over instead of failing in subList.
        if (position !in texts.indices) {
            position = 0
        }
        index = position
        // Example: sentences of 4, 6 and 5 characters, started from position 1, give 11.
        wordCount = sentences.subList(index, sentences.size).sumOf { it.length }
        DelayUtils.execute(DispatchRunnable(this, 18))
    }

    /** Back to the first sentence of the page. */
    fun reset() {
        // Unlike Player.stop, this also forgets the place on the page.
        synthesizer.stop()
        position = 0
        needsRestart = true
    }

    fun release() {
        // Frees the engine; a new controller's init sets it up again.
        synthesizer.release()
        needsRestart = true
    }

    /** Cuts the page text after each sentence end; blank pieces are not spoken. */
    private fun split(content: String) {
        val list = ArrayList<String>()
        val offsets = ArrayList<Int>()
        // An empty text yields no sentences, which play() treats as a finished page.
        var start = 0
        for (i in content.indices) {
            // The end mark stays with its sentence, and the last character closes a trailing piece
            // that has none. Example: "Hi! Ok" gives "Hi!" at 0 and " Ok" at 3.
            if (SENTENCE_ENDS.indexOf(content[i]) >= 0 || i == content.length - 1) {
                val piece = content.substring(start, i + 1)
                // Blank pieces such as a lone newline are dropped, so indexes count only spoken
                // pieces while offsets still point into the whole text.
                if (piece.isNotBlank()) {
                    list.add(piece)
                    offsets.add(start)
                }
                // start also moves past dropped pieces, which keeps the offsets true to the page
                // text.
                start = i + 1
            }
        }
        // sentences, starts and texts are rebuilt together and share their indexes: utterance id i
        // names sentences[i] and starts[i].
        sentences = list
        starts = offsets.toIntArray()
        texts = list.mapIndexed { i, sentence ->
            val bag = SpeechSynthesizeBag()
            bag.text = sentence
            bag.utteranceId = i.toString()
            bag
        }
    }

    companion object {
        /**
         * Sentence ends: full-width and ASCII stops, question and exclamation marks, semicolons,
         * the ellipsis and the newline.
         */
        private const val SENTENCE_ENDS = "。！？!?；;…\n"

        /** Voice types by ReadBookdSetting.readName: 0 man, 1 woman, 2 old man, 3 little girl. */
        val VOICES = listOf("music_stw", "music_so", "music_sf", "music_st")

        /** A listening session is on (playing or paused). */
        @JvmField
        var isRunning = false

        /** Speech is going on now. */
        @JvmField
        var isPlaying = false

        /** The page text the reader wants spoken. */
        @JvmField
        var currentContent: String? = null

        /** 1..15, saved as KEY_MUSIC_SPEED. */
        @JvmField
        var speed = 5

        /** The sentences of the page being spoken. */
        @JvmField
        var sentences: List<String> = emptyList()

        /** The synthesizer's init result; 0 is ready. */
        @JvmField
        var engine = -1

        /**
         * Tests an init result such as engine; only 0 counts as ready.
         */
        @JvmStatic
        fun isReady(result: Int) = result == 0

        /** MusicService runs for as long as a listening session is on. */
        val isServiceRunning: Boolean
            get() = isRunning
    }
}
