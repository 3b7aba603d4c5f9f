/*
 * Holds the reader's centre overlay from popup_center: a text prompt, a today's-reading line, a
 * keep-reading button and a container that callers fill through getNativeLayout. Every view is
 * looked up once in the constructor, so the setters work any time after construction.
 */
package com.teltavik.romance.view.popupread;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yqxs.zsdrsdy.R;

public class CenterPopup extends FrameLayout {
    public View nativeCenterView;
    public FrameLayout nativeContainer;

    public TextView centerTextView;        // 中间文本提示

    public TextView todayReadView;         // 今日已读

    public TextView readGoingView;         // “继续阅读”按钮

    /**
     * Returns the container from the layout so callers can add their own child views to it.
     */
    public FrameLayout getNativeLayout() {
        return nativeContainer;
    }

    // ================= 继续阅读点击事件 =================
    public void setKeepReadingListener(View.OnClickListener listener) {
        readGoingView.setOnClickListener(listener);
    }

    // ================= 顶部文本颜色统一设置 =================
    public void setTopTextColor(int color) {
        // One colour is applied to all three text views so they stay matched.
        todayReadView.setTextColor(color);
        centerTextView.setTextColor(color);
        readGoingView.setTextColor(color);
    }

    /* ====================================================== */
    // 构造方法
    /* ====================================================== */
    public CenterPopup(Context context) {
        // The shorter constructors chain to the three-argument one, so the layout is inflated once
        // whichever constructor builds the view.
        this(context, null);
    }

    public CenterPopup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 加载布局
        View root = LayoutInflater.from(context)
                .inflate(R.layout.popup_center, this);

        // ================= 初始化控件 =================
        nativeCenterView = root.findViewById(R.id.nativeCenter);
        nativeContainer = root.findViewById(R.id.nativeContainer);

        centerTextView = root.findViewById(R.id.centerText);
        todayReadView = root.findViewById(R.id.todayReaded);

        readGoingView = root.findViewById(R.id.readGoing);
        // The button text is set in code from the readkeeping string, replacing any text the
        // layout gives it.
        readGoingView.setText(context.getString(R.string.readkeeping));
    }

}
