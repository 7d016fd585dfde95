/*
 * Size chips for the chosen colour, styled the same way as the colour chips. One selected position
 * is highlighted, and sizes with no stock get grey text.
 */
package com.welberex.zhunong.adapter.mall;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.mall.MallGoodsBean;

import java.util.List;

/**
 * Chips for each size (second spec level) of the chosen colour. The selected chip is highlighted and a chip out of stock is greyed.
 */
public class GoodsAttrSizeAdapter extends BaseQuickAdapter<MallGoodsBean.DetailsBean.AttrListBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the first size is selected until the screen sets another.
     */
    private int mSelectPosition = 0;

    public GoodsAttrSizeAdapter(List<MallGoodsBean.DetailsBean.AttrListBean> data) {
        super(R.layout.item_goods_attr, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallGoodsBean.DetailsBean.AttrListBean item) {
        boolean selected = helper.getLayoutPosition() == mSelectPosition;
        helper.setText(R.id.tv_goods_attr, item.getName());
        // A size with totalNum 0 or less is grey whatever the selection. Otherwise it is red when
        // selected and dark when not.
        helper.setTextColor(R.id.tv_goods_attr, item.getTotalNum() <= 0 ? Color.parseColor("#BBBBBB")
                : (selected ? Color.parseColor("#FF4556") : Color.parseColor("#222222")));
        helper.setBackgroundColor(R.id.tv_goods_attr, selected ? Color.parseColor("#FFF0F1") : Color.parseColor("#F5F5F5"));
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
        // A full redraw updates both the old and the new selected chip.
        notifyDataSetChanged();
    }
}
