package com.welberex.zhunong.adapter.hblive.newlive;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.hb.Follow;

/**
 * Lives of the anchors the user follows: cover, state (live, replay or notice), title and anchor.
 */
public class AttentionLiveAdapter extends BaseQuickAdapter<Follow, BaseViewHolder> {

    public AttentionLiveAdapter() {
        super(R.layout.item_live_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, Follow item) {
        Glide.with(mContext).load(item.getCover()).placeholder(R.drawable.default_img51)
                .into((ImageView) helper.getView(R.id.iv_live_cover));
        helper.setText(R.id.tv_live_state, liveState(item.getStatus(), item.getSeeNum()));
        helper.setText(R.id.tv_live_title, item.getTitle());
        helper.setText(R.id.tv_live_user, item.getNickName());
        helper.setGone(R.id.tv_live_distance, false);
    }

    /** "1" is live, "2" a replay and "3" a notice of a live to come. */
    static String liveState(String status, String seeNum) {
        if ("1".equals(status)) return "直播中 " + seeNum + "观看";
        if ("2".equals(status)) return "回放 " + seeNum + "观看";
        if ("3".equals(status)) return "预告";
        return "";
    }
}
