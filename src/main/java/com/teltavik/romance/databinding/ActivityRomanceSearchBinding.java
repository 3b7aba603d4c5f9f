package com.teltavik.romance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.romance.view.LoadingWedgit;
import com.teltavik.romance.view.TagsView;
import com.yqxs.zsdrsdy.R;

/**
 * Binds the search screen: the search bar, the hot keywords with the history, the suggestions and the results.
 */
public final class ActivityRomanceSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final TextView searchButton;

    @NonNull
    public final LinearLayout hotLayout;

    @NonNull
    public final TagsView hotTags;

    @NonNull
    public final RecyclerView oldRecycler;

    @NonNull
    public final RecyclerView relateRecycler;

    @NonNull
    public final LoadingWedgit loading;

    @NonNull
    public final RecyclerView resultRecycler;

    private ActivityRomanceSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull EditText searchEdit, @NonNull TextView searchButton, @NonNull LinearLayout hotLayout, @NonNull TagsView hotTags, @NonNull RecyclerView oldRecycler, @NonNull RecyclerView relateRecycler, @NonNull LoadingWedgit loading, @NonNull RecyclerView resultRecycler) {
        this.rootView = rootView;
        this.back = back;
        this.searchEdit = searchEdit;
        this.searchButton = searchButton;
        this.hotLayout = hotLayout;
        this.hotTags = hotTags;
        this.oldRecycler = oldRecycler;
        this.relateRecycler = relateRecycler;
        this.loading = loading;
        this.resultRecycler = resultRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRomanceSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRomanceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_romance_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRomanceSearchBinding bind(@NonNull View rootView) {
        ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
        if (back == null) {
            throw new NullPointerException("Missing required view with ID: back");
        }
        EditText searchEdit = ViewBindings.findChildViewById(rootView, R.id.search_edit);
        if (searchEdit == null) {
            throw new NullPointerException("Missing required view with ID: search_edit");
        }
        TextView searchButton = ViewBindings.findChildViewById(rootView, R.id.search_button);
        if (searchButton == null) {
            throw new NullPointerException("Missing required view with ID: search_button");
        }
        LinearLayout hotLayout = ViewBindings.findChildViewById(rootView, R.id.hot_layout);
        if (hotLayout == null) {
            throw new NullPointerException("Missing required view with ID: hot_layout");
        }
        TagsView hotTags = ViewBindings.findChildViewById(rootView, R.id.hot_tags);
        if (hotTags == null) {
            throw new NullPointerException("Missing required view with ID: hot_tags");
        }
        RecyclerView oldRecycler = ViewBindings.findChildViewById(rootView, R.id.old_recycler);
        if (oldRecycler == null) {
            throw new NullPointerException("Missing required view with ID: old_recycler");
        }
        RecyclerView relateRecycler = ViewBindings.findChildViewById(rootView, R.id.relate_recycler);
        if (relateRecycler == null) {
            throw new NullPointerException("Missing required view with ID: relate_recycler");
        }
        LoadingWedgit loading = ViewBindings.findChildViewById(rootView, R.id.loading);
        if (loading == null) {
            throw new NullPointerException("Missing required view with ID: loading");
        }
        RecyclerView resultRecycler = ViewBindings.findChildViewById(rootView, R.id.result_recycler);
        if (resultRecycler == null) {
            throw new NullPointerException("Missing required view with ID: result_recycler");
        }
        return new ActivityRomanceSearchBinding((LinearLayout) rootView, back, searchEdit, searchButton, hotLayout, hotTags, oldRecycler, relateRecycler, loading, resultRecycler);
    }
}
