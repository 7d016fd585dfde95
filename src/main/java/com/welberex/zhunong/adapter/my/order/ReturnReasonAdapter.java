/*
 * Shows return reasons as a check list: each row has a title, a selected or normal icon taken from
 * the item's isChecked flag, and a divider that is hidden under the last row. The selection state
 * lives in the data beans, so changing a choice means updating isChecked and refreshing the
 * affected rows.
 */
package com.welberex.zhunong.adapter.my.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.order.ReturnMoneyBean;

public class ReturnReasonAdapter extends BaseQuickAdapter<ReturnMoneyBean.ReturnReasonBeanX.ReturnReasonBean, ReturnReasonAdapter.GoodsVH> {

    public ReturnReasonAdapter() {
        super(R.layout.adapter_reason_item);
    }

    @Override
    protected void convert(GoodsVH helper, ReturnMoneyBean.ReturnReasonBeanX.ReturnReasonBean item) {

        helper.textTitle.setText(item.getName());

        // Compares the layout position with the data size: with 4 reasons, the row at position 3
        // hides its divider and rows 0 to 2 show it.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.line.setVisibility(View.GONE);
        } else {
            helper.line.setVisibility(View.VISIBLE);
        }

        // Both icon states are set explicitly so a recycled row never keeps the previous item's
        // selection.
        if(item.isChecked()){
            helper.img_icon.setImageResource(R.drawable.choice_selected);
        }else{
            helper.img_icon.setImageResource(R.drawable.choice_normal);
        }
    }

    /**
     * Caches the title, divider and icon views so convert can reach them directly.
     */
    class GoodsVH extends BaseViewHolder {

        TextView textTitle;

        View line;
        ImageView img_icon;

        public GoodsVH(View view) {
            super(view);
            img_icon = view.findViewById(R.id.img_icon);
            line = view.findViewById(R.id.line);
            textTitle = view.findViewById(R.id.text_title);
        }
    }

}
