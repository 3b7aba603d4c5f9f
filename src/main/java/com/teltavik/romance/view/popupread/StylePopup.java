/*
 * Builds the reading-style panel from layout_popup_style_new: a brightness bar, a follow-system
 * box, text size and line spacing buttons, four page-turn radios and a one-row list of seven
 * backgrounds. Taps go to StylePopupClickListener with a number: 0 to 3 for size and spacing, 4 to
 * 7 for the page-turn radios and 8 for follow-system. Bar moves go to StylePopupSeekBarListener.
 * Initial state comes from the shared ReadBookdSetting. setCallerPage must run before the
 * brightness methods, because they use the activity and the system brightness it reads.
 */
package com.teltavik.romance.view.popupread;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import app.popup.listener.StylePopupClickListener;
import app.popup.listener.StylePopupSeekBarListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.teltavik.romance.activity.ReadBookActivity;
import com.teltavik.romance.list.adapter.ReadBgAdapter;
import com.teltavik.romance.page.data.ReadBookdSetting;
import com.yqxs.zsdrsdy.R;

import app.util.NightModeHelper;

import java.util.ArrayList;

import app.common.ScreenBrightnessUtil;

public class StylePopup extends FrameLayout implements ReadBgAdapter.OnCoverSelectListener {

    public static final int DEFAULT_MODE = 0;
    public final ReadBookdSetting setting = ReadBookdSetting.getInstance();

    public ReadBookActivity activity;

    public CheckBox followSysCheckBox;
    public AppCompatSeekBar brightnessSeekBar;

    public RadioButton coverModeRadio;
    public RadioButton horizontalModeRadio;
    public RadioButton realModeRadio;
    public RadioButton verticalModeRadio;

    public RecyclerView bgRecyclerView;
    public ReadBgAdapter bgAdapter;

    /**
     * Filled with seven background entries before the layout is inflated, then handed to the
     * adapter as its covers list, so both share this one list.
     */
    public final ArrayList bgItems = new ArrayList();

    public StylePopupListener callback;

    // 系统亮度
    public int defaultBrightness = 0;

    public interface StylePopupListener {
    }

    // 夜间模式下使用最低亮度
    private int getSystemBrightness() {
        // In night mode the follow-system level is fixed at 5 whatever the system value is.
        return NightModeHelper.isNightMode() ? 5 : defaultBrightness;
    }

    // ================== 构造方法 ====================
    public StylePopup(Context context) {
        super(context);
        initView(context);
    }


    public StylePopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public StylePopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    //======================================
    // 设置调用页面
    //======================================

    public void setCallerPage(ReadBookActivity readBookActivity, StylePopupListener callerListener) {
        this.callback = callerListener;
        this.activity = readBookActivity;
        // The system brightness is read only here, so a later system change is picked up only when
        // this is called again.
        defaultBrightness = ScreenBrightnessUtil.getSystemBrightness(readBookActivity);
    }

    //======================================
    // 设置亮度
    //======================================
    public void setBrightness(Boolean followSys, Boolean fromTouch, Integer brightness) {
        int value;
        // The three arguments are boxed, so a null throws when unboxed. followSys true flips the
        // stored follow flag, then takes the system level if now following or the saved light if
        // not. Otherwise the given brightness is used, with -1 meaning the saved light.
        if (followSys) {
            setting.setLightFollowSys(!setting.getLightFollowSys());
            value = (setting.getLightFollowSys() ? getSystemBrightness() : setting.getLight());
        } else {
            value = (brightness == -1 ? setting.getLight() : brightness);
        }
        // While following, the system level is applied whatever value was chosen above; in night
        // mode that means 5. With fromTouch, the bar also moves, to the system level here or to
        // the saved light in the other branch.
        if (setting.getLightFollowSys()) {
            followSysCheckBox.setChecked(setting.getLightFollowSys());
            ScreenBrightnessUtil.setBrightness(getSystemBrightness(),activity,"");
            if (fromTouch) {
                brightnessSeekBar.setProgress(getSystemBrightness());
            }
        } else {
            followSysCheckBox.setChecked(setting.getLightFollowSys());
            ScreenBrightnessUtil.setBrightness(value,activity,"");
            if (fromTouch) {
                brightnessSeekBar.setProgress(setting.getLight());
            }
        }
    }

    public final void setWindowBrightness(int progress) {
        // Progress below 1 is raised to 1 and divided by 255 for the window: progress 0 gives
        // 1/255, about 0.004, and 255 gives 1.0. Only this activity's window changes.
        final int bright = progress < 1 ? 1 : progress;

        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = bright * 1.0f / 255;
        activity.getWindow().setAttributes(params);
    }

