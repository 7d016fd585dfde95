/*
 * Shows service-charge rules as rows of rate text and level image. The list is supplied once
 * through the constructor, and each row is bound by itself from its own entry.
 */
package com.welberex.zhunong.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.ServeRuleBean;

import java.util.List;

public class ServeRuleAdapter extends BaseQuickAdapter<ServeRuleBean.DataBean, BaseViewHolder> {
    /**
     * The given list is handed to the base adapter as its backing data.
     */
    public ServeRuleAdapter(List<ServeRuleBean.DataBean> data) {
        super(R.layout.item_serve_rule, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, ServeRuleBean.DataBean data) {
        // The rate string is shown as received, with no formatting.
        holder.setText(R.id.service_charge_tv, data.getRate());
        Glide.with(mContext).load(data.getImage())
                .placeholder(R.drawable.default_img80)
                .error(R.drawable.default_img80)
                .into((ImageView) holder.getView(R.id.level_iv));

    }
}
