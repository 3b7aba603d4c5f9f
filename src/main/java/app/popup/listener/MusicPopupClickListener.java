/*
 * Handles taps on the text-to-speech popup: sleep timer, play and pause, closing, chapter moves,
 * speed and voice. Each listener carries one fixed action code, and onClick updates the popup's
 * views before reaching playback. Playback is reached through static MusicService helpers, a
 * started service intent, a broadcast, or methods on ReadBookActivity obtained by casting the
 * popup's callback. Speed lives in popup.speed, is stored under KEY_MUSIC_SPEED, and is clamped to
 * 1..15. Taps log "yuedu_ts_click" events.
 */
package app.popup.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.teltavik.romance.MMApp;
import com.teltavik.romance.activity.ReadBookActivity;
import com.teltavik.romance.music.MusicPlayerController;
import com.teltavik.romance.music.MusicService;
import com.teltavik.romance.view.popupread.MusicPopup;
import com.yqxs.zsdrsdy.R;

import app.util.PreferenceStore;
import analytics.Analytics;

public final class MusicPopupClickListener implements View.OnClickListener {
    public final MusicPopup popup;
    /**
     * Fixed per listener. Codes 0 to 13 each have a case, and any other value is treated as the
     * little-girl voice.
     */
    public final int action;

    public static final int ACTION_TIMER_CANCEL = 0;
    public static final int ACTION_TIMER_15 = 1;
    public static final int ACTION_TIMER_30 = 2;
    public static final int ACTION_TIMER_60 = 3;

    public static final int ACTION_TOGGLE_PLAY = 4;
    public static final int ACTION_CLOSE = 5;
    public static final int ACTION_PREV_CHAPTER = 6;
    public static final int ACTION_NEXT_CHAPTER = 7;
    public static final int ACTION_SPEED_DEC = 8;
    public static final int ACTION_SPEED_INC = 9;

    public static final int ACTION_VOICE_OLD_MAN = 10;
    public static final int ACTION_VOICE_WOMAN = 11;
    public static final int ACTION_VOICE_MAN = 12;
    public static final int ACTION_VOICE_GIRL = 13;

