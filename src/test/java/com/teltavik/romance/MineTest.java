package com.teltavik.romance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.teltavik.romance.activity.BookInfoActivity;
import com.teltavik.romance.activity.MoreActivity;
import com.teltavik.romance.activity.TalkErrorActivity;
import com.teltavik.romance.activity.TalkUsActivity;
import com.teltavik.romance.fragment.MineFragment;
import com.teltavik.romance.fragment.RomanceShopFragment;
import com.teltavik.romance.model.Book;
import com.yqxs.zsdrsdy.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.book.store.BookDao2;
import app.util.NightModeHelper;
import app.util.PreferenceStore;

public class MineTest extends AppTest {

    /**
     * Runs before each test. MMApp.initialized is static, so without this reset a value left by an
     * earlier test in the same JVM would carry into this test's app start.
     */
    @Before
    public void freshProcess() {
        MMApp.initialized = false;
    }

    /** From the app start to the mine tab: the new-user recommendation is declined on the way. */
    private static ActivityController<RomanceMainActivity> openMine() throws Exception {
        ActivityController<RomanceMainActivity> controller = MainScreenTest.openMain();
        RomanceMainActivity main = controller.get();
        // The recommendation dialog shows only after the main screen opens, so the test waits for
        // it before tapping its button. Tapping earlier would find no dialog.
        waitFor(() -> main.getRecommendDialog() != null && main.getRecommendDialog().isShowing());
        tap(main.getRecommendDialog().findViewById(R.id.textView1));
        tap(main.binding.radioButton3);
        return controller;
    }

