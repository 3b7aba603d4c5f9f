package com.teltavik.romance.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.teltavik.romance.activity.ReadBookActivity;
import com.teltavik.romance.model.Book;
import com.yqxs.zsdrsdy.R;

/**
 * The reader's top-right menu: error report and chapter download. A tap closes the popup and hands
 * the item to the reader's click handler, which tells the items apart by id.
 */
public final class MenuPopup {
    public interface MenuPopupListener {
    }

    public final Book book;
    public final MenuPopupListener listener;
    public final View contentView;
    public final PopupWindow popupWindow;

    public MenuPopup(Activity activity, Book book, MenuPopupListener listener) {
        this.book = book;
        this.listener = listener;
        // The view is inflated with no parent, so its size comes from the WRAP_CONTENT given to
        // the PopupWindow.
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_read_menu, null);
        // The popup is focusable, so the back key and taps outside close it instead of reaching
        // the reader.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // Outside-touch dismissal needs a background drawable on older platforms. A transparent
        // one leaves the layout's own background visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View.OnClickListener itemClick = v -> {
            popupWindow.dismiss();
            ((ReadBookActivity) listener).click(v);
        };
        contentView.findViewById(R.id.talkus).setOnClickListener(itemClick);
        contentView.findViewById(R.id.cacheText).setOnClickListener(itemClick);
    }
}
