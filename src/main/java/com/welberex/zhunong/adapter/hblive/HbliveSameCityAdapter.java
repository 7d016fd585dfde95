/*
 * Binds same-city lives to live cards, turning the status code into a state label and hiding the
 * distance when there is none.
 */
package com.welberex.zhunong.adapter.hblive;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.hb.CityLiveInfo;

/**
 * Lives in the user's city: cover, state, title, anchor and distance.
 */
public class HbliveSameCityAdapter extends BaseQuickAdapter<CityLiveInfo, BaseViewHolder> {

    public HbliveSameCityAdapter() {
        super(R.layout.item_live_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityLiveInfo item) {
        Glide.with(mContext).load(item.getCover()).placeholder(R.drawable.default_img51)
                .into((ImageView) helper.getView(R.id.iv_live_cover));
        String status = item.getStatus();
        // "1" gives live with a viewer count, "2" a replay with a count, and "3" a notice; any
        // other code leaves the label empty. For example, "1" with 35 gives "直播中 35观看".
        String state = "1".equals(status) ? "直播中 " + item.getSeeNum() + "观看"
                : "2".equals(status) ? "回放 " + item.getSeeNum() + "观看" : "3".equals(status) ? "预告" : "";
        helper.setText(R.id.tv_live_state, state);
        helper.setText(R.id.tv_live_title, item.getTitle());
        helper.setText(R.id.tv_live_user, item.getNickName());
        // setGone shows the view only when the distance is non-empty, so a null or empty value
        // hides it.
        helper.setGone(R.id.tv_live_distance, !TextUtils.isEmpty(item.getDistance()));
        helper.setText(R.id.tv_live_distance, item.getDistance());
    }
}
