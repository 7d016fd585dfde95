/*
 * Binds activity notices to the shared message row with a picture. It hides the go link, sends
 * delete taps with the notice id, and hands taps on the row to the screen with the notice type,
 * its links and the read flag.
 */
package com.welberex.zhunong.adapter.my.message;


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
        // Here the unread state comes from read_flag.
        MsgItemBinder.bindCommon(helper, item.getRead_flag(), item.getTitle(), item.getContent(), item.getTime());
        MsgItemBinder.bindImage(helper, item.getImage());
        helper.setGone(R.id.tv_msg_go, false);
        helper.getView(R.id.tv_msg_delete).setOnClickListener(v -> {
            // Deletes by msg_id, which is also the id passed on a tap.
            if (mDeleteListener != null) mDeleteListener.onDeleteActClick(item.getMsg_id());
        });
        helper.itemView.setOnClickListener(v -> {
            // The isRead argument is always false here. The read state travels as read_flag,
            // before the redirect URL.
            if (mItemsListener != null)
                mItemsListener.onItemsClick(item.getType(), item.getMsg_id(), item.getRead_flag(), item.getRedirect_url(),
                        false, item.getDetails_url(), item.getTitle(), item.getTime());
        });
    }

    /**
     * Sets the delete listener, though it is named like the interface.
     */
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
        /**
         * type is an int, unlike the other string fields.
         */
        void onItemsClick(int type, String msg_id, String read_flag, String redirect_url, boolean isRead, String detailsUrl, String title, String time);
    }
}
