/*
 * Binds each BrokerageDetail into an order row with the buyer's avatar, order time, quantity,
 * estimated points and a settlement-status line, and lists the order's goods in a nested
 * RecyclerView. Each ViewVH owns its nested list and child BrokerageDetailItemAdapter, both built
 * once when the holder is created. convert only swaps the child's data, so the nested list travels
 * with the holder as rows are recycled.
 */
package com.welberex.zhunong.adapter.my;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.BrokerageDetail;

public class BrokerageDetailAdapter extends BaseQuickAdapter<BrokerageDetail, BrokerageDetailAdapter.ViewVH> {

    public BrokerageDetailAdapter() {
        super(R.layout.item_brokerage_detail);
    }

    @Override
    protected void convert(ViewVH helper, BrokerageDetail item) {
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(iv.getContext())
                .load(item.getHeadImage())
                .placeholder(R.drawable.default_img80)
                .centerCrop()
                .into(iv);
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_content, "下单时间："+item.getPayTime());
        helper.setText(R.id.tv_buy_number, "购买数量："+item.getAllItemNum());
        helper.setText(R.id.tv_money, "预估积分："+item.getAllLiveCommission());
        helper.setText(R.id.tv_reason, item.getToAccountMsg());
        // Status 0 is waiting (orange) and 1 is done (green); any other value, negative ones
        // included, gets the fail icon in red.
        if (item.getToAccountStatus()==0){
            helper.setImageResource(R.id.iv_reason,R.drawable.reason_icon_wait);
            helper.setTextColor(R.id.tv_reason,0xffffac00);
        }else if(item.getToAccountStatus()==1){
            helper.setImageResource(R.id.iv_reason,R.drawable.reason_icon_ok);
            helper.setTextColor(R.id.tv_reason,0xff51c647);
        }else {
            helper.setImageResource(R.id.iv_reason,R.drawable.reason_icon_fail);
            helper.setTextColor(R.id.tv_reason,0xffff4556);
        }
        // replaceData swaps in this order's goods, so a recycled holder does not show the previous
        // order's items.
        helper.mAdapter.replaceData(item.getItems());
        // Taps on ll_reason are reported through the adapter's item-child click listener rather
        // than as a row click.
        helper.addOnClickListener(R.id.ll_reason);
    }

    static class ViewVH extends BaseViewHolder{
        RecyclerView rv;
        BrokerageDetailItemAdapter mAdapter;

        public ViewVH(View view) {
            super(view);
            rv = view.findViewById(R.id.rv);
            mAdapter = new BrokerageDetailItemAdapter();
            rv.setLayoutManager(new LinearLayoutManager(view.getContext()));
            rv.setAdapter(mAdapter);
        }
    }
}
