/*
 * Stores reader display and control settings in the PreferenceStore singleton as static getter and
 * setter pairs, each tied to one string key. Most pairs use PreferenceStore's typed putInt,
 * putBoolean and putString helpers and the matching getters. The three float settings (line
 * spacing, paragraph spacing and word spacing) instead use its editor and preferences fields
 * directly and commit straight away. Some keys get an int index appended, so one key name covers a
 * family of entries such as per-background colors and image paths. The class holds no state beyond
 * the key strings, and every getter passes its own default for a key that was never written.
 */
package com.teltavik.romance.page.data;

import android.content.SharedPreferences;

import app.util.PreferenceStore;

public class ReadBookConstant {
    /**
     * Each key string is the text saved under, so changing a value makes settings already saved
     * under the old text unreachable, and reads fall back to their defaults.
     */
    private static String SHOWSTATUSBAR="SHOWSTATUSBAR";
    private static String SHOWNAVIGATION="SHOWNAVIGATION";
    private static String SUPPORTLH="SUPPORTLH";
    private static String COLORWORDFONT="COLORWORDFONT";
    private static String COLORBACKGROUND="COLORBACKGROUND";
    /**
     * Public, and no method in this class uses it, so any access goes through the key name
     * directly.
     */
    public static String COLORFONT="COLORFONT";
    private static String COLORNAVIGATION="COLORNAVIGATION";
    private static String SPACINGFONT="SPACINGFONT";

    private static String TYPESOUND="TYPESOUND";
    private static String LIGHTLEVEL="LIGHTLEVEL";
    private static String SCREENOFFTIME="SCREENOFFTIME";
    private static String SKIPTOUCH="SKIPTOUCH";
    private static String SKIPBYCLICK="SKIPBYCLICK";
    private static String SKIPBYVOICE="SKIPBYVOICE";

    /**
     * Both keys are public and no accessor here touches them, so callers pass the names to the
     * store themselves.
     */
    public static String BACKGROUNDISCOLOR="BACKGROUNDISCOLOR";
    public static String WORDCOLOR="WORDCOLOR";

    private static String TOPPADD="TOPPADD";
    private static String BOTTOMPADD="BOTTOMPADD";
    private static String LEFTPADD="LEFTPADD";
    private static String RIGHTPADD="RIGHTPADD";

    private static String TOPTIPPADD="TOPTIPPADD";
    private static String BOTTOMTIPPADD="BOTTOMTIPPADD";
    private static String LEFTTIPPADD="LEFTTIPPADD";
    private static String RIGHTTIPPADD="RIGHTTIPPADD";

    private static String LINESEPRATEE="LINESEPRATEE";
    private static String TITLENOTSHOW="TITLENOTSHOW";

    private static String WORDLINESPACING="WORDLINESPACING";
    private static String SPACEGRAPHA="SPACEGRAPHA";
    private static String INDENT="INDENT";
    private static String DISSCROLL="DISSCROLL";

    private static String SIZETEXT="SIZETEXT";
    private static String FONTDIR="FONTDIR";
    private static String FONTBOLD="FONTBOLD";

    private static String SUPPORTCOPY="SUPPORTCOPY";
    private static String LANGUAGECONVERT="LANGUAGECONVERT";
    private static String SIZEAUTOMIC="SIZEAUTOMIC";

    private static String DIANCHISHOW="DIANCHISHOW";
    private static String INDEXOFIMAGE="INDEXOFIMAGE";
    private static String MODESKPI="MODESKPI";
    private static String DUANLUOAUTO="DUANLUOAUTO";
    private static String FOLLOWSYS="FOLLOWSYS";

    private static String SELFBACKGROUND="SELFBACKGROUND";
    private static String PROTECTTOUCHNEXT="PROTECTTOUCHNEXT";
    private static String PATHOFIMAGE="PATHOFIMAGE";
    /**
     * Public, and also used below with a background index appended, as in "STATUSBARHEI2" for
     * index 2.
     */
    public static String STATUSBARHEI="STATUSBARHEI";

