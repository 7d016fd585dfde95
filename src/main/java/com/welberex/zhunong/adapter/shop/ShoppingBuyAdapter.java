/*
 * Binds cart goods into rows of a caller-chosen layout, loading only each item's picture into the
 * view with id iv.
 */
package com.welberex.zhunong.adapter.shop;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.shop.CartGoodsBean;

public class ShoppingBuyAdapter extends BaseQuickAdapter<CartGoodsBean, BaseViewHolder> {

    public ShoppingBuyAdapter( @LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartGoodsBean item) {
        ImageView iv = helper.getView(R.id.iv);
        // Glide takes the image view's context, so no separate context is stored in this adapter.
        Glide.with(iv.getContext()).load(item.getPicUrl()).into(iv);
    }
}
