/*
 * Shows the reading guide from popup_read_guide_1 and routes taps on two of its views to
 * GuidePopupClickListener, tagged 0 for the guide item and 1 for the centre view. setClick only
 * stores the listener, and the listener field stays null until setClick is called.
 */
package com.teltavik.romance.view.popupread;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.popup.listener.GuidePopupClickListener;
import com.yqxs.zsdrsdy.R;

public class GuidePopup extends FrameLayout {

    public interface GuidePopupListener {
        void onGuideClick();
    }

    public View guideItemView;
    public GuidePopupListener listener;

    // ================= 点击事件 =================
    public void setClick(GuidePopupListener clickListener) {
        this.listener = clickListener;
    }

    // ================= 构造方法 =================
    public GuidePopup(Context context) {
        super(context);
        initView(context);
    }

    public GuidePopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GuidePopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    // ================= 初始化界面 =================
    public final void initView(Context context) {
        View root = LayoutInflater.from(context)
                .inflate(R.layout.popup_read_guide_1, this);

        guideItemView = root.findViewById(R.id.itemGuide);
        guideItemView.setOnClickListener(new GuidePopupClickListener(this, 0));

        // This id comes from the banner library's R class, so the layout must contain a view with
        // that id; otherwise findViewById returns null and this call throws.
        root.findViewById(com.youth.banner.R.id.center).setOnClickListener(new GuidePopupClickListener(this, 1));

    }

}
