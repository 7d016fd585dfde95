/*
 * Current-coupon tab: fetches the member's usable cash coupons and shows them through the base
 * fragment's shared fields. getAdapter supplies the list adapter for this tab. cashCouponRequest
 * posts the query, and its success callback fills the inherited list, adapter, balance label and
 * count header from one response.
 */
package com.welberex.zhunong.ui.my;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.adapter.my.CashCouponCurrentAdapter;
import com.welberex.zhunong.bean.my.CashCoupon;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanResultCallback;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  当前可用现金券
 */
public class CashCouponCurrentFragment extends BaseCashCouponFragment {

    public static CashCouponCurrentFragment newInstance() {
        return new CashCouponCurrentFragment();
    }

    @Override
    protected BaseQuickAdapter<CashCoupon, BaseViewHolder> getAdapter() {
        return new CashCouponCurrentAdapter();
    }

    @Override
    protected void cashCouponRequest() {
        // The type parameter "1" selects usable coupons; the used or invalid tab sends "2" to the
        // same act.
        HttpManager.builder().loader(this).url("/dataAuth.api.php")
                .dataUserKeyParam("act", "member_cash_coupon")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("type", "1")
                .onSuccess(new SuccessBeanResultCallback<List<CashCoupon>>() {

                    @Override
                    public void onSuccess(List<CashCoupon> mList, JSONObject object, String msg) throws JSONException {
                        // The empty view is switched on once a response has arrived, so an empty
                        // result shows it.
                        mAdapter.isUseEmpty(true);
                        // The outer fragment's mList is named explicitly because the callback
                        // parameter shadows it.
                        CashCouponCurrentFragment.this.mList = mList;
                        mAdapter.replaceData(mList);
                        // getString throws JSONException if content or either count is missing,
                        // which ends the callback before notifyDataLoaded runs.
                        String content = object.getString("content");
                        mTvBalance.setText(content);

                        String num_total = object.getString("num_total");
                        String num_Another_one = object.getString("num_Another_one");

                        // Passes num_total first and num_Another_one second.
                        notifyDataLoaded(num_total, num_Another_one);
                    }
                }).post();
    }
}
