package com.teltavik.romance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.teltavik.romance.activity.BiaoQianActivity;
import com.teltavik.romance.activity.CateBookActivity;
import com.teltavik.romance.activity.FinalActivity;
import com.teltavik.romance.activity.HotCatesActivity;
import com.teltavik.romance.activity.HotRankActivity;
import com.teltavik.romance.activity.MoreActivity;
import com.teltavik.romance.activity.RankActivity;
import com.teltavik.romance.activity.ReadBookActivity;
import com.teltavik.romance.activity.ReadInfoActivity;
import com.teltavik.romance.activity.SearchHotActivity;
import com.teltavik.romance.activity.TalkErrorActivity;
import com.teltavik.romance.activity.TalkUsActivity;
import com.teltavik.romance.dialog.RatingDialog;
import com.teltavik.romance.fragment.HotCateFragment;
import com.teltavik.romance.fragment.HotRankingBooksFragment;
import com.teltavik.romance.fragment.ShopFragment;
import com.teltavik.romance.writting.ui.WrittingActivity;
import com.yqxs.zsdrsdy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupWindow;

import app.book.store.BookDao2;
import app.util.NightModeHelper;
import app.util.PreferenceStore;
import io.reactivex.plugins.RxJavaPlugins;
import stubserver.BookServer;

public class OldUiTest extends AppTest {

