/*
 * Wires BiaoQianActivity's fields and clicks to the inflated layout. Each required view is looked
 * up by id, which fails with the given description if it is missing, and is then cast to the
 * field's type. The five clickable views and the back button each get a listener that forwards to
 * the activity's click method, which switches on the view id. The clickable views are also kept in
 * this object's own fields.
 */
package com.teltavik.romance.activity;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltavik.romance.view.LoadingWedgit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yqxs.zsdrsdy.R;

public class BiaoQianActivity_ViewBinding implements Unbinder {
    /**
     * References to the views that received click listeners here.
     */
    public final View chooseLayoutView;
    public final View hotTabView;
    public final View newTabView;
    public final View loveTabView;
    public final View txtEndTabView;
    public final View backView;

    @UiThread
    public BiaoQianActivity_ViewBinding(BiaoQianActivity target, View source) {
        target.biaoqianBookList = Utils.castView(Utils.findRequiredView(source, R.id.biaoqianBookList, "field 'biaoqianBookList'"), R.id.biaoqianBookList, "field 'biaoqianBookList'", RecyclerView.class);
        target.biaoqianList = Utils.castView(Utils.findRequiredView(source, R.id.biaoqianList, "field 'biaoqianList'"), R.id.biaoqianList, "field 'biaoqianList'", RecyclerView.class);
        target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'", LoadingWedgit.class);
        target.biaoqianArrow = Utils.castView(Utils.findRequiredView(source, R.id.biaoqianArrow, "field 'biaoqianArrow'"), R.id.biaoqianArrow, "field 'biaoqianArrow'", ImageView.class);
        // chooseLayout is a plain View, so no cast is needed; its description names both the field
        // and the click method for the error message.
        target.chooseLayout = Utils.findRequiredView(source, R.id.chooseLayout, "field 'chooseLayout' and method 'click'");
        chooseLayoutView = target.chooseLayout;
        // The listener classes differ only in name; each calls target.click with the clicked view,
        // and click picks the action by id.
        chooseLayoutView.setOnClickListener(new ChooseLayoutClickListener(target));
        target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tv_hot = Utils.castView(Utils.findRequiredView(source, R.id.tv_hot, "field 'tv_hot' and method 'click'"), R.id.tv_hot, "field 'tv_hot'", TextView.class);
        hotTabView = target.tv_hot;
        hotTabView.setOnClickListener(new HotTabClickListener(target));
        target.tv_new = Utils.castView(Utils.findRequiredView(source, R.id.tv_new, "field 'tv_new' and method 'click'"), R.id.tv_new, "field 'tv_new'", TextView.class);
        newTabView = target.tv_new;
        newTabView.setOnClickListener(new NewTabClickListener(target));
        target.tv_love = Utils.castView(Utils.findRequiredView(source, R.id.tv_love, "field 'tv_love' and method 'click'"), R.id.tv_love, "field 'tv_love'", TextView.class);
        loveTabView = target.tv_love;
        loveTabView.setOnClickListener(new LoveTabClickListener(target));
        target.tv_txt_end = Utils.castView(Utils.findRequiredView(source, R.id.tv_txt_end, "field 'tv_txt_end' and method 'click'"), R.id.tv_txt_end, "field 'tv_txt_end'", TextView.class);
        txtEndTabView = target.tv_txt_end;
        txtEndTabView.setOnClickListener(new TxtEndTabClickListener(target));
        target.loadingOut = Utils.castView(Utils.findRequiredView(source, R.id.loadingOut, "field 'loadingOut'"), R.id.loadingOut, "field 'loadingOut'", LoadingWedgit.class);
        // ivBack has no field in the activity, only the click binding, so it is stored only here.
        backView = Utils.findRequiredView(source, R.id.ivBack, "method 'click'");
        backView.setOnClickListener(new BiaoQianBackClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
