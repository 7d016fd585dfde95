package com.welberex.zhunong.adapter.my.message;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.message.MessageNewBean;

import java.util.List;

/**
 *@Description:最新消息适配器
 */
public class MessageNewAdapter extends BaseQuickAdapter<MessageNewBean.DataBean.AnchorsBean, BaseViewHolder> {

    //删除公告
    private OnDeleteMsgListener onDeleteMsgListener;

    //点击公告
    private OnClickMsgListener onClickMsgListener;

    private String type = "";
    private String memberId = "";

    public MessageNewAdapter(List<MessageNewBean.DataBean.AnchorsBean> data) {
        super(R.layout.item_msg_new, data);
    }

    public void setOnDeleteMsgListener(OnDeleteMsgListener onDeleteMsgListener) {
        this.onDeleteMsgListener = onDeleteMsgListener;
    }

    public void setOnClickMsgListener(OnClickMsgListener onClickMsgListener) {
        this.onClickMsgListener = onClickMsgListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageNewBean.DataBean.AnchorsBean item) {

        Glide.with(mContext).load(item.getAvatar())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into((ImageView) helper.getView(R.id.head_image));
        helper.setText(R.id.title_tv, item.getTitle());
        helper.setText(R.id.msg_tv, item.getMsg());
        helper.setText(R.id.time_tv, item.getTime());
        if (TextUtils.equals("system", item.getMsg_type())
                || TextUtils.equals("account", item.getMsg_type())
                || TextUtils.equals("comment", item.getMsg_type())) {
            helper.setGone(R.id.circle_bg_v, false);
            helper.setText(R.id.badge_view, item.getUnread_count());
            if (TextUtils.equals("0", item.getUnread_count())) {
                helper.setGone(R.id.badge_view, false);
            } else {
                helper.setGone(R.id.badge_view, true);
            }
        } else {
            helper.setGone(R.id.badge_view, false);
            if (TextUtils.equals("0", item.getUnread_count())) {
                helper.setGone(R.id.circle_bg_v, false);
            } else {
                helper.setGone(R.id.circle_bg_v, true);
            }
        }
        helper.getView(R.id.rl_invoice_container).setOnClickListener(v -> {
            if (TextUtils.equals("system", item.getMsg_type())) {
                type = "system";
                onClickMsgListener.onClickMsgClick("system", String.valueOf(item.getMember_id()), item.getTitle(),
                        item.getAvatar(), item.getLive_status(), String.valueOf(item.getLive_id()), item.getPlayback(),
                        item.getUnread_count(), String.valueOf(item.getMsg_id()));
            } else if (TextUtils.equals("activity", item.getMsg_type())) {
                type = "activity";
                onClickMsgListener.onClickMsgClick("activity", String.valueOf(item.getMember_id()), item.getTitle(),
                        item.getAvatar(), item.getLive_status(), String.valueOf(item.getLive_id()), item.getPlayback(),
                        item.getUnread_count(), String.valueOf(item.getMsg_id()));
            } else if (TextUtils.equals("account", item.getMsg_type())) {
                type = "account";
                onClickMsgListener.onClickMsgClick("account", String.valueOf(item.getMember_id()), item.getTitle(),
                        item.getAvatar(), item.getLive_status(), String.valueOf(item.getLive_id()), item.getPlayback(),
                        item.getUnread_count(), String.valueOf(item.getMsg_id()));
            } else if (TextUtils.equals("comment", item.getMsg_type())) {
                type = "comment";
                onClickMsgListener.onClickMsgClick("comment", String.valueOf(item.getMember_id()), item.getTitle(),
                        item.getAvatar(), item.getLive_status(), String.valueOf(item.getLive_id()), item.getPlayback(),
                        item.getUnread_count(), String.valueOf(item.getMsg_id()));
            } else {
                type = "anchor";
                onClickMsgListener.onClickMsgClick("anchor", String.valueOf(item.getMember_id()), item.getTitle(),
                        item.getAvatar(), item.getLive_status(), String.valueOf(item.getLive_id()), item.getPlayback(),
                        item.getUnread_count(), String.valueOf(item.getMsg_id()));
                helper.setGone(R.id.circle_bg_v, false);
                item.setUnread_count("0");
            }
        });

        helper.getView(R.id.tv_delete).setOnClickListener(v -> {
            if (TextUtils.equals("system", item.getMsg_type())) {
                type = "system";
                memberId = "";
            } else if (TextUtils.equals("activity", item.getMsg_type())) {
                type = "activity";
                memberId = "";
            } else if (TextUtils.equals("account", item.getMsg_type())) {
                type = "account";
                memberId = "";
            } else {
                type = "anchor";
                memberId = String.valueOf(item.getMember_id());
            }
            onDeleteMsgListener.onDeleteMsgClick(type, memberId);
        });
    }

    public interface OnDeleteMsgListener {
        void onDeleteMsgClick(String type, String memberId);
    }

    public interface OnClickMsgListener {
        void onClickMsgClick(String type, String memberId, String title, String avatar,
                             int live_status, String live_id, String videoUrl,
                             String unread_count, String id);
    }

}
