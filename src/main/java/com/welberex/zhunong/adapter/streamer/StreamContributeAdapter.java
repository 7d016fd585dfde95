/*
 * Shows a contribution ranking row with sort text, avatar, a crown for ranks 1 to 3, name, diamond
 * total, anchor tag and level label. There is no click handling. Each row is bound only from its
 * own Contribute entry.
 */
package com.welberex.zhunong.adapter.streamer;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.streamer.Contribute;
import com.welberex.zhunong.utils.SetLabelUtils;

public class StreamContributeAdapter extends BaseQuickAdapter<Contribute, BaseViewHolder> {

    public StreamContributeAdapter() {
        super(R.layout.item_stream_contribute);
    }

    @Override
    protected void convert(BaseViewHolder helper, Contribute item) {
        helper.setText(R.id.tv_sort, item.getSort());
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(mContext)
                .load(item.getImage())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(iv);
        ImageView ivCrown = helper.getView(R.id.iv_crown);
        String ranking = item.getRanking();
        // The ranking is compared as a string, and "1", "2" and "3" each pick their own crown
        // image.
        if ("1".equals(ranking)) {
            ivCrown.setImageResource(R.drawable.stream_crown_img1);
            ivCrown.setVisibility(View.VISIBLE);
        } else if ("2".equals(ranking)) {
            ivCrown.setImageResource(R.drawable.stream_crown_img2);
            ivCrown.setVisibility(View.VISIBLE);
        } else if ("3".equals(ranking)) {
            ivCrown.setImageResource(R.drawable.stream_crown_img3);
            ivCrown.setVisibility(View.VISIBLE);
        } else {
            // Any other ranking, including null, uses INVISIBLE rather than GONE, so the crown
            // keeps its space and names stay aligned across rows.
            ivCrown.setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_contribute, item.getDiamond());
        // In this library setGone(id, true) shows the view, so the anchor tag appears only when
        // is_anchor equals "1".
        if (TextUtils.equals("1",item.getIs_anchor())){
            helper.setGone(R.id.iv_tag,true);
        }else{
            helper.setGone(R.id.iv_tag,false);
        }
        ImageView labelIv = helper.getView(R.id.label_iv);
        SetLabelUtils.setTag(item.getLevel(), labelIv);

    }

}
