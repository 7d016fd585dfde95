/*
 * Binds one monthly reward entry into a list row: a month caption plus two amount texts. An amount
 * containing a dot is shown with everything except its last three characters enlarged 1.2x, at the
 * view's original size. An amount without a dot is shown plain at 20sp. On first bind, each amount
 * view stores its original pixel text size in its tag, so a recycled row that was switched to 20sp
 * can be put back.
 */
package com.welberex.zhunong.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.TrafficRewardlBean;

public class TrafficRewardAdapter extends BaseQuickAdapter<TrafficRewardlBean.DataBean.ListBean, BaseViewHolder> {

    public TrafficRewardAdapter() {
        super(R.layout.item_traffic_reward);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrafficRewardlBean.DataBean.ListBean item) {

        TextView tvTrafficNum = helper.getView(R.id.tv_people);
        TextView tvMoney = helper.getView(R.id.tv_money);
        // The tag is written only while empty, before any setTextSize below has changed the size,
        // so it keeps the layout's original size in pixels.
        if (tvTrafficNum.getTag() == null) tvTrafficNum.setTag(tvTrafficNum.getTextSize());
        if (tvMoney.getTag() == null) tvMoney.setTag(tvMoney.getTextSize());
        helper.setText(R.id.tv_month, item.getMonth()+"月邀请下单奖励");

        if (item.getOrder_price().contains(".")) {
            SpannableStringBuilder priceSpannable = new SpannableStringBuilder(item.getOrder_price());
            // The end index of length minus 3 assumes two decimals: "12.50" (length 5) enlarges
            // "12" and leaves ".50" at normal size.
            priceSpannable.setSpan(new RelativeSizeSpan(1.2f), 0, (item.getOrder_price().length())-3,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Restores the cached pixel size, undoing the 20sp that the else branch may have set
            // when this recycled view showed an amount without a dot.
            tvTrafficNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) tvTrafficNum.getTag());
            tvTrafficNum.setText(priceSpannable);
        }else {
            tvTrafficNum.setText(item.getOrder_price()+"");
            tvTrafficNum.setTextSize(20);
        }

        if (item.getMoney().contains(".")) {
            SpannableStringBuilder priceSpannable = new SpannableStringBuilder(item.getMoney());
            priceSpannable.setSpan(new RelativeSizeSpan(1.2f), 0, (item.getMoney().length())-3,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) tvMoney.getTag());
            tvMoney.setText(priceSpannable);
        }else {
            tvMoney.setText(item.getMoney()+"");
            tvMoney.setTextSize(20);
        }

    }
}
