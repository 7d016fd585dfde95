/*
 * Shows a titled screen with one image whose URL comes from a server request. initViews moves the
 * title bar below the status bar, sets the title and posts the request. The success callback
 * parses the reply into PlanetBean and loads its car URL into imgView with Glide. The back image
 * calls setPlanetDestroy on the host activity, so this fragment must be hosted by PlanetActivity
 * or the cast throws ClassCastException.
 */
package com.welberex.zhunong.ui.fast;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.fast.PlanetBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

public class CarClanFragment extends BaseFragment {

    public static final String TAG = "CarClanFragment";
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_view)
    ImageView imgView;

    public static CarClanFragment newInstance() {
        return new CarClanFragment();
    }

    @OnClick({R.id.img_left})
    public void onViewClicked(View view) {
        // img_left is the only id in the OnClick list, so this branch handles every click this
        // method receives.
        if (view.getId() == R.id.img_left) {
            ((PlanetActivity) getActivity()).setPlanetDestroy();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_clan;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // The params are cast to RelativeLayout.LayoutParams, so rlTitle's parent must be a
        // RelativeLayout. Setting the top margin to the status bar height keeps the bar from
        // sitting under the status bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTitle.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getStatusBarSize(mBaseActivity);
        rlTitle.setLayoutParams(layoutParams);
        mTvTitle.setText("车族");
        // The request runs once per view creation, after the views it fills are bound.
        getPostData();
    }

    private void getPostData() {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "hb_star_index")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    // The reply object is turned into text with String.valueOf before Gson parses
                    // it into PlanetBean.
                    PlanetBean planetBean = HttpManager.getGson().fromJson(String.valueOf(object), PlanetBean.class);
                    String car = planetBean.getData().getCar();
                    Glide.with(mBaseActivity).load(car).into(imgView);
                })
                .post();
    }
}
