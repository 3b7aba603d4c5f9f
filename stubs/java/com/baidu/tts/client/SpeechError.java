// Stand-in for Baidu TTS's SpeechError (com.baidu.tts.client), which cannot be had.
package com.baidu.tts.client;

public class SpeechError {
    public String description;
}
