/*
 * Shows a shop's home tab: a two-column grid of hot goods under a header that holds a live-stream
 * banner. initViews sets up the grid, then getData fetches the shop info once and upData fills the
 * header and the goods. There is no paging, so load-more ends as soon as it is triggered. Tapping
 * a live item either opens its live room or, for status 3, toggles a reminder through postNotice
 * after checks for login and enabled notifications. mLiveList is shared by upData and postNotice,
 * so a reminder change can be copied onto matching entries.
 */
package com.welberex.zhunong.ui.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welberex.zhunong.MyApp;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.shop.LIveInfoAdapter;
import com.welberex.zhunong.adapter.shop.ShopHomeGoodsAdapter;
import com.welberex.zhunong.bean.mall.LiveBean;
import com.welberex.zhunong.bean.shop.GoodsBean;
import com.welberex.zhunong.bean.shop.ShopInfo;
import com.welberex.zhunong.dialog.OpenNotificationDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.live.LiveDetailActivity2;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.utils.JumpUtil;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.welberex.zhunong.view.ScrollIndicatorView;
import com.youth.banner.Banner;

import java.util.List;

public class ShopHomeFragment extends BaseFragment implements OpenNotificationDialog.OnButtonClickListener {
    @BindView(R.id.rv_home)
    RecyclerView mRecyclerView;
    private ShopHomeGoodsAdapter mAdapter;

    private String mShopId;
    /**
     * Set by upData and read by postNotice, which updates the entries that share a live id.
     */
    private List<LiveBean> mLiveList;
    private ShopHomeActivity mTitleActivity;

