/*
 * Runs a general feedback form with the same flow as the report screen but with no caller-supplied
 * ids. initData fills a TalkusPost with fixed xs_id and cp_id values and the device id, then asks
 * the presenter for the feedback types, which showList puts into a three-column grid. Submitting
 * copies the chosen type and the text into the request and rejects a missing type or empty text
 * with a toast; otherwise it uploads. onSubmitResult closes the screen on code 0.
 */
package com.teltavik.romance.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import callback.TalkUsCallback;
import com.teltavik.romance.api.RetrofitUtils;
import com.teltavik.romance.base.BaseMVPActivity;
import com.teltavik.romance.list.adapter.TalkUsAdapter;
import com.teltavik.romance.model.contact.TalkusPost;
import com.teltavik.romance.model.contact.TalkusResult;
import com.teltavik.romance.model.contact.TalkusRoot;
import com.yqxs.zsdrsdy.R;
import contract.ContactContract;
import contract.ContactView;
import mvp.BasePresenter;
import app.mvp.impl.ContactPresenter2;
import app.common.DisplayUtils;
import app.common.ToastUtils;

public class TalkUsActivity extends BaseMVPActivity implements ContactView, TalkUsCallback {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Shared across attempts: the ids are set once in initData, and type and fankui are set on
     * each submit.
     */
    public final TalkusPost talkusPost = new TalkusPost();
    @BindView(R.id.recyclerTalkUs)
    RecyclerView recyclerTalkUs;
    @BindView(R.id.etTalkUs)
    AppCompatEditText etTalkUs;
    @BindView(R.id.tvPostTalkUs)
    TextView tvPostTalkUs;
    public TalkUsAdapter adapter;
    /**
     * "-1" marks that no type is chosen; submit and updatePostButton both test for it.
     */
    public String selectedType = "-1";

    @Override
    public final int getLayoutId() {
        return R.layout.activity_talkus;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new ContactPresenter2();
    }

    @Override
    public final void initView() {
        // Three columns per row, so the types are laid out as a grid rather than the report
        // screen's single column.
        recyclerTalkUs.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new TalkUsAdapter(this);
        recyclerTalkUs.setAdapter(adapter);
        etTalkUs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updatePostButton();
            }
        });
    }

    @Override
    public final void initData() {
        // The fixed values "1" and "0" take the place of the item and chapter ids that the report
        // screen receives through its intent.
        talkusPost.xs_id = "1";
        talkusPost.cp_id = "0";
        talkusPost.dev_id = RetrofitUtils.getDeviceID();
        talkusPost.app_vn = "com.yqxs.zsdrsdy";
        ((ContactContract) presenter).loadContactList();
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tvPostTalkUs:
                // The type is stored before validation, so a rejected attempt still leaves it on
                // the request.
                talkusPost.type = selectedType;
                if ("-1".equals(selectedType)) {
                    ToastUtils.show(getString(R.string.talkus_mode));
                    return;
                }
                String content = etTalkUs.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(getString(R.string.talkus_content));
                    return;
                }
                talkusPost.fankui = content;
                ((ContactContract) presenter).uploadContact(talkusPost);
                break;
            default:
                break;
        }
    }

    /**
     * Marks the button selected only when a type is chosen and the text is non-empty; a null
     * Editable counts as empty.
     */
    public final void updatePostButton() {
        String content = "";
        if (etTalkUs.getText() != null) {
            content = etTalkUs.getText().toString();
        }
        tvPostTalkUs.setSelected(!"-1".equals(selectedType) && !TextUtils.isEmpty(content));
    }

    @Override
    public final void showList(TalkusRoot talkusRoot) {
        // A null or empty reply keeps whatever items the adapter already has.
        if (talkusRoot != null && talkusRoot.data != null && !talkusRoot.data.isEmpty()) {
            adapter.items = talkusRoot.data;
            adapter.notifyDataSetChanged();
            String content = etTalkUs.getText().toString();
        }
    }

    @Override
    public final void showNetworkError() {
        ToastUtils.show(getString(R.string.netwok_failed));
    }

    @Override
    public final void showSubmitFailure() {
        ToastUtils.show(getString(R.string.talkus_submit_fail));
    }

    @Override
    public final void onSubmitResult(TalkusResult result) {
        // Code 0 means success, so the keyboard is hidden and the screen finishes; any other code
        // only shows the failure toast.
        if (result.code == 0) {
            ToastUtils.show(getString(R.string.talkus_ubmit_success));
            DisplayUtils.hideSoftInput(etTalkUs);
            finish();
        } else {
            ToastUtils.show(getString(R.string.talkus_submit_fail));
        }
    }
}