    /**
     * Saves under the SHOWSTATUSBAR key; isHideSB reads the same key and returns true when nothing
     * has been saved.
     */
    public static void setHideSB(boolean islock){
        PreferenceStore.getInstance().putBoolean(SHOWSTATUSBAR,islock);
    }
    public static boolean isHideSB(){
        return PreferenceStore.getInstance().getBoolean(SHOWSTATUSBAR,true);
    }

    /**
     * Shares the SHOWNAVIGATION key with willHideNavi, which defaults to true.
     */
    public static void setWillHideNavi(boolean willHideNavi){
        PreferenceStore.getInstance().putBoolean(SHOWNAVIGATION,willHideNavi);
    }
    public static boolean willHideNavi(){
        return PreferenceStore.getInstance().getBoolean(SHOWNAVIGATION,true);
    }

    public static boolean willToLIUHAI() {
        // Defaults to true when SUPPORTLH has never been written.
        return PreferenceStore.getInstance().getBoolean(SUPPORTLH,true);
    }
    public static void setToLIUHAI(boolean willToLIUHAI) {
         PreferenceStore.getInstance().putBoolean(SUPPORTLH,willToLIUHAI);
    }

    //获取标题padding值
    public static int getTipTopPad(){
        // Title padding defaults differ by side: top 20, bottom 0, left and right 16.
        return PreferenceStore.getInstance().getInt(TOPTIPPADD,20);
    }
    public static void setTipTopPad(int pad){
        // PreferenceStore.putInt takes the value before the key, the reverse of getInt's
        // key-then-default order; every putInt call in this class follows that order.
        PreferenceStore.getInstance().putInt(pad,TOPTIPPADD);
    }

    public static int getTipBottomPad(){
        return PreferenceStore.getInstance().getInt(BOTTOMTIPPADD,0);
    }
    public static void setTipBottomtPad(int pad){
        PreferenceStore.getInstance().putInt(pad,BOTTOMTIPPADD);
    }

    public static int getTipLeftPad(){
        return PreferenceStore.getInstance().getInt(LEFTTIPPADD,16);
    }
    public static void setTipLeftPad(int pad){
        PreferenceStore.getInstance().putInt(pad,LEFTTIPPADD);
    }

    public static int getTipRightPad(){
        return PreferenceStore.getInstance().getInt(RIGHTTIPPADD,16);
    }
    public static void setTipRightPad(int pad){
        PreferenceStore.getInstance().putInt(pad,RIGHTTIPPADD);
    }

    //获取文字padding值
    public static int getTOPPADD(){
        // Text padding defaults are 0 for top and bottom and 16 for left and right, so only the
        // title's top default differs (20).
        return PreferenceStore.getInstance().getInt(TOPPADD,0);
    }
    public static void setTOPPADD(int pad){
        PreferenceStore.getInstance().putInt(pad,TOPPADD);
    }

    public static int getBOTTOMPADD(){
        return PreferenceStore.getInstance().getInt(BOTTOMPADD,0);
    }
    public static void setBottomtPad(int pad){
        PreferenceStore.getInstance().putInt(pad,BOTTOMPADD);
    }

    public static int getLEFTPADD(){
        return PreferenceStore.getInstance().getInt(LEFTPADD,16);
    }
    public static void setLEFTPADD(int pad){
        PreferenceStore.getInstance().putInt(pad,LEFTPADD);
    }

    public static int getRIGHTPADD(){
        return PreferenceStore.getInstance().getInt(RIGHTPADD,16);
    }
    public static void setRIGHTPADD(int pad){
        PreferenceStore.getInstance().putInt(pad,RIGHTPADD);
    }

