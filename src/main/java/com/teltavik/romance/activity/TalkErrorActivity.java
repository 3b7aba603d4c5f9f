/*
 * Collects a report about a specific item and chapter and sends it through the presenter. start
 * packs the two ids into the intent, and initData copies them plus the device id into a single
 * TalkusPost before asking the presenter for the list of report types. showErrorList fills the
 * adapter with that list. The submit click fills in the type and text, checks both, and uploads,
 * and onSubmitResult closes the screen on code 0. selectedType and the edit text together decide
 * whether the post button looks enabled.
 */
package com.teltavik.romance.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import callback.TalkErrorCallback;
import com.teltavik.romance.api.RetrofitUtils;
import com.teltavik.romance.base.BaseMVPActivity;
import com.teltavik.romance.list.adapter.TalkErrorAdapter;
import com.teltavik.romance.model.contact.TalkusPost;
import com.teltavik.romance.model.contact.TalkusResult;
import com.teltavik.romance.model.contact.TalkusRoot;
import com.yqxs.zsdrsdy.R;
import contract.TalkErrorPresenter;
import contract.TalkErrorView;
import mvp.BasePresenter;
import app.mvp.impl.ContactPresenter;
import app.common.DisplayUtils;
import app.common.ToastUtils;

public class TalkErrorActivity extends BaseMVPActivity implements TalkErrorView, TalkErrorCallback {

    public static final int DEFAULT_INDEX = 0;
    /**
     * One request object lasts for the screen's lifetime: initData fills the id fields once, and
     * each submit attempt overwrites type and fankui.
     */
    public final TalkusPost talkusPost = new TalkusPost();
    @BindView(R.id.recyclerTalkUs)
    RecyclerView recyclerTalkUs;
    @BindView(R.id.etTalkUs)
    AppCompatEditText etTalkUs;
    @BindView(R.id.tvPostTalkUs)
    TextView tvPostTalkUs;
    public TalkErrorAdapter adapter;
    /**
     * "-1" is the no-type-chosen marker checked by both the submit branch and updatePostButton.
     */
    public String selectedType = "-1";
    public String idError = "";

    /**
     * initData reads the two extras back under the same keys, so the keys must stay in step.
     */
    public static void start(Context context, String id, String chapter) {
        Intent intent = new Intent(context, TalkErrorActivity.class);
        intent.putExtra("ID_ERROR", id);
        intent.putExtra("CHAPTER_ERROR", chapter);
        context.startActivity(intent);
    }

    @Override
    public final void showErrorList(TalkusRoot data) {
        // A null or empty reply leaves the adapter's current items in place instead of clearing
        // the list.
        if (data != null && data.data != null && !data.data.isEmpty()) {
            adapter.items = data.data;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void showSubmitFailure() {
        ToastUtils.show(getString(R.string.talkus_submit_fail));
    }

    @Override
    public final void onSubmitResult(TalkusResult result) {
        // Only code 0 counts as success; the keyboard is hidden before finish so it does not
        // linger over the previous screen.
        if (result.code == 0) {
            ToastUtils.show(getString(R.string.talkus_ubmit_success));
            DisplayUtils.hideSoftInput(etTalkUs);
            finish();
        } else {
            ToastUtils.show(getString(R.string.talkus_submit_fail));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_error;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new ContactPresenter();
    }

    @Override
    public final void initView() {
        recyclerTalkUs.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TalkErrorAdapter(this);
        recyclerTalkUs.setAdapter(adapter);
        // Only afterTextChanged does any work, so the post button state is recomputed after every
        // edit.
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
        idError = getIntent().getStringExtra("ID_ERROR");
        String chapter = getIntent().getStringExtra("CHAPTER_ERROR");
        talkusPost.xs_id = idError;
        talkusPost.cp_id = chapter;
        talkusPost.dev_id = RetrofitUtils.getDeviceID();
        talkusPost.app_vn = "com.yqxs.zsdrsdy";
        ((TalkErrorPresenter) presenter).loadContactBooks();
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tvPostTalkUs:
                // The type is copied before the checks, so a rejected attempt still leaves it on
                // the request.
                talkusPost.type = selectedType;
                // The checks run in order: a missing type is reported first, then empty text, and
                // the request is uploaded only when both pass.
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
                ((TalkErrorPresenter) presenter).uploadContact(talkusPost);
                break;
            default:
                break;
        }
    }

    /**
     * Marks the button selected only when a type is chosen and the text is non-empty. For example,
     * selectedType "2" with the text "typo" gives true, while "-1" gives false whatever the text.
     * A null Editable is treated as empty.
     */
    public final void updatePostButton() {
        String content = "";
        if (etTalkUs.getText() != null) {
            content = etTalkUs.getText().toString();
        }
        tvPostTalkUs.setSelected(!"-1".equals(selectedType) && !TextUtils.isEmpty(content));
    }

    @Override
    public final void showNetworkError() {
        ToastUtils.show(getString(R.string.netwok_failed));
    }
}
