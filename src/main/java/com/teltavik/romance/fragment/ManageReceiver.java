/*
 * Local broadcast receiver that puts RecommendFragment into manage mode when a "manage_bookshelf"
 * action arrives. It sets the fragment's and adapter's editing flags, redraws the list, shows the
 * manage bar and adds a BackPressCallback tied to the fragment's view lifecycle so back leaves the
 * mode.
 */
package com.teltavik.romance.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.teltavik.romance.list.adapter.RecommendAdapter;

import java.util.Objects;

public final class ManageReceiver extends BroadcastReceiver {
    public final RecommendFragment fragment;

    public ManageReceiver(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Objects.equals lets a null action fall through without throwing.
        if (Objects.equals(intent.getAction(), "manage_bookshelf")) {
            RecommendFragment fragment = this.fragment;
            fragment.manageMode = true;
            RecommendAdapter adapter = fragment.adapter;
            adapter.editing = true;
            adapter.notifyDataSetChanged();
            fragment.managerContainer.setVisibility(View.VISIBLE);
            fragment.requireActivity().getOnBackPressedDispatcher().addCallback(fragment.getViewLifecycleOwner(), new BackPressCallback(this));
        }
    }
}
