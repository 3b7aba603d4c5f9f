package com.teltavik.romance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.romance.activity.BookInfoActivity;
import com.teltavik.romance.activity.SearchHotActivity;
import com.yqxs.zsdrsdy.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.util.NightModeHelper;

public class SearchTest extends AppTest {

    /** Opens the search screen as a user does: the search bar of the store tab of the main screen. */
    private static SearchHotActivity openSearch(boolean male) {
        // Set before the main screen is built, so the search opens with this sex; with false the
        // first test expects the hot words 良緣,總裁,重生.
        NightModeHelper.setMale(male);
        RomanceMainActivity main = Robolectric.buildActivity(RomanceMainActivity.class).setup().get();
        main.findViewById(R.id.header_layout).performClick();
        // The search screen is built from the intent the main screen started, so extras such as
        // TYPE reach it as they would on a real tap.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SearchHotActivity.class, intent).setup().get();
    }

    /**
     * Joins with commas the text of each attached child, for example "良緣,總裁,重生". An id of 0 means
     * the child is itself the TextView; otherwise the TextView with that id is looked up inside
     * the child.
     */
    private static String texts(ViewGroup group, int id) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            out.append(i > 0 ? "," : "").append(((TextView) (id == 0 ? child : child.findViewById(id))).getText());
        }
        return out.toString();
    }

    private static RecyclerView results(SearchHotActivity search) {
        return search.findViewById(R.id.result_recycler);
    }

    @Test
    public void hotKeywordsOfTheSexShowAndATapSearchesIt() throws Exception {
        SearchHotActivity search = openSearch(false);
        ViewGroup tags = search.findViewById(R.id.hot_tags);
        // Hot words arrive asynchronously, so the test waits for the first tag before reading
        // them.
        waitFor(() -> tags.getChildCount() > 0);
        assertEquals("良緣,總裁,重生", texts(tags, 0));
        tags.getChildAt(0).performClick();
        waitFor(() -> results(search).getChildCount() > 0);
        assertEquals("錦繡良緣", texts(results(search), R.id.title_text));
        // Tapping a hot word also puts it into the search box.
        assertEquals("良緣", ((EditText) search.findViewById(R.id.search_edit)).getText().toString());
    }

    @Test
    public void typingShowsSuggestionsAndATapSearchesIt() throws Exception {
        SearchHotActivity search = openSearch(true);
        RecyclerView relate = search.findViewById(R.id.relate_recycler);
        ((EditText) search.findViewById(R.id.search_edit)).setText("星");
        // Suggestions load after typing, so the test waits until their list is shown.
        waitFor(relate::isShown);
        assertEquals("星河劍主,星光下的約定", texts(relate, R.id.keyword_text));
        // While suggestions show, the hot-word layout is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.hot_layout).getVisibility());
        relate.getChildAt(1).performClick();
        waitFor(() -> results(search).getChildCount() > 0);
        assertEquals("星光下的約定", texts(results(search), R.id.title_text));
        // Once a search runs, the suggestions hide.
        assertEquals(View.GONE, relate.getVisibility());
    }

    @Test
    public void searchMarksTheKeywordOpensABookAndSkipsAnEmptyKey() throws Exception {
        SearchHotActivity search = openSearch(true);
        EditText edit = search.findViewById(R.id.search_edit);
        // A key of only spaces counts as empty.
        edit.setText("  ");
        click(search, R.id.search_button);
        // Checked straight after the click: loading never appears because no search starts.
        assertEquals(View.GONE, search.findViewById(R.id.loading).getVisibility());

        edit.setText("神醫");
        click(search, R.id.search_button);
        waitFor(() -> results(search).getChildCount() > 0);
        TextView title = results(search).getChildAt(0).findViewById(R.id.title_text);
        assertEquals("都市神醫", title.getText().toString());
        assertEquals("8.6分", ((TextView) results(search).getChildAt(0).findViewById(R.id.score_text)).getText().toString());
        Spanned marked = (Spanned) title.getText();
        ForegroundColorSpan mark = marked.getSpans(0, marked.length(), ForegroundColorSpan.class)[0];
        // In 都市神醫 the key 神醫 is marked from index 2 to the exclusive end 4.
        assertEquals(2, marked.getSpanStart(mark));
        assertEquals(4, marked.getSpanEnd(mark));

        results(search).getChildAt(0).performClick();
        Intent book = shadowOf(search).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("b102", book.getStringExtra("KEY_BOOK_ID"));
    }

    @Test
    public void clearingTheKeyReturnsToHotWords() throws Exception {
        SearchHotActivity search = openSearch(true);
        EditText edit = search.findViewById(R.id.search_edit);
        edit.setText("劍主");
        click(search, R.id.search_button);
        waitFor(() -> results(search).getChildCount() > 0);
        // Clearing the box alone, without pressing search, brings back the hot words.
        edit.setText("");
        assertTrue(search.findViewById(R.id.hot_layout).isShown());
    }
}