    //导航栏颜色
    public static int getNavColor(){
        // Returns 0 until a navigation color has been saved.
        return PreferenceStore.getInstance().getInt(COLORNAVIGATION,0);
    }
    public static void setNavColor(int type){
        PreferenceStore.getInstance().putInt(type,COLORNAVIGATION);
    }

    //自定义背景
    public static void setCustomBackground(int color,int page){
        // The color argument becomes a key suffix and page is the stored value, so
        // setCustomBackground(3, 7) saves 7 under "SELFBACKGROUND3", and getCustomBackground(3)
        // then returns 7 (0 if never set).
        PreferenceStore.getInstance().putInt(page,SELFBACKGROUND + color);
    }
    public static int getCustomBackground(int color){
        return PreferenceStore.getInstance().getInt(SELFBACKGROUND+color, 0);
    }


    //文件地址
    public static void setBackgroundPath(int backgroudCount,String path){
        // One image path per index, so setBackgroundPath(2, p) writes "PATHOFIMAGE2"; the getter
        // returns null for an index that has no path saved.
        PreferenceStore.getInstance().putString(PATHOFIMAGE + backgroudCount, path);
    }
    public static String getBackgroundPath(int backgroudCount){
        return PreferenceStore.getInstance().getString(PATHOFIMAGE + backgroudCount, null);
    }

    //是否是黑色状态栏
    public static boolean getBlackImg(int backgroudCount,boolean isImg){
        // The caller's isImg doubles as the default when this index has no saved value.
        return PreferenceStore.getInstance().getBoolean(STATUSBARHEI + backgroudCount, isImg);
    }
    public static void setBlackImg(int backgroudCount,boolean isImg){
        PreferenceStore.getInstance().putBoolean(STATUSBARHEI + backgroudCount, isImg);
    }


    //背景颜色
    public static void setBackgroundColor(int color,int page){
        // Same scheme as setCustomBackground: the key is COLORBACKGROUND plus the color argument,
        // and page is the stored int.
        PreferenceStore.getInstance().putInt(page,COLORBACKGROUND + color);
    }
    public static int getBackgroundColor(int color,int defColor){
        // Unlike getTextColor, the fallback comes from the caller rather than a fixed 0.
        return PreferenceStore.getInstance().getInt(COLORBACKGROUND+color,defColor);
    }

    //字体颜色
    public static void setTextcolor(int color,int page){
        PreferenceStore.getInstance().putInt(page,COLORWORDFONT + color);
    }
    public static int getTextColor(int color){
        // Returns 0 for an index whose color has never been saved.
        return PreferenceStore.getInstance().getInt(COLORWORDFONT+color,0);
    }

    //简繁转换
    public static void setChangeFontStyle(int type){
        PreferenceStore.getInstance().putInt(type,LANGUAGECONVERT);
    }
    public static int getChangeFontStyle(){
        // An int mode stored under LANGUAGECONVERT, defaulting to 0.
        return PreferenceStore.getInstance().getInt(LANGUAGECONVERT,0);
    }

    //是否可以选择文字
    public static void setCanChooseText(boolean v){
        PreferenceStore.getInstance().putBoolean(SUPPORTCOPY, v);
    }
    public static boolean canChooseText(){
        // Text selection is on (true) until it has been saved as false.
        return PreferenceStore.getInstance().getBoolean(SUPPORTCOPY,true);
    }

    //开启横线分割
    public static void setWillShowHeaderLine(boolean v){
        PreferenceStore.getInstance().putBoolean(LINESEPRATEE, v);
    }
    public static boolean willShowHeaderLine(){
        // Defaults to false, whereas the title setting below defaults to true.
        return PreferenceStore.getInstance().getBoolean(LINESEPRATEE,false);
    }

    //显示标题
    public static void setWillShowTitle(boolean v){
        PreferenceStore.getInstance().putBoolean(TITLENOTSHOW, v);
    }
    public static boolean willShowTitle(){
        return PreferenceStore.getInstance().getBoolean(TITLENOTSHOW,true);
    }

