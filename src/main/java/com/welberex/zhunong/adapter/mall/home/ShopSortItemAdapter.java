/*
 * Binds shop entries into the same adapter_mall_sort_item layout used by the category item grid.
 * Each entry shows the shop's head image, loaded through Glide with a default placeholder and
 * error image, and the shop name beneath it.
 */
package com.welberex.zhunong.adapter.mall.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.mall.MallHomeBean;

public class ShopSortItemAdapter extends BaseQuickAdapter<MallHomeBean.ShopBean.DataBean, BaseViewHolder> {

    private int selectPosition = 1;

    public ShopSortItemAdapter() {
        super(R.layout.adapter_mall_sort_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallHomeBean.ShopBean.DataBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_shop_item);
        Glide.with(mContext)
                .load(item.getShopHeadimage())
                .centerCrop()
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(imageView);
        helper.setText(R.id.tv_bottom, item.getShopName());
    }

}
