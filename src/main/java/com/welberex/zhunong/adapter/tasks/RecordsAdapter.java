/*
 * Lists a team member's payment records, one row per installment, with its label, description,
 * payment time and goods count.
 */
package com.welberex.zhunong.adapter.tasks;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.tasks.IndexMyTeamsBeans;

import java.util.List;

public class RecordsAdapter extends BaseQuickAdapter<IndexMyTeamsBeans.DataBean.TeamsBean.PayInfoBean, BaseViewHolder> {
    public RecordsAdapter(List<IndexMyTeamsBeans.DataBean.TeamsBean.PayInfoBean> data) {
        super(R.layout.item_record_information, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexMyTeamsBeans.DataBean.TeamsBean.PayInfoBean item) {
        // For num 3 and month 6 the label reads "[3/6期]".
        helper.setText(R.id.record_date_tv, "[" + item.getNum() + "/" + item.getMonth() + "期]");
        helper.setText(R.id.record_name_tv, item.getText());
        helper.setText(R.id.time_tv, item.getPay_time());
        helper.setText(R.id.goods_num_tv, item.getGoods_num());

    }
}
