/*
 * Binds rows of a points history: an image, the remark in bold, the date, an optional phone line
 * and a signed amount. The type passed to the constructor decides, for every row, whether the
 * shell icon shows.
 */
package com.welberex.zhunong.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.YuanbaoDetailBean;
import com.welberex.zhunong.utils.TypefaceUtil;

public class IntegralDetailAdapter extends BaseQuickAdapter<YuanbaoDetailBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * This is compared with "1" on every bind, so it must not be null.
     */
    private final String type;

    public IntegralDetailAdapter(String type) {
        super(R.layout.item_sales_detail);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, YuanbaoDetailBean.DataBean.ListBean item) {
        // Only the last row hides its divider; every other row shows it again, which matters for
        // recycled views.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
        ImageView iv = helper.getView(R.id.iv);

        Glide.with(mContext).load(item.getImage()).placeholder(R.drawable.default_img80).error(R.drawable.default_img80).into(iv);

        if (type.equals("1")) {
            helper.getView(R.id.iv_shell).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_shell).setVisibility(View.GONE);
        }
        // The phone line is hidden when the value is null or empty, so no blank line is shown.
        if (!TextUtils.isEmpty(item.getPhone())) {
            helper.getView(R.id.tv_order_num).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_order_num, "" + item.getPhone());
        } else {
            helper.getView(R.id.tv_order_num).setVisibility(View.GONE);
        }

        helper.setTypeface(R.id.tv_research, TypefaceUtil.getBoldTypeface());
        helper.setText(R.id.tv_research, item.getRemark());
        helper.setText(R.id.tv_date, item.getAdd_time());
        // An amount that contains a minus sign keeps it and is shown grey; any other value gets a
        // plus and turns green, so "-20" stays "-20" and "15" becomes "+15".
        if (item.getNum().contains("-")) {
            helper.setTextColor(R.id.tv_money, 0xFF333333);
            helper.setText(R.id.tv_money, item.getNum());
        } else {
            helper.setTextColor(R.id.tv_money, 0xFF51C647);
            helper.setText(R.id.tv_money, "+" + item.getNum());
        }
    }
}
