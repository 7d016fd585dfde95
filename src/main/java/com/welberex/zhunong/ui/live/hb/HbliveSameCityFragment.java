/*
 * Shows nearby live streams in a two-column grid, loaded page by page from the server, with
 * pull-to-refresh, load-more and an empty view that also serves as a no-network notice.
 * sameCityRequest builds every request, and the state constant decides the page asked for and
 * which callbacks are attached. The page counters from the last response decide whether load-more
 * fetches again or ends the list. Location comes from stored coordinates until a city is chosen in
 * CityListActivity, whose result sets mCityId and reloads. The parent HbLiveFragment gets the city
 * name and a title elevation flag.
 */
package com.welberex.zhunong.ui.live.hb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.hblive.HbliveSameCityAdapter;
import com.welberex.zhunong.bean.hb.CityLive;
import com.welberex.zhunong.bean.hb.CityLiveInfo;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.live.EmpowerActivity;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.my.ApplyAnchorActivity;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.welberex.zhunong.view.HbliveEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Describe:同城
 */
public class HbliveSameCityFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * These three states choose the request page and the progress handling in sameCityRequest.
     */
    private static final int STATE_LOADING = 1;
    private static final int STATE_REFRESH = 2;
    private static final int STATE_LOAD_MORE = 3;
    /**
     * Matched in onActivityResult to recognise the city picker's result.
     */
    private static final int REQUEST_CODE_LOCATION = 1638;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private HbliveSameCityAdapter mAdapter;
    private HbliveEmptyView mEmptyView;
    /**
     * Stays true until the first successful response, so each onResume retries the first load
     * until one succeeds.
     */
    private boolean mDataNotLoaded = true;
    /**
     * For example, with mPage 2 and mPageCount 3, load-more asks for page 3; once page 3 arrives,
     * mPage equals mPageCount and the list is ended.
     */
    private int mPage;
    private int mPageCount;
    /**
     * Empty or null means the request sends lat/lng instead of a city id.
     */
    private String mCityId;
    private HbLiveFragment mTitleFragment;

    public static HbliveSameCityFragment newInstance() {
        return new HbliveSameCityFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hblive_same_city;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        mRecyclerView.setLayoutManager(new GridLayoutManager(mBaseActivity, 2));

        mAdapter = new HbliveSameCityAdapter();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mEmptyView = new HbliveEmptyView(mBaseActivity);
        // setEmpty also turns off isUseEmpty, so the empty view stays hidden until a response or a
        // network failure turns it back on.
        mAdapter.setEmptyView(mEmptyView);
        setEmpty();

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Any click within 1000 ms of the previous one is dropped.
            if (ButtonUtils.isFastDoubleClick(-1, 1000)) {
                return;
            }

            CityLiveInfo live = mAdapter.getData().get(position);
            // Status "3" only shows a toast; other statuses do nothing in this listener.
            if ("3".equals(live.getStatus())) {
                ToastUtils.showShortToast("直播还未开始~");
                return;
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Running sum of dy since the listener was attached; any value above zero means the
            // list is scrolled down from its top, and the title is told to raise its elevation.
            int total = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                total += dy;
                getTitleFragment().setTitleElevationState(3, total > 0);
            }
        });

        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> sameCityRequest(STATE_REFRESH));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Stays quiet on later resumes once data has loaded, so returning to the tab does not
        // reload the list.
        if (mDataNotLoaded) {
            sameCityRequest(STATE_LOADING);
        }
    }

    private void sameCityRequest(int state) {
        HttpManagerBuilder builder = HttpManager.builder()
                .url("/live_index.api.php")
                .dataDeviceKeyParam("act", "local_live_list")
                .dataDeviceKeyParam("page", state == STATE_LOAD_MORE ? String.valueOf(mPage + 1) : "1")
                .onSuccess(new SuccessBeanCallback<CityLive>() {
                    @Override
                    public void onSuccess(CityLive cityLive, String msg) {
                        mDataNotLoaded = false;
                        mPage = cityLive.getPage();
                        mPageCount = cityLive.getPageCount();
                        // Load-more appends to the list; the other states replace it and update
                        // the city name shown by the parent.
                        if (state == STATE_LOAD_MORE) {
                            mAdapter.loadMoreComplete();
                            mAdapter.addData(cityLive.getLiveList());
                        } else {
                            getTitleFragment().setLocation(cityLive.getCityName());

                            // Turned back on so an empty list now shows the empty view.
                            mAdapter.isUseEmpty(true);
                            mAdapter.setNewData(cityLive.getLiveList());
                        }
                    }
                });

        if (TextUtils.isEmpty(mCityId)) {
            builder.dataDeviceKeyParam("lat", SharedPreferencesUtils.getLatitude())
                    .dataDeviceKeyParam("lng", SharedPreferencesUtils.getLongitude());
        } else {
            builder.dataDeviceKeyParam("city_id", mCityId);
        }

        // A failed load-more calls loadMoreFail, which lets the user trigger the page again.
        if (state == STATE_LOAD_MORE) {
            builder.tag(this)
                    .onFailure((code, msg) -> mAdapter.loadMoreFail())
                    .onNetworkUnavailable(() -> mAdapter.loadMoreFail());
        } else {
            // The first load uses a loader tied to this fragment; a refresh instead stops the
            // refresh header after the request, whatever its outcome.
            if (state == STATE_LOADING) {
                builder.loader(this);
            } else {
                builder.tag(this)
                        .onRequestAfter(b -> mSmartRefreshLayout.finishRefresh());
            }

            builder.onRequestBefore(() -> {
                // If an empty view is showing, possibly the no-network one, it is reset to the
                // empty content and hidden while the request runs.
                if (mAdapter.getEmptyViewCount() != 0) {
                    setEmpty();
                    mAdapter.notifyDataSetChanged();
                }
            })
                    .onNetworkUnavailable(() -> {
                        setNoNetwork();
                        mAdapter.notifyDataSetChanged();
                    });
        }

        builder.post();
    }

    /**
     * The option button leads to the anchor application: a logged-in user first passes a server
     * check, code 4 leads to authorisation, and anyone else is sent to login. isUseEmpty ends
     * false, which hides the view.
     */
    private void setEmpty() {
        mEmptyView.setEmptyImage();
        mEmptyView.setText(R.string.hblive_same_city_empty);
        mEmptyView.setOptionsText(R.string.hblive_same_city_apply, () -> {
            //去申请
            if (SharedPreferencesUtils.isLogin()) {
                HttpManager.builder()
                        .loader(this)
                        .url("/live.api.php")
                        .dataUserKeyParam("act", "live_apply_form")
                        .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                        .onSuccess(json -> ApplyAnchorActivity.start(mBaseActivity))
                        .onFailure((code, msg) -> {
                            ToastUtils.showShortToast(msg);
                            if (code == 4) {
                                //去授权
                                EmpowerActivity.start(mBaseActivity);
                            }
                        })
                        .post();
            } else {
                LoginActivity.startForResult(mBaseActivity, this);
            }
        });
        mAdapter.isUseEmpty(false);
    }

    private void setNoNetwork() {
        mEmptyView.setNoNetworkImage();
        mEmptyView.setText(R.string.hblive_no_network);
        mEmptyView.setOptionsText(R.string.hblive_open_network, () -> {
            try {
                // Starting this intent can throw if no activity handles it, which the toast
                // reports.
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShortToast("跳转失败，请手动开启");
            }
        });
        mAdapter.isUseEmpty(true);
    }

    /**
     * Passes this fragment and the request code so the picker's result comes back to
     * onActivityResult here.
     */
    void toCityList() {
        CityListActivity.start(mBaseActivity, this, REQUEST_CODE_LOCATION);
    }

    private HbLiveFragment getTitleFragment() {
        if (mTitleFragment == null) {
            // Cast on first use; throws if the parent is another fragment type.
            mTitleFragment = (HbLiveFragment) getParentFragment();
        }
        return mTitleFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The reload runs only for a confirmed result with data; a missing extra leaves mCityId
        // null, which falls back to coordinates.
        if (requestCode == REQUEST_CODE_LOCATION && resultCode == Activity.RESULT_OK && data != null) {
            mCityId = data.getStringExtra("key_location");
            sameCityRequest(STATE_LOADING);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // mPage and mPageCount come from the last response, so the list ends once the server's
        // last page is loaded.
        if (mPage < mPageCount) {
            sameCityRequest(STATE_LOAD_MORE);
        } else {
            mAdapter.loadMoreEnd();
        }
    }
}
