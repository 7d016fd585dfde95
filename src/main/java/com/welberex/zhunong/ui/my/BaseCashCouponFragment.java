/*
 * Base for cash-coupon list fragments: it sets up the list with an adapter from getAdapter and a
 * hidden empty view, and on resume calls cashCouponRequest until mList is set. Subclasses supply
 * the adapter and request, and report balance and uid to the host activity through
 * notifyDataLoaded.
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.CashCoupon;
import com.welberex.zhunong.ui.base.BaseFragment;

import java.util.List;

public class BaseCashCouponFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;


    /**
     * Null means not loaded yet; subclasses must assign it after loading, or every onResume
     * requests again.
     */
    protected List<CashCoupon> mList;

    protected BaseQuickAdapter<CashCoupon, BaseViewHolder> mAdapter;


    public interface OnDataLoadedListener{
        /**
         * Implemented by the host activity to receive the balance and uid a subclass loads.
         */
        void onDataLoaded(String balance, String uid);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cash_coupon;
    }


    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity));
        // Returns null here, so subclasses must override it; the next lines call methods on the
        // result.
        mAdapter = getAdapter();
        View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.layout_cash_coupon_empty, null);
        mAdapter.setEmptyView(view);
        // The empty view is attached but hidden until a subclass turns it on.
        mAdapter.isUseEmpty(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    protected BaseQuickAdapter<CashCoupon, BaseViewHolder> getAdapter() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mList==null) {
            cashCouponRequest();
        }
    }

    protected void cashCouponRequest() {
    }

    /**
     * Does nothing unless the host activity implements OnDataLoadedListener.
     */
    protected void notifyDataLoaded(String balance, String uid) {
        if (mBaseActivity instanceof OnDataLoadedListener) {
            ((OnDataLoadedListener) mBaseActivity).onDataLoaded(balance, uid);
        }
    }
}
