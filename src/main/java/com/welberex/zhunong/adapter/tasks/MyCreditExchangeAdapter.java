/*
 * Shows exchange options in which one row at a time is highlighted by its layout position. The
 * selected position and the icon type are both adapter state. Each setter triggers a full redraw
 * so every row re-evaluates both values.
 */
package com.welberex.zhunong.adapter.tasks;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.tasks.MyCreditExchangeBean;

public class MyCreditExchangeAdapter extends BaseQuickAdapter<MyCreditExchangeBean.DataBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row starts highlighted.
     */
    private int selectedPosition=0;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * "2" gives every row the sun icon; any other value gives every row the other icon.
     */
    private String type = "2";

    public MyCreditExchangeAdapter() {
        super(R.layout.item_mycredit_exchange);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCreditExchangeBean.DataBean item) {
        helper.setText(R.id.tv_diamond, item.getStarfish());
        helper.setText(R.id.tv_money, item.getNum());
        // The comparison uses the layout position, so the highlight follows whichever item
        // currently sits at the stored index.
        if (selectedPosition==helper.getLayoutPosition()){
            helper.setBackgroundRes(R.id.ll_root, R.drawable.item_recharge_select);
        }else {
            helper.setBackgroundRes(R.id.ll_root, R.drawable.transparent_bg);
        }
        if (TextUtils.equals("2", type)) {
            helper.setBackgroundRes(R.id.diamond_image, R.drawable.exchange_icon_sun);
        } else {
            helper.setBackgroundRes(R.id.diamond_image, R.drawable.exchange_icon_quan);
        }
    }

    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }
}
