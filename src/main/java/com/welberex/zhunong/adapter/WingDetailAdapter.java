/*
 * Binds one detail entry into a row: its image through Glide, plus its remark, time and amount as
 * text.
 */
package com.welberex.zhunong.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.YuanbaoDetailBean;

public class WingDetailAdapter extends BaseQuickAdapter<YuanbaoDetailBean.DataBean.ListBean, BaseViewHolder> {

    public WingDetailAdapter() {
        super(R.layout.item_wing_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, YuanbaoDetailBean.DataBean.ListBean item) {

        // Loading and error share one drawable, so a failed image looks the same as one still
        // loading.
        Glide.with(mContext).load(item.getImage())
                .placeholder(R.drawable.default_img165).error(R.drawable.default_img165)
                .into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv_name, item.getRemark());
        helper.setText(R.id.tv_date, item.getAdd_time());
        helper.setText(R.id.tv_money, item.getNum());

    }
}