    //点击翻页
    public static void setWillClickToChange(boolean v){
        PreferenceStore.getInstance().putBoolean(SKIPTOUCH, v);
    }
    public static boolean willClickToChange(){
        // Tap-to-turn defaults to true.
        return PreferenceStore.getInstance().getBoolean(SKIPTOUCH,true);
    }

    //总是点击下一页
    public static void setWillAlwaysClickNext(boolean v){
        PreferenceStore.getInstance().putBoolean(PROTECTTOUCHNEXT, v);
    }
    public static boolean willAlwaysClickNext(){
        // Defaults to false.
        return PreferenceStore.getInstance().getBoolean(PROTECTTOUCHNEXT,false);
    }

    //音量键翻页
    public static void setWillVolumeTurn(boolean v){
        PreferenceStore.getInstance().putBoolean(SKIPBYVOICE, v);
    }
    public static boolean willVolumeTurn(){
        // Volume-key page turning defaults to true.
        return PreferenceStore.getInstance().getBoolean(SKIPBYVOICE,true);
    }

//    is播放时音量键翻页
    public static void setWillVolumeTurnInListen(boolean v){
        // Stored under the SKIPBYCLICK key, and the getter defaults to false.
        PreferenceStore.getInstance().putBoolean(SKIPBYCLICK, v);
    }
    public static boolean willVolumeTurnInListen(){
        return PreferenceStore.getInstance().getBoolean(SKIPBYCLICK,false);
    }


    //平滑滚动
    public static boolean canScrollTurn() {
        // Read-only here, and it returns false while DISSCROLL has never been written.
        return PreferenceStore.getInstance().getBoolean(DISSCROLL,false);
    }

    //是否显示电池
    public static void setWillShowBattery(boolean v) {
        PreferenceStore.getInstance().putBoolean(DIANCHISHOW, v);
    }
    public static boolean willShowBattery() {
        // The battery display defaults to true.
        return PreferenceStore.getInstance().getBoolean(DIANCHISHOW,true);
    }

    //朗读类型
    public static void setListenType(int index) {
        PreferenceStore.getInstance().putInt(index,TYPESOUND);
    }
    public static int getListenType() {
        // Defaults to 2 when no listen type has been saved.
        return PreferenceStore.getInstance().getInt(TYPESOUND,2);
    }

    //文字图片索引
    public static void setTextDrawableIndex(int index) {
        PreferenceStore.getInstance().putInt(index,INDEXOFIMAGE);
    }
    public static int getTextDrawableIndex(int type) {
        // The type argument is only the fallback returned when INDEXOFIMAGE is unset.
        return PreferenceStore.getInstance().getInt(INDEXOFIMAGE,type);
    }

    //翻页模式
    public static void setMODESKPI(int index) {
        PreferenceStore.getInstance().putInt(index,MODESKPI);
    }
    public static int getMODESKPI() {
        // Defaults to 0 when no page-turn mode has been saved.
        return PreferenceStore.getInstance().getInt(MODESKPI,0);
    }

    //字体大小
    public static void setFontsize(int index) {
        PreferenceStore.getInstance().putInt(index,SIZETEXT);
    }
    public static int getFontsize() {
        // Font size defaults to 20.
        return PreferenceStore.getInstance().getInt(SIZETEXT,20);
    }

    //行间距
    public static void setLineSpace(float spaceValue) {
        // Floats skip PreferenceStore's typed helpers and go through its SharedPreferences editor
        // field, so setLineSpace(1.5f) leads getLineSpace() to return 1.5f.
        PreferenceStore store = PreferenceStore.getInstance();
        SharedPreferences.Editor editor = store.editor;
        editor.putFloat(WORDLINESPACING,spaceValue);
        // commit() writes synchronously before returning; its boolean result is not checked.
        editor.commit();
    }
    public static float getLineSpace() {
        PreferenceStore store = PreferenceStore.getInstance();
        // Reads the raw preferences field and returns 1f when no spacing has been stored.
        return store.preferences.getFloat(WORDLINESPACING,1f);
    }

