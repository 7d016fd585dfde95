/*
 * Binds red-team members to the same item_team layout as the blue list, with red badge styling, a
 * phone number and a second time field. Taps on a row's agent view go to the OnItemsClickListener
 * set through setOnItemsListener, which must be registered before any tap.
 */
package com.welberex.zhunong.adapter.tasks;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.tasks.IndexMyTeamsBeans;
import com.welberex.zhunong.utils.Utils;

import java.util.List;

public class TeamRedAdapter extends BaseQuickAdapter<IndexMyTeamsBeans.DataBean.TeamsBean, BaseViewHolder> {
    public TeamRedAdapter(List<IndexMyTeamsBeans.DataBean.TeamsBean> data) {
        super(R.layout.item_team, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexMyTeamsBeans.DataBean.TeamsBean item) {

        Glide.with(mContext)
                .load(item.getHead_image())
                .placeholder(R.drawable.default_img51)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.item_team_heade_image));

        helper.setText(R.id.item_team_nick_name_tv, item.getNick_name());
        helper.setText(R.id.item_team_time_tv, item.getC_time());
        helper.setText(R.id.item_team_num_tv, item.getPeople_num() + "助");
        // The same c_time value fills both the team time view and item_time.
        helper.setText(R.id.item_time, item.getC_time());
        helper.setText(R.id.item_team_nick_phone_tv, item.getReal_phone());
        helper.setTextColor(R.id.item_team_num_tv, Utils.getColor(R.color.colorAccent));
        helper.setBackgroundRes(R.id.item_team_num_tv, R.drawable.draw_red_team);
        // Helper members show the count badge; all others have it removed from the layout.
        if (item.isIsHelper()) {
            helper.setGone(R.id.item_team_num_tv,true);
        }else {
            helper.setGone(R.id.item_team_num_tv,false);
        }

        // Re-attached on each bind, so the callback receives the item currently bound to this row.
        helper.getView(R.id.item_agent).setOnClickListener(view -> {
            onItemsClickListener.onItemsClick(item);
        });
    }

    public void setOnItemsListener(OnItemsClickListener onItemsClickListener) {
        this.onItemsClickListener = onItemsClickListener;
    }

    private OnItemsClickListener onItemsClickListener;


    public interface OnItemsClickListener {
        void onItemsClick(IndexMyTeamsBeans.DataBean.TeamsBean bean);
    }
}
