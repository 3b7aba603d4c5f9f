package com.teltavik.romance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.teltavik.romance.activity.BookInfoActivity;
import com.teltavik.romance.activity.CategoryBookListActivity;
import com.teltavik.romance.activity.TagBookListActivity;
import com.teltavik.romance.fragment.CategoryContainerFragment;
import com.teltavik.romance.model.remote.CategoryIndexBean;
import com.teltavik.romance.viewmodel.TagBookListState;
import com.yqxs.zsdrsdy.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util.CacheManager;

/**
 * Covers the category tab and the category and tag book lists, using the answers the test
 * environment serves.
 */
public class CategoryTest extends AppTest {

    /** Opens the main screen on its category tab (tab 1). */
    private static RomanceMainActivity openCategoryTab() {
        RomanceMainActivity main = Robolectric.buildActivity(RomanceMainActivity.class).setup().get();
        // Page 1 of the main pager.
        main.getBinding().radioButton2.performClick(); // the category tab button
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        return main;
    }

    private static CategoryContainerFragment container(RomanceMainActivity main) {
        // get() throws if the container fragment isn't attached yet.
        return (CategoryContainerFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CategoryContainerFragment).findFirst().get();
    }

    /** The grid of the category page of one sex. */
    private static RecyclerView grid(RomanceMainActivity main, int sex) {
        for (Fragment page : container(main).getChildFragmentManager().getFragments()) {
            // Each page carries its sex in its arguments. 0 is the page titled 男生.
            if (page.requireArguments().getInt("sex") == sex) {
                return page.requireView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no category page of sex " + sex);
    }

    /** The texts the list shows, row by row (id 0: the row is the text). */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Only rows currently attached are read, so a list longer than its laid-out height is cut
        // short.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.add(((TextView) (id == 0 ? row : row.findViewById(id))).getText().toString());
        }
        return out;
    }

