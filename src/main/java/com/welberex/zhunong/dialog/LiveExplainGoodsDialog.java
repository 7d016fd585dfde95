/*
 * Shows a centered product pop-up for a live room with the item's image, tagged name, discounted
 * price and struck-through original price. A visible countdown closes it after five seconds. The
 * Builder carries the Goods2 item and newInstance stores the builder in the fragment arguments.
 * convertView reads it back through mBuilder, fills the views and starts the countdown. Tapping
 * the product notifies the host activity or else the parent fragment and then closes, while
 * tapping close only closes. onDismiss stops the countdown however the dialog ends.
 */
package com.welberex.zhunong.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.streamer.Goods2;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.ETextView;

/**
 * 直播间 商品讲解
 */
public class LiveExplainGoodsDialog extends BaseDialog {

    @BindView(R.id.tv_countdown)
    TextView mTvCountdown;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_name)
    ETextView mTvName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_original_price)
    TextView mTvOriginalPrice;

    /**
     * Posts and removes countdownRunnable. The same handler instance must be used for both, or
     * removeCallbacks would miss the pending tick.
     */
    private Handler mHandler = new Handler();
    /**
     * Decremented once per tick; its starting value is the first number shown.
     */
    private int mCountdown = 5;//倒计时秒数
    /**
     * Trace from 5: convertView shows 5, then each second the runnable shows 4, 3, 2 and 1. On the
     * fifth tick the count reaches 0 and the dialog closes, about five seconds after it appeared.
     */
    private Runnable countdownRunnable = new Runnable() {

        @Override
        public void run() {
            mCountdown--;
            if (mCountdown > 0) {
                mTvCountdown.setText(Utils.getString(R.string.dialog_live_explain_goods_countdown, mCountdown));

                // Re-posts itself, so only one tick is pending at a time until the count reaches
                // zero or onDismiss removes it.
                mHandler.postDelayed(this, 1000);
            } else {
                dismiss();
            }
        }
    };

    /**
     * 自定义Builder类
     */
    public static class Builder extends BaseDialog.Builder<Builder> {

        /**
         * Must be set before build, because convertView and onGoodsClick read it without a null
         * check.
         */
        Goods2 goods;

        public Builder() {
            // Half dimming and a fixed width; gravity is left to the base builder.
            setLayoutRes(R.layout.dialog_live_explain_goods)
                    .setDimAmount(0.5f)
                    .setWidthDimen(R.dimen.dp_230);
        }

        public Builder setGoods(Goods2 goods) {
            this.goods = goods;
            return this;
        }

        public Builder setOnExplainGoodsClickListener(OnExplainGoodsClickListener listener) {
            return this;
        }

        @Override
        public LiveExplainGoodsDialog build() {
            return newInstance(this);
        }
    }

    /**
     * 必须创建一个static类型的newInstance返回一个弹窗实例，用于保存创建实例时的参数
     *
     * @param builder 参数构造器
     * @return 弹窗实例
     */
    private static LiveExplainGoodsDialog newInstance(Builder builder) {
        LiveExplainGoodsDialog dialog = new LiveExplainGoodsDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        super.convertView(view);

        ButterKnife.bind(this, view);

        Context context = getContext();
        if (context == null) {
            return;
        }

        Goods2 goods = ((Builder) mBuilder).goods;
        mTvName.setCustomText(Utils.getGoodsTagString(goods.getName(), goods.getTagList()));
        Glide.with(context)
                .load(goods.getImage())
                .placeholder(R.drawable.default_img165)
                .error(R.drawable.default_img165)
                .into(mIv);

        SpannableString spannableString = new SpannableString("¥" + goods.getPrice());
        spannableString.setSpan(new RelativeSizeSpan(0.76f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // No dot is searched for here; the last two characters are shrunk. Example: ¥12.50 has
        // length 6, so indices 4 to 6, the digits 50, are drawn at 76% size.
        spannableString.setSpan(new RelativeSizeSpan(0.76f), spannableString.toString().length() - 2, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvPrice.setText(spannableString);

        SpannableString spannableString2 = new SpannableString("¥" + goods.getOriginalPrice());
        // The whole string, ¥ included, is struck through.
        spannableString2.setSpan(new StrikethroughSpan(), 0, spannableString2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvOriginalPrice.setText(spannableString2);

        // Shows the starting count at once; the first tick comes one second later.
        mTvCountdown.setText(Utils.getString(R.string.dialog_live_explain_goods_countdown, mCountdown));
        mHandler.postDelayed(countdownRunnable, 1000);
    }

    @OnClick({R.id.rl_goods})
    void onGoodsClick() {
        Goods2 goods = ((Builder) mBuilder).goods;
        // Activity first, then parent fragment. At most one is notified, and the dialog closes
        // either way.
        if (getActivity() != null && getActivity() instanceof OnExplainGoodsClickListener) {
            ((OnExplainGoodsClickListener) getActivity()).onExplainGoodsClick(goods.getIntId(), goods.getSort(), goods.getDetailUrl());
        } else if (getParentFragment() != null && getParentFragment() instanceof OnExplainGoodsClickListener) {
            ((OnExplainGoodsClickListener) getParentFragment()).onExplainGoodsClick(goods.getIntId(), goods.getSort(), goods.getDetailUrl());
        }
        dismiss();
    }

    @OnClick({R.id.iv_close})
    void onCloseClick() {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops pending ticks so the runnable does not update or dismiss a dialog that is already
        // closed.
        mHandler.removeCallbacks(countdownRunnable);
    }

    public interface OnExplainGoodsClickListener {
        void onExplainGoodsClick(int goodsId, String sort, String url);
    }
}
