/*
 * Binds agent rows from AgentBean data: avatar, nickname, a role badge and a support count. The
 * badge text and background come from the first matching role flag. Only the fallback role shows a
 * level row with the helper level. A tap on a row is handed to the OnAgentListener set through
 * setOnAgentListener.
 */
package com.welberex.zhunong.adapter.newadapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.newbean.AgentBean;

import java.util.List;

public class AgentAdapter extends BaseQuickAdapter<AgentBean.DataBeanX.ListBean.DataBean, BaseViewHolder> {

    public void setOnAgentListener(OnAgentListener onAgentListener) {
        this.onAgentListener = onAgentListener;
    }
    private OnAgentListener onAgentListener;

    public AgentAdapter(List<AgentBean.DataBeanX.ListBean.DataBean> data) {
        super(R.layout.item_agent, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentBean.DataBeanX.ListBean.DataBean item) {

        Glide.with(mContext).load(item.getHead_image())
                .centerCrop()
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into((ImageView) helper.getView(R.id.item_agent_heade_image));
        helper.setText(R.id.item_agent_nick_name_tv, item.getNick_name());

        // auth_role_1 is checked first, so an item with both role flags equal to "2" gets the
        // first badge. Both role branches hide level_ll and the fallback shows it again, which
        // resets recycled rows.
        if (TextUtils.equals("2", item.getAuth_role_1())) {
            helper.setGone(R.id.level_ll, false);
            helper.setBackgroundRes(R.id.item_agent_level_tv, R.drawable.draw_agent_level_g_y);
            helper.setText(R.id.item_agent_level_tv, "区代理");
        } else if (TextUtils.equals("2", item.getAuth_role_2())) {
            helper.setGone(R.id.level_ll, false);
            helper.setBackgroundRes(R.id.item_agent_level_tv, R.drawable.draw_agent_level_g_y);
            helper.setText(R.id.item_agent_level_tv, "社区长");
        } else {
            helper.setGone(R.id.level_ll, true);
            helper.setText(R.id.item_agent_level_tv, "小助手");
            helper.setText(R.id.task_level_tv, String.valueOf(item.getHelperLevel()));

            // isHelper only chooses the badge background; the badge text is the same either way.
            if (item.isHelper()) {
                helper.setBackgroundRes(R.id.item_agent_level_tv, R.drawable.draw_agent_level_g);
            } else {
                helper.setBackgroundRes(R.id.item_agent_level_tv, R.drawable.draw_agent_level);
            }
        }

        helper.setText(R.id.item_agent_num_tv, "助力数:" + item.getPeople_num());

        // The listener is set again on every bind, so a recycled view reports the item it now
        // shows. setOnAgentListener must be called before any row is tapped.
        helper.getView(R.id.item_agent).setOnClickListener(v -> {
            onAgentListener.onAgentClick(item);
        });
    }

    /**
     * The callback receives the bound bean of the tapped row.
     */
    public interface OnAgentListener {
        void onAgentClick(AgentBean.DataBeanX.ListBean.DataBean bean);
    }
    
}
