/*
 * Binds each new-fan message into the shared message row, taking its name and picture from the
 * fan's info card instead of the message. MsgItemBinder fills the dot, the texts and the picture,
 * and the go link is hidden. The delete link reports the message id. A row tap hands the whole
 * card, a certified flag and the read state to an optional listener.
 */
package com.welberex.zhunong.adapter.my.message;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.message.FansNewBean;

import java.util.List;

/**
 * New fans: head image and name of the fan, content and time, an unread dot and a delete link.
 * A tap hands the fan card to the screen.
 */
public class FansNewAdapter extends BaseQuickAdapter<FansNewBean.DataBean, BaseViewHolder> {

    private OnDeleteFansListener mDeleteListener;
    private OnItemsClickListener mItemsListener;

    public FansNewAdapter(List<FansNewBean.DataBean> data) {
        super(R.layout.item_msg_common, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansNewBean.DataBean item) {
        // The info card may be null, and the name and image fall back so binding still works.
        FansNewBean.DataBean.InfoCardBean infoCard = item.getInfo_card();
        // With no card the title shows empty text rather than a stale name.
        String name = infoCard == null ? "" : infoCard.getName();
        // A null image makes bindImage hide the picture view.
        String image = infoCard == null ? null : infoCard.getImage();
        // This bean's have_read flag drives the dot; only the value "1" shows it.
        MsgItemBinder.bindCommon(helper, item.getHave_read(), name, item.getContent(), item.getTime());
        MsgItemBinder.bindImage(helper, image);
        helper.setGone(R.id.tv_msg_go, false);
        helper.getView(R.id.tv_msg_delete).setOnClickListener(v -> {
            if (mDeleteListener != null) mDeleteListener.onDeleteFansClick(item.getMsg_id());
        });
        helper.itemView.setOnClickListener(v -> {
            // TextUtils.equals is null-safe, so a have_certify of "1" gives true and anything
            // else, null included, gives false. The card passed on may itself be null.
            if (mItemsListener != null)
                mItemsListener.onItemsClick(infoCard, TextUtils.equals("1", item.getHave_certify()), item.getHave_read(), item.getMsg_id());
        });
    }

    public void setOnDeleteMsgListener(OnDeleteFansListener listener) {
        mDeleteListener = listener;
    }

    public void setOnItemsListener(OnItemsClickListener listener) {
        mItemsListener = listener;
    }

    public interface OnDeleteFansListener {
        void onDeleteFansClick(String id);
    }

    public interface OnItemsClickListener {
        void onItemsClick(FansNewBean.DataBean.InfoCardBean infoCard, boolean haveCertify, String have_read, String msg_id);
    }
}
