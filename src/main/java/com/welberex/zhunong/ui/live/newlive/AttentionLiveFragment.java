/*
 * Lists followed live streams in a two-column grid, with one empty view that switches between
 * not-logged-in, no-network and empty-follow states. mIsLogin records which state was last
 * applied. initViews and onResume compare it with SharedPreferencesUtils.isLogin(), and when the
 * user is logged in but mIsLogin is false they reset to the empty state and fetch through
 * followRequest. A successful fetch replaces the grid data and picks the empty text from isFollow,
 * while no network clears mIsLogin so the next resume tries again. Load-more ends at once, so only
 * the first response is shown.
 */
package com.welberex.zhunong.ui.live.newlive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.hblive.newlive.AttentionLiveAdapter;
import com.welberex.zhunong.bean.hb.FollowTotal;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.welberex.zhunong.view.HbliveEmptyView;

public class AttentionLiveFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private AttentionLiveAdapter mAdapter;

    private HbliveEmptyView mEmptyView;

    /**
     * Only setEmpty sets this true; setNoLogin and setNoNetwork set it false, which makes
     * checkLogin fetch again on the next resume if the user is logged in.
     */
    private boolean mIsLogin;

    public static AttentionLiveFragment newInstance() {
        return new AttentionLiveFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention_live;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mBaseActivity, 2));
        mAdapter = new AttentionLiveAdapter();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mEmptyView = new HbliveEmptyView(mBaseActivity);
        mAdapter.setEmptyView(mEmptyView);

        // This branch sets mIsLogin, which decides whether the fetch at the end of this method
        // runs.
        if (SharedPreferencesUtils.isLogin()) {
            // 已经登陆且网络正常，空
            setEmpty();
        } else {
            // 默认为未登录状态
            setNoLogin();
        }

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Taps within 1000 ms of the previous one are ignored. Only status "3" shows a toast;
            // other statuses do nothing here.
            if (ButtonUtils.isFastDoubleClick(-1, 1000)) return;
            String status = mAdapter.getData().get(position).getStatus();
            if ("3".equals(status)) {
                ToastUtils.showShortToast("直播还未开始~");
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int total = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                total += dy;
            }
        });

        // Fetches only when the login branch above chose setEmpty.
        if (mIsLogin) {
            followRequest(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLogin();
    }

    private void checkLogin() {
        // Acts only on a change: logged in while mIsLogin is false, or logged out while it is
        // true. Repeated resumes in the same state do nothing, so they don't fetch again.
        if (SharedPreferencesUtils.isLogin()) {
            // 登录了
            if (!mIsLogin) {
                setEmpty();
                mAdapter.notifyDataSetChanged();
                followRequest(true);
            }
        } else {
            if (mIsLogin) {
                setNoLogin();
                // Clears the rows so the no-login empty view shows instead of stale items.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * isOrigin picks how the request is tied to this fragment: loader(this) when true, tag(this)
     * otherwise. Every call in this file passes true.
     */
    private void followRequest(boolean isOrigin) {
        HttpManagerBuilder httpManagerBuilder = HttpManager.builder()
                .url("/live.api.php")
                .dataUserKeyParam("act", "focus_live_list")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<FollowTotal>() {
                    @Override
                    public void onSuccess(FollowTotal response, String message) {
                        // isFollow "1" picks the empty-live text and any other value the
                        // empty-follow text; the text only appears if the returned list is empty.
                        if ("1".equals(response.getIsFollow())) {
                            mEmptyView.setText(R.string.hblive_follow_empty_live);
                        } else {
                            mEmptyView.setText(R.string.hblive_follow_empty_follow);
                        }
                        // Turns back on the empty view that setEmpty switched off, so an empty
                        // list now shows the chosen text.
                        mAdapter.isUseEmpty(true);
                        mAdapter.replaceData(response.getFollowList());
                    }
                })
                .onNetworkUnavailable(() -> {
                    // setNoNetwork clears mIsLogin, so checkLogin fetches again on the next
                    // onResume.
                    setNoNetwork();
                    mAdapter.notifyDataSetChanged();
                });
        if (isOrigin) {
            httpManagerBuilder.loader(this);
        } else {
            httpManagerBuilder.tag(this);
        }
        httpManagerBuilder.post();
    }

    /**
     * Ends load-more straight away, so paging never asks for more than the first list.
     */
    @Override
    public void onLoadMoreRequested() {
        //加载完成
        mAdapter.loadMoreEnd();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rechecks login only for the login request returning RESULT_OK.
        if (requestCode == LoginActivity.REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            // 登录成功后、重新检测
            checkLogin();
        }
    }

    private void setNoLogin() {
        mIsLogin = false;
        mEmptyView.setNoLoginImage();
        mEmptyView.setText(R.string.hblive_follow_no_login);
        // The button opens LoginActivity for a result, which comes back through onActivityResult
        // above.
        mEmptyView.setOptionsText(R.string.hblive_follow_login_now, () -> LoginActivity.startForResult(mBaseActivity, this));
        mAdapter.isUseEmpty(true);
    }

    private void setEmpty() {
        mIsLogin = true;
        mEmptyView.setEmptyImage();
        mEmptyView.setText(R.string.hblive_follow_empty_follow);
        mEmptyView.setOptionsVisibility(View.GONE);
        // While logged in, the empty view is off, so a blank grid shows until followRequest
        // returns.
        mAdapter.isUseEmpty(false);
    }

    private void setNoNetwork() {
        mIsLogin = false;
        mEmptyView.setNoNetworkImage();
        mEmptyView.setText(R.string.hblive_no_network);
        mEmptyView.setOptionsText(R.string.hblive_open_network, () -> {
            try {
                // startActivity throws ActivityNotFoundException if nothing handles this action;
                // the catch turns any failure into a toast asking the user to turn the network on
                // by hand.
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShortToast("跳转失败，请手动开启");
            }
        });
        mAdapter.isUseEmpty(true);
    }
}
