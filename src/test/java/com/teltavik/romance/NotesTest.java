package com.teltavik.romance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.romance.writting.constants.DataBaseEvent;
import com.teltavik.romance.writting.data.EvDbDao;
import com.teltavik.romance.writting.ui.EvDetActivity;
import com.teltavik.romance.writting.ui.WrittingActivity;
import com.yqxs.zsdrsdy.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class NotesTest extends AppTest {

    /** The notes DAO is a process singleton holding the first app's database: each test's app gets its own. */
    @Before
    public void freshNotesDao() throws Exception {
        // Depends on EvDbDao keeping a private no-argument constructor and a static field named
        // mEvDbDao. Renaming either fails every test here before it starts.
        Constructor<EvDbDao> constructor = EvDbDao.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        Field field = EvDbDao.class.getDeclaredField("mEvDbDao");
        field.setAccessible(true);
        field.set(null, constructor.newInstance());
    }

    private static RecyclerView rows(WrittingActivity activity) {
        RecyclerView list = activity.findViewById(R.id.note_list);
        // Measuring and laying the list out at 1080 by 1920 makes it bind its rows. Without
        // layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View row(WrittingActivity activity, int position) {
        return rows(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(WrittingActivity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.tv_title)).getText().toString();
    }

    private static void note(String title) {
        DataBaseEvent event = new DataBaseEvent();
        event.title = title;
        // The content is the title plus " text", so a note titled "old title" holds "old title
        // text".
        event.content = title + " text";
        event.important = 0;
        EvDbDao.getInstance().create(event);
    }

    /** Saves a note on the detail screen the intent opens, as a user types it. */
    private static void saveOn(Intent intent, String title) {
        EvDetActivity detail = Robolectric.buildActivity(EvDetActivity.class, intent).setup().get();
        ((EditText) detail.findViewById(R.id.ev_title)).setText(title);
        click(detail, R.id.ev_save);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void listShowsNotesNewestFirstOrEmpty() {
        WrittingActivity empty = Robolectric.buildActivity(WrittingActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.note_empty).getVisibility());
        assertEquals(0, rows(empty).getAdapter().getItemCount());

        // The list orders by the minute each note was written: the clock the app reads moves an
        // hour between notes (its zone shifts), so the three fall in distinct minutes.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        try {
            String[] titles = {"first", "second", "third"};
            for (int i = 0; i < titles.length; i++) {
                // The zones run GMT+00:00, GMT+01:00 and GMT+02:00 for first, second and third.
                java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT+0" + i + ":00"));
                note(titles[i]);
            }
        } finally {
            // Restored even when a note fails to save, so later tests see the usual zone.
            java.util.TimeZone.setDefault(zone);
        }
        WrittingActivity activity = Robolectric.buildActivity(WrittingActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.note_empty).getVisibility());
        assertEquals(3, rows(activity).getAdapter().getItemCount());
        assertEquals("third", title(activity, 0));
        assertEquals("first", title(activity, 2));
        // The first stored note is the newest, the same one as row 0. Its row's time label
        // contains the stored time text.
        String updated = EvDbDao.getInstance().findAllData().get(0).updatedTime;
        assertTrue(((TextView) row(activity, 0).findViewById(R.id.tv_last_time)).getText().toString().contains(updated));
    }

    @Test
    public void newNoteIsSavedAndListed() {
        ActivityController<WrittingActivity> controller = Robolectric.buildActivity(WrittingActivity.class).setup();
        WrittingActivity activity = controller.get();
        click(activity, R.id.note_add);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        EvDetActivity detail = Robolectric.buildActivity(EvDetActivity.class, intent).setup().get();
        assertEquals("", ((EditText) detail.findViewById(R.id.ev_title)).getText().toString());
        assertEquals("", ((EditText) detail.findViewById(R.id.ev_content)).getText().toString());
        // A note needs a title.
        click(detail, R.id.ev_save);
        // Without a title the screen stays open and nothing is stored.
        assertFalse(detail.isFinishing());
        assertTrue(EvDbDao.getInstance().findAllData().isEmpty());

        ((EditText) detail.findViewById(R.id.ev_title)).setText("Plan");
        ((EditText) detail.findViewById(R.id.ev_content)).setText("read ten chapters");
        click(detail, R.id.ev_save);
        assertTrue(detail.isFinishing());
        // Pausing and resuming the list screen makes it read the notes again, as coming back from
        // the detail screen would.
        controller.pause().resume();
        assertEquals(1, rows(activity).getAdapter().getItemCount());
        assertEquals("Plan", title(activity, 0));
        assertEquals("read ten chapters", EvDbDao.getInstance().findAllData().get(0).content);
    }

    @Test
    public void editIconUpdatesTheNote() {
        note("old title");
        DataBaseEvent before = EvDbDao.getInstance().findAllData().get(0);
        ActivityController<WrittingActivity> controller = Robolectric.buildActivity(WrittingActivity.class).setup();
        WrittingActivity activity = controller.get();
        row(activity, 0).findViewById(R.id.iv_edit).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The edit icon's intent marks the detail screen as editing with the "edit.event" extra.
        assertTrue(intent.getBooleanExtra("edit.event", false));
        saveOn(intent, "new title");

        controller.pause().resume();
        assertEquals(1, rows(activity).getAdapter().getItemCount());
        assertEquals("new title", title(activity, 0));
        DataBaseEvent after = EvDbDao.getInstance().findDataById(before.eventId);
        assertEquals("new title", after.title);
        // Editing keeps the creation time. It also keeps the content, since only the title was
        // changed.
        assertEquals(before.createdTime, after.createdTime);
        assertEquals("old title text", after.content);
    }

    @Test
    public void longPressSelectsAndDeletesAndBackLeavesTheMode() {
        note("a");
        note("b");
        note("c");
        WrittingActivity activity = Robolectric.buildActivity(WrittingActivity.class).setup().get();
        // A long press enters the mode and, as the touch ends, its click selects the row.
        row(activity, 0).performLongClick();
        row(activity, 0).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.note_selection_bar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.note_normal_bar).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.iv_check).getVisibility());
        // Tapping twice selects and unselects.
        row(activity, 1).performClick();
        row(activity, 1).performClick();
        // Rows 0 and 2 are now selected and row 1 is not. Deleting leaves the middle note, b, and
        // closes the selection bar.
        row(activity, 2).performClick();
        click(activity, R.id.note_delete);
        assertEquals(View.GONE, activity.findViewById(R.id.note_selection_bar).getVisibility());
        assertEquals(1, rows(activity).getAdapter().getItemCount());
        assertEquals("b", title(activity, 0));

        // Deleting with nothing selected (the long-pressed row tapped off again) removes nothing;
        // back leaves the mode, then the screen.
        row(activity, 0).performLongClick();
        row(activity, 0).performClick();
        row(activity, 0).performClick();
        click(activity, R.id.note_delete);
        assertEquals(1, EvDbDao.getInstance().findAllData().size());
        row(activity, 0).performLongClick();
        // The first back only leaves selection mode. The second back finishes the screen.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.note_normal_bar).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