    public static ShopHomeFragment newInstance(String id) {
        ShopHomeFragment fragment = new ShopHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        mShopId = getArguments() != null ? getArguments().getString("id") : null;
        mRecyclerView.setLayoutManager(new GridLayoutManager(mBaseActivity, 2));
        mAdapter = new ShopHomeGoodsAdapter("0");
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        View view1 = LayoutInflater.from(requireContext()).inflate(R.layout.empty_view, mRecyclerView, false);
        TextView empty_tv = view1.findViewById(R.id.tv);
        empty_tv.setText("没有发现任何商品\n要不要去其他的频道转转~");
        ImageView empty_iv = view1.findViewById(R.id.iv);
        empty_iv.setImageResource(R.drawable.empty_goods_list);
        mAdapter.setEmptyView(view1);
        mAdapter.isUseEmpty(false);
        mRecyclerView.setAdapter(mAdapter);
        // All goods arrive in one response, so load-more ends right away.
        mAdapter.setOnLoadMoreListener(() -> mAdapter.loadMoreEnd(), mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, view2, position) -> JumpUtil.JumpActivity(
                mAdapter.getData().get(position).getDetailUrl(),
                Integer.parseInt(mAdapter.getData().get(position).getGoodsId()),
                requireContext()));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int total = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                total += dy;
                // Same running-scroll rule as the endorsement list, passing 0 as the first
                // argument.
                getTitleActivity().setTitleElevationState(0, total > 0);
            }
        });
        // Uses loader(this) rather than tag(this), unlike the endorsement list. Failures show a
        // toast and enable the empty view.
        getData();
    }

    void getData() {
        HttpManager.builder()
                .loader(this)
                .url("/shop.api.php")
                .dataDeviceKeyParam("act", "index")
                .dataDeviceKeyParam("shop_id", mShopId)
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(json -> {
                    ShopInfo shopInfo = HttpManager.getGson().fromJson(json.getString("data"), ShopInfo.class);
                    // Both the live list and the hot goods come from the same ShopInfo response.
                    upData(shopInfo.getLive().getLiveList(), shopInfo.getHotGoods());
                    mAdapter.isUseEmpty(true);
                })
                // failures show the message and enable the empty view
                .onFailure((code, msg) -> {
                    ToastUtils.showShortToast(msg);
                    mAdapter.isUseEmpty(true);
                    mAdapter.notifyDataSetChanged();
                })
                .post();
    }

    /**
     * Reuses the header added on an earlier call, so repeated calls never stack a second header.
     */
    void upData(List<LiveBean> liveList, List<GoodsBean> goodsList) {
        mLiveList = liveList;
        View headView;
        if (mAdapter.getHeaderLayoutCount() == 0) {
            headView = LayoutInflater.from(mBaseActivity).inflate(R.layout.layout_fragment_shop_home_header, mRecyclerView, false);
            mAdapter.setHeaderView(headView);
        } else {
            headView = mAdapter.getHeaderLayout();
        }
        ScrollIndicatorView indicatorView = headView.findViewById(R.id.indicator_view);
        Banner banner = headView.findViewById(R.id.banner);
        // The "more" link asks the host to switch to its goods fragment.
        headView.findViewById(R.id.tv_more).setOnClickListener(view -> ((ShopHomeActivity) mBaseActivity).changeToGoodsFragment());
        // No live items hides both the banner and the indicator; exactly one shows only the
        // banner; two or more show both.
        if (mLiveList == null || mLiveList.size() == 0) {
            banner.setVisibility(View.GONE);
            indicatorView.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            if (mLiveList.size() == 1) {
                indicatorView.setVisibility(View.GONE);
            } else {
                indicatorView.setVisibility(View.VISIBLE);
            }
            // A new banner adapter is built on each call over the current mLiveList.
            LIveInfoAdapter liveInfoAdapter = new LIveInfoAdapter(mLiveList);
            liveInfoAdapter.setCallback(liveBean -> {
                // Status 3 items toggle a reminder; an empty stored uid sends the user to login
                // first.
                if (liveBean.getLiveStatus() == 3) {
                    if (TextUtils.isEmpty(SharedPreferencesUtils.getUid())) {
                        LoginActivity.startForResult(mBaseActivity);
                    } else {
                        // If notifications are disabled, a dialog is shown instead of posting, and
                        // its settings button leads to toSettings.
                        if (!NotificationManagerCompat.from(mBaseActivity).areNotificationsEnabled()) {
                            new OpenNotificationDialog.Builder()
                                    .setOnButtonClickListener(this)
                                    .build()
                                    .showDialog(getChildFragmentManager());
                        } else {
                            postNotice(liveBean);
                        }
                    }
                } else {
                    // Any other status records "Shop" through setIsMain and closes an existing
                    // LiveDetailActivity2 before starting a new one for this room.
                    SharedPreferencesUtils.setIsMain("Shop");
                    MyApp.destoryActivity("LiveDetailActivity2");
                    LiveDetailActivity2.start(requireContext(), liveBean.getLiveRoomId());
                }
            });
            banner.setAdapter(liveInfoAdapter)
                    .addBannerLifecycleObserver(this);
            // The indicator is given the item count so it matches the banner.
            indicatorView.setupBanner(banner, mLiveList.size());
        }
        // The goods list replaces the adapter's data even when the live list is empty.
        mAdapter.replaceData(goodsList);
    }

    /**
     * A response of 1 marks the reminder on (rId "1"); any other value marks it off (rId "0"). The
     * new rId is copied to each mLiveList entry with the same live id, and the banner in the
     * header is then redrawn.
     */
    void postNotice(LiveBean info) {
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "remind_live_notice")
                .dataUserKeyParam("live_id", info.getLiveId())
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(json -> {
                    int data = json.getInt("data");
                    if (data == 1) {
                        ToastUtils.showShortToast("设置成功");
                        info.setrId("1");
                    } else {
                        ToastUtils.showShortToast("已取消提醒");
                        info.setrId("0");
                    }
                    for (LiveBean item : mLiveList) {
                        if (info.getLiveId().equals(item.getLiveId())) {
                            item.setrId(info.getrId());
                        }
                    }
                    Banner banner = mAdapter.getHeaderLayout().findViewById(R.id.banner);
                    banner.getAdapter().notifyDataSetChanged();
                }).post();
    }

    private ShopHomeActivity getTitleActivity() {
        if (mTitleActivity == null) {
            mTitleActivity = (ShopHomeActivity) mBaseActivity;
        }
        return mTitleActivity;
    }

    @Override
    public void onJump() {

    }

    @Override
    public void onGoSetting() {
        toSettings();
    }

    /**
     * On API 26 and up this opens the app's notification settings by package; on 21 to 25 it uses
     * the same action with app_package and app_uid extras; below that it opens the app details
     * page.
     */
    private void toSettings() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, mBaseActivity.getPackageName());

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", mBaseActivity.getPackageName());
            intent.putExtra("app_uid", mBaseActivity.getApplicationInfo().uid);

        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.fromParts("package", mBaseActivity.getPackageName(), null));
        }
        // NEW_TASK is added to every branch's intent before it starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_home;
    }
}
