/*
 * Binds cart goods into rows of a caller-chosen layout, loading only each item's picture into the
 * view with id iv, which that layout must contain.
 */
package com.welberex.zhunong.adapter.shop;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.shop.CartGoodsBean;

public class ShoppingAdapter extends BaseQuickAdapter<CartGoodsBean, BaseViewHolder> {
    private Context context;

    public ShoppingAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartGoodsBean item) {
        ImageView iv = helper.getView(R.id.iv);
        // Glide takes the image view's own context, tying each load to that view.
        Glide.with(iv.getContext()).load(item.getPicUrl()).into(iv);
    }
}
