/*
 * Shows service type options, each with a title, content text and an arrow, and dims the ones
 * whose isClick flag is not 1. Only opacity is changed here; whether a dimmed row reacts to taps
 * is decided outside this adapter.
 */
package com.welberex.zhunong.adapter.my.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.order.OrderServieceBean;

public class ServiceItemAdapter extends BaseQuickAdapter<OrderServieceBean.ServiceTypeBean, ServiceItemAdapter.GoodsVH> {

    public ServiceItemAdapter() {
        super(R.layout.adapter_serviceitem);
    }

    @Override
    protected void convert(GoodsVH helper, OrderServieceBean.ServiceTypeBean item) {

        // Only isClick 1 gets full opacity; any other value dims the row. View alpha 0.6 and image
        // alpha 153 match, since 0.6 × 255 = 153.
        if(item.getIsClick()==1){
            helper.textTitle.setAlpha(1f);
            helper.textContent.setAlpha(1f);
            helper.imgArrow.setImageAlpha(255);
        }else{
            helper.textTitle.setAlpha(0.6f);
            helper.textContent.setAlpha(0.6f);
            helper.imgArrow.setImageAlpha(153);
        }

        helper.textTitle.setText(item.getTitle());
        helper.textContent.setText(item.getContent());
    }

    class GoodsVH extends BaseViewHolder {

        TextView textTitle;
        TextView textContent;

        ImageView imgArrow;

        LinearLayout layout;

        /**
         * Looks up the row's views once so each bind reuses them instead of searching the layout
         * again.
         */
        public GoodsVH(View view) {
            super(view);
            imgArrow = view.findViewById(R.id.img_arrow);
            layout = view.findViewById(R.id.layout);
            textTitle = view.findViewById(R.id.text_title);
            textContent = view.findViewById(R.id.text_content);
        }
    }

}
