/*
 * Handles taps on the shelf fragment's buttons; one class serves several buttons, told apart by
 * the action fixed at construction. Every action except the store jump logs the choice to
 * analytics. Removal asks for confirmation through ConfirmDialog, which runs
 * RecommendBatchDeleteCallback. Leaving edit mode both exits locally and sends the end broadcast.
 */
package com.teltavik.romance.fragment;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.teltavik.romance.dialog.ConfirmDialog;
import com.yqxs.zsdrsdy.R;

import analytics.Analytics;
import app.common.ToastUtils;

public final class RecommendEditListener implements View.OnClickListener {
    // 0: go to the store page, 1: toggle select all, 2: remove the selected books, else: leave edit mode
    public final int action;
    public final RecommendFragment fragment;

    public RecommendEditListener(RecommendFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RecommendFragment recommendFragment = this.fragment;
        switch (this.action) {
            case 0:
                // The page switch is a local broadcast with page 0, so it only has an effect where
                // a receiver for ACTION_GO is registered.
                Intent intent = new Intent("ACTION_GO");

                intent.putExtra("page", 0);
                LocalBroadcastManager.getInstance(recommendFragment.requireContext()).sendBroadcast(intent);
                return;
            case 1:
                // The new state is computed first so the log records where it goes: when not all
                // were selected, the tap logs all-on and the button shows the cancel label.
                boolean allSelected = !recommendFragment.allSelected;
                Analytics.trackParam("index_shelf_edit_click", "data", allSelected ? "all-on" : "all-off");
                recommendFragment.allSelected = allSelected;
                recommendFragment.selectAll.setText(recommendFragment.allSelected ? R.string.cancel_operate_all : R.string.operate_all);
                recommendFragment.adapter.setAllChecked(recommendFragment.allSelected);
                recommendFragment.adapter.notifyDataSetChanged();
                // Called after the adapter's checks change, so the count it works from is current.
                recommendFragment.updateSelectCount();
                return;
            case 2:
                Analytics.trackParam("index_shelf_edit_click", "data", "rm");
                // With zero checked books no dialog opens; only a hint toast shows.
                if (recommendFragment.adapter.countChecked() > 0) {
                    new ConfirmDialog(recommendFragment.requireActivity(), new RecommendBatchDeleteCallback(recommendFragment)).show();
                    return;
                } else {
                    ToastUtils.show(R.string.dialog_no_choose);
                    return;
                }
            default:
                Analytics.trackParam("index_shelf_edit_click", "data", "exit");
                // This path exits before broadcasting, while RecommendBatchDeleteCallback
                // broadcasts first.
                recommendFragment.exitManageMode();
                recommendFragment.sendManageEndBroadcast();
                return;
        }
    }
}
