/*
 * Shows a small bottom-start card for a product being explained in a live room, with its image,
 * name and price, and closes it on its own after five seconds. The Builder fixes the size, offset,
 * gravity and animation and carries the Goods2 item. newInstance stores the builder in the
 * fragment arguments, and convertView reads the goods back through mBuilder to fill the views and
 * start the timer. Tapping the card passes the product's id, sort and detail URL to the host that
 * implements OnExplainGoodsClickListener, then dismisses. onDismiss cancels any pending
 * auto-close.
 */
package com.welberex.zhunong.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.streamer.Goods2;
import com.welberex.zhunong.view.ETextView;

/**
 * 直播间 商品讲解-商品详情
 */
public class LiveDetailExplainDetailDialog extends BaseDialog {

    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_name)
    ETextView mTvName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that
     * constructs the dialog. The same handler both schedules and cancels dismissRunnable.
     */
    private Handler mHandler = new Handler();
    /**
     * The timed close uses dismissAllowingStateLoss because it may fire after the host has saved
     * its state, where a plain dismiss would throw.
     */
    private Runnable dismissRunnable = this::dismissAllowingStateLoss;

    /**
     * Milliseconds before the card closes on its own.
     */
    private static final int DELAY_DISMISS = 5000;

    /**
     * 自定义Builder类
     */
    public static class Builder extends BaseDialog.Builder<Builder> {

        /**
         * Stays null unless setGoods is called. convertView and onGoodsClick dereference it
         * without a check, so setGoods must run before build.
         */
        Goods2 goods;

        public Builder() {
            // A dim amount of zero leaves the content behind the card undimmed.
            setLayoutRes(R.layout.dialog_live_detail_explain_goods_detail)
                    .setWidthDimen(R.dimen.dp_232)
                    .setHeightDimen(R.dimen.dp_132)
                    .setOffsetYDimen(R.dimen.dp_40)
                    .setGravity(Gravity.START | Gravity.BOTTOM)
                    .setAnimStyle(R.style.DialogRightBottomScaleAnim)
                    .setDimAmount(0f);
        }

        public Builder setGoods(Goods2 goods) {
            this.goods = goods;
            return this;
        }

        public Builder setOnExplainGoodsClickListener(OnExplainGoodsClickListener listener) {
            return this;
        }

        @Override
        public LiveDetailExplainDetailDialog build() {
            return newInstance(this);
        }
    }

    /**
     * 必须创建一个static类型的newInstance返回一个弹窗实例，用于保存创建实例时的参数
     *
     * @param builder 参数构造器
     * @return 弹窗实例
     */
    private static LiveDetailExplainDetailDialog newInstance(Builder builder) {
        LiveDetailExplainDetailDialog dialog = new LiveDetailExplainDetailDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View view) {
        super.convertView(view);

        ButterKnife.bind(this, view);

        // Returning early when there is no context skips filling the views and also skips posting
        // the auto-close.
        Context context = getContext();
        if (context == null) {
            return;
        }

        Goods2 goods = ((Builder) mBuilder).goods;
        Glide.with(context)
                .load(goods.getImage())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(mIv);
        mTvName.setCustomText(goods.getName());

        // Example: price 12.5 gives ¥12.5. The ¥ at index 0 is drawn at 76% size, and so is the
        // fraction 5 after the dot at index 3. Without a dot, only the ¥ shrinks.
        SpannableString spannableString = new SpannableString("¥" + goods.getPrice());
        spannableString.setSpan(new RelativeSizeSpan(0.76f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        int dotIndex = spannableString.toString().indexOf(".");
        if (dotIndex != -1) {
            spannableString.setSpan(new RelativeSizeSpan(0.76f), dotIndex + 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        mTvPrice.setText(spannableString);

        // Posted only after the views are filled. onDismiss removes it, so a card already closed
        // by a tap is not dismissed again later.
        mHandler.postDelayed(dismissRunnable, DELAY_DISMISS);
    }

    @OnClick({R.id.rl_goods})
    void onGoodsClick() {
        Goods2 goods = ((Builder) mBuilder).goods;
        // The activity is checked first, and the parent fragment only when the activity does not
        // implement the listener. If neither does, the tap just closes the card.
        if (getActivity() != null && getActivity() instanceof OnExplainGoodsClickListener) {
            ((OnExplainGoodsClickListener) getActivity()).onExplainGoodsClick(goods.getIntId(),goods.getSort(),goods.getDetailUrl());
        } else if (getParentFragment() != null && getParentFragment() instanceof OnExplainGoodsClickListener) {
            ((OnExplainGoodsClickListener) getParentFragment()).onExplainGoodsClick(goods.getIntId(),goods.getSort(),goods.getDetailUrl());
        }
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Without this, the handler would keep the runnable, and with it the dialog, until the
        // delay runs out.
        mHandler.removeCallbacks(dismissRunnable);
    }

    public interface OnExplainGoodsClickListener {
        void onExplainGoodsClick(int goodsId,String sort,String url);
    }
}
