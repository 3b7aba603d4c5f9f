package com.teltavik.romance.writting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.romance.base.BaseFragment;
import com.teltavik.romance.writting.base.EventAdapter;
import com.teltavik.romance.writting.constants.DataBaseEvent;
import com.teltavik.romance.writting.data.EvDbDao;
import com.yqxs.zsdrsdy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The notes list: normal bar (back, new note) or, after a long press, the selection bar (cancel,
 * delete the selected notes).
 */
public class NoteBkFragment extends BaseFragment {
    public View normalBar;
    public View selectionBar;
    public View emptyView;
    public EventAdapter eventAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notebook, container, false);
        normalBar = view.findViewById(R.id.note_normal_bar);
        selectionBar = view.findViewById(R.id.note_selection_bar);
        emptyView = view.findViewById(R.id.note_empty);
        RecyclerView list = view.findViewById(R.id.note_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        eventAdapter = new EventAdapter(requireActivity());
        eventAdapter.setOnItemClickListener(new ItemClickCallback(this));
        list.setAdapter(eventAdapter);
        view.findViewById(R.id.note_back).setOnClickListener(v -> requireActivity().onBackPressed());
        // A new note opens the detail screen with no extras.
        view.findViewById(R.id.note_add).setOnClickListener(v -> startActivity(new Intent(getContext(), EvDetActivity.class)));
        view.findViewById(R.id.note_cancel).setOnClickListener(v -> leaveSelectionMode());
        view.findViewById(R.id.note_delete).setOnClickListener(v -> deleteSelected());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return, so a note created or edited in EvDetActivity is listed without
        // a manual refresh.
        loadEvents();
    }

    /** Reads every note from the database and shows them, all unselected. */
    public void loadEvents() {
        List<DataBaseEvent> events = EvDbDao.getInstance().findAllData();
        for (DataBaseEvent event : events) {
            // Every row is set to state 2 on each load, so no check from an earlier selection
            // survives a reload.
            event.checkState = 2;
        }
        // The adapter takes this list as is; the empty view below follows the same list, so both
        // always agree.
        eventAdapter.events = events;
        eventAdapter.notifyDataSetChanged();
        emptyView.setVisibility(events.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void deleteSelected() {
        // The selection is copied because leaveSelectionMode clears the same set right after.
        EvDbDao.getInstance().remove(new ArrayList<>(eventAdapter.selectedEvents));
        // Leaving selection mode reloads the list, which is what drops the deleted rows from view.
        leaveSelectionMode();
    }

    /** Returns false when the list was not in selection mode. */
    public boolean leaveSelectionMode() {
        // WrittingActivity's back handling relies on false here to go on and close the screen.
        if (!eventAdapter.selectionMode) {
            return false;
        }
        eventAdapter.selectionMode = false;
        eventAdapter.selectedEvents.clear();
        selectionBar.setVisibility(View.GONE);
        normalBar.setVisibility(View.VISIBLE);
        // The reload also resets every row's check state.
        loadEvents();
        return true;
    }

    /**
     * The adapter's click target: the row listeners reach this fragment through it.
     */
    public static final class ItemClickCallback implements EventAdapter.ItemClickListener {
        /**
         * Held so the row listeners can call back into this fragment.
         */
        public final NoteBkFragment fragment;

        public ItemClickCallback(NoteBkFragment fragment) {
            this.fragment = fragment;
        }
    }
}
