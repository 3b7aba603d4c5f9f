/*
 * Rating prompt that cannot be cancelled by an outside touch and is sized to 85% of the display
 * width. setCallback wires the score text to onRate and then dismiss, records any rating change in
 * rated, and makes the close icon set rated and dismiss. show() logs each display.
 */
package com.teltavik.romance.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltavik.romance.view.BarRating;
import com.yqxs.zsdrsdy.R;
import analytics.Analytics;

public final class RatingDialog extends BaseDialog {
    public static final int DEFAULT_RATING = 0;

    public ImageView fingerIcon;
    public ImageView closeIcon;
    public TextView scoreText;
    public BarRating ratingBar;
    /**
     * Starts false; any rating change or a close sets it true, and nothing here resets it.
     */
    public boolean rated;

    public RatingDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rating;
    }

    @Override
    public void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);

            WindowManager wm = window.getWindowManager();
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);

            // Truncated 85% of the display width, e.g. 720 px gives 612.
            int width = (int)(dm.widthPixels * 0.85f);

            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void bindViews(View view) {
        fingerIcon = view.findViewById(R.id.ratingFinger);
        closeIcon = view.findViewById(R.id.ratingClose);
        scoreText = view.findViewById(R.id.ratingScoreTv);
        ratingBar = view.findViewById(R.id.ratingBar);

        setCanceledOnTouchOutside(false);
    }

    public interface RatingCallback {
        void onRate();
        void onLater();
    }

    /**
     * Calling this again replaces the earlier listeners. The score text calls onRate before
     * dismissing, so the callback runs while the dialog is still showing.
     */
    public void setCallback(RatingCallback ui) {
        scoreText.setOnClickListener(v -> {
            ui.onRate();

            dismiss();
        });
        ratingBar.setOnRatingChangeListener(rating -> rated = true);

        closeIcon.setOnClickListener(v-> {
            rated = true;

            dismiss();
        });
    }

    public void show() {
        super.show();

        Analytics.logEvent("hint_star_show");
    }
}
