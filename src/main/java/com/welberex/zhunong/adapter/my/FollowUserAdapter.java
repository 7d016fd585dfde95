/*
 * Binds each row of a fan or followed-user list. A row shows the avatar through Glide, the
 * nickname, a level badge image picked from the level value, a marker, and a follow button whose
 * look depends on two id strings. The follow button is registered as a child click, so the hosting
 * screen handles those taps. A refresh that carries a payload goes through convertPayloads and
 * redraws only that button, leaving the avatar and name as they were.
 */
package com.welberex.zhunong.adapter.my;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.TaoFans;
import com.welberex.zhunong.utils.SetLabelUtils;
import com.welberex.zhunong.utils.Utils;

import java.util.List;

public class FollowUserAdapter extends BaseQuickAdapter<TaoFans, BaseViewHolder> {

    public FollowUserAdapter() {
        super(R.layout.item_tao_fans);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaoFans item) {
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(mContext)
                .load(item.getHeaderImage())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(iv);

        helper.setText(R.id.tv_name, item.getNickName());
        TextView tvTag = helper.getView(R.id.tv_tag);
        ImageView labelIv = helper.getView(R.id.label_iv);
        SetLabelUtils.setTag(item.getLevel(), labelIv);

        // setGone with true makes iv_tag visible and with false removes it from the layout, so
        // only an anchor value of "1" shows the marker. Any other value, including null, hides it.
        if (TextUtils.equals("1",item.getAnchor())){
            helper.setGone(R.id.iv_tag,true);
        }else {
            helper.setGone(R.id.iv_tag,false);
        }

        setFollow(helper, item);
        helper.addOnClickListener(R.id.ll_follow);
    }

    /**
     * An id of "0" gives the unselected button with the follow text and iv_follow shown. Any other
     * id gives the selected button with iv_follow gone. That button shows the followed text when
     * favoriteId is "0" and the tao_fans_followed text otherwise. Both branches set selection,
     * icon, text and color, so a recycled row keeps nothing from its previous item.
     */
    private void setFollow(BaseViewHolder helper, TaoFans item) {
        LinearLayout llFollow = helper.getView(R.id.ll_follow);
        llFollow.setBackgroundResource(R.drawable.dialog_live_bottom_follow_follow_bg);
        if ("0".equals(item.getId())) {
            llFollow.setSelected(false);
            helper.setGone(R.id.iv_follow, true);
            helper.setText(R.id.tv_follow, R.string.dialog_live_bottom_follow_follow);
            helper.setTextColor(R.id.tv_follow, Utils.getColor(R.color.dialog_live_bottom_follow_follow_text_color));
        } else {
            llFollow.setSelected(true);
            helper.setGone(R.id.iv_follow, false);
            helper.setTextColor(R.id.tv_follow, Utils.getColor(R.color.dialog_live_bottom_follow_followed_text_color));
            if ("0".equals(item.getFavoriteId())) {
                helper.setText(R.id.tv_follow, R.string.dialog_live_bottom_follow_followed);
            } else {
                helper.setText(R.id.tv_follow, R.string.tao_fans_followed);
            }
        }

    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, TaoFans item, List<Object> payloads) {
        // 局部刷新时只更新关注状态
        setFollow(helper, item);
    }
}
