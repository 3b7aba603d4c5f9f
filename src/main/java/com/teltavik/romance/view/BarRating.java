package com.teltavik.romance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yqxs.zsdrsdy.R;

/**
 * A row of five stars; tapping star n sets the rating to n and lights stars 1 to n.
 */
public class BarRating extends LinearLayout {
    private static final int STARS = 5;

    private float rating;
    private OnRatingChangeListener listener;

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    public BarRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Each star is 32dp square in pixels, with an eighth of that as padding on each side.
        int size = (int) (getResources().getDisplayMetrics().density * 32);
        for (int i = 0; i < STARS; i++) {
            ImageView star = new ImageView(context);
            star.setImageResource(R.drawable.selector_rating_star);
            star.setPadding(size / 8, 0, size / 8, 0);
            // Tapping the star at index i sets the rating to i + 1.
            final int value = i + 1;
            star.setOnClickListener(v -> setRating(value));
            addView(star, new LayoutParams(size, size));
        }
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
        for (int i = 0; i < getChildCount(); i++) {
            // Child i lights when i < rating. A rating of 3 lights the first three stars, and 2.5
            // also lights three.
            getChildAt(i).setSelected(i < rating);
        }
        if (listener != null) {
            // The listener fires on every call, including calls made from code, not only on taps.
            listener.onRatingChange(rating);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }
}
