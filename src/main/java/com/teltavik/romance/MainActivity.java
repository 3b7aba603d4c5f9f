/*
 * Home screen with two pager tabs, a left sidebar drawer and a shelf edit bar. Clicks arrive
 * through the debounced listeners in MainActivity_ViewBinding and are routed by click (sidebar and
 * toolbar) and clickBottom (edit bar). Edit mode is shared state: allSelected plus the visibility
 * of selecAllView, ivmore and ivSelfTool. setEditMode, onBackPressed and page switches change that
 * state and post SelectModeEvent messages on the EventBus. UPDATESIZE events come back through
 * refresh, which relabels the delete button. Night mode, gender and language preferences are read
 * in initView and onResume and are changed from the sidebar.
 */
package com.teltavik.romance;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltavik.romance.activity.MoreActivity;
import com.teltavik.romance.activity.TalkUsActivity;
import com.teltavik.romance.base.BaseMVPActivity;
import com.teltavik.romance.dialog.ChooseDialog;
import com.teltavik.romance.dialog.OldAppDialog;
import com.teltavik.romance.dialog.RatingDialog;
import com.teltavik.romance.dialog.UpdateDialog;
import com.teltavik.romance.fragment.RecommendFragment;
import com.teltavik.romance.fragment.ShopFragment;
import com.teltavik.romance.list.AppFragmentAdapter;
import com.teltavik.romance.view.SlidingTabLayout;
import com.yqxs.zsdrsdy.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import analytics.Analytics;
import event.SelectModeEvent;
import app.common.LanguageHelper;
import mvp.BasePresenter;
import app.util.NightModeHelper;
import app.util.PreferenceStore;
import app.mvp.impl.PlaceholderPresenter;
import rating.RatingHelper;
import app.common.AppHelper;
import app.common.DisplayUtils;
import app.common.IntentUtilsKt;
import app.common.PopupPositionCalculator;
import app.common.ScreenBrightnessUtil;