    //段落距离
    public static void setParagraphSize(float width) {
        PreferenceStore store = PreferenceStore.getInstance();
        SharedPreferences.Editor editor = store.editor;
        editor.putFloat(SPACEGRAPHA,width);
        // Committed at once, like line spacing.
        editor.commit();
    }
    public static float getParagraphSize() {
        PreferenceStore store = PreferenceStore.getInstance();
        // Defaults to 1f, the same as line spacing.
        return store.preferences.getFloat(SPACEGRAPHA,1f);
    }

    //缩进
    public static void setIndent(int indentNum) {
        PreferenceStore.getInstance().putInt(indentNum,INDENT);
    }
    public static int getIndent() {
        // Indent defaults to 2.
        return PreferenceStore.getInstance().getInt(INDENT,2);
    }

    //设置页面自动分页大小
    public static void setAutoPageWords(int wordCount){
        PreferenceStore.getInstance().putInt(wordCount,SIZEAUTOMIC);
    }
    public static int getAutoPageWords(){
        // Defaults to 500 words per automatic page.
        return PreferenceStore.getInstance().getInt(SIZEAUTOMIC, 500);
    }

    //字体地址
    public static void setFONTDIR(String FONTDIR_PATH){
        PreferenceStore.getInstance().putString(FONTDIR, FONTDIR_PATH);
    }
    public static String getFONTDIR(){
        // Returns null when no font path has been saved.
        return PreferenceStore.getInstance().getString(FONTDIR, null);
    }

    //是否是粗体
    public static boolean isBold(){
        // Bold defaults to false.
        return PreferenceStore.getInstance().getBoolean(FONTBOLD, false);
    }
    public static void sebBold(boolean isBold){
        PreferenceStore.getInstance().putBoolean(FONTBOLD, isBold);
    }

    public static void setBright(int i){
        PreferenceStore.getInstance().putInt(i, LIGHTLEVEL);
    }
    public static int getBright(int defLight){
        // The caller supplies the fallback brightness used while LIGHTLEVEL is unset.
        return PreferenceStore.getInstance().getInt(LIGHTLEVEL, defLight);
    }

    //是否跟随系统亮度
    public static void setBrightFollow(boolean istrue){
        PreferenceStore.getInstance().putBoolean(FOLLOWSYS, istrue);
    }
    public static boolean isBrightFollow(){
        // Following system brightness defaults to true.
        return PreferenceStore.getInstance().getBoolean(FOLLOWSYS, true);
    }

    public static boolean isSeparateGraphAuto() {
        // Defaults to false.
        return PreferenceStore.getInstance().getBoolean(DUANLUOAUTO,false);
    }
    public static void setIsSeparateGraphAuto(boolean status) {
        PreferenceStore.getInstance().putBoolean(DUANLUOAUTO, status);
    }

    //    获取息屏时间
    public static int getScreenTime(){
        // Returns 0 until a screen-off time has been saved.
        return PreferenceStore.getInstance().getInt(SCREENOFFTIME, 0);
    }
    public static void setScreenTime(int sprefenceCount){
        PreferenceStore.getInstance().putInt(sprefenceCount, SCREENOFFTIME);
    }

    //字间距
    public static float getWordSpacing() {
        PreferenceStore store = PreferenceStore.getInstance();
        // Defaults to 0f, unlike the line and paragraph spacings, which default to 1f.
        return store.preferences.getFloat(SPACINGFONT,0f);
    }

    public static void setWordSpacing(float spaceFont) {
        PreferenceStore store = PreferenceStore.getInstance();
        SharedPreferences.Editor editor = store.editor;
        editor.putFloat(SPACINGFONT, spaceFont);
        // Committed synchronously, like the other float setters.
        editor.commit();
    }
}