    /** Like waitFor, and the clock runs too (the refresh layout's pull animations follow it). */
    private static void waitRunning(BooleanSupplier condition) throws InterruptedException {
        waitFor(() -> {
            // Advances the clock 10 ms on each poll. Without it the refresh layout never returns
            // to its idle state.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void categoryTabShowsEachSexAsThreeColumnGridAndCachesIt() throws Exception {
        RomanceMainActivity main = openCategoryTab();
        ViewPager pages = container(main).requireView().findViewById(R.id.view_pager);
        assertEquals("男生", pages.getAdapter().getPageTitle(0));
        RecyclerView male = grid(main, 0);
        // 14 rows: two headers, four categories and eight tags.
        waitFor(() -> male.getChildCount() == 14);
        // A title on its own row, then the categories, then the tags, three to a row.
        assertEquals(List.of("分類", "玄幻", "都市", "科幻", "懸疑", "標籤", "熱血", "升級", "系統", "都市", "逆襲", "機甲", "推理", "探案"),
                texts(male, 0));
        GridLayoutManager layout = (GridLayoutManager) male.getLayoutManager();
        assertEquals(3, layout.getSpanCount());
        // Positions 0 and 5 are headers spanning three columns. Positions 1 and 6 are a category
        // and a tag taking one column each.
        assertEquals(List.of(3, 1, 3, 1), List.of(layout.getSpanSizeLookup().getSpanSize(0), layout.getSpanSizeLookup().getSpanSize(1),
                layout.getSpanSizeLookup().getSpanSize(5), layout.getSpanSizeLookup().getSpanSize(6)));
        // The female page shows (and caches) the female categories.
        RecyclerView female = grid(main, 1);
        // Waits for the female index to be cached under CACHE_CATEGORY1 as well as shown.
        waitFor(() -> female.getChildCount() == 10 && CacheManager.getInstance().get("CACHE_CATEGORY1") != null);
        assertEquals("古言", texts(female, 0).get(1));
        assertEquals(List.of("古言", "現言"), ((CategoryIndexBean) CacheManager.getInstance().get("CACHE_CATEGORY1")).getData().get(0).getTags());
    }

    @Test
    public void categoryOpensBookListWithSortsSubCategoriesTitleAndBooks() throws Exception {
        RomanceMainActivity main = openCategoryTab();
        RecyclerView female = grid(main, 1);
        waitFor(() -> female.getChildCount() == 10);
        // Child 0 is the header, so child 1 is the first female category.
        female.getChildAt(1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryBookListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("sex", 0));
        CategoryBookListActivity list = Robolectric.buildActivity(CategoryBookListActivity.class, open).setup().get();
        RecyclerView books = list.findViewById(R.id.recycler_view);
        RecyclerView chips = list.findViewById(R.id.recycler_view2);
        TextView title = list.findViewById(R.id.status_text);
        // Two books, and three chips: 全部 plus two sub-categories.
        waitFor(() -> books.getChildCount() == 2 && chips.getChildCount() == 3);
        assertEquals("古言", ((TextView) list.findViewById(R.id.title_text)).getText().toString());
        assertEquals(List.of("全部", "宮鬥", "種田"), texts(chips, R.id.text_view));
        assertEquals(List.of("錦繡良緣", "重生之藥香"), texts(books, R.id.name));
        assertEquals(List.of("9.3分", "8.8分"), texts(books, R.id.score)); // as on their detail screens
        // The status line is the sort label, then the chosen sub-category.
        assertEquals(list.getString(R.string.hotbook) + " · 全部", title.getText().toString());

        click(list, R.id.radio_button1); // most followed first
        waitFor(() -> texts(books, R.id.name).equals(List.of("重生之藥香", "錦繡良緣")));
        assertEquals(list.getString(R.string.collect) + " · 全部", title.getText().toString());
        chips.getChildAt(1).performClick(); // one sub-category
        waitFor(() -> texts(books, R.id.name).equals(List.of("錦繡良緣")));
        assertEquals(list.getString(R.string.collect) + " · 宮鬥", title.getText().toString());

        books.getChildAt(0).performClick();
        Intent info = shadowOf(list).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("b201", info.getStringExtra("KEY_BOOK_ID"));
    }

    @Test
    public void tagOpensBookListWithSortsPullToRefreshAndLoadMore() throws Exception {
        RomanceMainActivity main = openCategoryTab();
        RecyclerView female = grid(main, 1);
        waitFor(() -> female.getChildCount() == 10);
        // Child 4 of the female grid is the tag 甜寵.
        female.getChildAt(4).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(TagBookListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("甜寵", open.getStringExtra("tag"));
        TagBookListActivity tag = Robolectric.buildActivity(TagBookListActivity.class, open).setup().get();
        RecyclerView books = tag.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = tag.findViewById(R.id.refresh_layout);
        waitFor(() -> books.getChildCount() == 3);
        assertEquals(List.of("錦繡良緣", "總裁的契約妻", "星光下的約定"), texts(books, R.id.name));
        assertEquals(List.of("9.3分", "8.4分", "8.0分"), texts(books, R.id.score));

        // Pulling to refresh starts again from the first page (the shown books moved the offset on).
        Object shown = tag.getViewModel().getData().getValue();
        assertTrue(refresh.autoRefresh());
        // Compares by identity: a refresh must publish a new state object, and the layout must
        // settle before the list is read.
        waitRunning(() -> tag.getViewModel().getData().getValue() != shown && refresh.getState() == RefreshState.None);
        assertEquals(List.of("錦繡良緣", "總裁的契約妻", "星光下的約定"), texts(books, R.id.name));
        click(tag, R.id.radio_button1); // most followed first
        waitRunning(() -> texts(books, R.id.name).equals(List.of("星光下的約定", "總裁的契約妻", "錦繡良緣"))
                && refresh.getState() == RefreshState.None);
        // Loading more asks for the page after the shown books: there is none, nothing repeats.
        assertTrue(refresh.autoLoadMore());
        // The load-more ends in an empty Success with its flag false, and the rows already shown
        // stay.
        waitRunning(() -> new TagBookListState.Success(List.of(), false).equals(tag.getViewModel().getData().getValue()));
        assertEquals(List.of("星光下的約定", "總裁的契約妻", "錦繡良緣"), texts(books, R.id.name));

        books.getChildAt(0).performClick();
        Intent info = shadowOf(tag).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), info.getComponent().getClassName());
        // b204 is first in most-followed order.
        assertEquals("b204", info.getStringExtra("KEY_BOOK_ID"));
    }
}
