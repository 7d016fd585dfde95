/*
 * Hosts the same-city live list as a child fragment and gives package-level hooks to show the
 * current city in the title bar and to switch the title's shadow on or off.
 */
package com.welberex.zhunong.ui.live.hb;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.utils.Utils;

/**
 * 同城直播的标题页：标题栏显示当前城市，列表滚动离开顶部时标题栏显示阴影
 */
public class HbLiveFragment extends BaseFragment {

    private TextView mTvLocation;
    private View mLlTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hblive;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        mTvLocation = view.findViewById(R.id.tv_location);
        mLlTitle = view.findViewById(R.id.ll_title);
        // On recreation the fragment manager restores the child itself, so adding it only when
        // there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_container, HbliveSameCityFragment.newInstance())
                    .commit();
        }
    }

    void setLocation(String cityName) {
        mTvLocation.setText(cityName);
    }

    void setTitleElevationState(int position, boolean showElevation) {
        // The title gets dp_2 of elevation when the shadow is shown and none otherwise.
        mLlTitle.setElevation(showElevation ? Utils.getDimension(R.dimen.dp_2) : 0);
    }
}
