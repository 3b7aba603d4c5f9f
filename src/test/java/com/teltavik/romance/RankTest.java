package com.teltavik.romance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.teltavik.romance.activity.BookInfoActivity;
import com.teltavik.romance.activity.RankActivity;
import com.teltavik.romance.fragment.InnerShopFragment;
import com.teltavik.romance.fragment.RomanceShopFragment;
import com.teltavik.romance.model.HotRankData;
import com.yqxs.zsdrsdy.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.util.CacheManager;
import stubserver.BookServer;

public class RankTest extends AppTest {

    /** Opens the ranks as the male store page's "more" button does. */
    private static RankActivity openFromStore() {
        return openFromStore(storePage(0));
    }

    /** The store page of one sex, on the main screen as the app starts it. */
    private static InnerShopFragment storePage(int sex) {
        RomanceMainActivity main = Robolectric.buildActivity(RomanceMainActivity.class).setup().get();
        RomanceShopFragment shop = (RomanceShopFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RomanceShopFragment).findFirst().get();
        return StoreTest.page(shop, sex);
    }

    /** Opens the ranks with the store page's "more" button. */
    private static RankActivity openFromStore(InnerShopFragment page) {
        page.requireView().findViewById(R.id.hot_more).performClick();
        Intent open = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(RankActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(RankActivity.class, open).setup().get();
    }

    /** A view of the rank page of one sex (pages are made as they are shown). */
    private static <T extends View> T pageView(RankActivity rank, int sex, int id) {
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which
        // here is the page's position. A page is made only once it has been shown, so this lookup
        // fails for a sex whose page was never shown.
        return rank.getSupportFragmentManager().findFragmentByTag("f" + sex).requireView().findViewById(id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The rank type chips, the selected one in brackets. */
    private static List<String> chips(RecyclerView types) {
        List<String> out = new ArrayList<>();
        // Only laid-out children are counted, so a chip scrolled off screen would be missing from
        // the list.
        for (int i = 0; i < types.getChildCount(); i++) {
            TextView chip = types.getChildAt(i).findViewById(R.id.text);
            // The selected chip is recognised only by this text colour. If the selected style
            // changes colour, every chip reads as unselected.
            boolean selected = chip.getCurrentTextColor() == chip.getContext().getColor(R.color.color_FF6263);
            out.add(selected ? "[" + chip.getText() + "]" : chip.getText().toString());
        }
        return out;
    }

    @Test
    public void storeMoreOpensRanksOfBothSexesAndBackCloses() throws Exception {
        RankActivity rank = openFromStore();
        ViewPager2 pages = rank.findViewById(R.id.view_pager);
        // The pages hold no data until the loading view has gone, so the checks wait for it.
        waitFor(() -> rank.findViewById(R.id.loading_view).getVisibility() == View.GONE);
        assertEquals(0, pages.getCurrentItem());
        assertTrue(((CompoundButton) rank.findViewById(R.id.radio_button)).isChecked());

        click(rank, R.id.check_box);
        assertEquals(1, pages.getCurrentItem());
        assertTrue(((CompoundButton) rank.findViewById(R.id.check_box)).isChecked());
        assertFalse(((CompoundButton) rank.findViewById(R.id.radio_button)).isChecked());
        // Two rows means the row of the top three plus the row numbered 4.
        waitFor(() -> ((RecyclerView) pageView(rank, 1, R.id.recyclerview)).getChildCount() == 2);
        assertEquals("錦繡良緣", text(pageView(rank, 1, R.id.recyclerview), R.id.title1));
        click(rank, R.id.radio_button);
        assertEquals(0, pages.getCurrentItem());

        click(rank, R.id.image_view);
        assertTrue(rank.isFinishing());
    }

    @Test
    public void rankTypesRetryAfterFailureAndEachPageOpensOnItsFirstRank() throws Exception {
        // The female store page has loaded; then the server goes down and "more" is tapped.
        InnerShopFragment female = storePage(1);
        // The female page has to finish loading first, so that stopping the server fails only the
        // rank request.
        waitFor(() -> female.getBinding().firstRecycler.getChildCount() > 0);
        // The server is restarted in the finally block even if the error never shows, so later
        // tests still have it.
        server.stop();
        RankActivity rank;
        View loading;
        try {
            rank = openFromStore(female);
            loading = rank.findViewById(R.id.loading_view);
            waitFor(() -> loading.findViewById(R.id.loading_error).getVisibility() == View.VISIBLE);
        } finally {
            server.start(BookServer.PORT);
        }
        // Retry is tapped only after the server is back up, so the second request succeeds.
        loading.findViewById(R.id.retry_button).performClick();
        waitFor(() -> loading.getVisibility() == View.GONE);

        // The female page opens on its first rank: the most popular books.
        assertEquals(1, ((ViewPager2) rank.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView list = pageView(rank, 1, R.id.recyclerview);
        // Rows can be laid out before their titles are bound, so the wait also requires a title.
        waitFor(() -> list.getChildCount() == 2 && !text(list, R.id.title1).isEmpty());
        assertEquals(List.of("[熱門榜]", "好評榜", "完結榜", "新書榜"), chips(pageView(rank, 1, R.id.rank_type)));
        assertEquals("錦繡良緣,總裁的契約妻,重生之藥香", text(list, R.id.title1) + "," + text(list, R.id.title2) + "," + text(list, R.id.title3));
        // So does the male page.
        click(rank, R.id.radio_button);
        // The male page is made only when it is first shown, so its chips are waited for here.
        waitFor(() -> ((RecyclerView) pageView(rank, 0, R.id.rank_type)).getChildCount() == 4);
        assertEquals(List.of("[熱門榜]", "好評榜", "完結榜", "新書榜"), chips(pageView(rank, 0, R.id.rank_type)));
    }

    @Test
    public void chosenRankShowsTopThreeThenNumberedRowsCachedAndOpensBooks() throws Exception {
        RankActivity rank = openFromStore();
        RecyclerView types = pageView(rank, 0, R.id.rank_type);
        RecyclerView list = pageView(rank, 0, R.id.recyclerview);
        waitFor(() -> list.getChildCount() == 2 && types.getChildCount() == 4);
        // Top three together, then the fourth book numbered 4.
        assertEquals("星河劍主,都市神醫,鐵甲長城", text(list, R.id.title1) + "," + text(list, R.id.title2) + "," + text(list, R.id.title3));
        assertEquals("4 古城謎案", text(list.getChildAt(1), R.id.num) + " " + text(list.getChildAt(1), R.id.title));
        assertEquals("8.2分", text(list.getChildAt(1), R.id.mark));

        // Index 3 is the fourth chip, 新書榜.
        types.getChildAt(3).performClick(); // the newest books
        // The wait covers both the new titles and the row count, because the list is refilled
        // after the chip click.
        waitFor(() -> "古城謎案".equals(text(list, R.id.title1)) && list.getChildCount() == 2);
        assertEquals("4 星河劍主", text(list.getChildAt(1), R.id.num) + " " + text(list.getChildAt(1), R.id.title));
        assertEquals(List.of("熱門榜", "好評榜", "完結榜", "[新書榜]"), chips(types));
        // The rank list is cached after it is shown, so the check waits for the cache entry.
        waitFor(() -> CacheManager.getInstance().get("CACHE_BANDDANnew0") != null);
        // Index 3 is the fourth book of the newest-books list, the one in the row numbered 4.
        assertEquals("b101", ((HotRankData) CacheManager.getInstance().get("CACHE_BANDDANnew0")).data.get(3)._id);

        // The book2 view in the top-three row is the rank's second book.
        list.getChildAt(0).findViewById(R.id.book2).performClick();
        Intent info = shadowOf(rank).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("b103", info.getStringExtra("KEY_BOOK_ID"));
    }
}
