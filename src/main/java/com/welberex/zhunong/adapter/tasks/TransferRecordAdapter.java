/*
 * Binds earnings rows: an image loaded from the fixed host, a count used as the title, an issue
 * time and a credit increase shown with a plus sign.
 */
package com.welberex.zhunong.adapter.tasks;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.tasks.EarningsBean;

import java.util.List;

public class TransferRecordAdapter extends BaseQuickAdapter<EarningsBean.DataBean.ListBean, BaseViewHolder> {
    public TransferRecordAdapter(List<EarningsBean.DataBean.ListBean> data) {
        super(R.layout.item_transfer_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EarningsBean.DataBean.ListBean item) {
        Glide.with(mContext)
                .load("https://api.shop.example"+item.getImg())
                .placeholder(R.drawable.default_img80)
                .error(R.drawable.default_img80)
                .into((ImageView) helper.getView(R.id.pic));
        // Appending "" turns the value into a String, so the CharSequence overload of setText is
        // used rather than the one taking a string resource id.
        helper.setText(R.id.title,item.getStatistic_dec_num()+"");
        helper.setText(R.id.time,item.getIssue_time()+"");
        // The credit always gets a leading plus, so 20 shows as "+20".
        helper.setText(R.id.price,"+"+item.getStatistic_inc_credit());
    }
}
