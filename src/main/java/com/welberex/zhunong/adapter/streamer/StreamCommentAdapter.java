/*
 * Shows live comments. Type "1" entries are chat messages drawn in the normal colour with name,
 * content, tags and level. Every other entry is drawn in the other colour from the joined name and
 * content plus anchor, manage and level values. Only taps on chat rows are forwarded, with the
 * sender's user id.
 */
package com.welberex.zhunong.adapter.streamer;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.streamer.ImMessage;
import com.welberex.zhunong.utils.Utils;

public class StreamCommentAdapter extends BaseQuickAdapter<ImMessage, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    private OnCommentClickListener mListener;

    /**
     * Both colours are resolved once, when the adapter is constructed.
     */
    private int mNormalColor = Utils.getColor(R.color.stream_comment_text_color);
    private int mOthersColor = Utils.getColor(R.color.stream_comment_others_text_color);

    public StreamCommentAdapter() {
        super(R.layout.item_stream_comments);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImMessage item) {
        // type "1" is a chat message, everything else is shown in the other color
        if ("1".equals(item.getType())) {
            helper.setTextColor(R.id.tv, mNormalColor);
            helper.setText(R.id.tv, Utils.getChatTagStringLevel(item.getName(), item.getContent(),item.getTags(),item.getLevel_new()));
        } else {
            helper.setTextColor(R.id.tv, mOthersColor);
            // The name and content are joined into one string before the anchor, manage and level
            // values are applied to it.
            helper.setText(R.id.tv,Utils.getPersonTagStringLevel(item.getName()+item.getContent(),item.getAnchor(),item.getManage(),item.getLevel_new()));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ImMessage item = mData.get(position);
        // Taps on non-chat rows are ignored.
        if ("1".equals(item.getType())) {
            String userId = item.getUserId();
            if (mListener != null) {
                mListener.onCommentClick(userId);
            }
        }
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        mListener = listener;
    }

    public interface OnCommentClickListener {

        void onCommentClick(String userId);
    }
}
