/*
 * Binds each audience entry to a row that shows an avatar, a name, an anchor tag, a level label
 * and two action buttons, and turns taps on the mute and kick-out buttons into listener callbacks.
 * convert registers both buttons as child-click targets, so taps on them reach onItemChildClick,
 * which the constructor wires up. onItemChildClick looks up the entry by position and passes its
 * id, an action code and its name to the listener set through setOnAudienceOptionsListener. If no
 * listener is set, the taps do nothing.
 */
package com.welberex.zhunong.adapter.streamer;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.streamer.Audience;
import com.welberex.zhunong.utils.SetLabelUtils;

public class LiveAudienceAdapter extends BaseQuickAdapter<Audience, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    private OnAudienceOptionsListener mListener;

    public LiveAudienceAdapter() {
        super(R.layout.item_stream_audience);
        setOnItemChildClickListener(this);
    }


    @Override
    protected void convert(BaseViewHolder helper, Audience item) {
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(mContext)
                .load(item.getImage())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(iv);
        helper.setText(R.id.tv_name, item.getName());
        // The mute button is drawn at half opacity when the shut-up value is "2" and at full
        // opacity for any other value.
        helper.setAlpha(R.id.tv_shut_up, "2".equals(item.getShutUp()) ? 0.5f : 1f);
        helper.addOnClickListener(R.id.tv_shut_up, R.id.tv_kick_out);
        // In this library setGone(id, true) makes the view visible, so the anchor tag appears only
        // when anchor equals "1".
        if (TextUtils.equals("1",item.getAnchor())){
            helper.setGone(R.id.iv_tag,true);
        }else{
            helper.setGone(R.id.iv_tag,false);
        }
        ImageView labelIv = helper.getView(R.id.label_iv);
        SetLabelUtils.setTag(item.getLevel(), labelIv);

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Audience item = mData.get(position);
        if (view.getId() == R.id.tv_shut_up) {
            // A mute tap is forwarded only when shut-up is "1". Any other value, including the
            // dimmed "2", makes the tap a no-op.
            if (mListener == null || !"1".equals(item.getShutUp())) {
                return;
            }
            mListener.onAudienceOptionsClick(item.getId(), "5", item.getName(), position, false);
        } else if (view.getId() == R.id.tv_kick_out) {
            if (mListener == null) {
                return;
            }
            // Kick-out sends code "6" with isKickOut true and, unlike mute, does not check the
            // entry's state.
            mListener.onAudienceOptionsClick(item.getId(), "6", item.getName(), position, true);
        }
    }

    public void setOnAudienceOptionsListener(OnAudienceOptionsListener listener) {
        this.mListener = listener;
    }

    public interface OnAudienceOptionsListener {

        void onAudienceOptionsClick(String userId, String type, String name, int position, boolean isKickOut);
    }
}
