/*
 * Binds blue-team members to the shared item_team layout: avatar, nickname, join time and a helper
 * count badge drawn in blue. The badge colour and background are fixed here, and its visibility
 * depends on whether the member is flagged as a helper.
 */
package com.welberex.zhunong.adapter.tasks;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.tasks.IndexMyTeamsBean;
import com.welberex.zhunong.utils.Utils;

import java.util.List;

public class TeamBlueAdapter extends BaseQuickAdapter<IndexMyTeamsBean.DataBean.TeamsBean.BlueBean.ListBeanX, BaseViewHolder> {
    public TeamBlueAdapter(List<IndexMyTeamsBean.DataBean.TeamsBean.BlueBean.ListBeanX> data) {
        super(R.layout.item_team, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, com.welberex.zhunong.bean.tasks.IndexMyTeamsBean.DataBean.TeamsBean.BlueBean.ListBeanX item) {

        Glide.with(mContext)
                .load(item.getHead_image())
                .placeholder(R.drawable.default_img51)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.item_team_heade_image));

        helper.setText(R.id.item_team_nick_name_tv, item.getNick_name());
        helper.setText(R.id.item_team_time_tv, item.getC_time());
        // Appends 助 to the count, so 3 becomes "3助".
        helper.setText(R.id.item_team_num_tv, item.getPeople_num() + "助");
        helper.setTextColor(R.id.item_team_num_tv, Utils.getColor(R.color.color_4669fb));
        helper.setBackgroundRes(R.id.item_team_num_tv, R.drawable.draw_blue_team);
        // setGone's flag is the visibility, so true shows the badge and false removes it from the
        // layout.
        if (item.isHelper()) {
            helper.setGone(R.id.item_team_num_tv,true);
        }else {
            helper.setGone(R.id.item_team_num_tv,false);
        }
    }
}