    public MusicPopupClickListener(MusicPopup popup, int action) {
        this.popup = popup;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case ACTION_TIMER_CANCEL:
                // Cancelling shows the countdown label on the no-timer option and refreshes the
                // timer labels. The 15, 30 and 60 cases relabel it with time_nothing and skip
                // updateTimerLabels.
                popup.noTimerRadio.setText(R.string.countdown);
                popup.selectTimer(0);
                popup.updateTimerLabels();
                // Passes -1 here; the other cases pass minutes as milliseconds, e.g. 15 × 60 ×
                // 1000 = 900000.
                MusicService.setStopTimer((ReadBookActivity) popup.callback, -1L);
                Analytics.logEvent("yuedu_ts_click", "time", MMApp.getResourceString(R.string.time_nothing));
                break;

            case ACTION_TIMER_15:
                popup.noTimerRadio.setText(R.string.time_nothing);
                popup.selectTimer(1);
                MusicService.setStopTimer((ReadBookActivity) popup.callback, 900000L);
                Analytics.logEvent("yuedu_ts_click", "time", MMApp.getResourceString(R.string.time_fifteen));
                break;

            case ACTION_TIMER_30:
                popup.noTimerRadio.setText(R.string.time_nothing);
                popup.selectTimer(2);
                MusicService.setStopTimer((ReadBookActivity) popup.callback, 1800000L);
                Analytics.logEvent("yuedu_ts_click", "time", MMApp.getResourceString(R.string.time_thirty));
                break;

            case ACTION_TIMER_60:
                popup.noTimerRadio.setText(R.string.time_nothing);
                popup.selectTimer(3);
                MusicService.setStopTimer((ReadBookActivity) popup.callback, 3600000L);
                Analytics.logEvent("yuedu_ts_click", "time", MMApp.getResourceString(R.string.time_sixty));
                break;

            case ACTION_TOGGLE_PLAY: {
                // The event label and the pauseMusic argument both read popup.paused after
                // updatePlayState, so they follow whatever state that call leaves. The event uses
                // the same word for key and value.
                popup.updatePlayState(!popup.paused);
                String playOrPause = popup.paused ? "pause" : "play";
                Analytics.logEvent("yuedu_ts_click", playOrPause, playOrPause);
                ((ReadBookActivity) popup.callback).pauseMusic(popup.paused);
                break;
            }
            case ACTION_CLOSE:
                popup.getClass();
                Analytics.logEvent("yuedu_ts_click", "exit", "exit");
                ((ReadBookActivity) popup.callback).resumeMusicState();
                break;

            case ACTION_PREV_CHAPTER:
                Analytics.logEvent("yuedu_ts_click", "pre_chapter", "pre_chapter");

                popup.getClass();
                // Chapter moves go out as a broadcast on "action_chapter_go" through the popup's
                // context, not as a direct activity call. Extra "p1" is 0 for previous and 1 for
                // next.
                Intent intent = new Intent("action_chapter_go");
                intent.putExtra("p1", 0);
                popup.getContext().sendBroadcast(intent);
                break;

            case ACTION_NEXT_CHAPTER:
                Analytics.logEvent("yuedu_ts_click", "next_chapter", "next_chapter");

                popup.getClass();
                Intent intentNext = new Intent("action_chapter_go");
                intentNext.putExtra("p1", 1);
                popup.getContext().sendBroadcast(intentNext);
                break;

            case ACTION_SPEED_DEC: {
                // Decrements first, then clamps. At speed 1 it drops to 0 and resets to 1, and the
                // else branch is skipped, so nothing is stored, logged or shown. At 5 it becomes
                // 4, which is stored, logged and displayed.
                --popup.speed;
                if (popup.speed < 1) {
                    popup.speed = 1;
                } else {
                    // PreferenceStore.putInt takes the value first and the key second.
                    PreferenceStore.getInstance().putInt(popup.speed, "KEY_MUSIC_SPEED");
                    Analytics.logEvent("yuedu_ts_click", "speed", String.valueOf(popup.speed));
                    int speed = popup.speed;
                    Context context = (ReadBookActivity) popup.callback;
                    // The new speed is sent to MusicService as a "music_keyspeed" intent only
                    // while MusicPlayerController reports playing; otherwise it is only stored and
                    // shown.
                    if (MusicPlayerController.isPlaying) {
                        Intent speedIntent = new Intent(context, MusicService.class);
                        speedIntent.setAction("music_keyspeed");
                        speedIntent.putExtra("key_music_speed", speed);
                        context.startService(speedIntent);
                    }
                    // The label is the book_read_speed string followed directly by the number,
                    // e.g. that text plus "4".
                    popup.speedText.setText(popup.getContext().getString(R.string.book_read_speed) + popup.speed);
                }
                break;
            }

            case ACTION_SPEED_INC: {
                ++popup.speed;
                // Same clamp at the top: 15 becomes 16, resets to 15, and nothing is stored, sent
                // or shown.
                if (popup.speed > 15) {
                    popup.speed = 15;
                } else {
                    PreferenceStore.getInstance().putInt(popup.speed, "KEY_MUSIC_SPEED");
                    Analytics.logEvent("yuedu_ts_click", "speed", String.valueOf(popup.speed));
                    int speed = popup.speed;
                    Context context = (ReadBookActivity) popup.callback;
                    if (MusicPlayerController.isPlaying) {
                        Intent speedIntent = new Intent(context, MusicService.class);
                        speedIntent.setAction("music_keyspeed");
                        speedIntent.putExtra("key_music_speed", speed);
                        context.startService(speedIntent);
                    }
                    popup.speedText.setText(popup.getContext().getString(R.string.book_read_speed) + popup.speed);
                }
                break;
            }

            case ACTION_VOICE_OLD_MAN:
                // The hearing type set on the popup matches the voice code passed to MusicService
                // in each voice case: 2 old man, 1 woman, 0 man, 3 girl. Each voice uses its own
                // action string.
                popup.setHearingType(2);
                Analytics.logEvent("yuedu_ts_click", "voice", MMApp.getResourceString(R.string.old_man));
                MusicService.setVoice((ReadBookActivity) popup.callback, 2, "music_sf");
                break;

            case ACTION_VOICE_WOMAN:
                popup.setHearingType(1);
                Analytics.logEvent("yuedu_ts_click", "voice", MMApp.getResourceString(R.string.tab_woman));
                MusicService.setVoice((ReadBookActivity) popup.callback, 1, "music_so");
                break;

            case ACTION_VOICE_MAN:
                popup.setHearingType(0);
                Analytics.logEvent("yuedu_ts_click", "voice", MMApp.getResourceString(R.string.tab_man));
                MusicService.setVoice((ReadBookActivity) popup.callback, 0, "music_stw");
                break;

            case ACTION_VOICE_GIRL:
            default:
                popup.setHearingType(3);
                Analytics.logEvent("yuedu_ts_click", "voice", MMApp.getResourceString(R.string.little_girl));
                MusicService.setVoice((ReadBookActivity) popup.callback, 3, "music_st");
                break;
        }
    }

}
