/*
 * Builds the music control panel from layout_music_panel, giving each of fourteen controls its own
 * MusicPopupClickListener number from 0 to 13. The selected mode comes from ReadBookdSetting and
 * the speed from PreferenceStore when the panel is built. After that, callers change what it shows
 * through updatePlayState, selectTimer, reset and switchTab. The paused and speed fields hold the
 * values currently on screen.
 */
package com.teltavik.romance.view.popupread;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.popup.listener.MusicPopupClickListener;
import com.teltavik.romance.page.data.ReadBookdSetting;
import com.yqxs.zsdrsdy.R;

import app.util.PreferenceStore;

public class MusicPopup extends FrameLayout {

    public static final int DEFAULT_INDEX = 0;

    public interface MusicPopupListener {
    }


    public TextView speedText;
    public RadioButton noTimerRadio;
    public RadioButton fifteenMinRadio;
    public RadioButton thirtyMinRadio;
    public RadioButton sixtyMinRadio;
    /** The timer labels the reader writes the time left into: 15, 30 and the other preset. */
    public TextView timeText15;
    public TextView timeText30;
    public TextView timeTextCustom;

    public TextView resumeStatusText;
    public CheckBox resumeCheckBox;
    public RadioButton mode1Radio;
    public RadioButton mode2Radio;
    public RadioButton mode3Radio;
    public RadioButton mode4Radio;

    public ImageView prevChapterIcon;
    public ImageView nextChapterIcon;

    /**
     * Holds the last state passed to updatePlayState, and is false until that is first called.
     */
    public boolean paused=false;
    /**
     * Set in initView from KEY_MUSIC_SPEED and shown in speedText.
     */
    public int speed;

    public MusicPopupListener callback;

    public MusicPopup(Context context) {
        super(context);
        initView(context);
    }

    public MusicPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MusicPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {

        View root = LayoutInflater.from(context)
                .inflate(R.layout.layout_music_panel, this);

        // ================= 播放控制 =================
        resumeStatusText = root.findViewById(R.id.textResume); // 当前播放状态文本
        resumeCheckBox = root.findViewById(R.id.resumeItem);   // 播放/暂停按钮
        // Click tags are: timers 0 to 3, play/pause 4, quit 5, previous and next chapter 6 and 7,
        // the two speed buttons 8 and 9, and the modes 10 to 13.
        resumeCheckBox.setOnClickListener(new MusicPopupClickListener(this, 4)); // 播放/暂停

        root.findViewById(R.id.quitItem)
                .setOnClickListener(new MusicPopupClickListener(this, 5)); // 退出

        // ================= 播放控制按钮 =================
        prevChapterIcon = root.findViewById(R.id.preChapter); // 上一章
        nextChapterIcon = root.findViewById(R.id.nextChapter); // 下一章

        prevChapterIcon.setOnClickListener(new MusicPopupClickListener(this, 6));
        nextChapterIcon.setOnClickListener(new MusicPopupClickListener(this, 7));

        // ================= 播放模式 =================
        mode1Radio = root.findViewById(R.id.musicmode1); // 模式1
        mode1Radio.setOnClickListener(new MusicPopupClickListener(this, 10));

        mode2Radio = root.findViewById(R.id.musicmode2); // 模式2
        mode2Radio.setOnClickListener(new MusicPopupClickListener(this, 11));

        mode3Radio = root.findViewById(R.id.musicmode3); // 模式3
        mode3Radio.setOnClickListener(new MusicPopupClickListener(this, 12));

        mode4Radio = root.findViewById(R.id.musicmode4); // 模式4
        mode4Radio.setOnClickListener(new MusicPopupClickListener(this, 13));

        // This runs after all four mode radios are found, because setHearingType checks one of
        // them.
        setHearingType(ReadBookdSetting.getInstance().getReadName());

        // ================= 音量控制 =================
        speedText = root.findViewById(R.id.textSpeed); // 当前速度
        // With no saved value the speed is 5, and the label becomes the book_read_speed string
        // followed by that number.
        speed = PreferenceStore.getInstance().getInt(
                "KEY_MUSIC_SPEED", 5);
        speedText.setText(getContext().getString(R.string.book_read_speed) + speed);
        root.findViewById(R.id.delVolume)
                .setOnClickListener(new MusicPopupClickListener(this, 8)); // 减音量
        root.findViewById(R.id.addVolume)
                .setOnClickListener(new MusicPopupClickListener(this, 9)); // 增音量

        // ================= 定时 =================
        noTimerRadio = root.findViewById(R.id.tvNoTime); // 无定时
        // The no-timer option starts checked every time the panel is built.
        noTimerRadio.setChecked(true);
        noTimerRadio.setOnClickListener(new MusicPopupClickListener(this, 0));

        fifteenMinRadio = root.findViewById(R.id.tvFifteen); // 15分钟
        fifteenMinRadio.setOnClickListener(new MusicPopupClickListener(this, 1));

        thirtyMinRadio = root.findViewById(R.id.tvThirty); // 30分钟
        thirtyMinRadio.setOnClickListener(new MusicPopupClickListener(this, 2));

        sixtyMinRadio = root.findViewById(R.id.tvSixTy); // 60分钟
        // These three label fields are the same objects as the 15, 30 and 60 minute radios. Text
        // written through them replaces the radio labels until updateTimerLabels restores the
        // presets.
        timeText15 = fifteenMinRadio;
        timeText30 = thirtyMinRadio;
        timeTextCustom = sixtyMinRadio;
        sixtyMinRadio.setOnClickListener(new MusicPopupClickListener(this, 3));

    }

