/*
 * Runs the entry screen in two modes, chosen by the "IsChoose" preference, which reads true until
 * the start button writes false. In guide mode it shows the channel and language picker, asks the
 * presenter to register and to load the app list and configs, and records the launch time. In the
 * other mode it loads an ad and posts a delayed SplashActionRunnable instead. initView also paints
 * the stored gender and script choice, and guideClick, reached through the generated binding's
 * listeners, updates the stored choices and the highlight together.
 */
package com.teltavik.romance.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import ads.AdManager;
import analytics.Analytics;
import com.teltavik.romance.RomanceMainActivity;
import com.teltavik.romance.base.BaseMVPActivity;
import com.teltavik.romance.writting.ui.NetActivity;
import com.yqxs.zsdrsdy.R;
import contract.ConfigContract;
import app.common.LanguageHelper;
import mvp.BasePresenter;
import app.util.NightModeHelper;
import app.util.PreferenceStore;
import app.mvp.impl.ConfigPresenter;
import app.common.DelayUtils;

public class SplashActivity extends BaseMVPActivity {

    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.guideItem)
    RelativeLayout guideItem;
    @BindView(R.id.boy_bg)
    ImageView boyBg;
    @BindView(R.id.girl_bg)
    ImageView girlBg;
    @BindView(R.id.item_boy)
    ConstraintLayout itemBoy;
    @BindView(R.id.man_novel_title)
    TextView boyTitle;
    @BindView(R.id.man_novel_subtitle)
    TextView boySubTitle;
    @BindView(R.id.woman_novel_subtitle)
    TextView girlSubTitle;
    @BindView(R.id.woman_novel_title)
    TextView girlTitle;
    @BindView(R.id.item_girl)
    ConstraintLayout itemGirl;
    @BindView(R.id.tvTrodition)
    TextView tvTrodition;
    @BindView(R.id.tvChinese)
    TextView tvChinese;
    @BindView(R.id.tvpolicy)
    TextView tvpolicy;

    /**
     * Repaints both cards from one flag so exactly one side looks selected. The chosen side gets
     * its own background drawable and its pair of tinted title and subtitle colors, while the
     * other side gets its "_unselect" drawable and the shared color333333/color666666 pair.
     * Passing true highlights the boy card and dims the girl card, and false does the reverse.
     * Only views change here; storing the choice is the caller's job.
     */
    public final void updateGenderSelection(boolean isBoy) {
        if (isBoy) {
            boyBg.setImageResource(R.drawable.man_novel_bg);
            boyTitle.setTextColor(getResources().getColor(R.color.color_486C28));
            boySubTitle.setTextColor(getResources().getColor(R.color.color_8AA474));
            girlBg.setImageResource(R.drawable.woman_novel_bg_unselect);
            girlTitle.setTextColor(getResources().getColor(R.color.color333333));
            girlSubTitle.setTextColor(getResources().getColor(R.color.color666666));
        } else {
            boyBg.setImageResource(R.drawable.man_novel_bg_unselect);
            boyTitle.setTextColor(getResources().getColor(R.color.color333333));
            boySubTitle.setTextColor(getResources().getColor(R.color.color666666));
            girlBg.setImageResource(R.drawable.woman_novel_bg);
            girlTitle.setTextColor(getResources().getColor(R.color.color_946546));
            girlSubTitle.setTextColor(getResources().getColor(R.color.color_A1836F));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new ConfigPresenter();
    }

    @Override
    public final void initView() {
        // The policy string is parsed as HTML so markup inside the resource renders as styled text
        // in tvpolicy.
        Spanned policy = Html.fromHtml(getResources().getString(R.string.app_policy_1));
        tvpolicy.setText(policy);
        // The default of true means a device with no stored value, such as a fresh install, takes
        // the guide branch; only the startApp click in guideClick writes false.
        boolean isChoose = PreferenceStore.getInstance().getBoolean("IsChoose", true);
        if (isChoose) {
            // First launch: show the channel and language guide
            Analytics.logEvent("first_select_show");
            ((ConfigContract) presenter).register();
            ((ConfigContract) presenter).loadAppList();
            ((ConfigContract) presenter).loadConfigs();
            // Stores the current time in milliseconds under "KEY_APP_TIME"; commit writes
            // synchronously, so the value is saved before the guide appears.
            long last = System.currentTimeMillis();
            SharedPreferences.Editor editor = PreferenceStore.getInstance().editor;
            editor.putLong("KEY_APP_TIME", last);
            editor.commit();
            guideItem.setVisibility(View.VISIBLE);
            // The POST_NOTIFICATIONS request, with request code 100, is made only when
            // notifications are currently disabled for the app, and only in guide mode.
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 100);
            }
        } else {
            AdManager.getInstance().loadAd(this, "in_insert_back_show", false);
            // When this activity is not the root of its task, the counters and presenter calls are
            // skipped and the runnable runs after 1000 ms with argument 0.
            if (!isTaskRoot()) {
                DelayUtils.postDelayed(new SplashActionRunnable(this, 0), 1000L);
            } else {
                // Increments the launch counter, so a stored 3 becomes 4. The pre-increment makes
                // the written value the new count, and a missing key starts from 0, so the first
                // counted launch writes 1.
                int first = PreferenceStore.getInstance().getInt("START_COUNT", 0);
                PreferenceStore.getInstance().putInt(++first, "START_COUNT");
                PreferenceStore.getInstance().putBoolean("KEY_START_FIRST", false);
                ((ConfigContract) presenter).register();
                ((ConfigContract) presenter).loadAppList();
                ((ConfigContract) presenter).loadConfigs();
                guideItem.setVisibility(View.GONE);
                // Root-task launches wait 1500 ms and pass 1 to the runnable; the guide is hidden
                // first so it never shows in this mode.
                DelayUtils.postDelayed(new SplashActionRunnable(this, 1), 1500L);
                PreferenceStore.getInstance().putBoolean("KEY_APP_INIT", false);
            }
        }
        // Runs in both modes, so the cards and the two script toggles always reflect the stored
        // choices even when the guide stays hidden.
        boolean isBoy = NightModeHelper.isBoySelected();
        boolean isTrodition = LanguageHelper.isTraditional();
        updateGenderSelection(isBoy);
        tvTrodition.setSelected(isTrodition);
        tvChinese.setSelected(!isTrodition);
    }

    @Override
    public final void initData() {
    }

    /**
     * Single handler for every clickable view in the guide; the binding class routes each click
     * here and the view id picks the branch.
     */
    @OnClick
    public void guideClick(View view) {
        switch (view.getId()) {
            case R.id.item_boy:
                Analytics.logEvent("first_select_click", "data", "M");
                // Each choice is both stored and repainted, so the screen and the stored value
                // stay in step.
                NightModeHelper.setBoySelected(true);
                updateGenderSelection(true);
                break;
            case R.id.item_girl:
                Analytics.logEvent("first_select_click", "data", "F");
                NightModeHelper.setBoySelected(false);
                updateGenderSelection(false);
                break;
            case R.id.tvTrodition:
                Analytics.logEvent("first_select_click", "data", "zh_tw");
                // The language choice goes through LanguageHelper with this activity, and the two
                // toggles are then set as a mutually exclusive pair.
                LanguageHelper.setLanguage(this, "zh_tw");

                tvTrodition.setSelected(true);
                tvChinese.setSelected(false);
                break;
            case R.id.tvChinese:
                Analytics.logEvent("first_select_click", "data", "zh_cn");
                LanguageHelper.setLanguage(this, "zh_cn");
                tvChinese.setSelected(true);
                tvTrodition.setSelected(false);
                break;
            case R.id.tvpolicy:
                Analytics.logEvent("first_select_click", "data", "policy");
                // Opens the privacy policy page in NetActivity, titled with the app_privacy_policy
                // string.
                NetActivity.start(this, "https://privacy.example/",
                        getString(R.string.app_privacy_policy));
                break;
            case R.id.startApp:
                Analytics.logEvent("first_select_start");
                // Writing false here is what sends every later launch to the non-guide branch of
                // initView; finish removes this screen so the back button does not return to it.
                PreferenceStore.getInstance().putBoolean("IsChoose", false);
                Intent intent = new Intent(this, RomanceMainActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }
}
