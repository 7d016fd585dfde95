/*
 * Hot live page that gives BaseFragment only its layout, fragment_hot_live, and has no state or
 * logic of its own.
 */
package com.welberex.zhunong.ui.live.newlive;

import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.base.BaseFragment;

/**
 * 热门直播
 */
public class HotLiveFragment extends BaseFragment {

    public static HotLiveFragment newInstance() {
        return new HotLiveFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_live;
    }

}