    public final void reset() {
        updateTimerLabels();
    }

    public final void updateTimerLabels() {
        // Restores the preset text on the three timed options only; the no-timer option keeps any
        // countdown text that selectTimer put there.
        fifteenMinRadio.setText(R.string.time_fifteen);
        thirtyMinRadio.setText(R.string.time_thirty);
        sixtyMinRadio.setText(R.string.time_sixty);
    }

    public final void selectTimer(int index) {
        switch (index) {
            case 0:
                // Index 0 also relabels the no-timer option with the countdown string; an index
                // outside 0 to 3 changes nothing.
                noTimerRadio.setText(R.string.countdown);
                noTimerRadio.setChecked(true);
                break;
            case 1:
                fifteenMinRadio.setChecked(true);
                break;
            case 2:
                thirtyMinRadio.setChecked(true);
                break;
            case 3:
                sixtyMinRadio.setChecked(true);
                break;
        }
    }

    public final void updatePlayState(boolean isPause) {
        this.paused = isPause;
        // Paused shows the paused status and a play label with the box checked, and playing shows
        // the opposite, so the checkbox's checked state always equals paused.
        resumeStatusText.setText(paused ? R.string.paused : R.string.playing);
        resumeCheckBox.setText(paused ? R.string.play : R.string.pause);
        resumeCheckBox.setChecked(paused);
    }

    /**
     * False while the speech engine loads (startTts): the panel's buttons take no taps until
     * switchTab shows the panel again.
     */
    public boolean getControlsEnabled() {
        // Only the play/pause box is read, because setControlsEnabled always sets all the controls
        // together.
        return resumeCheckBox.isEnabled();
    }

    public void setControlsEnabled(boolean enabled) {
        // The array holds fourteen controls. Quit and the two speed buttons have no fields, so
        // they are looked up again on each call.
        View[] controls = {resumeCheckBox, findViewById(R.id.quitItem), prevChapterIcon, nextChapterIcon,
                findViewById(R.id.delVolume), findViewById(R.id.addVolume), mode1Radio, mode2Radio, mode3Radio,
                mode4Radio, noTimerRadio, fifteenMinRadio, thirtyMinRadio, sixtyMinRadio};
        for (View control : controls) {
            control.setEnabled(enabled);
        }
    }

    /**
     * The panel has one tab, DEFAULT_INDEX: its controls. Switching to it makes them usable.
     */
    public final void switchTab(int index) {
        // Index 0 enables every control, and any other index disables them all.
        setControlsEnabled(index == DEFAULT_INDEX);
    }

    public void setCallerPage(MusicPopupListener callerListener) {
        this.callback = callerListener;
    }

    public void setHearingType(int type) {
        // Stored values map to radios out of order: 2 checks mode1, 1 checks mode2, 0 checks mode3
        // and 3 checks mode4. Any other value leaves the checks unchanged.
        if (type == 2) {
            mode1Radio.setChecked(true);
        } else if (type == 1) {
            mode2Radio.setChecked(true);
        } else if (type == 3) {
            mode4Radio.setChecked(true);
        } else if (type == 0) {
            mode3Radio.setChecked(true);
        }
    }

}
