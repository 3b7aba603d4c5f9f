package com.teltavik.romance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.romance.view.LoadingWedgit;
import com.teltavik.romance.view.TagsView;
import com.yqxs.zsdrsdy.R;

/**
 * Binds the book detail screen: the top bar, the header with cover and facts, the intro and tags, and the shelf / read / listen buttons.
 */
public final class ActivityBookInfoBinding implements ViewBinding {
    /**
     * The layout's root. bind casts the given view to LinearLayoutCompat, so a layout with another
     * root type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat toolbar;

    /**
     * Typed as plain View, so the layout may use any view class here. The typed fields need
     * exactly that class or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final View back;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View feedback;

    /**
     * The layout must declare this id as a LoadingWedgit or a subclass of it.
     */
    @NonNull
    public final LoadingWedgit loading;

    @NonNull
    public final View errorContainer;

    @NonNull
    public final NestedScrollView content;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView author;

    @NonNull
    public final ImageView sex;

    @NonNull
    public final TextView otherInfo;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView score;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView readNum;

    @NonNull
    public final TextView readNumUnit;

    @NonNull
    public final TextView collectNum;

    @NonNull
    public final TextView collectNumUnit;

    @NonNull
    public final TextView updateTime;

    @NonNull
    public final TagsView tags;

    @NonNull
    public final TextView intro;

    @NonNull
    public final TextView newChapter;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final TextView collect;

    @NonNull
    public final TextView read;

    @NonNull
    public final TextView listen;