    /**
     * Returns the view of the first added fragment of the given type. It fails the test with the
     * type's name when none is added, and requireView throws if that fragment has no view yet.
     */
    private static <T extends Fragment> View view(Activity activity, Class<T> type) {
        for (Fragment fragment : ((RomanceMainActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.requireView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static <T extends View> T mine(Activity main, int id) {
        return view(main, MineFragment.class).findViewById(id);
    }

    private static String label(Activity main, int id) {
        return ((TextView) mine(main, id)).getText().toString();
    }

    /**
     * Idling the main looper after the click lets posted work, such as showing a dialog or
     * switching tabs, finish before the next assertion.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapInDialog(int id) {
        tap(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** Opens the screen the last click started. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric hands out each started intent once, so a second call for the same click gets
        // the next one or null. The activity is then built from that intent and taken through
        // setup.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row at a position of a list once the server's items are laid out. */
    private static View row(Activity activity, int position) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerTalkUs);
        // Position 1 needs at least two items from the server. The short idle then lets the list
        // lay them out, since a row that is not laid out has no view holder and would fail with a
        // NullPointerException.
        waitFor(() -> list.getAdapter().getItemCount() > position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void mineTabShowsBooksReadReadingTimesAndVersion() throws Exception {
        Book book = new Book();
        book._id = "b101";
        book.title = "星河劍主";
        book.cover = "https://img.example/b101.jpg";
        BookDao2.saveBook(book);
        // Five minutes today, 300,000 ms, shows as 5 in minutes.
        PreferenceStore.getInstance().putLong("KEY_READ_TODAY", 5 * 60_000L);
        // Two hours and one minute, 7,260,000 ms, shows as 2 in hours, so the leftover minute is
        // not shown.
        PreferenceStore.getInstance().putLong("KEY_READ_TOTAL", 2 * 3_600_000L + 60_000L);
        RomanceMainActivity main = openMine().get();
        assertEquals("1", label(main, R.id.collectionCount));
        assertEquals("5", label(main, R.id.todayTime));
        assertEquals(text(R.string.current_min), label(main, R.id.todayTimeUnit));
        assertEquals("2", label(main, R.id.totalTime));
        assertEquals(text(R.string.hour), label(main, R.id.totalTimeUnit));
        String version = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
        assertEquals(main.getString(R.string.version_name, version), label(main, R.id.versionName));
    }

    @Test
    public void nightSwitchSavesModeAndDimsTheScreen() throws Exception {
        RomanceMainActivity main = openMine().get();
        tap(mine(main, R.id.nightSwitch));
        assertTrue(NightModeHelper.isNightMode());
        // 5 / 255 is about 0.0196 of full brightness. Turning night mode off hands brightness back
        // to the system.
        assertEquals(5 / 255f, main.getWindow().getAttributes().screenBrightness, 0.0001f);
        tap(mine(main, R.id.nightSwitch));
        assertFalse(NightModeHelper.isNightMode());
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, main.getWindow().getAttributes().screenBrightness, 0.0001f);
    }

    @Test
    public void sexChoiceIsSavedAndReordersTheStoreTabs() throws Exception {
        RomanceMainActivity main = openMine().get();
        // The tab layout is taken before the choice, so the last assertion shows the same tabs are
        // reordered in place.
        TabLayout storeTabs = view(main, RomanceShopFragment.class).findViewById(R.id.tab);
        assertEquals(text(R.string.tab_man), storeTabs.getTabAt(0).getText().toString());
        tap(mine(main, R.id.sexContainer));
        tapInDialog(R.id.radioButton2);
        assertFalse(NightModeHelper.isMale());
        assertEquals(text(R.string.tab_woman), label(main, R.id.sex));
        assertEquals(text(R.string.tab_woman), storeTabs.getTabAt(0).getText().toString());
    }

    @Test
    public void languageChoiceRecreatesTheScreenInSimplifiedChinese() throws Exception {
        ActivityController<RomanceMainActivity> controller = openMine();
        tap(mine(controller.get(), R.id.languageContainer));
        tapInDialog(R.id.radioButton2);
        assertEquals("zh_cn", PreferenceStore.getInstance().getString("KEY_LANGUAGE", ""));
        RomanceMainActivity main = controller.get();
        // Lets the recreation that the language change starts run to the end. The recreated screen
        // stays on the mine tab, page 3.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, main.binding.viewPager.getCurrentItem());
        assertEquals(text(R.string.lan_simple), label(main, R.id.language));
        assertEquals("分钟", label(main, R.id.todayTimeUnit));
    }

    @Test
    public void shareSendsTheServersTextAndLink() throws Exception {
        RomanceMainActivity main = openMine().get();
        // The share text comes from the server's reply, so the test waits until a value from that
        // reply is stored before tapping.
        waitFor(() -> "tts-app".equals(PreferenceStore.getInstance().getString("KEY_MUSIC_ID", "")));
        tap(mine(main, R.id.shareApp));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("一起來看小說吧 https://share.example/romance", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void settingsChangeShelfOrderAndClearTheCache() throws Exception {
        RomanceMainActivity main = openMine().get();
        tap(mine(main, R.id.settings));
        MoreActivity more = next(main, MoreActivity.class);
        TextView order = more.findViewById(R.id.sort_value);
        assertEquals(text(R.string.sort_as_read), order.getText().toString());
        tap(more.findViewById(R.id.sort_order));
        tapInDialog(R.id.tvBottom);
        // Each read uses the opposite of the expected value as its default, so a key that was
        // never written fails the assertion.
        assertEquals(0, PreferenceStore.getInstance().getInt("KEY_UPDATE_TYPE", 1));
        assertEquals(text(R.string.sort_as_update), order.getText().toString());
        tap(more.findViewById(R.id.sort_order));
        tapInDialog(R.id.tvTop);
        assertEquals(1, PreferenceStore.getInstance().getInt("KEY_UPDATE_TYPE", 0));

        File cached = new File(more.getCacheDir(), "chapter.txt");
        Files.write(cached.toPath(), new byte[2048]);
        tap(more.findViewById(R.id.clear_cache));
        tapInDialog(R.id.textView2);
        assertFalse(cached.exists());
        assertTrue(ShadowToast.showedToast(text(R.string.clear_cache_done)));
    }

    @Test
    public void contactUsSendsOnlyATypedMessageWithAType() throws Exception {
        RomanceMainActivity main = openMine().get();
        tap(mine(main, R.id.feedback));
        TalkUsActivity talk = next(main, TalkUsActivity.class);
        EditText input = talk.findViewById(R.id.etTalkUs);
        // Fetched first so the server's types are on screen before posting.
        View row = row(talk, 1);
        // Posting with no type chosen is refused with a prompt to pick one.
        click(talk, R.id.tvPostTalkUs);
        assertTrue(ShadowToast.showedToast(text(R.string.talkus_mode)));
        tap(row);
        // Rows are looked up again after the tap. Choosing one type unselects the other.
        assertTrue(row(talk, 1).findViewById(R.id.tvTalkName).isSelected());
        assertFalse(row(talk, 0).findViewById(R.id.tvTalkName).isSelected());
        click(talk, R.id.tvPostTalkUs);
        assertTrue(ShadowToast.showedToast(text(R.string.talkus_content)));
        // Blank text passes the screen's check; the server turns it down and the form stays open.
        input.setText("   ");
        click(talk, R.id.tvPostTalkUs);
        waitFor(() -> ShadowToast.showedToast(text(R.string.talkus_submit_fail)));
        assertFalse(talk.isFinishing());
        input.setText("字太小了");
        // The post button shows as selected once there is text.
        assertTrue(talk.findViewById(R.id.tvPostTalkUs).isSelected());
        click(talk, R.id.tvPostTalkUs);
        waitFor(talk::isFinishing);
        assertTrue(ShadowToast.showedToast(text(R.string.talkus_ubmit_success)));
    }

    @Test
    public void errorReportFromBookDetailSendsReasonBookAndChapter() throws Exception {
        RomanceMainActivity main = openMine().get();
        tap(main.binding.radioButton4);
        RomanceShopFragment shop = (RomanceShopFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RomanceShopFragment).findFirst().get();
        RecyclerView books = StoreTest.page(shop, 0).getBinding().firstRecycler;
        waitFor(() -> books.getChildCount() > 0);
        tap(books.getChildAt(0));
        BookInfoActivity info = next(main, BookInfoActivity.class);
        click(info, R.id.feedback);
        TalkErrorActivity report = next(info, TalkErrorActivity.class);
        tap(row(report, 2));
        ((EditText) report.findViewById(R.id.etTalkUs)).setText("第一章重複了兩次");
        click(report, R.id.tvPostTalkUs);
        waitFor(report::isFinishing);
        assertTrue(ShadowToast.showedToast(text(R.string.talkus_ubmit_success)));
        JsonObject sent;
        // The last received request is the report just sent, and it is read under the list's own
        // lock.
        synchronized (server.received) {
            sent = server.received.get(server.received.size() - 1);
        }
        assertEquals("b101", sent.get("xs_id").getAsString());
        assertEquals("1", sent.get("cp_id").getAsString());
        // Row 2 of the report form is sent as type "13".
        assertEquals("13", sent.get("type").getAsString());
        assertEquals("第一章重複了兩次", sent.get("fankui").getAsString());
        click(info, R.id.back);
        assertTrue(info.isFinishing());
    }
}
