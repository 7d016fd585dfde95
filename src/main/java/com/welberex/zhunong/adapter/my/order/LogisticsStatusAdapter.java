/*
 * Lists the names from a list of return-reason entries, one text row each, with a divider under
 * every row except the last.
 */
package com.welberex.zhunong.adapter.my.order;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.order.ReturnMoneyBean;

public class LogisticsStatusAdapter extends BaseQuickAdapter<ReturnMoneyBean.ReturnReasonBeanX, LogisticsStatusAdapter.GoodsVH> {
    public LogisticsStatusAdapter() {
        super(R.layout.adapter_lo_item);
    }

    @Override
    protected void convert(GoodsVH helper, ReturnMoneyBean.ReturnReasonBeanX item) {
        helper.textTitle.setText(item.getName());
        // The divider is set in both branches because holders are reused. A holder that was last,
        // with its line hidden, must show the line again when it is bound at another position.
        if(helper.getLayoutPosition() == getData().size() - 1){
            helper.line.setVisibility(View.GONE);
        }else{
            helper.line.setVisibility(View.VISIBLE);
        }
    }
    class GoodsVH extends BaseViewHolder {
        TextView textTitle;
        View line;


        public GoodsVH(View itemView) {
            super(itemView);

            line = itemView.findViewById(R.id.line);
            textTitle = itemView.findViewById(R.id.text_title);
        }
    }

}
