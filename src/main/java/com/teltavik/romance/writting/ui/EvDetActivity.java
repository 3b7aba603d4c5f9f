package com.teltavik.romance.writting.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.teltavik.romance.base.BaseActivity;
import com.teltavik.romance.writting.constants.DataBaseEvent;
import com.teltavik.romance.writting.data.EvDbDao;
import com.yqxs.zsdrsdy.R;

import app.common.ToastUtils;

/**
 * One note. Without extras it is a new, empty note; with "event.data" it shows that note, editable
 * when "edit.event" is true and read-only otherwise.
 */
public class EvDetActivity extends BaseActivity {
    public EditText titleEdit;
    public EditText contentEdit;
    public DataBaseEvent event;
    public boolean editMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ev_det;
    }

    @Override
    public void bindView(View view) {
        titleEdit = view.findViewById(R.id.ev_title);
        contentEdit = view.findViewById(R.id.ev_content);
        View saveView = view.findViewById(R.id.ev_save);
        view.findViewById(R.id.ev_back).setOnClickListener(v -> finish());
        saveView.setOnClickListener(v -> save());
        // The extras are read after the views are bound, so an existing note can fill them.
        event = getIntent().getParcelableExtra("event.data");
        editMode = getIntent().getBooleanExtra("edit.event", false);
        if (event != null) {
            titleEdit.setText(event.title);
            contentEdit.setText(event.content);
            // Read-only applies only to an existing note opened without "edit.event"; a new note
            // is always editable.
            if (!editMode) {
                titleEdit.setEnabled(false);
                contentEdit.setEnabled(false);
                saveView.setVisibility(View.GONE);
            }
        }
    }

    /** Creates the note, or updates the one being edited, then closes. */
    public void save() {
        String title = titleEdit.getText().toString().trim();
        // The title is trimmed, and a blank one blocks saving with a toast while the screen stays
        // open.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show(getString(R.string.ev_title_empty));
            return;
        }
        if (event == null) {
            DataBaseEvent created = new DataBaseEvent();
            created.title = title;
            // The content is saved as typed, without trimming.
            created.content = contentEdit.getText().toString();
            // New notes start with important set to 0.
            created.important = 0;
            EvDbDao.getInstance().create(created);
        } else {
            // The note passed in is changed in place and then written back through update.
            event.title = title;
            event.content = contentEdit.getText().toString();
            EvDbDao.getInstance().update(event);
        }
        finish();
    }
}
