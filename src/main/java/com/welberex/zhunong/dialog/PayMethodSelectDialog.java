/*
 * Shows a bottom sheet where the user picks WeChat or Alipay to pay an order and then confirms. A
 * Builder collects the amount, order id, wallet balance and two visibility flags, and is stored
 * serialized in the fragment arguments under "key_builder". convertView later reads it back
 * through mBuilder to fill the views. The selected state of the two icons holds the current
 * choice: each option's click handler selects its own icon and clears the other. The pay click
 * reads that state and hands it, with the order id, to whichever host implements
 * OnPayClickListener.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.Utils;

import java.io.Serializable;

/**
 * @Description: 支付方式选择弹窗
 */
public class PayMethodSelectDialog extends BaseDialog {
    @BindView(R.id.tv_amount)
    TextView mTvAmount;

    @BindView(R.id.ll_tip)
    LinearLayout mLlTip;

    @BindView(R.id.iv_wechat_select)
    ImageView mIvWechatSelect;
    @BindView(R.id.iv_alipay_select)
    ImageView mIvAlipaySelect;

    @BindView(R.id.ll_alipay)
    LinearLayout mLlAlipay;
    @BindView(R.id.view_line_alipay)
    View mViewLineAliPay;
    @BindView(R.id.tv_wallet_money)
    TextView tvWalletMoney;

    /**
     * Serializable so the whole builder can travel in the argument Bundle, which means every field
     * added here must also be serializable. The empty-string defaults mean convertView sees null
     * only if a setter is passed one.
     */
    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {

        String amount = "";

        String orderId = "";

        String balance = "";

        boolean showTip = false;

        boolean showAlipay = false;

        /**
         * Places the dialog at the bottom with no dim behind it and the bottom slide animation;
         * the setters below only add order data on top of this.
         */
        public Builder() {
            setLayoutRes(R.layout.dialog_pay_method_select)
                    .setGravity(Gravity.BOTTOM)
                    .setDimAmount(0.0f)
                    .setAnimStyle(R.style.DialogBottomInOutAnim);
        }

        public Builder setOnPayClickListener(OnPayClickListener onPayClickListener) {

            return this;
        }

        //设置弹窗 金额
        public Builder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        //设置订单号
        public Builder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        //设置钱包余额 金额
        public Builder setBalance(String balance) {
            this.balance = balance;
            return this;
        }

        //设置是否展示提示
        public Builder setShowTip(boolean showTip) {
            this.showTip = showTip;
            return this;
        }

        //设置是否显示支付宝支付
        public Builder setShowAlipay(boolean showAlipay) {
            this.showAlipay = showAlipay;
            return this;
        }

        @Override
        public PayMethodSelectDialog build() {
            return PayMethodSelectDialog.newInstance(this);
        }
    }

    /**
     * The builder goes into the fragment arguments rather than a constructor so that it is
     * restored when the system recreates the fragment.
     */
    private static PayMethodSelectDialog newInstance(Builder builder) {
        PayMethodSelectDialog dialog = new PayMethodSelectDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void convertView(View contentView) {
        ButterKnife.bind(this, contentView);

        Builder builder = (Builder) mBuilder;

        // WeChat starts selected, so a pay click made without touching either option reports
        // isWechat as true.
        mIvWechatSelect.setSelected(true);//默认选中微信

        // An empty balance leaves tv_wallet_money with whatever text the layout gives it.
        if (!TextUtils.isEmpty(builder.balance)) {
            tvWalletMoney.setText(builder.balance);
        }

        String amount = Utils.getString(R.string.dialog_pay_method_select_amount_prefix, builder.amount);
        SpannableString ss1 = new SpannableString(amount);
        // Only the character range 0 to 1 of the formatted text is drawn at 68% size; for a text
        // such as ¥12.50 only the leading ¥ shrinks.
        ss1.setSpan(new RelativeSizeSpan(0.68f), 0, 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvAmount.setText(ss1);
        // INVISIBLE keeps the tip's space so the rows below do not shift, unlike the GONE used for
        // the Alipay row.
        mLlTip.setVisibility(builder.showTip ? View.VISIBLE : View.INVISIBLE);

        //是否隐藏支付宝支付
        mLlAlipay.setVisibility(builder.showAlipay ? View.VISIBLE : View.GONE);
        // The divider follows the same flag as the Alipay row, so hiding Alipay leaves no stray
        // line.
        mViewLineAliPay.setVisibility(builder.showAlipay ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.iv_close)
    void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.ll_wechat)
    void onWechatClick() {
        // Tapping the option that is already selected changes nothing.
        if (!mIvWechatSelect.isSelected()) {
            mIvWechatSelect.setSelected(true);
            mIvAlipaySelect.setSelected(false);
        }
    }

    @OnClick(R.id.ll_alipay)
    void onAlipayClick() {
        if (!mIvAlipaySelect.isSelected()) {
            mIvAlipaySelect.setSelected(true);
            mIvWechatSelect.setSelected(false);
        }
    }

    /**
     * 确认支付，防快速点击
     */
    @OnClick(R.id.tv_pay)
    void onPayClick() {
        // Returns before any listener lookup, so a quick second tap cannot report the order again.
        if (ButtonUtils.isFastDoubleClick()) {
            //快速点击
            return;
        }
        //回调给宿主 Activity 或父 Fragment
        OnPayClickListener listener = null;
        // The activity is checked first; the parent fragment is used only when the activity does
        // not implement the interface. With no listener the dialog stays open.
        if (getActivity() != null && getActivity() instanceof OnPayClickListener) {
            listener = (OnPayClickListener) getActivity();
        } else if (getParentFragment() != null && getParentFragment() instanceof OnPayClickListener) {
            listener = (OnPayClickListener) getParentFragment();
        }
        if (listener == null) {
            return;
        }
        Builder builder = (Builder) mBuilder;
        // The chosen method is read from the icons' selected state and sent with the order id:
        // true for WeChat, as every host reads it.
        listener.onPayClick(mIvWechatSelect.isSelected(), builder.orderId);
        // Dismisses only after the listener call returns.
        dismiss();
    }


    public interface OnPayClickListener {

        /**
         * 点击支付，回传订单号
         */
        void onPayClicks(String orderId);

        void onPayClick(boolean isWechat, String orderId);

    }
}
