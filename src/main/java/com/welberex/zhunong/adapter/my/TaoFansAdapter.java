/*
 * Binds fan rows with an avatar, name, anchor tag, level label and follow button. Full binds and
 * payload updates both call `setFollow`, so a `notifyItemChanged` with any payload refreshes only
 * the follow button. Taps on `ll_follow` are sent to the adapter's item-child click listener, not
 * handled here.
 */
package com.welberex.zhunong.adapter.my;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.TaoFans;
import com.welberex.zhunong.utils.SetLabelUtils;
import com.welberex.zhunong.utils.Utils;

import java.util.List;

public class TaoFansAdapter extends BaseQuickAdapter<TaoFans, BaseViewHolder> {

    public TaoFansAdapter() {
        super(R.layout.item_tao_fans);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TaoFans item) {
        ImageView imageView = helper.getView(R.id.iv);
        Glide.with(mContext)
                .load(item.getHeaderImage())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(imageView);

        helper.setText(R.id.tv_name, item.getNickName());
        // 1-是
        if (TextUtils.equals("1", item.getAnchor())){
            // Only an anchor value of "1" shows the tag; otherwise `setVisible(false)` hides it
            // but keeps its space in the layout.
            helper.setVisible(R.id.iv_tag, true);
        }else {
            helper.setVisible(R.id.iv_tag, false);
        }
        //加载等级标签
        SetLabelUtils.setTag(item.getLevel(), (ImageView) helper.getView(R.id.label_iv));
        // `setFollow` sets the follow button's background, selected flag, icon, text and text
        // colour from `favoriteId`.
        setFollow(helper, item);

        // Registers the follow button as a child click target, so the listener set on this adapter
        // receives the row position.
        helper.addOnClickListener(R.id.ll_follow);

    }

    /**
     * favoriteId
     * 0、未关注 显示关注
     * 其他、已关注 显示已关注
     */
    private void setFollow(BaseViewHolder holder, TaoFans item) {
        LinearLayout linearLayout = holder.getView(R.id.ll_follow);
        // The same background is applied in both states; the selected flag set below is what tells
        // the two apart.
        linearLayout.setBackgroundResource(R.drawable.dialog_live_bottom_follow_follow_bg);
        // Only the exact string "0" counts as not followed; null or any other id shows the
        // followed state with the icon hidden.
        if ("0".equals(item.getFavoriteId())) {
            linearLayout.setSelected(false);
            holder.setGone(R.id.iv_follow,true);
            holder.setText(R.id.tv_follow, R.string.dialog_live_bottom_follow_follow);
            holder.setTextColor(R.id.tv_follow, Utils.getColor(R.color.dialog_live_bottom_follow_follow_text_color));
        } else {
            linearLayout.setSelected(true);
            holder.setGone(R.id.iv_follow,false);
            holder.setText(R.id.tv_follow, R.string.tao_fans_followed);
            holder.setTextColor(R.id.tv_follow, Utils.getColor(R.color.dialog_live_bottom_follow_followed_text_color));
        }
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, TaoFans item, List<Object> payloads) {
        // Payload contents are ignored: any payload re-runs only `setFollow`, leaving the avatar,
        // name and tags untouched.
        setFollow(helper, item);
    }

}
