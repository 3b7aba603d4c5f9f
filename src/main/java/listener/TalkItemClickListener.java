package listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.romance.activity.TalkErrorActivity;
import com.teltavik.romance.activity.TalkUsActivity;
import com.teltavik.romance.list.adapter.TalkErrorAdapter;
import com.teltavik.romance.list.adapter.TalkUsAdapter;
import com.teltavik.romance.model.contact.TalkUsList;

import java.util.List;

/**
 * A tap on a type (flag 4, contact us) or reason (flag 3, error report): that row becomes the only
 * selected one and its id the screen's selectedType.
 */
public final class TalkItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final TalkUsList item;
    public final int flag;

    public TalkItemClickListener(RecyclerView.Adapter adapter, int position, TalkUsList item, int flag) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.flag = flag;
    }

    @Override
    public void onClick(View v) {
        // Any flag other than 3 counts as contact us; the adapter and listener types must match
        // the flag, or the casts fail.
        if (flag == 3) {
            TalkErrorAdapter errorAdapter = (TalkErrorAdapter) adapter;
            select(errorAdapter.items);
            TalkErrorActivity activity = (TalkErrorActivity) errorAdapter.listener;
            // The id lands in selectedType before the post button is refreshed, which the button
            // state reads.
            activity.selectedType = item.id;
            activity.updatePostButton();
        } else {
            TalkUsAdapter usAdapter = (TalkUsAdapter) adapter;
            select(usAdapter.items);
            TalkUsActivity activity = (TalkUsActivity) usAdapter.listener;
            activity.selectedType = item.id;
            activity.updatePostButton();
        }
        // The whole list redraws because the row that lost its selection can be any row.
        adapter.notifyDataSetChanged();
    }

    private void select(List<TalkUsList> items) {
        for (int i = 0; i < items.size(); i++) {
            TalkUsList row = items.get(i);
            // Null rows are skipped and hold no selection.
            if (row != null) {
                // Every other row is cleared, so at most one stays selected.
                row.selected = i == position;
            }
        }
    }
}
