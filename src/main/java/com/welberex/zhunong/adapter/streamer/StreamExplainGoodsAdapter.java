/*
 * Lists goods in one of two modes: streamer mode (isStream true, the default) or viewer mode,
 * where playback also hides the request button. Both modes show the image, sort badge, tagged
 * name, price, struck-through original price and a commission view. Streamer mode also shows each
 * item's explain state and highlights the item being explained. Taps on the send button go to the
 * left listener. Taps on the explain button (streamer) or the whole row (viewer) go to the right
 * listener.
 */
package com.welberex.zhunong.adapter.streamer;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.streamer.Goods2;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.ETextView;
import com.welberex.zhunong.view.StreamCommissionView;

public class StreamExplainGoodsAdapter extends BaseQuickAdapter<Goods2, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * mIsStream picks the button labels and click targets. mPlayback affects only viewer mode.
     */
    private boolean mIsStream, mPlayback;
    private OnLeftClickListener mLeftListener;
    private OnRightClickListener mRightListener;

    public StreamExplainGoodsAdapter() {
        // The no-argument constructor gives streamer mode with playback off.
        this(true, false);
    }

    public StreamExplainGoodsAdapter(boolean isStream, boolean playback) {
        super(R.layout.item_dialog_stream_explain_goods);
        mIsStream = isStream;
        mPlayback = playback;
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods2 item) {
        // Binding is skipped once the hosting Activity is destroyed, because Glide refuses to
        // start a load for a destroyed activity.
        if (mContext instanceof Activity && ((Activity) mContext).isDestroyed()) {
            return;
        }
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(mContext)
                .load(item.getImage())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(iv);
        helper.setText(R.id.tv_badge, item.getSort());
        ETextView etv = helper.getView(R.id.tv_name);
        etv.setCustomText(Utils.getGoodsTagString(item.getName(), item.getTagList()));
        SpannableString priceSpan = new SpannableString("¥" + item.getPrice());
        // The currency sign and the last two characters are shrunk to 76%, so "¥12.50" draws "¥"
        // and "50" smaller than "12.". The second span needs the text to be at least two
        // characters long.
        priceSpan.setSpan(new RelativeSizeSpan(0.76f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        priceSpan.setSpan(new RelativeSizeSpan(0.76f), priceSpan.length() - 2, priceSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // shrink the last two characters
        helper.setText(R.id.tv_price, priceSpan);
        SpannableString originalPriceSpan = new SpannableString("¥" + item.getOriginalPrice());
        originalPriceSpan.setSpan(new StrikethroughSpan(), 0, originalPriceSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_original_price, originalPriceSpan);
        helper.setVisible(R.id.view_commission, mIsStream);
        StreamCommissionView cpv = helper.getView(R.id.view_commission);
        if (!TextUtils.isEmpty(item.getLiveProductCredit())) {
            cpv.setCommission(item.getLiveProductCredit());
        }

        // The commission view is shown only when the credit parses to a number above zero, so
        // "0.5" shows it and "0" or an empty value hides it. A non-numeric credit throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(item.getLiveProductCredit()) &&  Float.parseFloat(item.getLiveProductCredit())>0){
            helper.setGone(R.id.view_commission,true);
        }else{
            helper.setGone(R.id.view_commission,false);
        }

        helper.addOnClickListener(R.id.tv_send);
        // In streamer mode the explain button is the tap target. For viewers the whole container
        // is, so a tap anywhere on the row reaches the right listener.
        if (mIsStream) {
            helper.addOnClickListener(R.id.tv_explain);
        } else {
            helper.addOnClickListener(R.id.rl_container);
        }
        TextView explainTv = helper.getView(R.id.tv_explain);
        if (mIsStream) {
            helper.setText(R.id.tv_send, R.string.dialog_stream_explain_goods_send);
            String explainStatus = item.getExplainStatus();
            // Status "1" reads as explaining and highlights the row background. Status "2" reads
            // as explained and marks the button selected. Any other value shows the explain
            // prompt.
            explainTv.setSelected("2".equals(explainStatus));
            if ("1".equals(explainStatus)) {
                explainTv.setText(R.string.dialog_stream_explain_goods_explaining);
            } else if ("2".equals(explainStatus)) {
                explainTv.setText(R.string.dialog_stream_explain_goods_explained);
            } else {
                explainTv.setText(R.string.dialog_stream_explain_goods_explain);
            }
            if ("1".equals(explainStatus)) {
                helper.itemView.setBackgroundResource(R.color.dialog_stream_explain_goods_bg_select_color);
            } else {
                helper.itemView.setBackgroundResource(R.color.dialog_stream_explain_goods_bg_normal_color);
            }
        } else {
            // For viewers the send button becomes a request button and is hidden during playback.
            // The explain button reads as buy.
            helper.setText(R.id.tv_send, R.string.dialog_stream_explain_goods_request);
            helper.setVisible(R.id.tv_send, !mPlayback);
            explainTv.setText(R.string.dialog_stream_explain_goods_buy);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_send) {
            // The item is looked up only when a listener is present.
            if (mLeftListener != null) {
                Goods2 item = mData.get(position);
                mLeftListener.onLeftClick(item);
            }
        } else if (view.getId() == R.id.tv_explain || view.getId() == R.id.rl_container) {
            if (mRightListener != null) {
                Goods2 item = mData.get(position);
                // A streamer can only start explaining items whose status is "0". "1", "2" or any
                // other value, including null, ends the tap here, while viewer taps always pass.
                if (mIsStream && !"0".equals(item.getExplainStatus())) {
                    return;
                }
                mRightListener.onRightClick(item);
            }
        }
    }

    public void setOnLeftClickListener(OnLeftClickListener leftListener) {
        mLeftListener = leftListener;
    }

    public void setOnRightClickListener(OnRightClickListener rightListener) {
        mRightListener = rightListener;
    }

    public interface OnLeftClickListener {

        void onLeftClick(Goods2 goods);
    }

    public interface OnRightClickListener {

        void onRightClick(Goods2 goods);
    }
}
