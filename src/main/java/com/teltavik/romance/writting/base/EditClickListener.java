/*
 * Click handler for a row's edit icon. It opens EvDetActivity from the adapter's context and
 * passes the row's event as a parcelable extra, with the edit flag set to true.
 */
package com.teltavik.romance.writting.base;

import android.content.Intent;
import android.view.View;

import com.teltavik.romance.writting.constants.DataBaseEvent;
import com.teltavik.romance.writting.ui.EvDetActivity;

public final class EditClickListener implements View.OnClickListener {

    public final DataBaseEvent event;
    public final EventAdapter adapter;

    public EditClickListener(final EventAdapter adapter, final DataBaseEvent event) {
        this.adapter = adapter;
        this.event = event;
    }

    @Override
    public void onClick(final View v) {
        // 编辑模式
        Intent intent = new Intent();
        intent.setClass(adapter.context, EvDetActivity.class);
        // True selects edit mode. ItemViewClickListener sends false on the plain row-tap path to
        // the same activity.
        intent.putExtra("edit.event", true);
        intent.putExtra("event.data", event);

        adapter.context.startActivity(intent);
    }
}
