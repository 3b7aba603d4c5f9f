/*
 * Wires the layout of CateBookActivity. For each id the constructor looks up the required view in
 * source, casts it into the matching activity field and attaches a listener that forwards clicks
 * to the activity. Sort and tag views forward to click; the expand arrow and the back button
 * forward to clickBack. Every view that gets a listener is also kept in a view field here.
 * findRequiredView and castView fail with the quoted description if a view is missing or has the
 * wrong type, so layout ids and field types must match the activity.
 */
package com.teltavik.romance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.teltavik.romance.view.LoadingWedgit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CateBookActivity_ViewBinding implements Unbinder {
    @UiThread
    public CateBookActivity_ViewBinding(CateBookActivity target, View source) {
        // Views without a click handler are only looked up and cast.
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        target.recyclerBooks = Utils.castView(Utils.findRequiredView(source, com.yqxs.zsdrsdy.R.id.recyclerBooks, "field 'recyclerBooks'"), com.yqxs.zsdrsdy.R.id.recyclerBooks, "field 'recyclerBooks'", RecyclerView.class);
        target.loading = Utils.castView(Utils.findRequiredView(source, com.yqxs.zsdrsdy.R.id.loading, "field 'loading'"), com.yqxs.zsdrsdy.R.id.loading, "field 'loading'", LoadingWedgit.class);
        target.cateLoading = Utils.castView(Utils.findRequiredView(source, com.yqxs.zsdrsdy.R.id.cateLoading, "field 'cateLoading'"), com.yqxs.zsdrsdy.R.id.cateLoading, "field 'cateLoading'", LoadingWedgit.class);
        target.refreshLayout = Utils.castView(Utils.findRequiredView(source, com.yqxs.zsdrsdy.R.id.refreshLayout, "field 'refreshLayout'"), com.yqxs.zsdrsdy.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mllShow = Utils.castView(Utils.findRequiredView(source, com.yqxs.zsdrsdy.R.id.ll_show, "field 'mllShow'"), com.yqxs.zsdrsdy.R.id.ll_show, "field 'mllShow'", LinearLayout.class);
        // The local view variable is reused for each clickable view in four steps: look up, cast
        // into the field, keep the reference, attach the listener.
        View view = Utils.findRequiredView(source, com.yqxs.zsdrsdy.R.id.tv_hot, "field 'tvHot' and method 'click'");
        target.tvHot = Utils.castView(view, com.yqxs.zsdrsdy.R.id.tv_hot, "field 'tvHot'", TextView.class);
        viewTvHot = view;
        // Leads to click with sortKey "hot" and sort index 0.
        view.setOnClickListener(new HotSortClickListener(target));
        view = Utils.findRequiredView(source, com.yqxs.zsdrsdy.R.id.tv_new, "field 'tvNew' and method 'click'");
        target.tvNew = Utils.castView(view, com.yqxs.zsdrsdy.R.id.tv_new, "field 'tvNew'", TextView.class);
        viewTvNew = view;
        // Leads to click with sortKey "new" and sort index 1.
        view.setOnClickListener(new NewSortClickListener(target));
        view = Utils.findRequiredView(source, com.yqxs.zsdrsdy.R.id.tv_love, "field 'tvLove' and method 'click'");
        target.tvLove = Utils.castView(view, com.yqxs.zsdrsdy.R.id.tv_love, "field 'tvLove'", TextView.class);
        viewTvLove = view;
        // Leads to click with sortKey "score" and sort index 2.
        view.setOnClickListener(new LoveSortClickListener(target));
        view = Utils.findRequiredView(source, com.yqxs.zsdrsdy.R.id.tv_txt_end, "field 'tvEnd' and method 'click'");
        target.tvEnd = Utils.castView(view, com.yqxs.zsdrsdy.R.id.tv_txt_end, "field 'tvEnd'", TextView.class);
        viewTvEnd = view;
        // Leads to click with sortKey "end" and sort index 3.
        view.setOnClickListener(new EndSortClickListener(target));
        view = Utils.findRequiredView(source, com.yqxs.zsdrsdy.R.id.iv_will_show_more, "field 'willShowMore' and method 'clickBack'");
        target.willShowMore = Utils.castView(view, com.yqxs.zsdrsdy.R.id.iv_will_show_more, "field 'willShowMore'", ImageView.class);
        viewWillShowMore = view;
        // Leads to clickBack, which shows or hides the extra tag row and turns the arrow.
        view.setOnClickListener(new ShowMoreClickListener(target));
        view = Utils.findRequiredView(source, com.yqxs.zsdrsdy.R.id.tv_zero, "field 'tvZero' and method 'click'");
        target.tvZero = Utils.castView(view, com.yqxs.zsdrsdy.R.id.tv_zero, "field 'tvZero'", TextView.class);
        viewTvZero = view;
        // Leads to click with tag index 0, which clears the tag filter and resets the analytics
        // label.
        view.setOnClickListener(new AllTagClickListener(target));
        view = Utils.findRequiredView(source, com.yqxs.zsdrsdy.R.id.tv_one, "field 'tvOne' and method 'click'");
        target.tvOne = Utils.castView(view, com.yqxs.zsdrsdy.R.id.tv_one, "field 'tvOne'", TextView.class);
        viewTvOne = view;
        // Tag listeners one to eight each lead to click, which calls selectTag with the matching
        // index.
        view.setOnClickListener(new TagOneClickListener(target));
        view = Utils.findRequiredView(source, com.yqxs.zsdrsdy.R.id.tv_two, "field 'tvTwo' and method 'click'");
        target.tvTwo = Utils.castView(view, com.yqxs.zsdrsdy.R.id.tv_two, "field 'tvTwo'", TextView.class);
        viewTvTwo = view;
        view.setOnClickListener(new TagTwoClickListener(target));
        view = Utils.findRequiredView(source, com.yqxs.zsdrsdy.R.id.tv_three, "field 'tvThree' and method 'click'");
        target.tvThree = Utils.castView(view, com.yqxs.zsdrsdy.R.id.tv_three, "field 'tvThree'", TextView.class);
        viewTvThree = view;
        view.setOnClickListener(new TagThreeClickListener(target));
        view = Utils.findRequiredView(source, com.yqxs.zsdrsdy.R.id.tv_four, "field 'tvFour' and method 'click'");
        target.tvFour = Utils.castView(view, com.yqxs.zsdrsdy.R.id.tv_four, "field 'tvFour'", TextView.class);
        viewTvFour = view;
        view.setOnClickListener(new TagFourClickListener(target));
        view = Utils.findRequiredView(source, com.yqxs.zsdrsdy.R.id.tv_five, "field 'tvFive' and method 'click'");
        target.tvFive = Utils.castView(view, com.yqxs.zsdrsdy.R.id.tv_five, "field 'tvFive'", TextView.class);
        viewTvFive = view;
        view.setOnClickListener(new TagFiveClickListener(target));
        view = Utils.findRequiredView(source, com.yqxs.zsdrsdy.R.id.tv_six, "field 'tvSix' and method 'click'");
        target.tvSix = Utils.castView(view, com.yqxs.zsdrsdy.R.id.tv_six, "field 'tvSix'", TextView.class);
        viewTvSix = view;
        view.setOnClickListener(new TagSixClickListener(target));
        view = Utils.findRequiredView(source, com.yqxs.zsdrsdy.R.id.tv_seven, "field 'tvSeven' and method 'click'");
        target.tvSeven = Utils.castView(view, com.yqxs.zsdrsdy.R.id.tv_seven, "field 'tvSeven'", TextView.class);
        viewTvSeven = view;
        view.setOnClickListener(new TagSevenClickListener(target));
        view = Utils.findRequiredView(source, com.yqxs.zsdrsdy.R.id.tv_eight, "field 'tvEight' and method 'click'");
        target.tvEight = Utils.castView(view, com.yqxs.zsdrsdy.R.id.tv_eight, "field 'tvEight'", TextView.class);
        viewTvEight = view;
        view.setOnClickListener(new TagEightClickListener(target));
        // The back view has no activity field. It is only kept here and given a listener that
        // calls clickBack, which finishes the activity.
        view = Utils.findRequiredView(source, com.yqxs.zsdrsdy.R.id.back, "method 'clickBack'");
        viewBack = view;
        view.setOnClickListener(new BackClickListener(target));
    }

    /**
     * One reference for each view that received a listener in the constructor.
     */
    public final View viewBack;
    public final View viewWillShowMore;
    public final View viewTvFive;
    public final View viewTvFour;
    public final View viewTvOne;
    public final View viewTvHot;
    public final View viewTvLove;
    public final View viewTvNew;
    public final View viewTvThree;
    public final View viewTvEnd;
    public final View viewTvEight;
    public final View viewTvSix;
    public final View viewTvSeven;
    public final View viewTvTwo;
    public final View viewTvZero;

    @Override
    public void unbind() {
    }
}
