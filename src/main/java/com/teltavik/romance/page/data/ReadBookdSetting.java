package com.teltavik.romance.page.data;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.teltavik.romance.MMApp;
import com.yqxs.zsdrsdy.R;

import app.util.NightModeHelper;

/**
 * 阅读设置：文字大小、行距、背景、翻页模式、亮度等，保存在 ReadBookConstant 的键下。
 */
public final class ReadBookdSetting {
    /** The night page; night mode shows it whatever background was picked. */
    public static final int NIGHT_INDEX = 6;
    /**
     * BG_COLORS, TEXT_COLORS and COVERS are indexed by the same background index and must stay the
     * same length. NIGHT_INDEX is their last entry.
     */
    private static final int[] BG_COLORS = {R.color.engine_bg_0, R.color.engine_bg_1, R.color.engine_bg_2,
            R.color.engine_bg_3, R.color.engine_bg_4, R.color.engine_bg_5, R.color.engine_bg_6};
    private static final int[] TEXT_COLORS = {R.color.engine_text_0, R.color.engine_text_1, R.color.engine_text_2,
            R.color.engine_text_3, R.color.engine_text_4, R.color.engine_text_5, R.color.engine_text_6};
    /** The style panel's swatch of each background (ReadBgAdapter shows tvRes as an image). */
    private static final int[] COVERS = {R.drawable.reader_cover_0, R.drawable.reader_cover_1, R.drawable.reader_cover_2,
            R.drawable.reader_cover_3, R.drawable.reader_cover_4, R.drawable.reader_cover_5, R.drawable.reader_cover_6};

    /**
     * The picked index is read from storage once, when the instance is made. Call
     * initTextDrawableIndex to re-read it.
     */
    private static ReadBookdSetting instance;
    private int textDrawableIndex;

    private ReadBookdSetting() {
        initTextDrawableIndex();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ReadBookdSetting getInstance() {
        if (instance == null) {
            instance = new ReadBookdSetting();
        }
        return instance;
    }

    public void initTextDrawableIndex() {
        // A stored index outside 0..6 is clamped to the nearest valid background.
        textDrawableIndex = Math.max(0, Math.min(BG_COLORS.length - 1, ReadBookConstant.getTextDrawableIndex(0)));
    }

    /** The background the reader picked. */
    public int getTextDrawableIndex() {
        return textDrawableIndex;
    }

    /** The background the page shows: the picked one by day, the night page at night. */
    public int getShownIndex() {
        return NightModeHelper.isNightMode() ? NIGHT_INDEX : textDrawableIndex;
    }

    public void setTextDrawableIndex(int index) {
        // An out-of-range index is ignored: neither the in-memory value nor the stored one
        // changes.
        if (index < 0 || index >= BG_COLORS.length) {
            return;
        }
        textDrawableIndex = index;
        ReadBookConstant.setTextDrawableIndex(index);
    }

    /**
     * index must be 0..BG_COLORS.length-1, or the array lookups throw. bmp is false, so bgRes
     * holds a colour int, not a drawable id.
     */
    public ReadCover getBgItem(int index, Context context) {
        ReadCover cover = new ReadCover();
        cover.pos = index;
        cover.bmp = false;
        cover.bgRes = ReadBookConstant.getBackgroundColor(index, ContextCompat.getColor(context, BG_COLORS[index]));
        int textColor = ReadBookConstant.getTextColor(index);
        cover.tvRes = COVERS[index];
        // A stored text colour of 0 counts as unset, and the resource colour is used instead.
        cover.topMenuTextColor = textColor != 0 ? textColor : ContextCompat.getColor(context, TEXT_COLORS[index]);
        // This compares against the picked index, not the shown one, so at night the panel still
        // marks the day choice.
        cover.selected = index == getTextDrawableIndex();
        return cover;
    }

    public Drawable getTextBackground(Context context, boolean bmp, int bgRes) {
        // bgRes is a drawable id when bmp is true, and a colour int otherwise.
        return bmp ? ContextCompat.getDrawable(context, bgRes) : new ColorDrawable(bgRes);
    }

    public int getBgColor() {
        // Uses the application instance as the Context, so it needs MMApp to be created first.
        return getBgItem(getShownIndex(), MMApp.instance).bgRes;
    }

    public int getTextColor() {
        return getBgItem(getShownIndex(), MMApp.instance).topMenuTextColor;
    }

    public boolean getDarkStatusIcon() {
        int index = getShownIndex();
        // Dark status icons are the default for every background except the night page.
        return ReadBookConstant.getBlackImg(index, index != NIGHT_INDEX);
    }

    public int getNavBarColor() {
        return ReadBookConstant.getNavColor();
    }

    public boolean getToLh() {
        return ReadBookConstant.willToLIUHAI();
    }

    public boolean getHideStatusBar() {
        return ReadBookConstant.isHideSB();
    }

    public boolean getHideNavigationBar() {
        return ReadBookConstant.willHideNavi();
    }

    /** Screen brightness 0..255. */
    public int getLight() {
        return ReadBookConstant.getBright(128);
    }

    public void setLight(int light) {
        ReadBookConstant.setBright(light);
    }

    public boolean getLightFollowSys() {
        return ReadBookConstant.isBrightFollow();
    }

    public void setLightFollowSys(boolean follow) {
        ReadBookConstant.setBrightFollow(follow);
    }

    /** 0 cover, 1 simulation, 2 no animation, 3 scroll (BaseAnimation.Mode). */
    public int getPageMode() {
        return ReadBookConstant.getMODESKPI();
    }

    public void setPageMode(int mode) {
        ReadBookConstant.setMODESKPI(mode);
    }

    /** Text size in sp, 10..40. */
    public int getTextSize() {
        return ReadBookConstant.getFontsize();
    }

    public void setTextSize(int size) {
        ReadBookConstant.setFontsize(size);
    }

    public float getLineMultiplier() {
        return ReadBookConstant.getLineSpace();
    }

    public void setLineMultiplier(float multiplier) {
        ReadBookConstant.setLineSpace(multiplier);
    }

    /** The listening voice, 0..3. */
    public int getReadName() {
        return ReadBookConstant.getListenType();
    }

    public void setReadName(int readName) {
        ReadBookConstant.setListenType(readName);
    }

    public boolean getCanKeyTurn() {
        return ReadBookConstant.willVolumeTurn();
    }

    public void setCanKeyTurn(boolean canKeyTurn) {
        ReadBookConstant.setWillVolumeTurn(canKeyTurn);
    }

    public boolean getCanClickTurn() {
        return ReadBookConstant.willClickToChange();
    }

    public void setCanClickTurn(boolean canClickTurn) {
        ReadBookConstant.setWillClickToChange(canClickTurn);
    }
}
