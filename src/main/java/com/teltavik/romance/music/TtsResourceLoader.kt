package com.teltavik.romance.music

import android.content.Context
import com.baidu.tts.client.SynthesizerTool
import java.io.File
import java.io.IOException

/**
 * Puts the offline speech models where the synthesizer reads them, copying them from the app's
 * assets. Throws IOException when a model cannot be had or does not verify.
 */
object TtsResourceLoader {
    @JvmStatic
    @Synchronized
    @Throws(IOException::class)
    fun load(context: Context, config: TtsConfig) {
        copyAsset(context, TtsConfig.TEXT_MODEL, File(config.textModelPath))
        copyAsset(context, TtsConfig.SPEECH_MODEL, File(config.speechModelPath))
    }

    private fun copyAsset(context: Context, name: String, target: File) {
        val dir = target.parentFile
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw IOException("cannot create $dir")
        }
        // Written beside the target and renamed, so a reader never sees half a model.
        val part = File(target.path + ".part")
        // The asset has the same name as its target, taken from the tts folder of the assets.
        context.assets.open(TtsConfig.MODEL_DIR + "/" + name).use { input ->
            part.outputStream().use { output -> input.copyTo(output) }
        }
        // The model is verified at its final path after the rename; if either the rename or the
        // check fails, the load throws.
        if (!part.renameTo(target) || !SynthesizerTool.verifyModelFile(target.path)) {
            part.delete()
            throw IOException("cannot write $target")
        }
    }
}