    /**
     * Private, so only bind builds one, after every view has been found. The argument order must
     * match the call at the end of bind, because views of the same type would swap silently.
     */
    private ActivityBookInfoBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat toolbar, @NonNull View back, @NonNull ImageView backIcon, @NonNull TextView titleText, @NonNull View feedback, @NonNull LoadingWedgit loading, @NonNull View errorContainer, @NonNull NestedScrollView content, @NonNull LinearLayout headerLayout, @NonNull ImageView coverImage, @NonNull TextView name, @NonNull TextView author, @NonNull ImageView sex, @NonNull TextView otherInfo, @NonNull TextView status, @NonNull TextView score, @NonNull RatingBar ratingBar, @NonNull TextView readNum, @NonNull TextView readNumUnit, @NonNull TextView collectNum, @NonNull TextView collectNumUnit, @NonNull TextView updateTime, @NonNull TagsView tags, @NonNull TextView intro, @NonNull TextView newChapter, @NonNull LinearLayout buttonContainer, @NonNull TextView collect, @NonNull TextView read, @NonNull TextView listen) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.back = back;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.feedback = feedback;
        this.loading = loading;
        this.errorContainer = errorContainer;
        this.content = content;
        this.headerLayout = headerLayout;
        this.coverImage = coverImage;
        this.name = name;
        this.author = author;
        this.sex = sex;
        this.otherInfo = otherInfo;
        this.status = status;
        this.score = score;
        this.ratingBar = ratingBar;
        this.readNum = readNum;
        this.readNumUnit = readNumUnit;
        this.collectNum = collectNum;
        this.collectNumUnit = collectNumUnit;
        this.updateTime = updateTime;
        this.tags = tags;
        this.intro = intro;
        this.newChapter = newChapter;
        this.buttonContainer = buttonContainer;
        this.collect = collect;
        this.read = read;
        this.listen = listen;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes of the XML root are not applied until the view is
        // added somewhere with its own params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand, so bind receives the layout's root.
        // Inflating with attach true would return the parent instead.
        View root = inflater.inflate(R.layout.activity_book_info, parent, false);
        // attachToParent with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookInfoBinding bind(@NonNull View rootView) {
        // findChildViewById searches below rootView, not rootView itself, so the root's own id is
        // never matched here.
        LinearLayoutCompat toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            // Every view is required: the first missing id throws and names that id. This class
            // and activity_book_info must change together.
            throw new NullPointerException("Missing required view with ID: toolbar");
        }
        View back = ViewBindings.findChildViewById(rootView, R.id.back);
        if (back == null) {
            throw new NullPointerException("Missing required view with ID: back");
        }
        ImageView backIcon = ViewBindings.findChildViewById(rootView, R.id.back_icon);
        if (backIcon == null) {
            throw new NullPointerException("Missing required view with ID: back_icon");
        }
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: title_text");
        }
        View feedback = ViewBindings.findChildViewById(rootView, R.id.feedback);
        if (feedback == null) {
            throw new NullPointerException("Missing required view with ID: feedback");
        }
        LoadingWedgit loading = ViewBindings.findChildViewById(rootView, R.id.loading);
        if (loading == null) {
            throw new NullPointerException("Missing required view with ID: loading");
        }
        View errorContainer = ViewBindings.findChildViewById(rootView, R.id.error_container);
        if (errorContainer == null) {
            throw new NullPointerException("Missing required view with ID: error_container");
        }
        NestedScrollView content = ViewBindings.findChildViewById(rootView, R.id.content);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: content");
        }
        LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.header_layout);
        if (headerLayout == null) {
            throw new NullPointerException("Missing required view with ID: header_layout");
        }
        ImageView coverImage = ViewBindings.findChildViewById(rootView, R.id.cover_image);
        if (coverImage == null) {
            throw new NullPointerException("Missing required view with ID: cover_image");
        }
        TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: name");
        }
        TextView author = ViewBindings.findChildViewById(rootView, R.id.author);
        if (author == null) {
            throw new NullPointerException("Missing required view with ID: author");
        }
        ImageView sex = ViewBindings.findChildViewById(rootView, R.id.sex);
        if (sex == null) {
            throw new NullPointerException("Missing required view with ID: sex");
        }
        TextView otherInfo = ViewBindings.findChildViewById(rootView, R.id.other_info);
        if (otherInfo == null) {
            throw new NullPointerException("Missing required view with ID: other_info");
        }
        TextView status = ViewBindings.findChildViewById(rootView, R.id.status);
        if (status == null) {
            throw new NullPointerException("Missing required view with ID: status");
        }
        TextView score = ViewBindings.findChildViewById(rootView, R.id.score);
        if (score == null) {
            throw new NullPointerException("Missing required view with ID: score");
        }
        RatingBar ratingBar = ViewBindings.findChildViewById(rootView, R.id.rating_bar);
        if (ratingBar == null) {
            throw new NullPointerException("Missing required view with ID: rating_bar");
        }
        TextView readNum = ViewBindings.findChildViewById(rootView, R.id.read_num);
        if (readNum == null) {
            throw new NullPointerException("Missing required view with ID: read_num");
        }
        TextView readNumUnit = ViewBindings.findChildViewById(rootView, R.id.read_num_unit);
        if (readNumUnit == null) {
            throw new NullPointerException("Missing required view with ID: read_num_unit");
        }
        TextView collectNum = ViewBindings.findChildViewById(rootView, R.id.collect_num);
        if (collectNum == null) {
            throw new NullPointerException("Missing required view with ID: collect_num");
        }
        TextView collectNumUnit = ViewBindings.findChildViewById(rootView, R.id.collect_num_unit);
        if (collectNumUnit == null) {
            throw new NullPointerException("Missing required view with ID: collect_num_unit");
        }
        TextView updateTime = ViewBindings.findChildViewById(rootView, R.id.update_time);
        if (updateTime == null) {
            throw new NullPointerException("Missing required view with ID: update_time");
        }
        TagsView tags = ViewBindings.findChildViewById(rootView, R.id.tags);
        if (tags == null) {
            throw new NullPointerException("Missing required view with ID: tags");
        }
        TextView intro = ViewBindings.findChildViewById(rootView, R.id.intro);
        if (intro == null) {
            throw new NullPointerException("Missing required view with ID: intro");
        }
        TextView newChapter = ViewBindings.findChildViewById(rootView, R.id.new_chapter);
        if (newChapter == null) {
            throw new NullPointerException("Missing required view with ID: new_chapter");
        }
        LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, R.id.button_container);
        if (buttonContainer == null) {
            throw new NullPointerException("Missing required view with ID: button_container");
        }
        TextView collect = ViewBindings.findChildViewById(rootView, R.id.collect);
        if (collect == null) {
            throw new NullPointerException("Missing required view with ID: collect");
        }
        TextView read = ViewBindings.findChildViewById(rootView, R.id.read);
        if (read == null) {
            throw new NullPointerException("Missing required view with ID: read");
        }
        TextView listen = ViewBindings.findChildViewById(rootView, R.id.listen);
        if (listen == null) {
            throw new NullPointerException("Missing required view with ID: listen");
        }
        return new ActivityBookInfoBinding((LinearLayoutCompat) rootView, toolbar, back, backIcon, titleText, feedback, loading, errorContainer, content, headerLayout, coverImage, name, author, sex, otherInfo, status, score, ratingBar, readNum, readNumUnit, collectNum, collectNumUnit, updateTime, tags, intro, newChapter, buttonContainer, collect, read, listen);
    }
}
