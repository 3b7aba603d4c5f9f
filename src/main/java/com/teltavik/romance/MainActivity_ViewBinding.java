package com.teltavik.romance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.teltavik.romance.view.SlidingTabLayout;
import com.yqxs.zsdrsdy.R;

/**
 * Binds the activity's views and routes every click to click or clickBottom; each view is looked
 * up once and kept for unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
    public final View selfToolView;
    public final View selectTvView;
    public final View deleteView;
    public final View moreView;
    public final View dayNightItemView;
    public final View sexItemView;
    public final View languageItemView;
    public final View readSettingItemView;
    public final View feedbackItemView;
    public final View shareItemView;
    public final View cancelView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        target.pager = c2.c_2.a(c2.c_2.b(source, "field 'pager'", R.id.viewpager), R.id.viewpager, "field 'pager'", ViewPager.class);
        target.tab = c2.c_2.a(c2.c_2.b(source, "field 'tab'", R.id.tab), R.id.tab, "field 'tab'", SlidingTabLayout.class);
        target.mainDrawer = c2.c_2.a(c2.c_2.b(source, "field 'mainDrawer'", R.id.mainDrawer), R.id.mainDrawer, "field 'mainDrawer'", DrawerLayout.class);
        // One lookup serves as both the field value and the click target.
        View view = c2.c_2.b(source, "field 'ivSelfTool' and method 'click'", R.id.ivSelfTool);
        target.ivSelfTool = c2.c_2.a(view, R.id.ivSelfTool, "field 'ivSelfTool'", ImageView.class);
        selfToolView = view;
        selfToolView.setOnClickListener(new SelfToolClickListener(target));
        target.daynightSwitch = c2.c_2.a(c2.c_2.b(source, "field 'daynightSwitch'", R.id.daynightSwitch), R.id.daynightSwitch, "field 'daynightSwitch'", ImageView.class);
        target.status = c2.c_2.b(source, "field 'status'", R.id.status);
        target.ivGender = c2.c_2.a(c2.c_2.b(source, "field 'ivGender'", R.id.ivGender), R.id.ivGender, "field 'ivGender'", ImageView.class);
        target.tvGender = c2.c_2.a(c2.c_2.b(source, "field 'tvGender'", R.id.tvGender), R.id.tvGender, "field 'tvGender'", TextView.class);
        target.tvLan = c2.c_2.a(c2.c_2.b(source, "field 'tvLan'", R.id.tvLan), R.id.tvLan, "field 'tvLan'", TextView.class);

        // The edit bar is looked up without a type check, as a plain View.
        target.selecAllView = c2.c_2.b(source, "field 'selecAllView'", R.id.selecAllView);
        view = c2.c_2.b(source, "field 'selectTv' and method 'clickBottom'", R.id.selectTv);
        target.selectTv = c2.c_2.a(view, R.id.selectTv, "field 'selectTv'", TextView.class);
        selectTvView = view;
        selectTvView.setOnClickListener(new SelectTvClickListener(target));
        view = c2.c_2.b(source, "field 'delete' and method 'clickBottom'", R.id.delete);
        target.delete = c2.c_2.a(view, R.id.delete, "field 'delete'", TextView.class);
        deleteView = view;
        deleteView.setOnClickListener(new DeleteClickListener(target));
        view = c2.c_2.b(source, "field 'ivmore' and method 'click'", R.id.ivmore);
        target.ivmore = view;
        moreView = view;
        moreView.setOnClickListener(new MoreClickListener(target));
        // The drawer items bind only a click, with no field.
        view = c2.c_2.b(source, "method 'click'", R.id.itemChangeDaynight);
        dayNightItemView = view;
        dayNightItemView.setOnClickListener(new DayNightClickListener(target));
        view = c2.c_2.b(source, "method 'click'", R.id.itemChoosSex);
        sexItemView = view;
        sexItemView.setOnClickListener(new SexClickListener(target));
        view = c2.c_2.b(source, "method 'click'", R.id.itemLanguage);
        languageItemView = view;
        languageItemView.setOnClickListener(new LanguageClickListener(target));
        view = c2.c_2.b(source, "method 'click'", R.id.itemReadSetting);
        readSettingItemView = view;
        readSettingItemView.setOnClickListener(new ReadSettingClickListener(target));
        view = c2.c_2.b(source, "method 'click'", R.id.itemFeedBack);
        feedbackItemView = view;
        feedbackItemView.setOnClickListener(new FeedbackClickListener(target));
        view = c2.c_2.b(source, "method 'click'", R.id.itemShare);
        shareItemView = view;
        shareItemView.setOnClickListener(new ShareClickListener(target));
        view = c2.c_2.b(source, "method 'clickBottom'", R.id.cancel);
        cancelView = view;
        cancelView.setOnClickListener(new CancelClickListener(target));
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
