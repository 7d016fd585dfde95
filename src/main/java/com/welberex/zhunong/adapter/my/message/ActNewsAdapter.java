package com.welberex.zhunong.adapter.my.message;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.message.ActMsgBean;

import java.util.List;

/**
 * Activity notices: picture, title, content and time, an unread dot, and a delete link. A tap
 * hands the notice type and its target to the screen.
 */
public class ActNewsAdapter extends BaseQuickAdapter<ActMsgBean.DataBean, BaseViewHolder> {

    private OnDeleteActListener mDeleteListener;
    private OnItemsClickListener mItemsListener;

    public ActNewsAdapter(List<ActMsgBean.DataBean> data) {
        super(R.layout.item_msg_common, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActMsgBean.DataBean item) {
        bindCommon(helper, item.getRead_flag(), item.getTitle(), item.getContent(), item.getTime());
        bindImage(helper, item.getImage());
        helper.setGone(R.id.tv_msg_go, false);
        helper.getView(R.id.tv_msg_delete).setOnClickListener(v -> {
            if (mDeleteListener != null) mDeleteListener.onDeleteActClick(item.getMsg_id());
        });
        helper.itemView.setOnClickListener(v -> {
            if (mItemsListener != null)
                mItemsListener.onItemsClick(item.getType(), item.getMsg_id(), item.getRead_flag(), item.getRedirect_url(),
                        false, item.getDetails_url(), item.getTitle(), item.getTime());
        });
    }

    /** A read flag of "1" marks an unread message. */
    private static void bindCommon(BaseViewHolder helper, String readFlag, String title, String content, String time) {
        helper.setGone(R.id.v_msg_unread, TextUtils.equals("1", readFlag));
        helper.setText(R.id.tv_msg_title, title);
        helper.setText(R.id.tv_msg_content, content);
        helper.setText(R.id.tv_msg_time, time);
    }

    private void bindImage(BaseViewHolder helper, String image) {
        ImageView iv = helper.getView(R.id.iv_msg_image);
        helper.setGone(R.id.iv_msg_image, !TextUtils.isEmpty(image));
        if (!TextUtils.isEmpty(image)) Glide.with(mContext).load(image).into(iv);
    }

    public void OnDeleteActListener(OnDeleteActListener listener) {
        mDeleteListener = listener;
    }

    public void setOnItemsListener(OnItemsClickListener listener) {
        mItemsListener = listener;
    }

    public interface OnDeleteActListener {
        void onDeleteActClick(String id);
    }

    public interface OnItemsClickListener {
        void onItemsClick(int type, String msg_id, String read_flag, String redirect_url, boolean isRead, String detailsUrl, String title, String time);
    }
}
