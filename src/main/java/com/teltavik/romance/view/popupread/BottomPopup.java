/*
 * Builds the reader's bottom menu from the popup_bottom layout and sends each control's tap to a
 * BottomPopupClickListener tagged with a number. The constructor wires the progress seek bar and
 * the previous and next chapter buttons. setClick must then be called to store the activity and
 * callbacks and to wire the catalog, night-setting, night-mode and style entries. It also passes
 * the activity and callbacks to the StylePopup and MusicPopup found in the same layout.
 * BottomSeekBarListener reads the stored listener back from this popup.
 */
package com.teltavik.romance.view.popupread;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.popup.listener.BottomPopupClickListener;
import com.teltavik.romance.activity.ReadBookActivity;
import com.teltavik.romance.page.data.ReadBookdSetting;
import com.yqxs.zsdrsdy.R;

import app.util.NightModeHelper;
import app.util.PreferenceStore;

public class BottomPopup extends FrameLayout {

    public static final int DEFAULT_INDEX = 0;
    public final ReadBookdSetting setting = ReadBookdSetting.getInstance();

    public interface BottomPopupListener {
    }

    public StylePopup stylePopup;
    public MusicPopup musicPopup;
    public View menuLayout;
    public View catalogView;
    public View nightModeView;
    public View styleView;
    public View nightSettingView;
    public ImageView stylePointDot;
    public View naviPlaceholder;
    public ImageView dayNightIcon;
    public TextView dayNightText;

    public TextView currentChapterText;
    public AppCompatSeekBar progressSeekBar;
    public TextView prevButton;
    public TextView nextButton;

    public ReadBookActivity readActivity;
    public StylePopup.StylePopupListener styleCallback;
    public MusicPopup.MusicPopupListener musicCallback;

    public BottomPopupListener listener;

    // ================= 日夜间切换 =================
    public final void updateDayNightView() {
        // While night mode is on, the entry shows the day icon and day label; otherwise it shows
        // the night ones.
        boolean nightMode = NightModeHelper.isNightMode();
        dayNightIcon.setImageResource(nightMode ? R.drawable.ic_day : R.drawable.ic_night);
        dayNightText.setText(nightMode ? R.string.day : R.string.night);
    }

    /**
     * The bar is returned as a plain ProgressBar, which AppCompatSeekBar extends, so callers can
     * set progress and max without using the seek-bar type.
     */
    public ProgressBar getCompatSeekBar() {
        return progressSeekBar;
    }

    public TextView getChapterNameView() {
        return currentChapterText;
    }

    // ================= 初始化 =================
    public BottomPopup(Context context) {
        super(context);
        // Each constructor inflates the layout, so the widget works whether it is built from code
        // or from XML.
        initView(context);
    }

    public BottomPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflating with this as the root attaches the layout's children to this FrameLayout, and
        // every lookup below searches that tree. The layout must hold a StylePopup and a
        // MusicPopup under the ids used here, or those casts fail.
        View root = LayoutInflater.from(context).inflate(R.layout.popup_bottom, this);

        menuLayout = root.findViewById(R.id.menuLayout);
        catalogView = root.findViewById(R.id.allCatView);
        musicPopup = root.findViewById(R.id.musicPopup);
        nightModeView = root.findViewById(R.id.nightView);
        styleView = root.findViewById(R.id.stylerPopup);
        nightSettingView = root.findViewById(R.id.nightSetting);
        stylePointDot = root.findViewById(R.id.redPoint);
        stylePopup = root.findViewById(R.id.stylePopup);
        naviPlaceholder = root.findViewById(R.id.naviPlacer);
        dayNightIcon = root.findViewById(R.id.nightViewItem);
        dayNightText = root.findViewById(R.id.dayconfigTv);

        currentChapterText = root.findViewById(R.id.tvCurrCha);
        progressSeekBar = root.findViewById(R.id.progressPage);
        prevButton = root.findViewById(R.id.tvPre);
        nextButton = root.findViewById(R.id.tvNext);

        // The seek bar acts only when it is released, through BottomSeekBarListener, which needs
        // setClick to have stored listener first.
        progressSeekBar.setOnSeekBarChangeListener(new BottomSeekBarListener(this));

        // Previous and next are tagged 0 and 1, and setClick uses 2 to 5 for the other entries, so
        // each number identifies one control in the shared click listener.
        prevButton.setOnClickListener(new BottomPopupClickListener(this, 0)); //上一章
        nextButton.setOnClickListener(new BottomPopupClickListener(this, 1)); //下一章
    }

    // ================= 点击事件 =================
    public void setClick(
            ReadBookActivity activity,
            BottomPopupListener listener,
            StylePopup.StylePopupListener callback,
            MusicPopup.MusicPopupListener musicCallback
    ) {
        // Call this after construction and before the menu takes taps: the four entries below are
        // wired only here, and the click and seek listeners read these fields.
        styleCallback = callback;
        this.musicCallback = musicCallback;
        this.listener = listener;
        readActivity = activity;

        catalogView.setOnClickListener(new BottomPopupClickListener(this, 2));

        nightSettingView.setOnClickListener(new BottomPopupClickListener(this, 3));

        nightModeView.setOnClickListener(new BottomPopupClickListener(this, 4));

        styleView.setOnClickListener(new BottomPopupClickListener(this, 5));

        // The day/night entry is refreshed to the current mode each time the menu is wired.
        updateDayNightView();
        // Passing the activity also makes StylePopup read the system brightness that its
        // follow-system option uses.
        stylePopup.setCallerPage(readActivity, styleCallback);
        // Android's setOnClickListener makes a view clickable even with a null listener, so taps
        // on the placeholder are consumed here and do not reach the views beneath it.
        naviPlaceholder.setOnClickListener(null);

        // The red dot stays visible until the KEY_STYLE_POINT preference is true; when the key is
        // unset, the default false keeps it shown.
        stylePointDot.setVisibility(
                PreferenceStore.getInstance().getBoolean("KEY_STYLE_POINT", false)
                        ? GONE
                        : VISIBLE
        );

        // The music panel receives only its callback, not the activity.
        musicPopup.setCallerPage(this.musicCallback);
    }


}
