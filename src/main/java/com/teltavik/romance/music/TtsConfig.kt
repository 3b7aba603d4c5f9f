package com.teltavik.romance.music

import com.teltavik.romance.MMApp
import java.io.File

/**
 * The offline speech models (a text model and a speech model in the app's files) and the voice.
 */
class TtsConfig {
    /**
     * The paths are fixed when the config is made; modelDir reads MMApp.instance, so that must be
     * set first.
     */
    val textModelPath: String = File(modelDir(), TEXT_MODEL).path
    val speechModelPath: String = File(modelDir(), SPEECH_MODEL).path

    /** The synthesizer's speaker for the chosen voice type. */
    var speaker = "0"
        private set

    /** Picks the voice: music_so woman, music_stw man, music_sf old man, music_st little girl. */
    fun setType(type: String?) {
        // Any other type, null included, falls back to speaker "0".
        speaker = when (type) {
            "music_stw" -> "1"
            "music_sf" -> "3"
            "music_st" -> "4"
            else -> "0"
        }
    }

    companion object {
        /** The folder of the models in the app's assets, and in its files. */
        const val MODEL_DIR = "tts"
        const val TEXT_MODEL = "bd_etts_text.dat"
        const val SPEECH_MODEL = "bd_etts_speech.dat"

        /** The models in the current app's files (made anew, so a new app instance gets its own). */
        val CONFIG: TtsConfig
            get() = TtsConfig()

        fun modelDir() = File(MMApp.instance.filesDir, MODEL_DIR)
    }
}