    /**
     * Measured and laid out at 1080 by 1920 so a list binds its rows and a pager or drawer sizes
     * its children.
     */
    private static <T extends View> T laid(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The row's view that takes taps (the row itself or a view inside it). */
    private static View tappable(View view) {
        // Searches depth first for the first view, the given one included, that has a click
        // listener. It returns null when none has one, which makes tapRow fail with a
        // NullPointerException.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tappable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps row `position` of the list and lets the looper run. */
    private static void tapRow(RecyclerView list, int position) {
        tappable(laid(list).findViewHolderForAdapterPosition(position).itemView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The books' ids, in order. */
    private static String ids(java.util.stream.Stream<String> ids) {
        // For example "b203,b201". An empty stream gives "".
        return ids.collect(java.util.stream.Collectors.joining(","));
    }

    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void clickDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <F extends Fragment> F page(Activity activity, int position) {
        // The pager is laid out before its adapter is asked for the page.
        ViewPager pager = laid((ViewPager) activity.findViewById(R.id.viewpager));
        @SuppressWarnings("unchecked")
        F fragment = (F) ((com.teltavik.romance.list.AppFragmentAdapter) pager.getAdapter()).getItem(position);
        return fragment;
    }

    @Test
    public void mainDrawerSwitchesModesAndOpensScreens() {
        // With these two stored values the rating prompt shows on this start.
        PreferenceStore.getInstance().putBoolean("SWITCH_Good", true);
        PreferenceStore.getInstance().putInt(2, "START_COUNT");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The rating prompt's 去評分 opens the store page, where the app is rated.
        Dialog rating = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof RatingDialog).findFirst().get();
        rating.findViewById(R.id.ratingScoreTv).performClick();
        assertEquals("market://details?id=com.yqxs.zsdrsdy", shadowOf(main).getNextStartedActivity().getDataString());
        DrawerLayout drawer = laid((DrawerLayout) main.findViewById(R.id.mainDrawer));
        click(main, R.id.ivmore);
        // The drawer slides as frames are drawn (computeScroll).
        for (int frame = 0; frame < 60; frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

        // Compared with the value before the tap, so the test does not depend on which mode is the
        // default.
        boolean night = NightModeHelper.isNightMode();
        click(main, R.id.itemChangeDaynight);
        assertEquals(!night, NightModeHelper.isNightMode());
        assertEquals(!night, main.findViewById(R.id.daynightSwitch).isSelected());

        click(main, R.id.itemReadSetting);
        next(main, MoreActivity.class);
        click(main, R.id.itemFeedBack);
        next(main, TalkUsActivity.class);
        click(main, R.id.itemShare);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());

        assertTrue(NightModeHelper.isMale());
        // The app starts as male here, and the dialog's bottom choice is female.
        click(main, R.id.itemChoosSex);
        clickDialog(R.id.tvBottom);
        assertFalse(NightModeHelper.isMale());

        click(main, R.id.itemLanguage);
        // The dialog's top choice is traditional and the bottom one is simplified.
        assertEquals(main.getString(R.string.lan_troditional), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTop)).getText().toString());
        assertEquals(main.getString(R.string.lan_simple), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvBottom)).getText().toString());
        clickDialog(R.id.tvBottom);
        assertEquals("zh_cn", PreferenceStore.getInstance().getString("KEY_LANGUAGE", ""));
    }

    @Test
    public void mainToolPopupSortsAndEditBarSelectsCountsDeletes() throws Exception {
        for (String id : new String[]{"b101", "b102", "b201"}) {
            com.teltavik.romance.model.Book book = new com.teltavik.romance.model.Book();
            book._id = id;
            book.title = id;
            BookDao2.addToShelf(book);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The tool button is checked on page 1, the shelf.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivSelfTool).getVisibility());

        click(main, R.id.ivSelfTool);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.itemSort).performClick();
        clickDialog(R.id.tvBottom);
        // The default is the opposite of the expected value, so an unwritten key fails.
        assertEquals(0, PreferenceStore.getInstance().getInt("KEY_UPDATE_TYPE", 1));

        click(main, R.id.ivSelfTool);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.itemManage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View bar = main.findViewById(R.id.selecAllView);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ivmore).getVisibility());
        com.teltavik.romance.fragment.RecommendFragment shelf = page(main, 1);
        // Waits for all three shelf books before selecting, so select all covers them and the
        // delete label counts 3.
        waitFor(() -> shelf.adapter.books != null && shelf.adapter.books.size() == 3);
        assertTrue(shelf.adapter.editing);
        click(main, R.id.selectTv);
        assertEquals(main.getString(R.string.cancel_operate_all), ((TextView) main.findViewById(R.id.selectTv)).getText().toString());
        TextView delete = bar.findViewById(R.id.delete);
        assertEquals(String.format(main.getString(R.string.delete_with_num), 3), delete.getText().toString());
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The removal is confirmed in a dialog. The shelf empties after that, so the test waits
        // for it.
        clickDialog(R.id.removeText);
        waitFor(() -> BookDao2.shelfCount() == 0);

        click(main, R.id.ivSelfTool);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.itemManage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        bar.findViewById(R.id.cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(shelf.adapter.editing);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivmore).getVisibility());

        // Back leaves edit mode as well, and the drawer button shows again.
        click(main, R.id.ivSelfTool);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.itemManage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivmore).getVisibility());
    }

    @Test
    public void shopShowsHotListsAndOpensItsScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopFragment shop = page(main, 0);
        waitFor(() -> shop.hotAdapter1 != null);
        assertEquals(main.getString(R.string.boyhot), ((TextView) main.findViewById(R.id.hot1)).getText().toString());
        assertEquals("b101", shop.hotAdapter1.books.get(0)._id);
        assertEquals("b201", shop.hotAdapter2.books.get(0)._id);
        // b101 is finished, b102 still being written.
        RecyclerView male = laid((RecyclerView) main.findViewById(R.id.hotRecycler1));
        assertEquals(main.getString(R.string.end), ((TextView) male.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvShopStatus)).getText().toString());
        assertEquals(main.getString(R.string.book_in_writ), ((TextView) male.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvShopStatus)).getText().toString());
        tapRow(main.findViewById(R.id.hotRecycler2), 0);
        assertEquals("b201", next(main, ReadInfoActivity.class).getStringExtra("bookId"));

        click(main, R.id.searchView);
        // Using -1 as the default makes a missing TYPE extra fail.
        assertEquals(0, next(main, SearchHotActivity.class).getIntExtra("TYPE", -1));
        click(main, R.id.textRank);
        next(main, HotRankActivity.class);
        click(main, R.id.textCategory);
        next(main, HotCatesActivity.class);
        click(main, R.id.itemWritting);
        next(main, WrittingActivity.class);
        click(main, R.id.iitemuqing);
        next(main, BiaoQianActivity.class);
    }

    @Test
    public void hotCategoryOpensSortedPagedCategoryBooks() throws Exception {
        HotCatesActivity cates = Robolectric.buildActivity(HotCatesActivity.class).setup().get();
        // Page 1 holds the female categories. The first of them is 古言, sent with gender 1.
        HotCateFragment female = page(cates, 1);
        waitFor(() -> female.cateList != null);
        assertEquals(6, female.cateList.size());
        tapRow(female.getView().findViewById(R.id.cateItemList), 0);
        Intent intent = next(cates, CateBookActivity.class);
        assertEquals("古言", intent.getStringExtra("KEY_CATE"));
        assertEquals(1, intent.getIntExtra("KEY_GENDER", -1));

        CateBookActivity books = Robolectric.buildActivity(CateBookActivity.class, intent).setup().get();
        waitFor(() -> !books.books.isEmpty());
        assertEquals("b201,b203", ids(books.books.stream().map(book -> book._id)));
        click(books, R.id.tv_new);
        assertTrue(books.findViewById(R.id.tv_new).isSelected());
        // Also waits for the loading view to hide, so the re-sorted reply is checked rather than
        // the list from before the tap.
        waitFor(() -> !books.books.isEmpty() && books.findViewById(R.id.loading).getVisibility() == View.GONE);
        // The newest first.
        assertEquals("b203,b201", ids(books.books.stream().map(book -> book._id)));
        tapRow(books.findViewById(R.id.recyclerBooks), 0);
        assertEquals("b203", next(books, ReadInfoActivity.class).getStringExtra("bookId"));
    }

    @Test
    public void categoryWithMoreSubCategoriesThanTagViewsShowsTheFirstNine() throws Exception {
        com.google.gson.JsonArray all = server.data.getAsJsonArray("books");
        com.google.gson.JsonArray saved = all.deepCopy();
        try {
            // 古言 gets seven more sub-categories: nine, and with 全部 ten tags for nine views.
            for (int i = 1; i <= 7; i++) {
                // Each copy of book 4 gets a new id and its own sub-category.
                com.google.gson.JsonObject book = all.get(4).getAsJsonObject().deepCopy();
                book.addProperty("_id", "b29" + i);
                book.addProperty("minorCate", "支線" + i);
                all.add(book);
            }
            Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.yqxs.zsdrsdy", CateBookActivity.class.getName())
                    .putExtra("KEY_CATE", "古言").putExtra("KEY_GENDER", 1);
            CateBookActivity books = Robolectric.buildActivity(CateBookActivity.class, intent).setup().get();
            waitFor(() -> !books.books.isEmpty());
            assertEquals(View.VISIBLE, books.findViewById(R.id.iv_will_show_more).getVisibility());
            assertFalse(((TextView) books.findViewById(R.id.tv_eight)).getText().toString().isEmpty());
        } finally {
            // The original books go back even if an assertion fails.
            server.data.add("books", saved);
        }
    }

    @Test
    public void hotRankShowsTypesAndTheirBooks() throws Exception {
        HotRankActivity rank = Robolectric.buildActivity(HotRankActivity.class).setup().get();
        HotRankingBooksFragment male = page(rank, 0);
        waitFor(() -> male.bookAdapter.books != null && !male.bookAdapter.books.isEmpty());
        // There must be at least two rank types so there is a second one to tap.
        assertTrue(male.rankItems.size() > 1);
        tapRow(male.getView().findViewById(R.id.hotRankLeftList), 1);
        // The second rank type (by score) replaces the first one's books.
        waitFor(() -> ids(male.bookAdapter.books.stream().map(book -> book._id)).equals("b101,b103,b102,b104"));
        assertEquals(((com.teltavik.romance.listener.RankTypeItem) male.rankItems.get(1)).id, male.rankId);
        RecyclerView books = laid((RecyclerView) male.getView().findViewById(R.id.hotRankBookRecy));
        // Each row fills the list's width, as its layout asks.
        assertEquals(books.getWidth(), books.getChildAt(0).getWidth());
        tapRow(books, 1);
        assertEquals("b103", next(rank, ReadInfoActivity.class).getStringExtra("bookId"));
    }

    @Test
    public void hotRankWithoutRankTypesShowsErrorAndRetryFetchesThem() throws Exception {
        com.google.gson.JsonArray ranks = server.data.getAsJsonArray("ranks");
        server.data.add("ranks", new com.google.gson.JsonArray());
        HotRankingBooksFragment male;
        // The rank types are emptied only for the first load. They are put back before the retry
        // so the retry gets real types.
        try {
            male = page(Robolectric.buildActivity(HotRankActivity.class).setup().get(), 0);
            View error = male.getView().findViewById(R.id.loading_error);
            waitFor(() -> error.getVisibility() == View.VISIBLE);
        } finally {
            server.data.add("ranks", ranks);
        }
        male.getView().findViewById(R.id.retry_button).performClick();
        waitFor(() -> male.bookAdapter.books != null && !male.bookAdapter.books.isEmpty());
        // After the retry, the first rank type is the one shown.
        assertEquals(((com.teltavik.romance.listener.RankTypeItem) male.rankItems.get(0)).id, male.rankId);
    }

    @Test
    public void tagBrowserChipsSortsAndOpensBooks() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.yqxs.zsdrsdy", BiaoQianActivity.class.getName()).putExtra("TAG_SEX", 1);
        BiaoQianActivity tags = Robolectric.buildActivity(BiaoQianActivity.class, intent).setup().get();
        waitFor(() -> tags.tagAdapter.items != null);
        RecyclerView groups = laid((RecyclerView) tags.findViewById(R.id.biaoqianList));
        // Each tag group holds its chips in a nested list. The first chip of the first group is
        // tapped.
        RecyclerView chips = tappableList(groups.findViewHolderForAdapterPosition(0).itemView);
        tapRow(chips, 0);
        waitFor(() -> !tags.bookList.isEmpty());
        assertEquals(View.GONE, tags.findViewById(R.id.biaoqianList).getVisibility());
        // With a tag chosen, the list opens again for another choice.
        click(tags, R.id.chooseLayout);
        assertEquals(View.VISIBLE, tags.findViewById(R.id.biaoqianList).getVisibility());
        String tag = tags.tagName;
        for (com.teltavik.romance.model.CateBook book : tags.bookList) {
            assertTrue(book.tags.contains(tag));
        }
        click(tags, R.id.tv_txt_end);
        assertTrue(tags.findViewById(R.id.tv_txt_end).isSelected());
        waitFor(() -> tags.findViewById(R.id.loading).getVisibility() == View.GONE);
        // Of the tag's books only the finished one is left.
        assertEquals("b201", ids(tags.bookList.stream().map(book -> book._id)));
        tapRow(tags.findViewById(R.id.biaoqianBookList), 0);
        assertEquals(tags.bookList.get(0)._id, next(tags, ReadInfoActivity.class).getStringExtra("bookId"));
        // From here every request fails until the server is started again in finally.
        server.stop();
        try {
            // Scrolled down (on a screen one row high) for the next page, which fails: the cached
            // first page is not added again.
            RecyclerView list = tags.findViewById(R.id.biaoqianBookList);
            // A list 40 px high, scrolled by 20, reaches its end and asks for the next page.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 40);
            list.scrollBy(0, 20);
            // Waits for either the list to grow or the error to show, so the test ends whichever
            // comes first. The assertion then rules out the growth.
            waitFor(() -> tags.bookList.size() > 1 || tags.findViewById(R.id.loading).findViewById(R.id.loading_error).isShown());
            assertEquals("b201", ids(tags.bookList.stream().map(book -> book._id)));
            // The male tag groups, unreachable, are not the female ones loaded above.
            BiaoQianActivity male = Robolectric.buildActivity(BiaoQianActivity.class, new Intent(intent).putExtra("TAG_SEX", 0)).setup().get();
            // Likewise waits for either the items or the error. With the server down the tag
            // groups stay null instead of showing the female ones.
            waitFor(() -> male.tagAdapter.items != null || male.findViewById(R.id.loadingOut).findViewById(R.id.loading_error).isShown());
            assertEquals(null, male.tagAdapter.items);
        } finally {
            server.start(BookServer.PORT);
        }
        click(tags, R.id.ivBack);
        assertTrue(tags.isFinishing());
    }

    private static RecyclerView tappableList(View view) {
        // Searches depth first: the given view if it is a RecyclerView, else the first one among
        // its descendants. It returns null when there is none.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = tappableList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void screensLeftWhileLoadingGetNoLateReplies() throws Exception {
        java.util.List<Throwable> errors = new java.util.concurrent.CopyOnWriteArrayList<>();
        // With the server stopped, every request fails. RxJava passes errors it cannot deliver to
        // this handler, so anything collected here is a failure that came back after its screen
        // was gone.
        RxJavaPlugins.setErrorHandler(errors::add);
        server.stop();
        try {
            // Each screen is left before its request's failure comes back.
            Robolectric.buildActivity(TalkUsActivity.class).create().destroy();
            Robolectric.buildActivity(TalkErrorActivity.class).create().destroy();
            Robolectric.buildActivity(SearchHotActivity.class).create().destroy();
            Robolectric.buildActivity(ReadInfoActivity.class, new Intent().putExtra("bookId", "b201")).create().destroy();
            for (Class<? extends Activity> screen : java.util.List.of(MainActivity.class, HotRankActivity.class, HotCatesActivity.class)) {
                // These start loading on their first page, shown once laid out: its retry is tapped.
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
                View retry = page(controller.get(), 0).requireView().findViewById(R.id.retry_button);
                waitFor(retry::isShown);
                retry.performClick();
                controller.destroy();
            }
            // Fifty rounds of 20 ms give the failures about a second to come back and their
            // main-thread work time to run.
            for (int i = 0; i < 50; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.start(BookServer.PORT);
            // The handler is cleared so later tests report undeliverable errors in the usual way.
            RxJavaPlugins.setErrorHandler(null);
        }
        // Compared as text so that a failure lists the collected errors.
        assertEquals("[]", errors.toString());
    }

    @Test
    public void readInfoShowsBookTogglesShelfAndReads() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.yqxs.zsdrsdy", ReadInfoActivity.class.getName()).putExtra("bookId", "b201");
        ReadInfoActivity info = Robolectric.buildActivity(ReadInfoActivity.class, intent).setup().get();
        waitFor(() -> info.book != null);
        assertEquals("錦繡良緣", ((TextView) info.findViewById(R.id.tvInfoTitle)).getText().toString());
        // The category line ends with the book's score, 9.3.
        assertTrue(((TextView) info.findViewById(R.id.tvInfoCate)).getText().toString().endsWith(" · 9.3分"));
        click(info, R.id.tvInfoCollect);
        assertTrue(BookDao2.isOnShelf("b201"));
        assertEquals(info.getString(R.string.old_info_uncollect), ((TextView) info.findViewById(R.id.tvInfoCollect)).getText().toString());
        click(info, R.id.tvInfoCollect);
        assertFalse(BookDao2.isOnShelf("b201"));

        ((ViewGroup) info.findViewById(R.id.infoTags)).getChildAt(0).performClick();
        Intent tag = next(info, BiaoQianActivity.class);
        // The first tag chip opens the tag browser on that tag, marked as coming from the detail
        // screen.
        assertEquals("甜寵", tag.getStringExtra("TAG_START"));
        assertTrue(tag.getBooleanExtra("FROM_INFO", false));
        click(info, R.id.tvInfoRead);
        next(info, ReadBookActivity.class);
    }

    @Test
    public void endOfBookShowsMoreBooksAndAddsToShelf() throws Exception {
        Intent infoIntent = new Intent(Intent.ACTION_MAIN).setClassName("com.yqxs.zsdrsdy", ReadInfoActivity.class.getName()).putExtra("bookId", "b101");
        ReadInfoActivity info = Robolectric.buildActivity(ReadInfoActivity.class, infoIntent).setup().get();
        waitFor(() -> info.book != null);
        // The detail screen's loaded book is handed to the end screen as a Parcelable.
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.yqxs.zsdrsdy", FinalActivity.class.getName()).putExtra("book", (android.os.Parcelable) info.book);
        FinalActivity end = Robolectric.buildActivity(FinalActivity.class, intent).setup().get();
        waitFor(() -> end.books != null);
        assertEquals(3, end.books.size());
        // The three books offered exclude the one just finished.
        assertFalse(end.books.stream().anyMatch(book -> book._id.equals("b101")));
        click(end, R.id.collect);
        assertTrue(BookDao2.isOnShelf("b101"));
        // Once the book is on the shelf, the add button hides.
        assertEquals(View.GONE, end.findViewById(R.id.collect).getVisibility());
        click(end, R.id.muchmore);
        assertEquals(0, next(end, RankActivity.class).getIntExtra("sex", -1));
    }
}
