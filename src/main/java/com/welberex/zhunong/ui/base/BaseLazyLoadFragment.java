/*
 * Calls loadData when the fragment is visible and its view exists, on each such occasion, until
 * the subclass calls setInited(). After that, no further loads happen.
 */
package com.welberex.zhunong.ui.base;

import android.os.Bundle;
import android.view.View;

public abstract class BaseLazyLoadFragment extends BaseFragment {

    private boolean mIsInited;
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
        // Loads only when the fragment is visible, its view has been created, and setInited() has
        // not yet been called.
        if (getUserVisibleHint() && mIsPrepared && !mIsInited) {
            loadData();
        }
    }

    /**
     * Subclasses call this after a successful load. If they never call it, every visibility change
     * reloads as in BaseEnterLoadFragment.
     */
    protected void setInited() {
        mIsInited = true;
    }

    protected void loadData() {
    }
}
