/*
 * Used or invalid coupon tab: fetches the member's spent or unusable cash coupons and shows them
 * through the base fragment's shared fields. getAdapter supplies this tab's adapter.
 * cashCouponRequest posts the query, and its success callback fills the inherited list, adapter,
 * balance label and count header from one response.
 */
package com.welberex.zhunong.ui.my;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.adapter.my.CashCouponUsedAdapter;
import com.welberex.zhunong.bean.my.CashCoupon;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanResultCallback;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  无效或已使用现金券
 */
public class CashCouponUsedFragment extends BaseCashCouponFragment {

    public static CashCouponUsedFragment newInstance() {
        return new CashCouponUsedFragment();
    }

    @Override
    protected BaseQuickAdapter<CashCoupon, BaseViewHolder> getAdapter() {
        return new CashCouponUsedAdapter();
    }

    @Override
    protected void cashCouponRequest() {
        // The type parameter "2" selects used or invalid coupons; the current tab sends "1" to the
        // same act.
        HttpManager.builder().loader(this).url("/dataAuth.api.php")
                .dataUserKeyParam("act", "member_cash_coupon")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("type", "2")
                .onSuccess(new SuccessBeanResultCallback<List<CashCoupon>>() {

                    @Override
                    public void onSuccess(List<CashCoupon> mList, JSONObject object, String msg) throws JSONException {
                        // The empty view is switched on once a response has arrived, so an empty
                        // result shows it.
                        mAdapter.isUseEmpty(true);
                        // The outer fragment's mList is named explicitly because the callback
                        // parameter shadows it.
                        CashCouponUsedFragment.this.mList = mList;
                        mAdapter.replaceData(mList);
                        // A missing content or count key makes getString throw, ending the
                        // callback before notifyDataLoaded.
                        String content = object.getString("content");
                        mTvBalance.setText(content);

                        String num_Another_one = object.getString("num_Another_one");
                        String num_total = object.getString("num_total");

                        // Both counts come from the same response and are passed with
                        // num_Another_one first, then num_total.
                        notifyDataLoaded(num_Another_one, num_total);
                    }
                }).post();
    }
}
