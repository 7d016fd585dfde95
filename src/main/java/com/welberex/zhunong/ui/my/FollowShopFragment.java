/*
 * Shows the paged list of shops the signed-in member follows, inside FollowActivity, and updates
 * that host's counters by casting it. initViews builds the adapter and the empty view, wires the
 * item-child clicks and requests the first page. onLoadMoreRequested then asks for later pages
 * while mPage is below mPageCount, and every successful response overwrites both fields. A click
 * on a shop opens its home page, a click on one of three goods opens that product, and the delete
 * icon sends a request whose success removes the row. The host must be FollowActivity, or the
 * casts throw ClassCastException.
 */
package com.welberex.zhunong.ui.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.FollowShopAdapter;
import com.welberex.zhunong.bean.my.FollowShop;
import com.welberex.zhunong.bean.my.FollowTotal;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.shop.ShopHomeActivity;
import com.welberex.zhunong.utils.JumpUtil;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.welberex.zhunong.view.ETextView;

/**
 * 关注的店铺页面
 */
public class FollowShopFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    public static String TAG = "com.welberex.zhunong.ui.my.FollowShopFragment";

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private FollowShopAdapter mAdapter;

    /**
     * Page number from the last successful response; it is 0 until the first one arrives, and the
     * next load-more asks for mPage + 1.
     */
    private int mPage;
    /**
     * Total page count from the last successful response; load-more stops once mPage reaches it,
     * so after page 3 of 3 the list ends.
     */
    private int mPageCount;

    public static FollowShopFragment newInstance() {
        return new FollowShopFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_shop;
    }

    @Override
    protected void initViews(View parent, Bundle savedInstanceState) {
        super.initViews(parent, savedInstanceState);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity));
        mAdapter = new FollowShopAdapter();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());

        View emptyView = LayoutInflater.from(mBaseActivity).inflate(R.layout.layout_dialog_stream_goods_empty, mRecyclerView, false);
        ((ImageView) emptyView.findViewById(R.id.iv)).setImageResource(R.drawable.follow_shop_empty_img);
        ((ETextView) emptyView.findViewById(R.id.tv)).setCustomText(Utils.getString(R.string.follow_shop_empty_text));

        mAdapter.setEmptyView(emptyView);
        // Keeps the empty view hidden until the first page arrives, so the "no shops" view does
        // not show while the first request is still pending.
        mAdapter.isUseEmpty(false);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            // position indexes the adapter's current data list, so the row that was clicked
            // decides which shop is used.
            FollowShop followShop = mAdapter.getData().get(position);
            if (id == R.id.fl_container) {//点击店铺,进入店铺主页
                String shopId = followShop.getShopId();
                ShopHomeActivity.start(mBaseActivity, shopId);
            } else if (id == R.id.iv_delete) {//取消关注
                cancelFollowRequest(position);
            } else if (id == R.id.ll_goods1) {//点击第一个商品
                // The three goods slots map to indices 0, 1 and 2 of the shop's goods list.
                toGoodsDetail(followShop,0);
            } else if (id == R.id.ll_goods2) {//点击第二个商品
                toGoodsDetail(followShop,1);
            } else if (id == R.id.ll_goods3) {//点击第三个商品
                toGoodsDetail(followShop,2);
            }
        });

        followShopRequest(true);
    }

    /**
     * The row leaves the list and the host's shop counter drops only after the request succeeds.
     * position is taken at click time and reused when the response arrives.
     */
    private void cancelFollowRequest(int position) {
        String shopId = mAdapter.getData().get(position).getShopId();
        HttpManager.builder()
                .loader(FollowShopFragment.this)
                .url("/shop.api.php")
                .dataDeviceKeyParam("act", "collection")
                .dataDeviceKeyParam("shop_id", shopId)
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(s -> {
                    mAdapter.getData().remove(position);
                    // The backing list must change before this call so that the RecyclerView's
                    // indices stay in step with the data.
                    mAdapter.notifyItemRemoved(position);
                    ((FollowActivity) mBaseActivity).decreaseShopCount();
                })
                .post();
    }

    private void toGoodsDetail(FollowShop followShop, int position) {
        // position here is the goods index, 0 to 2, passed by the click handler; List.get throws
        // IndexOutOfBoundsException if the shop has fewer goods.
        int goodsId = followShop.getGoodsList().get(position).getIntId();
        JumpUtil.JumpActivity(followShop.getGoodsList().get(position).getDetailUrl(), goodsId, mBaseActivity);
    }

    /**
     * With isRefreshed true it loads page "1" and replaces the data; with false it loads mPage + 1
     * and appends. For example, with mPage at 2 a load-more asks for page "3".
     */
    private void followShopRequest(boolean isRefreshed) {
        HttpManagerBuilder builder = HttpManager.builder()
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "my_focus")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("type", "1")
                .dataUserKeyParam("page", isRefreshed ? "1" : String.valueOf(mPage + 1))
                .onSuccess(new SuccessBeanCallback<FollowTotal>() {
                    @Override
                    public void onSuccess(FollowTotal bean, String msg) {
                        mPage = bean.getPage();
                        mPageCount = bean.getPageCount();

                        // Only the refresh path updates the host's tab counts and turns the empty
                        // view on, so an empty first page shows it.
                        if (isRefreshed) {
                            notifyCount(bean);
                            mAdapter.isUseEmpty(true);
                            mAdapter.replaceData(bean.getShopList());
                        } else {
                            mAdapter.loadMoreComplete();
                            mAdapter.addData(bean.getShopList());
                        }

                    }
                });
        // The first request is attached to the fragment through loader. Paged requests use tag
        // instead and add failure and no-network handlers that call loadMoreFail, so the footer
        // leaves its loading state.
        if (isRefreshed) {
            builder.loader(FollowShopFragment.this);
        } else {
            builder.tag(FollowShopFragment.this);
            builder.onFailure((code, msg) -> mAdapter.loadMoreFail())
                    .onNetworkUnavailable(() -> mAdapter.loadMoreFail());
        }
        builder.post();
    }

    private void notifyCount(FollowTotal bean) {
        ((FollowActivity) mBaseActivity).setIndicatorItemCount(bean.getGoodsCount(), bean.getUserCount(), bean.getShopCount());
    }

    @Override
    public void onLoadMoreRequested() {
        // Before the first response both fields are 0, so a load-more at that point ends the list
        // at once.
        if (mPage >= mPageCount) {
            mAdapter.loadMoreEnd();
            return;
        }

        followShopRequest(false);
    }
}
