package com.teltavik.romance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.yqxs.zsdrsdy.R;

import java.util.List;

/**
 * A wrapping row of tag chips; a tapped chip is reported to the listener set last.
 */
public class TagsView extends FlexboxLayout {
    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    private OnTagClickListener listener;

    public TagsView(Context context) {
        this(context, null);
    }

    public TagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public void setTags(List<String> tags) {
        // Old chips are cleared first, so each call replaces the row. A null list leaves it empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        // gap is 6dp in pixels. Chips get 12dp horizontal and 3dp vertical padding, a 6dp right
        // margin and 3dp above and below.
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (String tag : tags) {
            // Null or blank tags get no chip.
            if (tag == null || tag.trim().isEmpty()) {
                continue;
            }
            TextView chip = new TextView(getContext());
            chip.setText(tag);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            chip.setTextColor(getResources().getColor(R.color.color333333));
            chip.setBackgroundResource(R.drawable.shape_r17_border);
            chip.setPadding(gap * 2, gap / 2, gap * 2, gap / 2);
            chip.setOnClickListener(v -> {
                if (listener != null) {
                    // The listener is read at click time, so one set after setTags still receives
                    // the taps.
                    listener.onTagClick(tag);
                }
            });
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, gap / 2, gap, gap / 2);
            addView(chip, params);
        }
    }
}
