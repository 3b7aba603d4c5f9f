/*
 * Base activity for MVP screens. On creation it applies the saved language, builds the subclass's
 * presenter, attaches itself as that presenter's view, then calls initView before initData. It
 * detaches the presenter when the activity is destroyed.
 */
package com.teltavik.romance.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.util.PreferenceStore;

import app.common.LanguageHelper;

import mvp.BasePresenter;
import base.BaseView;

public abstract class BaseMVPActivity<T extends BasePresenter> extends BaseActivity implements BaseView {

  public T presenter;

  public abstract T createPresenter();

  public abstract void initData();

  public abstract void initView();

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    // The stored language is applied before the activity content is created
    LanguageHelper.applyLanguage(this, PreferenceStore.getInstance().getString("KEY_LANGUAGE", "zh_tw"));
    super.onCreate(savedInstanceState);
    // createPresenter may return null, and then attach and detach are both skipped.
    presenter = createPresenter();
    if (null != presenter) {
      presenter.attachView(this);
    }

    initView();
    initData();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (null != presenter) {
      presenter.detachView();
    }
  }
}
