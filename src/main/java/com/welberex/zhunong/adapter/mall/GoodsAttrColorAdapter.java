/*
 * Colour chips for a goods spec picker. One position is selected and highlighted, and stock
 * decides whether the text is greyed. The screen reads and sets the selection.
 */
package com.welberex.zhunong.adapter.mall;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.mall.MallGoodsBean;

import java.util.List;

/**
 * Chips for each colour (first spec level) of the goods. The selected chip is highlighted and a chip out of stock is greyed.
 */
public class GoodsAttrColorAdapter extends BaseQuickAdapter<MallGoodsBean.DetailsBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first colour is selected before any tap.
     */
    private int mSelectPosition = 0;

    public GoodsAttrColorAdapter(List<MallGoodsBean.DetailsBean> data) {
        super(R.layout.item_goods_attr, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallGoodsBean.DetailsBean item) {
        boolean selected = helper.getLayoutPosition() == mSelectPosition;
        helper.setText(R.id.tv_goods_attr, item.getName());
        // Stock wins over selection: a chip with total 0 gets grey text even when selected, though
        // its background still shows the selection.
        helper.setTextColor(R.id.tv_goods_attr, item.getTotalNum() <= 0 ? Color.parseColor("#BBBBBB")
                : (selected ? Color.parseColor("#FF4556") : Color.parseColor("#222222")));
        helper.setBackgroundColor(R.id.tv_goods_attr, selected ? Color.parseColor("#FFF0F1") : Color.parseColor("#F5F5F5"));
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
        // Redraws all chips so the old and new selections both update.
        notifyDataSetChanged();
    }
}
