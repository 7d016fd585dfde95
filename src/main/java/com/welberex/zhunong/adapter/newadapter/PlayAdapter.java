/*
 * Binds each RecommendLive item into an item_play row. The status string picks the label text, the
 * label background and whether the animated avatar plays. The header image is loaded twice:
 * circle-cropped into the AnimationImageView and centre-cropped into play_head. A row tap is
 * forwarded to the listener stored by setOnPlayListener, so that listener needs to be set before
 * rows can be tapped.
 */
package com.welberex.zhunong.adapter.newadapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.hb.RecommendLive;
import com.welberex.zhunong.view.AnimationImageView;

import java.util.List;

public class PlayAdapter extends BaseQuickAdapter<RecommendLive, BaseViewHolder> {

    private OnPlayListener onPlayListener;

    public void setOnPlayListener(OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    public PlayAdapter(List<RecommendLive> data) {
        super(R.layout.item_play,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendLive item) {
        AnimationImageView drawingV = helper.getView(R.id.AnimationImageView);
        Glide.with(mContext).load(item.getHeaderImage()).circleCrop().placeholder(R.drawable.zhibo_zhanwei).into(drawingV.getImageView());

        // TextUtils.equals accepts null, so a null status is simply not "1" or "2" and falls
        // through to the preview label. Only "1" lets the avatar animate.
        if(TextUtils.equals("1", item.getStatus())) {
            helper.setText(R.id.status_tv, "直播中");
            helper.setBackgroundRes(R.id.status_tv,R.color.hblive_tab_indicator_color);
            drawingV.setEnablePlay(true);
        } else if(TextUtils.equals("2", item.getStatus())) {
            helper.setText(R.id.status_tv, "回放");
            helper.setBackgroundRes(R.id.status_tv,R.color.color_FFCCCCCC);
            drawingV.setEnablePlay(false);
        }else {
            helper.setText(R.id.status_tv, "预告");
            helper.setBackgroundRes(R.id.status_tv,R.color.hblive_tab_indicator_color);
            drawingV.setEnablePlay(false);
        }

        helper.setText(R.id.play_tv,item.getNickName());
        Glide.with(mContext)
                .load(item.getHeaderImage())
                .centerCrop()
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into((ImageView) helper.getView(R.id.play_head));
        // The position is read with getAdapterPosition when the tap happens, not when the row is
        // bound, so it stays correct after items above it move; the raw status string is passed as
        // the type.
        helper.getView(R.id.item_play_rl).setOnClickListener(v -> onPlayListener.onPlayClick(helper.getAdapterPosition(),item.getStatus()));
    }

    public interface OnPlayListener{
        void onPlayClick(int position,String type);
    }


}
