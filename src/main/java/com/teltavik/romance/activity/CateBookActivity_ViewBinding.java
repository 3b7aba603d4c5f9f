package com.teltavik.romance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;

import c2.c_2;
import com.teltavik.romance.view.LoadingWedgit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the views and click handlers of CateBookActivity from source; it is unbound through the
 * Unbinder interface.
 */
public class CateBookActivity_ViewBinding implements Unbinder {
    @UiThread
    public CateBookActivity_ViewBinding(CateBookActivity target, View source) {
        // Here R is the butterknife R for the title id, while every other id comes from the app R;
        // the view lookup and the cast both use that id.
        target.title = c_2.a(c_2.b(source, "field 'title'", R.id.title), R.id.title, "field 'title'", TextView.class);
        target.recyclerBooks = c_2.a(c_2.b(source, "field 'recyclerBooks'", com.yqxs.zsdrsdy.R.id.recyclerBooks), com.yqxs.zsdrsdy.R.id.recyclerBooks, "field 'recyclerBooks'", RecyclerView.class);
        target.loading = c_2.a(c_2.b(source, "field 'loading'", com.yqxs.zsdrsdy.R.id.loading), com.yqxs.zsdrsdy.R.id.loading, "field 'loading'", LoadingWedgit.class);
        target.cateLoading = c_2.a(c_2.b(source, "field 'cateLoading'", com.yqxs.zsdrsdy.R.id.cateLoading), com.yqxs.zsdrsdy.R.id.cateLoading, "field 'cateLoading'", LoadingWedgit.class);
        target.refreshLayout = c_2.a(c_2.b(source, "field 'refreshLayout'", com.yqxs.zsdrsdy.R.id.refreshLayout), com.yqxs.zsdrsdy.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mllShow = c_2.a(c_2.b(source, "field 'mllShow'", com.yqxs.zsdrsdy.R.id.ll_show), com.yqxs.zsdrsdy.R.id.ll_show, "field 'mllShow'", LinearLayout.class);
        // Each clickable view is looked up once and kept in a field, so the same View is typed
        // into the target and gets a listener.
        View view = c_2.b(source, "field 'tvHot' and method 'click'", com.yqxs.zsdrsdy.R.id.tv_hot);
        target.tvHot = c_2.a(view, com.yqxs.zsdrsdy.R.id.tv_hot, "field 'tvHot'", TextView.class);
        // These fields keep the views that carry listeners set here.
        viewTvHot = view;
        view.setOnClickListener(new HotClickListener(target));
        view = c_2.b(source, "field 'tvNew' and method 'click'", com.yqxs.zsdrsdy.R.id.tv_new);
        target.tvNew = c_2.a(view, com.yqxs.zsdrsdy.R.id.tv_new, "field 'tvNew'", TextView.class);
        viewTvNew = view;
        view.setOnClickListener(new NewClickListener(target));
        view = c_2.b(source, "field 'tvLove' and method 'click'", com.yqxs.zsdrsdy.R.id.tv_love);
        target.tvLove = c_2.a(view, com.yqxs.zsdrsdy.R.id.tv_love, "field 'tvLove'", TextView.class);
        viewTvLove = view;
        view.setOnClickListener(new LoveClickListener(target));
        view = c_2.b(source, "field 'tvEnd' and method 'click'", com.yqxs.zsdrsdy.R.id.tv_txt_end);
        target.tvEnd = c_2.a(view, com.yqxs.zsdrsdy.R.id.tv_txt_end, "field 'tvEnd'", TextView.class);
        viewTvEnd = view;
        view.setOnClickListener(new EndClickListener(target));
        // The expand arrow routes to clickBack, not click, alongside the back button.
        view = c_2.b(source, "field 'willShowMore' and method 'clickBack'", com.yqxs.zsdrsdy.R.id.iv_will_show_more);
        target.willShowMore = c_2.a(view, com.yqxs.zsdrsdy.R.id.iv_will_show_more, "field 'willShowMore'", ImageView.class);
        viewWillShowMore = view;
        view.setOnClickListener(new ShowMoreClickListener(target));
        view = c_2.b(source, "field 'tvZero' and method 'click'", com.yqxs.zsdrsdy.R.id.tv_zero);
        target.tvZero = c_2.a(view, com.yqxs.zsdrsdy.R.id.tv_zero, "field 'tvZero'", TextView.class);
        viewTvZero = view;
        view.setOnClickListener(new ZeroClickListener(target));
        view = c_2.b(source, "field 'tvOne' and method 'click'", com.yqxs.zsdrsdy.R.id.tv_one);
        target.tvOne = c_2.a(view, com.yqxs.zsdrsdy.R.id.tv_one, "field 'tvOne'", TextView.class);
        viewTvOne = view;
        view.setOnClickListener(new OneClickListener(target));
        view = c_2.b(source, "field 'tvTwo' and method 'click'", com.yqxs.zsdrsdy.R.id.tv_two);
        target.tvTwo = c_2.a(view, com.yqxs.zsdrsdy.R.id.tv_two, "field 'tvTwo'", TextView.class);
        viewTvTwo = view;
        view.setOnClickListener(new TwoClickListener(target));
        view = c_2.b(source, "field 'tvThree' and method 'click'", com.yqxs.zsdrsdy.R.id.tv_three);
        target.tvThree = c_2.a(view, com.yqxs.zsdrsdy.R.id.tv_three, "field 'tvThree'", TextView.class);
        viewTvThree = view;
        view.setOnClickListener(new ThreeClickListener(target));
        view = c_2.b(source, "field 'tvFour' and method 'click'", com.yqxs.zsdrsdy.R.id.tv_four);
        target.tvFour = c_2.a(view, com.yqxs.zsdrsdy.R.id.tv_four, "field 'tvFour'", TextView.class);
        viewTvFour = view;
        view.setOnClickListener(new FourClickListener(target));
        view = c_2.b(source, "field 'tvFive' and method 'click'", com.yqxs.zsdrsdy.R.id.tv_five);
        target.tvFive = c_2.a(view, com.yqxs.zsdrsdy.R.id.tv_five, "field 'tvFive'", TextView.class);
        viewTvFive = view;
        view.setOnClickListener(new FiveClickListener(target));
        view = c_2.b(source, "field 'tvSix' and method 'click'", com.yqxs.zsdrsdy.R.id.tv_six);
        target.tvSix = c_2.a(view, com.yqxs.zsdrsdy.R.id.tv_six, "field 'tvSix'", TextView.class);
        viewTvSix = view;
        view.setOnClickListener(new SixClickListener(target));
        view = c_2.b(source, "field 'tvSeven' and method 'click'", com.yqxs.zsdrsdy.R.id.tv_seven);
        target.tvSeven = c_2.a(view, com.yqxs.zsdrsdy.R.id.tv_seven, "field 'tvSeven'", TextView.class);
        viewTvSeven = view;
        view.setOnClickListener(new SevenClickListener(target));
        view = c_2.b(source, "field 'tvEight' and method 'click'", com.yqxs.zsdrsdy.R.id.tv_eight);
        target.tvEight = c_2.a(view, com.yqxs.zsdrsdy.R.id.tv_eight, "field 'tvEight'", TextView.class);
        viewTvEight = view;
        view.setOnClickListener(new EightClickListener(target));
        // The back view is not stored on the target; only the listener and this field keep it.
        view = c_2.b(source, "method 'clickBack'", com.yqxs.zsdrsdy.R.id.back);
        viewBack = view;
        view.setOnClickListener(new BackClickListener(target));
    }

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
}
