/*
 * Shows one tab of the user's coupons in a paged RecyclerView, with the tab chosen by a position
 * argument. The first request goes out on resume while no result is held. Each success stores the
 * latest Coupon page in mCoupon, which later gives the next page number and whether more pages
 * exist when the adapter asks to load more. A first-page result replaces the adapter data and a
 * later page is appended. On tab 0 the record count is passed to a hosting activity that
 * implements OnDataLoadedListener, and tapping a coupon's use action opens MainActivity at an
 * index picked from the coupon type.
 */
package com.welberex.zhunong.ui.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.CouponItemAdapter;
import com.welberex.zhunong.bean.my.Coupon;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

public class CouponItemFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Bundle key under which newInstance stores the tab position that initData reads back.
     */
    private static final String KEY_POSITION = "key_position";

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    /**
     * Tab index from the arguments; it selects the empty-view text, the request's type parameter
     * and whether the record count is reported.
     */
    private int mPosition;
    private CouponItemAdapter mAdapter;
    /**
     * Latest successful response, null until the first load succeeds; it holds the current page
     * number and the has-next-page flag used for paging.
     */
    private Coupon mCoupon;

    public static CouponItemFragment newInstance(int position) {
        CouponItemFragment fragment = new CouponItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_item;
    }

    @Override
    protected void initData(Bundle arguments, Bundle savedInstanceState) {
        mPosition = arguments.getInt(KEY_POSITION);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity));
        mAdapter = new CouponItemAdapter(mPosition);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // 自定义空视图
        View emptyView = LayoutInflater.from(mBaseActivity).inflate(R.layout.layout_coupon_empty, null);
        setEmptyViewByPosition(emptyView);
        mAdapter.setEmptyView(emptyView);
        // Keeps the empty view hidden until the first successful response switches it on, so an
        // empty list does not show the no-coupon text while still loading.
        mAdapter.isUseEmpty(false);
        mAdapter.setOnUseClickListener(this::handleCouponType);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 根据点击类型跳转到不同页面
     * @param couponType 优惠券类型
     */
    private void handleCouponType(String couponType) {
        // Types "2", "3" and "4" open MainActivity at index 0, 7 and 1; any other value, null
        // included, falls back to index 0.
        if ("2".equals(couponType)) {
            MainActivity.startSingle(mBaseActivity, 0);
        } else if ("3".equals(couponType)) {
            MainActivity.startSingle(mBaseActivity, 7);
        } else if ("4".equals(couponType)) {
            MainActivity.startSingle(mBaseActivity, 1);
        } else {
            MainActivity.startSingle(mBaseActivity, 0);
        }
    }

    private void setEmptyViewByPosition(View emptyView) {
        TextView tvEmptyTitle = (TextView) emptyView.findViewById(R.id.tv_empty_title);
        // Positions other than 0, 1 and 2 leave the title as inflated.
        if (mPosition == 0) {
            tvEmptyTitle.setText("暂无可用的优惠券");
        } else if (mPosition == 1) {
            tvEmptyTitle.setText("暂无已使用的优惠券");
        } else if (mPosition == 2) {
            tvEmptyTitle.setText("暂无已过期的优惠券");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A failed load leaves mCoupon null, so the next resume retries; once data is held,
        // returning to the tab keeps it without refetching.
        if (mCoupon == null) {
            couponRequest(false);
        }
    }

    /**
     * 优惠券请求
     * @param isLoadMore 是否加载更多
     */
    private void couponRequest(boolean isLoadMore) {
        HttpManagerBuilder builder = HttpManager.builder()
                .url("/goods.api.php")
                .dataDeviceKeyParam("act", "my_coupon")
                .dataDeviceKeyParam("type", getCouponTypeByPosition())
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid());
        // The first page uses loader(this); a load-more instead sets a tag and reports failure or
        // no network to the adapter through loadMoreFail.
        if (!isLoadMore) {
            builder.loader(this);
        } else {
            builder.tag(this);
            builder.onFailure((errno, message) -> mAdapter.loadMoreFail());
            builder.onNetworkUnavailable(() -> mAdapter.loadMoreFail());
        }
        // Requests one past the page last received, e.g. a stored page 2 asks for page 3; a
        // first-page request sends no page parameter.
        if (isLoadMore && mCoupon != null) {
            builder.dataDeviceKeyParam("page", String.valueOf(mCoupon.getPage() + 1));
        }
        builder.onSuccess(new SuccessBeanCallback<Coupon>(){
            @Override
            public void onSuccess(Coupon successBean, String message) {
                mAdapter.isUseEmpty(true);
                // Every success overwrites the stored response, so paging continues from the last
                // page fetched.
                mCoupon = successBean;
                if (isLoadMore) {
                    mAdapter.loadMoreComplete();
                    mAdapter.addMoreData(successBean.getList());
                } else {
                    mAdapter.changeData(successBean.getList());
                    if (mPosition == 0) {
                        notifyDataLoaded();
                    }
                }
            }
        }).post();
    }

    private void notifyDataLoaded() {
        if (mBaseActivity instanceof OnDataLoadedListener) {
            // Sends "0" when no response is held.
            String recordCount = mCoupon == null ? "0" : mCoupon.getRecordCount();
            ((OnDataLoadedListener) mBaseActivity).onDataLoaded(recordCount);
        }
    }

    /**
     * Adds one to the position, so tab 0 sends "1" and tab 2 sends "3".
     */
    private String getCouponTypeByPosition() {
        // 1：可用优惠券, 2：已使用, 3：已过期
        return String.valueOf(mPosition + 1);
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the last stored page to decide; when no page remains, loadMoreEnd tells the adapter
        // paging is finished.
        if (mCoupon.hasNextPage()) {
            couponRequest(true);
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    public interface OnDataLoadedListener {
        /**
         * 优惠券加载成功
         * @param recordSize 优惠券总数
         */
        void onDataLoaded(String recordSize);
    }
}
