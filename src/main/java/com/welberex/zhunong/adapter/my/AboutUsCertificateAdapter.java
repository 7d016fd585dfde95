/*
 * Binds each AboutUsItem into one item_about_us_certificate row, writing its title into the tv
 * view and its description into tv_content, with no other state kept between rows.
 */
package com.welberex.zhunong.adapter.my;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.AboutUsItem;

public class AboutUsCertificateAdapter extends BaseQuickAdapter<AboutUsItem, BaseViewHolder> {

    public AboutUsCertificateAdapter() {
        super(R.layout.item_about_us_certificate);
    }

    @Override
    protected void convert(BaseViewHolder helper, AboutUsItem item) {
        helper.setText(R.id.tv, item.getTitle());
        helper.setText(R.id.tv_content, item.getDesc());
    }
}
