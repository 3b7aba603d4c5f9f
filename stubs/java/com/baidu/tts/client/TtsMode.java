// Stand-in for Baidu TTS's TtsMode (com.baidu.tts.client), which cannot be had.
package com.baidu.tts.client;

public enum TtsMode {
    OFFLINE
}
