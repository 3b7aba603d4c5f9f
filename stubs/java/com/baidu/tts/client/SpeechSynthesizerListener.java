// Stand-in for Baidu TTS's SpeechSynthesizerListener (com.baidu.tts.client), which cannot be had:
// only the playback reports the stand-in synthesizer makes.
package com.baidu.tts.client;

public interface SpeechSynthesizerListener {
    void onSpeechStart(String utteranceId);

    void onSpeechProgressChanged(String utteranceId, int progress);

    void onSpeechFinish(String utteranceId);

    void onError(String utteranceId, SpeechError error);
}
