/*
 * Lists brokerage records grouped by end date. Title rows (type 0) show the date in the
 * TypefaceUtil font. Record rows (type 1) show an image, the end time and the commission, and pick
 * their divider by comparing their end date with the next row's.
 */
package com.welberex.zhunong.adapter.my;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.BrokerageItem;
import com.welberex.zhunong.utils.TypefaceUtil;

public class BrokerageRecordAdapter extends BaseMultiItemQuickAdapter<BrokerageItem, BaseViewHolder> {

    public BrokerageRecordAdapter() {
        super(null);
        addItemType(0, R.layout.item_brokerage_title);
        addItemType(1, R.layout.item_brokerage);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrokerageItem item) {
        if (item.isTop()) {
            helper.setTypeface(R.id.tv_date, TypefaceUtil.getTypeface());
            helper.setText(R.id.tv_date, item.getEndDate());
        } else {
            // pic_url is relative, so a fixed host is prefixed before loading.
            Glide.with(mContext).load("https://api.shop.example"+item.getPic_url()).placeholder(R.drawable.default_img165).error(R.drawable.default_img165).into((ImageView) helper.getView(R.id.iv));
            helper.setText(R.id.tv_date, item.getLiveEndTime());
            helper.setText(R.id.tv_money, item.getCommission());

            // The layout position doubles as the mData index. A next row with the same date gets
            // the short line, a different date gets line2, and the last row gets neither; e.g.
            // dates d1, d1, d2 give line, line2, nothing.
            if (helper.getLayoutPosition()<mData.size()-1){
                if (item.getEndDate().equals(mData.get(helper.getLayoutPosition()+1).getEndDate())){
                    helper.setVisible(R.id.line, true);
                    helper.setGone(R.id.line2, false);
                }else {
                    helper.setVisible(R.id.line, false);
                    helper.setGone(R.id.line2, true);
                }
            }else {
                helper.setVisible(R.id.line, false);
                helper.setGone(R.id.line2, false);
            }
        }
    }
}
