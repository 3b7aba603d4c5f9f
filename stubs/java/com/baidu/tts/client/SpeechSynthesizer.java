// Stand-in for Baidu TTS's SpeechSynthesizer (com.baidu.tts.client), which cannot be had. It makes
// no sound: batchSpeak "speaks" each text on a timer thread, reporting its start, its progress (in
// characters) and its end to the listener. The time a text takes follows its length and PARAM_SPEED
// (0..15, default 5). initTts succeeds only when both model files set as params verify. A batch
// given while paused waits for resume.
package com.baidu.tts.client;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";

    /** Returned when the engine is used before a successful initTts, or its models do not verify. */
    public static final int ERROR_NOT_INITIALIZED = -1;

    private static final long TICK_MILLIS = 50L;

    private static SpeechSynthesizer instance;

    private final Map<String, String> params = new HashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "tts-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private Context context;
    private SpeechSynthesizerListener listener;
    private boolean initialized;

    private List<SpeechSynthesizeBag> queue = new ArrayList<>();
    private int current;
    private long spokenMillis;
    private boolean started;
    private boolean paused;
    private ScheduledFuture<?> tick;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public synchronized void setContext(Context context) {
        this.context = context;
    }

    public synchronized void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public synchronized int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    /**
     * The mode is ignored here, while the real engine decides how it synthesizes from it.
     */
    public synchronized int initTts(TtsMode mode) {
        initialized = context != null
                && SynthesizerTool.verifyModelFile(params.get(PARAM_TTS_TEXT_MODEL_FILE))
                && SynthesizerTool.verifyModelFile(params.get(PARAM_TTS_SPEECH_MODEL_FILE));
        return initialized ? 0 : ERROR_NOT_INITIALIZED;
    }

    public synchronized int batchSpeak(List<SpeechSynthesizeBag> bags) {
        if (!initialized) {
            return ERROR_NOT_INITIALIZED;
        }
        cancelTick();
        queue = new ArrayList<>(bags);
        current = 0;
        spokenMillis = 0;
        started = false;
        tick = timer.scheduleAtFixedRate(this::step, TICK_MILLIS, TICK_MILLIS, TimeUnit.MILLISECONDS);
        return 0;
    }

    public synchronized int pause() {
        paused = true;
        return 0;
    }

    public synchronized int resume() {
        paused = false;
        return 0;
    }

    public synchronized int stop() {
        cancelTick();
        queue = new ArrayList<>();
        paused = false;
        return 0;
    }

    public synchronized int release() {
        stop();
        initialized = false;
        listener = null;
        return 0;
    }

    private void cancelTick() {
        if (tick != null) {
            tick.cancel(false);
            tick = null;
        }
    }

    /** How many times faster than real speech the stand-in talks (tests shorten the wait with it). */
    public static int pace = 1;

    /** Milliseconds one character takes: 250 at the default speed 5, 111 at 15, 500 at 1 (divided by pace). */
    private long millisPerChar() {
        int speed = 5;
        try {
            speed = Integer.parseInt(params.get(PARAM_SPEED));
        } catch (NumberFormatException ignored) {
        }
        speed = Math.max(0, Math.min(15, speed));
        return 2000L / (speed + 3) / pace;
    }

    private synchronized void step() {
        if (paused || tick == null) {
            return;
        }
        if (current >= queue.size()) {
            cancelTick();
            return;
        }
        SpeechSynthesizeBag bag = queue.get(current);
        String id = bag.getUtteranceId();
        String text = bag.getText() == null ? "" : bag.getText();
        SpeechSynthesizerListener l = listener;
        if (!started) {
            started = true;
            spokenMillis = 0;
            if (l != null) l.onSpeechStart(id);
        }
        spokenMillis += TICK_MILLIS;
        long duration = text.length() * millisPerChar();
        int progress = duration == 0 ? text.length() : (int) Math.min(text.length(), text.length() * spokenMillis / duration);
        if (l != null) l.onSpeechProgressChanged(id, progress);
        if (spokenMillis >= duration) {
            current++;
            started = false;
            if (current >= queue.size()) {
                cancelTick();
            }
            if (l != null) l.onSpeechFinish(id);
        }
    }
}
