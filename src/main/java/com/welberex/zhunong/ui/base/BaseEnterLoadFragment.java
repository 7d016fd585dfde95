/*
 * Calls loadData every time the fragment becomes visible, once its view exists. lazyLoad is
 * triggered both from onViewCreated and from setUserVisibleHint(true), and it loads only when both
 * conditions hold.
 */
package com.welberex.zhunong.ui.base;

import android.os.Bundle;
import android.view.View;

/**
 * 每次对用户可见时载入数据的Fragment
 */
public abstract class BaseEnterLoadFragment extends BaseFragment {

  /**
   * Set in onViewCreated, so a visibility hint that arrives before the view is created does not
   * load data.
   */
  private boolean mIsPrepared;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mIsPrepared = true;
    lazyLoad();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      lazyLoad();
    }
  }

  private void lazyLoad() {
    if (getUserVisibleHint() && mIsPrepared) {
      loadData();
    }
  }

  protected abstract void loadData();
}
