/*
 * Binds each live-stream entry to one row, showing its title, its watcher count and an avatar
 * loaded with Glide, and hides the divider under the final row.
 */
package com.welberex.zhunong.adapter.mall;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.mall.LiveBean;

import java.util.List;

public class GoodsLivingAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {

    public GoodsLivingAdapter(List<LiveBean> data) {
        super(R.layout.adapter_gooods_living_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {
        helper.setText(R.id.tv_title, item.getLiveName());
        helper.setText(R.id.tv_watch_number, String.format("%s人观看", item.getShowSeeNum()));
        ImageView ivHead = helper.getView(R.id.iv_head);
        // An empty head image falls back to the live cover, and Glide shows the same placeholder
        // while loading and on error.
        String url = StringUtils.isEmpty(item.getHeadImage()) ?
                item.getLiveCover() : item.getHeadImage();
        Glide.with(mContext).load(url).centerCrop()
                .placeholder(R.drawable.default_img51).error(R.drawable.default_img51).into(ivHead);
        // Only the final row hides its divider. The else branch shows it again because a recycled
        // holder may still carry the hidden state.
        if (helper.getLayoutPosition() == this.mData.size() - 1) {
            helper.setVisible(R.id.line, false);
        } else {
            helper.setVisible(R.id.line, true);
        }
    }
}
