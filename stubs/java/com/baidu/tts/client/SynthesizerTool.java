// Stand-in for Baidu TTS's SynthesizerTool (com.baidu.tts.client), which cannot be had: a model file
// counts as valid when it is a readable, non-empty file.
package com.baidu.tts.client;

import java.io.File;

public class SynthesizerTool {
    public static boolean verifyModelFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.canRead() && file.length() > 0;
    }
}
