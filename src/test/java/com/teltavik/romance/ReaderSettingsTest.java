package com.teltavik.romance;

import static com.teltavik.romance.ReaderTest.openBook;
import static com.teltavik.romance.ReaderTest.seek;
import static com.teltavik.romance.ReaderTest.tapMiddle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.romance.activity.ReadBookActivity;
import com.teltavik.romance.activity.TalkErrorActivity;
import com.teltavik.romance.page.PageLoader;
import com.teltavik.romance.page.animation.CoverPageAnim;
import com.teltavik.romance.page.animation.NonePageAnim;
import com.teltavik.romance.page.animation.ScrollPageAnim;
import com.teltavik.romance.page.animation.SimulationPageAnim;
import com.teltavik.romance.page.bar.ImpressiveStatus;
import com.teltavik.romance.page.data.ReadBookConstant;
import com.teltavik.romance.page.data.ReadBookdSetting;
import com.yqxs.zsdrsdy.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.common.DateUtils;
import app.util.NightModeHelper;
import app.util.PreferenceStore;

/** The reader's settings and menus. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderSettingsTest extends AppTest {

    /** The colour the current page is drawn on. */
    static int pageColor(ReadBookActivity reader) {
        // Pixel (2, 2) sits in the page corner, away from any text, so it gives the background
        // colour.
        return reader.contentPage.getBitmap(0).getPixel(2, 2);
    }

    static void openStylePanel(ReadBookActivity reader) {
        tapMiddle(reader);
        click(reader, R.id.stylerPopup);
        // The later clicks go to buttons in this panel, so it must be showing.
        assertEquals(View.VISIBLE, reader.bottomPopup.stylePopup.getVisibility());
    }

    @Test
    public void stylePanelRelaysPagesSwitchesBackgroundAndPageModeAndSavesThem() throws Exception {
        ReadBookActivity reader = openBook("b201");
        PageLoader loader = reader.getPageLoader();
        openStylePanel(reader);
        // This is the page count before any resize, used as the baseline.
        int pages = loader.curChapterHolder.chapter.getPageSize();
        for (int i = 0; i < 6; i++) {
            click(reader, R.id.addTextSize);
        }
        assertEquals(26, ReadBookConstant.getFontsize());
        int biggerText = loader.curChapterHolder.chapter.getPageSize();
        // Bigger text lays the same chapter out on more pages.
        assertTrue(biggerText > pages);
        for (int i = 0; i < 5; i++) {
            click(reader, R.id.addLineSpace);
        }
        assertEquals(1.5f, ReadBookConstant.getLineSpace(), 0.01f);
        // Wider line spacing adds pages again on top of the bigger text.
        assertTrue(loader.curChapterHolder.chapter.getPageSize() > biggerText);

        RecyclerView backgrounds = reader.findViewById(R.id.background);
        backgrounds.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The background change is posted, so the looper is idled before the colour is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ReadBookConstant.getTextDrawableIndex(0));
        assertEquals(reader.getColor(R.color.engine_bg_2), pageColor(reader));

        click(reader, R.id.btnupdown);
        // Each button sets its own page mode and animation: up-down is mode 3 with scrolling, and
        // the left-right cover is mode 0.
        assertEquals(3, ReadBookdSetting.getInstance().getPageMode());
        assertTrue(reader.contentPage.pageAnim instanceof ScrollPageAnim);
        click(reader, R.id.btnreal);
        assertTrue(reader.contentPage.pageAnim instanceof SimulationPageAnim);
        click(reader, R.id.btnlr);
        assertTrue(reader.contentPage.pageAnim instanceof NonePageAnim);
        click(reader, R.id.btnlrcover);
        assertEquals(0, ReadBookdSetting.getInstance().getPageMode());
        assertTrue(reader.contentPage.pageAnim instanceof CoverPageAnim);
    }

    @Test
    public void brightnessBarSetsTheWindowAndFollowSystemHandsItBack() throws Exception {
        ReadBookActivity reader = openBook("b201");
        openStylePanel(reader);
        SeekBar bar = reader.findViewById(R.id.brightProgress);
        seek(bar, 200);
        assertFalse(ReadBookConstant.isBrightFollow());
        // The saved value is compared with the bar's own progress, because the drag may not land
        // exactly on 200.
        assertEquals(bar.getProgress(), ReadBookConstant.getBright(0));
        // Window brightness is progress over 255, so a progress of 200 gives about 0.78.
        assertEquals(bar.getProgress() / 255f, reader.getWindow().getAttributes().screenBrightness, 0.01f);
        click(reader, R.id.checkSys);
        assertTrue(ReadBookConstant.isBrightFollow());
        // -1 is WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, which hands brightness back
        // to the system.
        assertEquals(-1f, reader.getWindow().getAttributes().screenBrightness, 0.01f);
    }

    @Test
    public void dayNightSwitchesPageColoursAndIconAndIsSaved() throws Exception {
        ReadBookActivity reader = openBook("b201");
        // The day colour is taken before switching, to compare with after switching back.
        int day = pageColor(reader);
        tapMiddle(reader);
        // The night switch sits in the menu, so the menu is opened first by the middle tap.
        click(reader, R.id.nightView);
        assertTrue(NightModeHelper.isNightMode());
        assertEquals(reader.getColor(R.color.engine_bg_6), pageColor(reader));
        assertEquals(reader.getString(R.string.day), reader.bottomPopup.dayNightText.getText().toString());
        tapMiddle(reader);
        click(reader, R.id.nightView);
        // The default is true, so reading false shows that false was stored.
        assertFalse(PreferenceStore.getInstance().getBoolean("KEY_NIGHT_TYPE", true));
        assertEquals(day, pageColor(reader));
    }

    @Test
    public void guideShowsOnFirstOpenOnlyAndClosesOnTap() throws Exception {
        ReadBookActivity reader = openBook("b201");
        assertEquals(View.VISIBLE, reader.guidePopup.getVisibility());
        click(reader, R.id.itemGuide);
        assertEquals(View.GONE, reader.guidePopup.getVisibility());
        // Tapping the guide leaves the menu open underneath it.
        assertEquals(View.VISIBLE, reader.bottomPopup.getVisibility());
        // A different book opened afterwards shows no guide, so the guide is shown once for the
        // app, not once per book.
        assertEquals(View.GONE, openBook("b202").guidePopup.getVisibility());
    }

    @Test
    public void topMenuReportsAnErrorInTheChapter() throws Exception {
        ReadBookActivity reader = openBook("b201");
        tapMiddle(reader);
        click(reader, R.id.menu);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.talkus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent report = shadowOf((Activity) reader).getNextStartedActivity();
        assertEquals(TalkErrorActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("b201", report.getStringExtra("ID_ERROR"));
        // The book opens on its first chapter, which the report numbers "1".
        assertEquals("1", report.getStringExtra("CHAPTER_ERROR"));
    }

    @Test
    public void readingTimeAddsToTodayAndTotalAndTodayStartsAnewEachDay() throws Exception {
        // The stored day is in the past, so opening the reader must reset today's time.
        PreferenceStore.getInstance().putString("KEY_TODAY_DATE", "2000-01-01");
        PreferenceStore.getInstance().putLong("KEY_READ_TODAY", 9_000_000L);
        PreferenceStore.getInstance().putLong("KEY_READ_TOTAL", 10_000_000L);
        ReadBookActivity reader = openBook("b201");
        assertEquals(DateUtils.dayFormat.format(new java.util.Date()), PreferenceStore.getInstance().getString("KEY_TODAY_DATE", ""));
        // This is real time. It makes today's count at least 200 ms when the screen pauses.
        Thread.sleep(200);
        // Pausing the screen is when the reading time is stored.
        ReaderTest.controller.pause();
        long today = PreferenceStore.getInstance().getLong("KEY_READ_TODAY", 0L);
        // A value below the old 9,000,000 shows that today started again from zero.
        assertTrue(today >= 200 && today < 9_000_000L);
        // The total keeps its old value and adds today's new time.
        assertEquals(10_000_000L + today, PreferenceStore.getInstance().getLong("KEY_READ_TOTAL", 0L));
    }

    @Test
    public void menusSlideInOnAMiddleTapAndOutOnTheNextWithTheSystemBars() throws Exception {
        // Both settings are made before the reader opens, so it applies them at start.
        ReadBookConstant.setHideSB(true);
        ReadBookConstant.setWillHideNavi(false);
        ReadBookActivity reader = openBook("b201");
        // The bar hiding is applied on window focus, which Robolectric does not give by itself.
        reader.onWindowFocusChanged(true);
        assertEquals(ImpressiveStatus.HIDESTATUS, reader.statusBar.barParams.barHide);
        tapMiddle(reader);
        // One second lets the slide animations end before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, reader.bottomPopup.getVisibility());
        assertEquals(View.VISIBLE, reader.topappbar.getVisibility());
        assertEquals(ImpressiveStatus.SHOWALL, reader.statusBar.barParams.barHide);
        tapMiddle(reader);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, reader.bottomPopup.getVisibility());
        assertEquals(View.GONE, reader.topappbar.getVisibility());
        assertEquals(ImpressiveStatus.HIDESTATUS, reader.statusBar.barParams.barHide);
    }
}
