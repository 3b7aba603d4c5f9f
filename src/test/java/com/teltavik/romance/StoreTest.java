package com.teltavik.romance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.teltavik.romance.activity.BookInfoActivity;
import com.teltavik.romance.activity.RankActivity;
import com.teltavik.romance.activity.SearchHotActivity;
import com.teltavik.romance.fragment.InnerShopFragment;
import com.teltavik.romance.fragment.RomanceShopFragment;
import com.teltavik.romance.model.remote.HomeRecommendBean;
import com.yqxs.zsdrsdy.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.util.CacheManager;
import app.util.NightModeHelper;
import stubserver.BookServer;

public class StoreTest extends AppTest {

    /** Opens the main screen (the store is its first tab) and returns the store tab. */
    private static RomanceShopFragment openStore() {
        RomanceMainActivity main = Robolectric.buildActivity(RomanceMainActivity.class).setup().get();
        // The store is looked up among the main screen's fragments; get() throws if it is not
        // there.
        return (RomanceShopFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RomanceShopFragment).findFirst().get();
    }

    /** The store page of one sex. */
    static InnerShopFragment page(RomanceShopFragment shop, int sex) {
        for (Fragment f : shop.getChildFragmentManager().getFragments()) {
            // The sex comes from the page arguments: 0 for the male page and 1 for the female
            // page, as these tests use them.
            if (f instanceof InnerShopFragment && f.requireArguments().getInt("sex") == sex) {
                return (InnerShopFragment) f;
            }
        }
        throw new AssertionError("no page of sex " + sex);
    }

    /**
     * The row is an index among the attached child views, not an adapter position.
     */
    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.title)).getText().toString();
    }

    private static String tabs(RomanceShopFragment shop) {
        ViewPager pager = shop.requireView().findViewById(R.id.viewpager);
        // Only the first two page titles are read.
        return pager.getAdapter().getPageTitle(0) + "," + pager.getAdapter().getPageTitle(1);
    }

    @Test
    public void homePageLoadsWithRetryCachesAndFallsBackToCache() throws Exception {
        // Server down and nothing cached: the page offers a retry, which loads it once the server is up.
        server.stop();
        InnerShopFragment male;
        View retry;
        // The finally block restarts the server even when the wait fails, so later tests never run
        // with it down.
        try {
            male = page(openStore(), 0);
            retry = male.requireView().findViewById(R.id.retry_button);
            waitFor(retry::isShown);
        } finally {
            server.start(BookServer.PORT);
        }
        // Retry is pressed only after the server is back up.
        retry.performClick();
        waitFor(() -> male.getBinding().firstRecycler.getChildCount() > 0);
        // The male books by popularity; the finished ones below; the banner 25/70 of its width.
        assertEquals(4, male.getBinding().firstRecycler.getChildCount());
        assertEquals("星河劍主", title(male.getBinding().firstRecycler, 0));
        assertEquals(2, male.getBinding().secondRecycler.getChildCount());
        assertEquals("鐵甲長城", title(male.getBinding().secondRecycler, 1));
        // Integer arithmetic: a width of 1080 gives 1080*25/70 = 385 after truncation. The assert
        // uses the same expression, so it rounds the same way.
        assertEquals(male.getBinding().banner.getWidth() * 25 / 70, male.getBinding().banner.getLayoutParams().height);
        // The page of sex 0 is cached under CACHE_HOME0, and its banner jump holds a book id.
        HomeRecommendBean cached = (HomeRecommendBean) CacheManager.getInstance().get("CACHE_HOME0");
        assertEquals("b101", cached.getData().getBanner().get(0).getJump());

        // Server down again: the cached page shows.
        server.stop();
        try {
            InnerShopFragment cachedPage = page(openStore(), 0);
            // Waits for exactly the 4 rows loaded before, now coming from the cache.
            waitFor(() -> cachedPage.getBinding().firstRecycler.getChildCount() == 4);
            assertEquals("星河劍主", title(cachedPage.getBinding().firstRecycler, 0));
            // A page shown from the cache offers no retry.
            assertFalse(cachedPage.requireView().findViewById(R.id.retry_button).isShown());
        } finally {
            server.start(BookServer.PORT);
        }
    }

    @Test
    public void tapsOpenBookSearchAndRanks() throws Exception {
        // Set before the store opens, so the female tab comes first.
        NightModeHelper.setMale(false);
        RomanceShopFragment shop = openStore();
        assertEquals("女生,男生", tabs(shop));
        InnerShopFragment female = page(shop, 1);
        waitFor(() -> female.getBinding().firstRecycler.getChildCount() > 0);
        RomanceMainActivity main = (RomanceMainActivity) shop.requireActivity();

        female.getBinding().firstRecycler.getChildAt(1).performClick();
        Intent book = shadowOf(main).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("b202", book.getStringExtra("KEY_BOOK_ID"));

        com.youth.banner.Banner banner = female.getBinding().banner;
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        assertEquals("b201", shadowOf(main).getNextStartedActivity().getStringExtra("KEY_BOOK_ID"));

        female.getBinding().secondRecycler.getChildAt(0).performClick();
        assertEquals("b201", shadowOf(main).getNextStartedActivity().getStringExtra("KEY_BOOK_ID"));

        female.getBinding().headerLayout.performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchHotActivity.class.getName(), search.getComponent().getClassName());
        // Search and ranks opened from the female page carry 1 as the sex.
        assertEquals(1, search.getIntExtra("TYPE", -1));

        female.requireView().findViewById(R.id.hot_more).performClick();
        Intent rank = shadowOf(main).getNextStartedActivity();
        assertEquals(RankActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals(1, rank.getIntExtra("sex", -1));
        // Each tap started exactly one activity, and nothing is left over.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
