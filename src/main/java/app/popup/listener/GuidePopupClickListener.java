/*
 * Forwards a tap on the reading guide to the guide popup's listener by calling onGuideClick. Every
 * action code takes this same path.
 */
package app.popup.listener;

import android.view.View;

import com.teltavik.romance.view.popupread.GuidePopup;

public final class GuidePopupClickListener implements View.OnClickListener {
    public final GuidePopup popup;
    /**
     * The only defined code is 0, and any other value reaches the same branch.
     */
    public final int action;

    public static final int ACTION_DISMISS_POPUP = 0;

    public GuidePopupClickListener(GuidePopup popup, int action) {
        this.popup = popup;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case ACTION_DISMISS_POPUP:
            default:
                // With no listener set, the click does nothing.
                if (popup.listener != null) {
                    popup.listener.onGuideClick();
                }
                break;
        }
    }
}
