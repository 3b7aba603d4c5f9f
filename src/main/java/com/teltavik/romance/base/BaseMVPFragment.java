/*
 * Base fragment for MVP screens that splits setup across the lifecycle. The presenter is created
 * and attached in onCreate. In onCreateView the getLayoutId layout is inflated, bound with
 * ButterKnife and passed to initView, then initData; the presenter is detached in onDestroy.
 */
package com.teltavik.romance.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import mvp.BasePresenter;
import base.BaseView;

public abstract class BaseMVPFragment<T extends BasePresenter> extends BaseFragment implements BaseView {
  public T presenter;
  public View rootView;

  public abstract int getLayoutId();

  public abstract T createPresenter();

  public abstract void initData();

  public abstract void initView(View view);

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = createPresenter();
    if (null != presenter) {
      presenter.attachView(this);
    }
  }

  /**
   * Final, so subclasses supply only a layout id; attachToRoot is false because the fragment
   * manager adds the returned view itself.
   */
  @Nullable @Override public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(getLayoutId(), container, false);
    // Binding runs before initView so that annotated view fields are already set when it uses
    // them.
    ButterKnife.bind(this, rootView);
    initView(rootView);
    initData();
    return rootView;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (null != presenter) {
      presenter.detachView();
    }
  }
}
