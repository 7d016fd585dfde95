/*
 * Binds commission entries to item_code_time rows: a remote picture whose relative path is
 * appended to a fixed host, the title, the creation time and a signed amount.
 */
package com.welberex.zhunong.adapter.tasks;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.tasks.OwnCommissionBean;

import java.util.List;

public class CodeTimeAdapter extends BaseQuickAdapter<OwnCommissionBean.DataBean, BaseViewHolder> {
    public CodeTimeAdapter(List<OwnCommissionBean.DataBean> items) {
        super(R.layout.item_code_time,items);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OwnCommissionBean.DataBean dataBean) {
        Glide.with(mContext)
                .load("https://api.shop.example"+dataBean.getPic_url())
                .placeholder(R.drawable.default_img165)
                .error(R.drawable.default_img165)
                .into((ImageView) baseViewHolder.getView(R.id.iv));
        baseViewHolder.setText(R.id.tv_title,dataBean.getTitle());
        baseViewHolder.setText(R.id.tv_date,dataBean.getCreate_time());
        // A price without a minus sign counts as a gain and gets a leading plus, so "5.00" shows
        // as "+5.00" while "-5.00" is shown unchanged.
        if (!dataBean.getPrice().contains("-")) {
            baseViewHolder.setText(R.id.tv_money,"+"+dataBean.getPrice());
        }else {
            baseViewHolder.setText(R.id.tv_money,dataBean.getPrice());
        }
    }
}