    //======================================
    // 初始化
    //======================================
    public final void initView(Context context) {
        // This runs before inflation so that bgItems is already full when the adapter is created
        // below.
        getReadCover();

        // inflate 布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_popup_style_new, this);

        // 获取 UI 控件
        brightnessSeekBar = view.findViewById(R.id.brightProgress);
        // The bar starts at the saved light even when brightness follows the system.
        brightnessSeekBar.setProgress(setting.getLight());
        brightnessSeekBar.setOnSeekBarChangeListener(
                new StylePopupSeekBarListener(this)
        );

        followSysCheckBox = view.findViewById(R.id.checkSys);
        followSysCheckBox.setChecked(setting.getLightFollowSys());
        followSysCheckBox.setOnClickListener(new StylePopupClickListener(this, 8)); // 切换跟随系统

        // ---------------- 工具按钮 ----------------
        // 增加文字大小
        view.findViewById(R.id.addTextSize)
                .setOnClickListener(new StylePopupClickListener(this, 0));

        // 减少文字大小
        view.findViewById(R.id.delTextSize)
                .setOnClickListener(new StylePopupClickListener(this, 1));

        // 增加行间距
        view.findViewById(R.id.addLineSpace)
                .setOnClickListener(new StylePopupClickListener(this, 2));

        // 减少行间距
        view.findViewById(R.id.delLineSpace)
                .setOnClickListener(new StylePopupClickListener(this, 3));

        // ---------------- 翻页模式 ----------------
        // 覆盖翻页
        coverModeRadio = view.findViewById(R.id.btnlrcover);
        coverModeRadio.setOnClickListener(new StylePopupClickListener(this, 4));

        horizontalModeRadio = view.findViewById(R.id.btnlr);
        horizontalModeRadio.setOnClickListener(new StylePopupClickListener(this, 5));

        realModeRadio = view.findViewById(R.id.btnreal);
        realModeRadio.setOnClickListener(new StylePopupClickListener(this, 6));

        verticalModeRadio = view.findViewById(R.id.btnupdown);
        verticalModeRadio.setOnClickListener(new StylePopupClickListener(this, 7));

        int index = 0;
        // Stored page modes 1 and 2 swap places in the radio order. Mode 1 gives index 2
        // (realModeRadio) and mode 2 gives index 1 (horizontalModeRadio). Modes 0 and 3 keep their
        // number, and any other stored value falls back to 0, the cover radio.
        switch (setting.getPageMode()) {
            case 0:
                index = 0;
                break;
            case 1:
                index = 2;
                break;
            case 2:
                index = 1;
                break;
            case 3:
                index = 3;
                break;
        }
        selectPageMode(index);


        // ================= 背景列表 ===============
        bgRecyclerView = view.findViewById(R.id.background);

        // 设置FlexboxLayoutManager，单行显示
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        // No wrapping and a single line keep the seven backgrounds on one row, with equal space
        // between them.
        layoutManager.setFlexWrap(FlexWrap.NOWRAP); // 禁止换行
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.CENTER);
        layoutManager.setJustifyContent(JustifyContent.SPACE_BETWEEN);
        layoutManager.setMaxLine(1); // 最大显示1行

        bgRecyclerView.setLayoutManager(layoutManager);

        // 设置适配器
        bgAdapter = new ReadBgAdapter(this);
        // The adapter gets the same list object, so later changes to bgItems reach it once
        // notifyDataSetChanged is called.
        bgAdapter.covers = bgItems;
        bgAdapter.notifyDataSetChanged();
        bgRecyclerView.setAdapter(bgAdapter);

        // ================= 选中背景 =================
        int selectedIndex = setting.getTextDrawableIndex();
        // The saved background index marks which item is selected.
        bgAdapter.selectPosition(selectedIndex);

        // 设置当前背景
        setting.setTextDrawableIndex(selectedIndex);
    }

    public final void selectPageMode(int index) {
        // Index to radio: 0 is cover, 1 horizontal, 2 real and 3 vertical; any other value checks
        // nothing.
        switch (index) {
            case 1:
                horizontalModeRadio.setChecked(true);
                break;
            case 2:
                realModeRadio.setChecked(true);
                break;
            case 3:
                verticalModeRadio.setChecked(true);
                break;
            case 0:
                coverModeRadio.setChecked(true);
                break;
        }
    }

    private void getReadCover() {
        // The list is cleared first so a second call does not add a duplicate set; i runs from 0
        // to 6.
        bgItems.clear();
        for (int i = 0; i < 7; i++) {
            bgItems.add(setting.getBgItem(i, getContext()));
        }
    }

}
