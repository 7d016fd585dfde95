/*
 * Renders each order as a card showing shop name, status text, item count, a price line, a nested
 * list of the order's goods and, for some statuses, a button bar. Each card holder creates its own
 * nested adapter once, and every bind refills it. A tap on a nested good is forwarded as a tap on
 * the whole card. The shop name, both buttons and the nested list are reported to the owner as
 * child clicks.
 */
package com.welberex.zhunong.adapter.my.order;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.order.OrderBean;

/**
 * Describe:订单
 */
public class OrderAdapter extends BaseQuickAdapter<OrderBean, OrderAdapter.CustomVH> {

    public OrderAdapter() {
        super(R.layout.adapter_order);
    }


    @Override
    protected void convert(CustomVH helper, OrderBean item) {

        AppCompatTextView tv_price_yuanbao = helper.getView(R.id.tv_price_yuanbao);
        helper.setText(R.id.text_shop, item.getShopName());
        // A partial refund puts a fixed label and two spaces in front of the status text.
        if (item.isPartRefund()) {
            helper.setText(R.id.text_status, "部分退款  " + item.getStatusText());
        } else {
            helper.setText(R.id.text_status, item.getStatusText());
        }

        //拼装一下
        helper.setText(R.id.text_num, mContext.getString(R.string.order_num, item.getItem().size()));

        // Pay code "13" shows the txs price in its own view and hides the money line. Any other
        // code shows the currency string plus the real price and hides the txs view. Both branches
        // set both views because the holder may come from the other kind of order.
        if (item.getPay().equals("13")) {
            tv_price_yuanbao.setText(item.getTxs_price());
            helper.setGone(R.id.text_money, false);
            tv_price_yuanbao.setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.text_money, mContext.getString(R.string.money) + item.getRealPrice());
            helper.setGone(R.id.text_money, true);
            tv_price_yuanbao.setVisibility(View.GONE);
        }

        // The pay code reaches the nested adapter before its data is replaced, so it is already
        // set when the goods rows rebind.
        helper.adapter.setStatus(item.getPay());
        helper.adapter.replaceData(item.getItem());

        //底部
        switch (item.getStatus()) {
            case 3:
                helper.setText(R.id.btn_red, mContext.getString(R.string.order_btn2));
                helper.setGone(R.id.layout_btn, true);
                break;
            case 4:
                helper.setText(R.id.btn_red, mContext.getString(R.string.order_btn3));
                helper.setGone(R.id.layout_btn, true);
                break;
            default:
                helper.setGone(R.id.layout_btn, false);
                break;
        }
        // The owner receives the outer card's current position, so a tap on a nested good looks
        // exactly like a tap on the card.
        helper.adapter.setOnItemClickListener((adapter, view, position) -> {
            getOnItemClickListener().onItemClick(OrderAdapter.this, helper.itemView, helper.getLayoutPosition());
        });

        helper.addOnClickListener(R.id.text_shop, R.id.btn_red, R.id.btn_gray, R.id.recyclerView);

    }

    class CustomVH extends BaseViewHolder {
        RecyclerView recyclerView;
        OrderOtherGoodsAdapter adapter;

        public CustomVH(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(layoutManager);

            adapter = new OrderOtherGoodsAdapter();
            recyclerView.setAdapter(adapter);
        }
    }

}
