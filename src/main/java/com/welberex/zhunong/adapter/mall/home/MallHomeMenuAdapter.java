/*
 * Binds the quick-entry menu: each entry shows its name and its ad image loaded with Glide, and
 * only the entry at layout position 0 shows the extra iv_icon badge.
 */
package com.welberex.zhunong.adapter.mall.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.mall.MallHomeBean;

public class MallHomeMenuAdapter extends BaseQuickAdapter<MallHomeBean.FastClickBean, BaseViewHolder> {

    public MallHomeMenuAdapter() {
        super(R.layout.adapter_mall_home_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallHomeBean.FastClickBean item) {
        helper.setText(R.id.tv, item.getName());
        ImageView imageView = helper.getView(R.id.iv_head);
        Glide.with(imageView.getContext())
                .load(item.getAdImg())
                .centerCrop()
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(imageView);

        // BaseViewHolder.setVisible switches between visible and invisible, so on other rows the
        // icon still keeps its space. The else branch resets recycled rows.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.iv_icon, true);
        } else {
            helper.setVisible(R.id.iv_icon, false);
        }
    }
}
