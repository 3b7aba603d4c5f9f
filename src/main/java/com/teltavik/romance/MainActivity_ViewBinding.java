/*
 * Binds MainActivity's views and click handlers from the inflated layout. The constructor looks up
 * each required view in source by id and casts it into the target's field. For clickable views it
 * wraps the target in a debounced listener that forwards to click or clickBottom. Each of these
 * clickable views is also kept in a final field of this binding. The constructor has to run before
 * any code reads the target's bound fields.
 */
package com.teltavik.romance;

import butterknife.internal.Utils;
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
        // findRequiredView throws IllegalStateException naming the field when the id is absent,
        // and castView throws when the view has another class. A layout mismatch therefore fails
        // here rather than as a later null dereference.
        target.pager = Utils.castView(Utils.findRequiredView(source, R.id.viewpager, "field 'pager'"), R.id.viewpager, "field 'pager'", ViewPager.class);
        target.tab = Utils.castView(Utils.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'", SlidingTabLayout.class);
        target.mainDrawer = Utils.castView(Utils.findRequiredView(source, R.id.mainDrawer, "field 'mainDrawer'"), R.id.mainDrawer, "field 'mainDrawer'", DrawerLayout.class);
        // The description names both the field and its handler method, so a lookup error points at
        // both.
        View view = Utils.findRequiredView(source, R.id.ivSelfTool, "field 'ivSelfTool' and method 'click'");
        target.ivSelfTool = Utils.castView(view, R.id.ivSelfTool, "field 'ivSelfTool'", ImageView.class);
        selfToolView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one's
        // re-enable post has run, so a fast double tap triggers a single action.
        selfToolView.setOnClickListener(new SelfToolClickListener(target));
        target.daynightSwitch = Utils.castView(Utils.findRequiredView(source, R.id.daynightSwitch, "field 'daynightSwitch'"), R.id.daynightSwitch, "field 'daynightSwitch'", ImageView.class);
        // status is a plain View field, so it needs no cast.
        target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
        target.ivGender = Utils.castView(Utils.findRequiredView(source, R.id.ivGender, "field 'ivGender'"), R.id.ivGender, "field 'ivGender'", ImageView.class);
        target.tvGender = Utils.castView(Utils.findRequiredView(source, R.id.tvGender, "field 'tvGender'"), R.id.tvGender, "field 'tvGender'", TextView.class);
        target.tvLan = Utils.castView(Utils.findRequiredView(source, R.id.tvLan, "field 'tvLan'"), R.id.tvLan, "field 'tvLan'", TextView.class);

        target.selecAllView = Utils.findRequiredView(source, R.id.selecAllView, "field 'selecAllView'");
        // The local view is reused. Each lookup is assigned to the target, kept in a final field
        // and given its listener before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'clickBottom'");
        target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
        selectTvView = view;
        selectTvView.setOnClickListener(new SelectTvClickListener(target));
        view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'clickBottom'");
        target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
        deleteView = view;
        deleteView.setOnClickListener(new DeleteClickListener(target));
        view = Utils.findRequiredView(source, R.id.ivmore, "field 'ivmore' and method 'click'");
        // ivmore is declared as View, so it is assigned without castView.
        target.ivmore = view;
        moreView = view;
        moreView.setOnClickListener(new MoreClickListener(target));
        // These items are bound only for clicks; the binding's own fields are the only references
        // kept to them.
        view = Utils.findRequiredView(source, R.id.itemChangeDaynight, "method 'click'");
        dayNightItemView = view;
        dayNightItemView.setOnClickListener(new DayNightClickListener(target));
        view = Utils.findRequiredView(source, R.id.itemChoosSex, "method 'click'");
        sexItemView = view;
        sexItemView.setOnClickListener(new SexClickListener(target));
        view = Utils.findRequiredView(source, R.id.itemLanguage, "method 'click'");
        languageItemView = view;
        languageItemView.setOnClickListener(new LanguageClickListener(target));
        view = Utils.findRequiredView(source, R.id.itemReadSetting, "method 'click'");
        readSettingItemView = view;
        readSettingItemView.setOnClickListener(new ReadSettingClickListener(target));
        view = Utils.findRequiredView(source, R.id.itemFeedBack, "method 'click'");
        feedbackItemView = view;
        feedbackItemView.setOnClickListener(new FeedbackClickListener(target));
        view = Utils.findRequiredView(source, R.id.itemShare, "method 'click'");
        shareItemView = view;
        shareItemView.setOnClickListener(new ShareClickListener(target));
        // cancel routes to clickBottom, like selectTv and delete.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'clickBottom'");
        cancelView = view;
        cancelView.setOnClickListener(new CancelClickListener(target));
    }

    /**
     * The target fields and listeners set by the constructor are left as they are.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