public class MainActivity extends BaseMVPActivity<BasePresenter> implements RatingDialog.RatingCallback {
    /**
     * Read by TouchDispatchListener's type 0 branch.
     */
    public static final int defaultPos = 0;
    @BindView(R.id.ivmore)
    View ivmore;
    @BindView(R.id.selecAllView)
    View selecAllView;
    @BindView(R.id.status)
    View status;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.tvLan)
    TextView tvLan;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.ivSelfTool)
    ImageView ivSelfTool;
    @BindView(R.id.daynightSwitch)
    ImageView daynightSwitch;
    @BindView(R.id.ivGender)
    ImageView ivGender;
    @BindView(R.id.viewpager)
    ViewPager pager;
    /**
     * Built in initView with ShopFragment at index 0 and RecommendFragment at index 1; refresh and
     * recreate depend on that order.
     */
    public AppFragmentAdapter fragmentAdapter;
    @BindView(R.id.mainDrawer)
    DrawerLayout mainDrawer;
    /**
     * Created on the first initView and kept, so later initView calls show the same dialog object
     * again.
     */
    public OldAppDialog deleteHintDialog;
    public UpdateDialog dayUpDialog;
    /**
     * True while the select-all label offers to cancel; toggled by selectTv and cleared whenever
     * edit mode ends.
     */
    public boolean allSelected;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @OnClick
    public void click(View v) {
        // Views without a case skip the switch and go straight to the drawer check below.
        switch (v.getId()) {
            case R.id.ivSelfTool:
                popupSelfToolMenu(ivSelfTool);
                break;
            case R.id.itemChangeDaynight: {
                // The new mode is the inverse of the current one. For example, with day mode on,
                // oppo is true, the event logs day_night, true is stored under KEY_NIGHT_TYPE and
                // the switch turns selected before brightness is reapplied.
                boolean oppo = !NightModeHelper.isNightMode();
                Analytics.logEventWithParam("index_sidebar_click", "data", oppo ? "day_night" : "night_day");
                PreferenceStore.getInstance().putBoolean("KEY_NIGHT_TYPE", oppo);
                daynightSwitch.setSelected(oppo);
                ScreenBrightnessUtil.apply(this);
                break;
            }
            case R.id.itemChoosSex: {
                Analytics.logEventWithParam("index_sidebar_click", "data", "user_role");
                // The top row stands for male and the bottom row for female; the current gender is
                // preselected before the listener is attached and the dialog shown.
                ChooseDialog dis = new ChooseDialog(this);
                boolean man = NightModeHelper.isMale();
                dis.topText.setSelected(man);
                dis.bottomText.setSelected(!man);
                dis.topText.setText(R.string.imboy);
                dis.bottomText.setText(R.string.imgirl);
                dis.titleText.setText(R.string.choose_your_sex);
                dis.setCallback(new GenderSwitchListener(this));
                dis.show();
                break;
            }
            case R.id.itemReadSetting:
                Analytics.logEventWithParam("index_sidebar_click", "data", "sets");
                startActivity(new Intent(MainActivity.this, MoreActivity.class));
                break;
            case R.id.itemFeedBack:
                Analytics.logEventWithParam("index_sidebar_click", "data", "contact");
                startActivity(new Intent(this, TalkUsActivity.class));
                break;
            case R.id.itemShare:
                Analytics.logEventWithParam("index_sidebar_click", "data", "share");
                DisplayUtils.shareApp(this);
                break;
            case R.id.itemLanguage:
                Analytics.logEventWithParam("index_sidebar_click", "data", "user_lang");
                // Same two-row dialog as the gender choice, with Traditional on top and Simplified
                // below, preselected from the current language.
                ChooseDialog langDialog = new ChooseDialog(this);
                boolean traditional = LanguageHelper.isTraditional();
                langDialog.topText.setSelected(traditional);
                langDialog.bottomText.setSelected(!traditional);
                langDialog.topText.setText(R.string.lan_troditional);
                langDialog.bottomText.setText(R.string.lan_simple);
                langDialog.setCallback(new LanguageSwitchListener(this));
                langDialog.show();
                break;
            case R.id.ivmore:
                Analytics.logEvent("index_sidebar_show");
                // Only this case opens the drawer.
                mainDrawer.openDrawer(Gravity.LEFT);
                break;
        }
        // Runs after every click, so choosing a sidebar entry dismisses the drawer when it is
        // open.
        if (mainDrawer.isDrawerOpen(Gravity.LEFT)) {
            mainDrawer.closeDrawer(Gravity.LEFT);
        }
    }


    @Override
    public final void initData() {
    }

    @OnClick
    public void clickBottom(View v) {
        switch (v.getId()) {
            case R.id.selectTv://全选
                // Each tap flips the state. From off, the label becomes cancel_operate_all and
                // all-on is logged; a second tap restores operate_all and logs all-off.
                // SELECTBOOKS is posted either way.
                allSelected = !allSelected;
                Analytics.logEventWithParam("index_shelf_edit_click", "data", allSelected ? "all-on" : "all-off");
                selectTv.setText(allSelected ? R.string.cancel_operate_all : R.string.operate_all);
                EventBus.getDefault().post(new SelectModeEvent("SELECTBOOKS"));
                break;
            case R.id.delete://删除
                Analytics.logEventWithParam("index_shelf_edit_click", "data", "del");
                EventBus.getDefault().post(new SelectModeEvent("DELETEBOOKS"));
                break;
            case R.id.cancel://取消
                Analytics.logEventWithParam("index_shelf_edit_click", "data", "cancel");
                // Reset before setEditMode so the next edit session starts with nothing selected.
                allSelected = false;
                setEditMode(false);
                break;
        }
    }

    /**
     * Shows the toolbar menu as a focusable popup anchored to widget, 32 dp from the calculated x,
     * and then wires its three rows.
     */
    private void popupSelfToolMenu(View widget) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_main, null);
        //设置弹出框的宽度和高度 可触碰、显示
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With a background drawable set, touches outside the popup dismiss it; the transparent
        // PaintDrawable draws nothing behind the content.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        PaintDrawable dw = new PaintDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(dw);
        int[] position = PopupPositionCalculator.calculatePosition(widget, contentView);
        // Type 0 returns false, so touches still reach the popup's own handling.
        popupWindow.setTouchInterceptor(new TouchDispatchListener(0));
        popupWindow.showAtLocation(widget, Gravity.END | Gravity.TOP, position[0] + DisplayUtils.dp2px(32), position[1]);
        // Each row listener gets the popup and a fixed index; they are attached after the popup is
        // already shown.
        contentView.findViewById(R.id.itemSort).setOnClickListener(new MoreMenuClickListener(this, popupWindow, 0));
        contentView.findViewById(R.id.itemManage).setOnClickListener(new MoreMenuClickListener(this, popupWindow, 1));
        contentView.findViewById(R.id.itemRefresh).setOnClickListener(new MenuClickListener(popupWindow, 4));
    }

    @Override
    public final void onBackPressed() {
        // A visible edit bar means edit mode, so back leaves that mode instead of closing the
        // activity. Here the tool icon comes back only when page 1 is current.
        if (selecAllView.getVisibility() == View.VISIBLE) {
            allSelected = false;
            selecAllView.setVisibility(View.GONE);
            ivmore.setVisibility(View.VISIBLE);
            ivSelfTool.setVisibility(pager.getCurrentItem() == 1 ? View.VISIBLE : View.GONE);
            EventBus.getDefault().post(new SelectModeEvent("SELECTBOOKS"));
            EventBus.getDefault().post(new SelectModeEvent("SHOWCB"));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        return new PlaceholderPresenter();
    }

    @Override
    public final void initView() {
        com.gyf.immersionbar.ImmersionBar.setStatusBarView(this, status);
        // Lazily creates the shared AppHelper with double-checked locking, then gives it the
        // application context only if it has none, so this activity is never stored there.
        if (AppHelper.instance == null) {
            synchronized (AppHelper.class) {
                if (AppHelper.instance == null) {
                    AppHelper.instance = new AppHelper();
                }
            }
        }
        AppHelper appHelper = AppHelper.instance;
        Context applicationContext = getApplicationContext();
        if (appHelper.context == null) {
            appHelper.context = applicationContext;
        }
        // The switch, gender icon and label, and language label mirror the stored preferences.
        daynightSwitch.setSelected(NightModeHelper.isNightMode());
        ivGender.setImageResource(NightModeHelper.isMale() ? R.drawable.gendermale : R.drawable.genderfamle);
        tvGender.setText(NightModeHelper.isMale() ? R.string.tab_man : R.string.tab_woman);
        tvLan.setText(LanguageHelper.isTraditional() ? R.string.lan_troditional : R.string.lan_simple);
        PopupPositionCalculator.setup(this);
        // Titles and fragments are added in the same order, so tab 0 shows ShopFragment and tab 1
        // shows RecommendFragment.
        ArrayList<String> tabs = new ArrayList<>();
        tabs.add(getString(R.string.app_tab_one));
        tabs.add(getString(R.string.app_tab_two));
        ArrayList<Fragment> fragments = new ArrayList<>();
        ShopFragment shopFragment = new ShopFragment();
        RecommendFragment recommendFragment = new RecommendFragment();
        fragments.add(shopFragment);
        fragments.add(recommendFragment);
        fragmentAdapter = new AppFragmentAdapter(getSupportFragmentManager(), fragments, tabs);
        pager.setAdapter(fragmentAdapter);
        tab.setupWithViewPager(pager);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageSelected(int position) {
                // Switching tabs always leaves edit mode, with nothing selected.
                allSelected = false;
                setEditMode(false);
                // The tool icon appears only on page 1; selecting page 0 logs a store view
                // instead.
                ivSelfTool.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                if (position == 0) {
                    Analytics.logEvent("index_store_show");
                }
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageScrollStateChanged(int state) {
            }
        });
        RatingHelper.getInstance();
        // When shouldShowRating allows it, the rating dialog reports back to this activity through
        // onRate or onLater.
        if (RatingHelper.shouldShowRating(this)) {
            RatingDialog ratingDialog = new RatingDialog(this);
            ratingDialog.setCallback(this);
            ratingDialog.show();
            Analytics.logEvent("hint_star_show");
        }
        if (null == deleteHintDialog) {
            deleteHintDialog = new OldAppDialog(this);
        }
        // Both hint dialogs are logged and then shown on every initView, whatever the rating
        // outcome.
        Analytics.logEvent("hint_del_show");
        deleteHintDialog.show();
        if (null == dayUpDialog) {
            dayUpDialog = new UpdateDialog(this);
        }
        Analytics.logEventWithParams("hint_dayup_show", "lx", "", "data", "open");
        dayUpDialog.show();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent && null != pager) {
            // Without a KEYTOPOS extra the pager moves to page 1; an intent carrying KEYTOPOS 0
            // selects page 0 instead. The pager null check covers intents that arrive before views
            // are bound.
            int toPos = intent.getIntExtra("KEYTOPOS", 1);
            pager.setCurrentItem(toPos);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-read on every return to the foreground, so the switch matches the stored mode even
        // after another screen changes it.
        daynightSwitch.setSelected(NightModeHelper.isNightMode());
    }

    @Override
    public final void recreate() {
        // Removes the adapter's fragments before recreating, so the rebuilt activity uses the
        // pages made in initView. commitAllowingStateLoss avoids a throw once state is saved, and
        // any exception is ignored so super.recreate still runs.
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment ff : fragmentAdapter.fragments) {
                ft.remove(ff);
            }
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
        }
        super.recreate();
    }

    public final void setEditMode(boolean isEdit) {
        ivmore.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        ivSelfTool.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        // When the edit bar is already showing, entering edit mode again only hides the icons and
        // leaves the label, count and events untouched.
        if (selecAllView.getVisibility() == View.VISIBLE && isEdit) return;
        if (isEdit) {
            Analytics.logEvent("index_shelf_edit_show");
            selectTv.setText(R.string.operate_all);
        } else
            EventBus.getDefault().post(new SelectModeEvent("SELECTBOOKS"));
        // Entry and exit both reset the delete label by formatting delete_with_num with 0.
        delete.setText(String.format(getString(R.string.delete_with_num), 0));
        // Shown or hidden before SHOWCB, so the shelf's check boxes follow the bar.
        selecAllView.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        EventBus.getDefault().post(new SelectModeEvent("SHOWCB"));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered before super.onCreate, so events posted during the base class's setup already
        // reach refresh; onDestroy unregisters before calling super.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(SelectModeEvent event) {
        // Only UPDATESIZE events update the label, with the shelf's count of checked books.
        if ("UPDATESIZE".equals(event.type)) {
            // Casts page 1 to RecommendFragment, relying on initView's order; for example, with 3
            // checked books the label is formatted with 3.
            delete.setText(String.format(getString(R.string.delete_with_num), ((RecommendFragment) fragmentAdapter.fragments.get(1)).adapter.countChecked()));
        }
    }

    @Override
    public final void onRate() {
        // Opens the store listing for the package id com.yqxs.zsdrsdy.
        IntentUtilsKt.openAppStore(this, "com.yqxs.zsdrsdy");
    }

    @Override
    public final void onLater() {
        // The later choice opens the feedback screen, the same one the sidebar's feedback row
        // opens.
        startActivity(new Intent(this, TalkUsActivity.class));
    }
}
