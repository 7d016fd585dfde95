/*
 * Builds and runs a full-screen payment-method picker: the Builder collects a PaySwitchBean of
 * per-method on/off switches, prices and a recharge flag, and build() wraps it in a new dialog's
 * arguments. convertView casts mBuilder back to that Builder, shows only the enabled method rows,
 * preselects one method and writes its code into payType, and can start a countdown that
 * auto-submits code 100 when it runs out. Row clicks call the select handlers, which move the
 * selected check icon and set payType. The confirm button packs payType, and sometimes a flag and
 * phone number, into customData and calls onRightClick. Several fields are static, so every
 * instance and the static setters share them.
 */
package com.welberex.zhunong.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.pay.PaySwitchBean;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.TextDrawable;

import java.io.Serializable;

//支付方式选择
public class PayNewDialog extends BaseDialog {
    /**
     * Dismisses through a message rather than directly, so setDiss can ask for dismissal from any
     * thread; the no-argument Handler uses the looper of the thread that created the dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message code 0 is the only one handled; setDiss is the sender in this class.
            if (msg.what == 0) {
                dismiss();
            }
        }
    };
    /**
     * Static, so these views belong to whichever instance ran convertView last; the static setters
     * below reach them without an instance, which means they need convertView to have run first.
     */
    private static TextView tvBankCard;
    private static TextView tvConfirm;
    /**
     * Static gate for the confirm button, recomputed in each convertView: false only when every
     * method except bank card and union pay is switched off and one of those two is on.
     */
    private static boolean pay = true;
    /**
     * Mobile number sent as the third customData entry when bank card (payType 3) is confirmed;
     * filled from the first bank-list entry or by setBankName.
     */
    private static String phones = "";
    /**
     * Count of bound bank cards, written both in convertView and through setBankSize from
     * Builder.setPaySwitch.
     */
    private static int bankList;
    /**
     * Shown only when the txs method is off; convertView hides it when txs is on.
     */
    private TextView titlesMoneyTv;
    /**
     * Clicking this title calls onBankCardPaySelected, which is how bank-card payment (payType 3)
     * is chosen by tap.
     */
    private static TextDrawable tvTitlePay;

    /**
     * The only factory; it is private and reached through Builder.build(), which stores the whole
     * builder under "key_builder" so the dialog's arguments carry it.
     */
    private static PayNewDialog newInstance(Builder builder) {
        PayNewDialog dialog = new PayNewDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Codes used here: 0 WeChat, 1 Alipay, 2 VIP card, 3 bank card, 4 balance, 5 union pay, 6
     * cloud pay, 7 txs, 8 electronic wallet, 9 new WeChat, 10 new Alipay, and 100 for the
     * countdown running out.
     */
    private int payType;//支付类型 支付宝， 微信，余额
    private TextView tvMoney;
    private TextView tvJjmoney, tvWalletMoney, tvJjmoneys, tvCodeMoneys;
    /**
     * Only created when a numeric message is given with no preferential text; onDismiss cancels
     * it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Sets up the screen in this order: view lookup, the pay gate, recharge or countdown layout,
     * method row visibility, the default selection, then click listeners. Later steps overwrite
     * tvMoney and payType set by earlier ones, so keep this order when editing.
     */
    @Override
    protected void convertView(View root) {
        Builder builder = (Builder) mBuilder;
        // Reads the bank list with no null check, so the builder must carry a PaySwitchBean whose
        // data, bank and banklist are all non-null before the dialog is shown.
        bankList = builder.paySwitchBean.getData().getBank().getBanklist().size();
        tvMoney = root.findViewById(R.id.tv_money);
        TextView tvTime = root.findViewById(R.id.tv_time);
        ImageView ivWechatCheck = root.findViewById(R.id.iv_wechat_check);
        ImageView ivWechatChecks = root.findViewById(R.id.iv_wechat_checks);
        ImageView ivAlipayCheck = root.findViewById(R.id.iv_alipay_check);
        ImageView ivAlipayChecks = root.findViewById(R.id.iv_alipay_checks);
        ImageView ivVipCardCheck = root.findViewById(R.id.iv_vip_card_check);
        ImageView ivBankCardCheck = root.findViewById(R.id.iv_bank_card);
        ImageView ivJiuJiuCheck = root.findViewById(R.id.iv_jiujiu_check);
        ImageView ivJiuJiuChecks = root.findViewById(R.id.iv_jiujiu_checks);
        ImageView ivUnionPayCheck = root.findViewById(R.id.iv_unionpay_check);
        ImageView ivYunCheck = root.findViewById(R.id.iv_yun_check);
        ImageView ivCodeChecks = root.findViewById(R.id.iv_code_checks);
        ImageView txsIv = root.findViewById(R.id.txs_iv);
        ImageView ivWalletCheck = root.findViewById(R.id.iv_wallet_check);

        LinearLayout mLlWechat = root.findViewById(R.id.ll_wechat);
        LinearLayout mLlWechats = root.findViewById(R.id.ll_wechats);
        View wechatV = root.findViewById(R.id.wechat_v);
        View unionpayV = root.findViewById(R.id.unionpay_v);
        View yunV = root.findViewById(R.id.yun_v);
        LinearLayout mLlAlipay = root.findViewById(R.id.ll_alipay);
        LinearLayout mLlAlipays = root.findViewById(R.id.ll_alipays);
        View alipayV = root.findViewById(R.id.alipay_v);
        View alipaysV = root.findViewById(R.id.alipays_v);

        LinearLayout mLlBankCard = root.findViewById(R.id.ll_bank_card);
        LinearLayout mLlUnionPay = root.findViewById(R.id.ll_unionpay);
        LinearLayout mLlYun = root.findViewById(R.id.ll_yun);
        tvTitlePay = root.findViewById(R.id.tv_title_pay);
        tvBankCard = root.findViewById(R.id.tv_bank_card);
        tvConfirm = root.findViewById(R.id.tv_confirm);
        tvJjmoney = root.findViewById(R.id.tv_jiujiu_money);
        tvJjmoneys = root.findViewById(R.id.tv_jiujiu_moneys);

        tvWalletMoney = root.findViewById(R.id.tv_wallet_money);
        tvCodeMoneys = root.findViewById(R.id.tv_code_moneys);
        titlesMoneyTv = root.findViewById(R.id.titles_money_tv);

        // Starting amount is the builder title; the VIP, txs and balance steps below may replace
        // it. With VIP prices set, txs on and balance on, the text goes title, vipPrice, txsPrice,
        // then back to title.
        tvMoney.setText(mBuilder.title);
        RelativeLayout mLayoutJiuJiu = root.findViewById(R.id.layout_jiujiu);
        RelativeLayout mLayoutWallet = root.findViewById(R.id.layout_wallet);
        LinearLayout mLlJiuJiu = root.findViewById(R.id.jiujiu_ll);
        LinearLayout mCodeLl = root.findViewById(R.id.code_ll);

        // Example: only bank card and union pay enabled makes isPay true and bank status true, so
        // pay is false and confirm just shows the choose-a-method toast; with WeChat also on,
        // isPay is false and pay stays true.
        if (isPay(builder) && builder.paySwitchBean.getData().getBank().isStatus()) {
            pay = false;
        } else if (isPay(builder) && builder.paySwitchBean.getData().getUnion().isStatus()) {
            pay = false;
        } else {
            pay = true;
        }

        // Recharge mode hides the VIP-card row and countdown and shows the recharge tip; no timer
        // is started on this path.
        if (builder.isRecharge) {//充值
            root.findViewById(R.id.layout_vip_card).setVisibility(View.GONE);
            root.findViewById(R.id.ll_recharge_tip).setVisibility(View.VISIBLE);
            root.findViewById(R.id.ll_time).setVisibility(View.GONE);
            // The open-information line is shown exactly when preferential text is present, in
            // both modes.
            if (TextUtils.isEmpty(mBuilder.preferential)) {
                root.findViewById(R.id.tv_open_informations).setVisibility(View.GONE);
            } else {
                root.findViewById(R.id.tv_open_informations).setVisibility(View.VISIBLE);
            }
        } else {
            root.findViewById(R.id.ll_recharge_tip).setVisibility(View.GONE);
            // Both VIP strings must be non-empty to show the VIP row; it is then preselected as
            // payType 2 with vipPrice as the amount, though the default-selection chain further
            // down overrides this whenever any of its branches match.
            if (!TextUtils.isEmpty(builder.vipCardMoney) && !TextUtils.isEmpty(builder.vipPrice)) {
                root.findViewById(R.id.layout_vip_card).setVisibility(View.VISIBLE);
                TextView tvVipCardMoney = root.findViewById(R.id.tv_vip_card_money);
                tvVipCardMoney.setText(builder.vipCardMoney);
                tvMoney.setText(builder.vipPrice);
                payType = 2;
                ivVipCardCheck.setImageResource(R.drawable.coupon_selected);
                ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivBankCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            } else {
                root.findViewById(R.id.layout_vip_card).setVisibility(View.GONE);
            }

            // An empty message means no countdown; otherwise the message is read as whole seconds.
            if (TextUtils.isEmpty(mBuilder.message)) {
                root.findViewById(R.id.ll_time).setVisibility(View.GONE);
                if (TextUtils.isEmpty(mBuilder.preferential)) {
                    root.findViewById(R.id.tv_open_informations).setVisibility(View.GONE);
                } else {
                    root.findViewById(R.id.tv_open_informations).setVisibility(View.VISIBLE);
                }
            } else {
                // Integer.parseInt throws NumberFormatException for text that is not a whole
                // number, so message must hold only digits when set.
                int second = Integer.parseInt(mBuilder.message);
                // The countdown only runs without preferential text; with preferential text the
                // timer row is hidden and the parsed value goes unused.
                if (TextUtils.isEmpty(mBuilder.preferential)) {
                    root.findViewById(R.id.tv_open_informations).setVisibility(View.GONE);
                    root.findViewById(R.id.ll_time).setVisibility(View.VISIBLE);
                    // Counts down second*1000 milliseconds in one-second ticks; for message "90"
                    // that is 90000 ms.
                    countDownTimer = new CountDownTimer(second * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Adding 1 rounds the seconds up so the first tick shows the full
                            // time: 89500 ms gives 89 + 1 = 90, shown as "01:30" after getTimeStr
                            // pads both parts.
                            long value = millisUntilFinished / 1000 + 1;
                            tvTime.setText(String.format("%s:%s", getTimeStr(value / 60), getTimeStr(value % 60)));
                        }

                        @Override
                        public void onFinish() {
                            // On timeout the dialog closes and code 100 is passed through
                            // customData to onRightClick, so the caller can tell a timeout from a
                            // real choice.
                            dismiss();
                            payType = 100;
                            PayNewDialog.Builder builder = (PayNewDialog.Builder) mBuilder;
                            builder.customData = new String[]{String.valueOf(payType)};
                            onRightClick();
                        }
                    };
                    countDownTimer.start();
                } else {
                    root.findViewById(R.id.tv_open_informations).setVisibility(View.VISIBLE);
                    root.findViewById(R.id.ll_time).setVisibility(View.GONE);
                }
            }
        }
        // Each switch in the bean shows or hides its row together with its divider view when it
        // has one; the new-WeChat row has no divider here.
        if (builder.paySwitchBean != null && builder.paySwitchBean.getData() != null) {
            if (builder.paySwitchBean.getData().getWechat().isStatus()) {
                mLlWechat.setVisibility(View.VISIBLE);
                wechatV.setVisibility(View.VISIBLE);
            } else {
                mLlWechat.setVisibility(View.GONE);
                wechatV.setVisibility(View.GONE);
            }
            if (builder.paySwitchBean.getData().getAli().isStatus()) {
                mLlAlipay.setVisibility(View.VISIBLE);
                alipayV.setVisibility(View.VISIBLE);
            } else {
                mLlAlipay.setVisibility(View.GONE);
                alipayV.setVisibility(View.GONE);
            }
            if (builder.paySwitchBean.getData().getWechat_new().isStatus()) {
                mLlWechats.setVisibility(View.VISIBLE);
            } else {
                mLlWechats.setVisibility(View.GONE);
            }
            if (builder.paySwitchBean.getData().getAli_new().isStatus()) {
                mLlAlipays.setVisibility(View.VISIBLE);
                alipaysV.setVisibility(View.VISIBLE);
            } else {
                mLlAlipays.setVisibility(View.GONE);
                alipaysV.setVisibility(View.GONE);
            }
            if (builder.paySwitchBean.getData().getUnion().isStatus()) {
                mLlUnionPay.setVisibility(View.VISIBLE);
                unionpayV.setVisibility(View.VISIBLE);
            } else {
                mLlUnionPay.setVisibility(View.GONE);
                unionpayV.setVisibility(View.GONE);
            }
            if (builder.paySwitchBean.getData().getCloud_paymen().isStatus()) {
                mLlYun.setVisibility(View.VISIBLE);
                yunV.setVisibility(View.VISIBLE);
            } else {
                mLlYun.setVisibility(View.GONE);
                yunV.setVisibility(View.GONE);
            }
            // With txs on, the balance text falls back to "0" when empty, the title amount view is
            // hidden and the amount becomes txsPrice.
            if (builder.paySwitchBean.getData().getTxs_paymen().isStatus()) {
                tvCodeMoneys.setText(TextUtils.isEmpty(builder.paySwitchBean.getData().getTxs_paymen().getBalance()) ? "0" : builder.paySwitchBean.getData().getTxs_paymen().getBalance());
                titlesMoneyTv.setVisibility(View.GONE);
                tvMoney.setText(builder.txsPrice);
                mCodeLl.setVisibility(View.VISIBLE);
                txsIv.setVisibility(View.VISIBLE);
            } else {
                mCodeLl.setVisibility(View.GONE);
                txsIv.setVisibility(View.GONE);
                titlesMoneyTv.setVisibility(View.VISIBLE);
            }
            // The same balance string fills both balance rows; which of the two rows is shown
            // depends on its value below.
            if (builder.paySwitchBean.getData().getBalance().isStatus()) {
                tvJjmoney.setText(builder.paySwitchBean.getData().getBalance().getBalance());
                tvJjmoneys.setText(builder.paySwitchBean.getData().getBalance().getBalance());
                // A non-empty value above zero shows layout_jiujiu, otherwise jiujiu_ll: "12.50"
                // shows the first, "0" or "" the second. Double.parseDouble throws on a
                // non-numeric string.
                if (!TextUtils.isEmpty(builder.paySwitchBean.getData().getBalance().getBalance()) && Double.parseDouble(builder.paySwitchBean.getData().getBalance().getBalance()) > 0) {
                    mLayoutJiuJiu.setVisibility(View.VISIBLE);
                    mLlJiuJiu.setVisibility(View.GONE);
                } else {
                    mLayoutJiuJiu.setVisibility(View.GONE);
                    mLlJiuJiu.setVisibility(View.VISIBLE);
                }
            } else {
                mLayoutJiuJiu.setVisibility(View.GONE);
                mLlJiuJiu.setVisibility(View.GONE);
            }

            // The bank row is visible whenever the switch is on, even with an empty list; only a
            // non-empty list supplies the phone number.
            if (builder.paySwitchBean.getData().getBank().isStatus()) {
                mLlBankCard.setVisibility(View.VISIBLE);
                if (builder.paySwitchBean.getData().getBank().getBanklist().size() > 0) {
                    if (!TextUtils.isEmpty(builder.paySwitchBean.getData().getBank().getBanklist().get(0).getAccount_number_show())) {
                        String accountNumberShow = builder.paySwitchBean.getData().getBank().getBanklist().get(0).getAccount_number_show();
                        if (accountNumberShow.length() >= 4) {
                            accountNumberShow = accountNumberShow.substring(accountNumberShow.length() - 4);
                        }
                    }
                    // The first card's mobile becomes phones, sent with payType 3 on confirm
                    // unless setBankName later replaces it.
                    phones = builder.paySwitchBean.getData().getBank().getBanklist().get(0).getMobile();
                }
            } else {
                mLlBankCard.setVisibility(View.GONE);
            }

            // Wallet balance text is copied as given, with no empty-string fallback unlike txs.
            if (builder.paySwitchBean.getData().getElectronic_wallet().isStatus()) {
                tvWalletMoney.setText(builder.paySwitchBean.getData().getElectronic_wallet().getBalance());
                mLayoutWallet.setVisibility(View.VISIBLE);
            } else {
                mLayoutWallet.setVisibility(View.GONE);
            }

            // Default selection runs in a fixed priority: balance, wallet, WeChat, Alipay, bank
            // card, union pay, cloud, txs, new WeChat, new Alipay. Each later test repeats the
            // negations of the earlier ones, so the first enabled method wins. This balance branch
            // resets the amount to the title and clears only the VIP and WeChat icons.
            if (builder.paySwitchBean.getData().getBalance().isStatus()) {
                payType = 4;
                tvMoney.setText(mBuilder.title);
                ivJiuJiuCheck.setImageResource(R.drawable.coupon_selected);
                ivJiuJiuChecks.setImageResource(R.drawable.coupon_selected);
                ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);

                ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            } else if (!builder.paySwitchBean.getData().getBalance().isStatus() && builder.paySwitchBean.getData().getElectronic_wallet().isStatus()) {
                payType = 8;
                ivWalletCheck.setImageResource(R.drawable.coupon_selected);
                ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivBankCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiuJiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiuJiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivUnionPayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            } else if (!builder.paySwitchBean.getData().getBalance().isStatus() && !builder.paySwitchBean.getData().getElectronic_wallet().isStatus() && builder.paySwitchBean.getData().getWechat().isStatus()) {
                payType = 0;
                ivWechatCheck.setImageResource(R.drawable.coupon_selected);
                ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivBankCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiuJiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiuJiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivUnionPayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            } else if (!builder.paySwitchBean.getData().getBalance().isStatus() && !builder.paySwitchBean.getData().getElectronic_wallet().isStatus() && !builder.paySwitchBean.getData().getWechat().isStatus() && builder.paySwitchBean.getData().getAli().isStatus()) {
                payType = 1;
                ivAlipayCheck.setImageResource(R.drawable.coupon_selected);
                ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivBankCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiuJiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiuJiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivUnionPayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            } else if (!builder.paySwitchBean.getData().getBalance().isStatus() && !builder.paySwitchBean.getData().getElectronic_wallet().isStatus() && !builder.paySwitchBean.getData().getWechat().isStatus() && !builder.paySwitchBean.getData().getAli().isStatus() && builder.paySwitchBean.getData().getBank().isStatus()) {
                payType = 3;
                ivBankCardCheck.setImageResource(R.drawable.coupon_selected);
                ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiuJiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiuJiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivUnionPayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                tvConfirm.setText("立即支付");
            } else if (!builder.paySwitchBean.getData().getBalance().isStatus() && !builder.paySwitchBean.getData().getElectronic_wallet().isStatus() && !builder.paySwitchBean.getData().getWechat().isStatus() && !builder.paySwitchBean.getData().getAli().isStatus() && !builder.paySwitchBean.getData().getBank().isStatus() && builder.paySwitchBean.getData().getUnion().isStatus()) {
                payType = 5;
                ivUnionPayCheck.setImageResource(R.drawable.coupon_selected);
                ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivBankCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiuJiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiuJiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            } else if (!builder.paySwitchBean.getData().getBalance().isStatus() && !builder.paySwitchBean.getData().getElectronic_wallet().isStatus() && !builder.paySwitchBean.getData().getWechat().isStatus() && !builder.paySwitchBean.getData().getAli().isStatus() && !builder.paySwitchBean.getData().getBank().isStatus() && !builder.paySwitchBean.getData().getUnion().isStatus() && builder.paySwitchBean.getData().getCloud_paymen().isStatus()) {
                payType = 6;
                ivYunCheck.setImageResource(R.drawable.coupon_selected);
                ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivBankCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiuJiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiuJiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivUnionPayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            } else if (!builder.paySwitchBean.getData().getBalance().isStatus() && !builder.paySwitchBean.getData().getElectronic_wallet().isStatus() && !builder.paySwitchBean.getData().getWechat().isStatus() && !builder.paySwitchBean.getData().getAli().isStatus() && !builder.paySwitchBean.getData().getBank().isStatus() && !builder.paySwitchBean.getData().getUnion().isStatus() && !builder.paySwitchBean.getData().getCloud_paymen().isStatus() && builder.paySwitchBean.getData().getTxs_paymen().isStatus()) {
                payType = 7;
                ivCodeChecks.setImageResource(R.drawable.coupon_selected);
                ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivBankCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiuJiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiuJiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivUnionPayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            } else if (!builder.paySwitchBean.getData().getBalance().isStatus() && !builder.paySwitchBean.getData().getElectronic_wallet().isStatus() && !builder.paySwitchBean.getData().getWechat().isStatus() && !builder.paySwitchBean.getData().getAli().isStatus() && !builder.paySwitchBean.getData().getBank().isStatus() && !builder.paySwitchBean.getData().getUnion().isStatus() && !builder.paySwitchBean.getData().getCloud_paymen().isStatus() && !builder.paySwitchBean.getData().getTxs_paymen().isStatus() && builder.paySwitchBean.getData().getWechat_new().isStatus()) {
                payType = 9;
                ivWechatChecks.setImageResource(R.drawable.coupon_selected);
                ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivBankCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiuJiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiuJiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivUnionPayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            } else if (!builder.paySwitchBean.getData().getBalance().isStatus() && !builder.paySwitchBean.getData().getElectronic_wallet().isStatus() && !builder.paySwitchBean.getData().getWechat().isStatus() && !builder.paySwitchBean.getData().getAli().isStatus() && !builder.paySwitchBean.getData().getBank().isStatus() && !builder.paySwitchBean.getData().getUnion().isStatus() && !builder.paySwitchBean.getData().getCloud_paymen().isStatus() && !builder.paySwitchBean.getData().getTxs_paymen().isStatus() && !builder.paySwitchBean.getData().getWechat_new().isStatus() && builder.paySwitchBean.getData().getAli_new().isStatus()) {
                payType = 10;
                ivAlipayChecks.setImageResource(R.drawable.coupon_selected);
                ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivBankCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiuJiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiuJiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivUnionPayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            }
        }
        // Every select handler gets the full set of check icons because they are locals of this
        // method, not fields.
        tvTitlePay.setOnClickListener(v -> onBankCardPaySelected(ivBankCardCheck, ivWechatCheck, ivWechatChecks, ivAlipayCheck, ivAlipayChecks, ivVipCardCheck, ivJiuJiuCheck, ivJiuJiuChecks, ivUnionPayCheck, ivYunCheck, ivCodeChecks, ivWalletCheck, v));
        root.findViewById(R.id.ll_wechat).setOnClickListener(v -> onWechatPaySelected(ivWechatCheck, ivWechatChecks, ivAlipayCheck, ivAlipayChecks, ivVipCardCheck, ivBankCardCheck, ivJiuJiuCheck, ivJiuJiuChecks, ivUnionPayCheck, ivYunCheck, ivCodeChecks, ivWalletCheck, v));
        root.findViewById(R.id.ll_alipay).setOnClickListener(v -> onAliPaySelected(ivAlipayCheck, ivAlipayChecks, ivWechatCheck, ivWechatChecks, ivVipCardCheck, ivBankCardCheck, ivJiuJiuCheck, ivJiuJiuChecks, ivUnionPayCheck, ivYunCheck, ivCodeChecks, ivWalletCheck, v));
        root.findViewById(R.id.ll_wechats).setOnClickListener(v -> onWechatNewPaySelected(ivWechatChecks, ivWechatCheck, ivAlipayCheck, ivAlipayChecks, ivVipCardCheck, ivBankCardCheck, ivJiuJiuCheck, ivJiuJiuChecks, ivUnionPayCheck, ivYunCheck, ivCodeChecks, ivWalletCheck, v));
        root.findViewById(R.id.ll_alipays).setOnClickListener(v -> onAliNewPaySelected(ivAlipayChecks, ivAlipayCheck, ivWechatCheck, ivWechatChecks, ivVipCardCheck, ivBankCardCheck, ivJiuJiuCheck, ivJiuJiuChecks, ivUnionPayCheck, ivYunCheck, ivCodeChecks, ivWalletCheck, v));
        // Union pay tap resets amount and label, then hands off to onSelectCardsClick without
        // changing payType or any check icon.
        root.findViewById(R.id.ll_unionpay).setOnClickListener(v -> {
            tvMoney.setText(mBuilder.title);
            tvConfirm.setText("立即支付");
            onSelectCardsClick();
        });
        root.findViewById(R.id.ll_yun).setOnClickListener(v -> onCloudPaySelected(ivYunCheck, ivCodeChecks, ivUnionPayCheck, ivWechatCheck, ivWechatChecks, ivVipCardCheck, ivBankCardCheck, ivJiuJiuCheck, ivJiuJiuChecks, ivAlipayCheck, ivAlipayChecks, ivWalletCheck, v));
        root.findViewById(R.id.code_ll).setOnClickListener(v -> onTxsPaySelected(builder, ivCodeChecks, ivYunCheck, ivUnionPayCheck, ivWechatCheck, ivWechatChecks, ivVipCardCheck, ivBankCardCheck, ivJiuJiuCheck, ivJiuJiuChecks, ivAlipayCheck, ivAlipayChecks, ivWalletCheck, v));
        root.findViewById(R.id.layout_vip_card).setOnClickListener(v -> onVipCardPaySelected(builder, ivVipCardCheck, ivWechatCheck, ivWechatChecks, ivAlipayCheck, ivAlipayChecks, ivBankCardCheck, ivJiuJiuCheck, ivJiuJiuChecks, ivUnionPayCheck, ivYunCheck, ivCodeChecks, ivWalletCheck, v));
        // Tapping the bank row differs from tapping tvTitlePay: it calls onSelectCardClick
        // directly and leaves payType and icons unchanged, while the title goes through
        // onBankCardPaySelected.
        root.findViewById(R.id.ll_bank_card).setOnClickListener(v -> {
            tvMoney.setText(mBuilder.title);
            tvConfirm.setText("立即支付");
            onSelectCardClick();
        });

        // Both balance rows select code 4; which one is visible depends on the balance value.
        root.findViewById(R.id.layout_jiujiu).setOnClickListener(v -> onBalancePaySelected(ivJiuJiuCheck, ivJiuJiuChecks, ivWechatCheck, ivWechatChecks, ivVipCardCheck, ivBankCardCheck, ivAlipayCheck, ivAlipayChecks, ivUnionPayCheck, ivYunCheck, ivCodeChecks, ivWalletCheck, v));
        root.findViewById(R.id.jiujiu_ll).setOnClickListener(v -> onBalancePaySelectedAgain(ivJiuJiuCheck, ivJiuJiuChecks, ivWechatCheck, ivWechatChecks, ivVipCardCheck, ivBankCardCheck, ivAlipayCheck, ivAlipayChecks, ivUnionPayCheck, ivYunCheck, ivCodeChecks, ivWalletCheck, v));
        root.findViewById(R.id.layout_wallet).setOnClickListener(v -> onWalletPaySelected(ivWalletCheck, ivJiuJiuCheck, ivJiuJiuChecks, ivWechatCheck, ivWechatChecks, ivVipCardCheck, ivBankCardCheck, ivAlipayCheck, ivAlipayChecks, ivUnionPayCheck, ivYunCheck, ivCodeChecks, v));
        root.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Returns early when ButtonUtils.isFastDoubleClick(-1, 2000) reports a repeat press,
            // so one tap cannot submit twice.
            if (ButtonUtils.isFastDoubleClick(-1, 2000)) {
                return;
            }
            // When pay is false nothing is submitted whatever payType holds; only the toast
            // appears.
            if (pay) {
                // For bank card the confirm label decides the payload: with the add-bank-card
                // label it sends ["3", "1"] and clears rightAutoClose; otherwise it sends ["3",
                // "0", phones] with rightAutoClose set.
                if (payType == 3) {
                    if (TextUtils.equals("立即添加银行卡", tvConfirm.getText().toString())) {
                        mBuilder.rightAutoClose = false;
                        mBuilder.customData = new String[]{String.valueOf(payType), "1"};
                        onRightClick();
                    } else {
                        mBuilder.rightAutoClose = true;
                        mBuilder.customData = new String[]{String.valueOf(payType), "0", phones};
                        onRightClick();
                    }
                } else {
                    // Balance (4), txs (7) and wallet (8) clear rightAutoClose; every other code
                    // sets it.
                    if (payType == 4 || payType == 7 || payType == 8) {
                        mBuilder.rightAutoClose = false;
                    } else {
                        mBuilder.rightAutoClose = true;
                    }
                    // The payload for non-bank methods is just the code, e.g. ["0"] for WeChat.
                    builder.customData = new String[]{String.valueOf(payType)};
                    onRightClick();
                }
            } else {
                ToastUtils.showShortToast("请选择支付方式~");
            }
        });
        // Closing uses onLeftClick, so the caller sees a left action, not a payment code.
        root.findViewById(R.id.img_closed).setOnClickListener(v -> onLeftClick());
    }

    /**
     * Select handlers share one shape: set payType, reset the amount, mark their own icon with
     * coupon_selected, reset the other icons to the unselected image and set the confirm label.
     * The View argument is not read. This one selects cloud pay, code 6.
     */
    public void onCloudPaySelected(ImageView ivYunCheck, ImageView ivCodeChecks, ImageView ivUnionPayCheck, ImageView ivWechatCheck, ImageView ivWechatChecks, ImageView ivVipCardCheck, ImageView ivBankCardCheck, ImageView ivJiuJiuCheck, ImageView ivJiuJiuChecks, ImageView ivAlipayCheck, ImageView ivAlipayChecks, ImageView ivWalletCheck, View o) {
        //云闪付支付
        payType = 6;
        tvMoney.setText(mBuilder.title);
        ivYunCheck.setImageResource(R.drawable.coupon_selected);
        ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivUnionPayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivBankCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiuJiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiuJiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);

        ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);

        tvConfirm.setText("立即支付");
    }

    /**
     * Selects Alipay, code 1, showing the builder title as the amount.
     */
    public void onAliPaySelected(ImageView ivAlipayCheck, ImageView ivAlipayChecks, ImageView ivWechatCheck, ImageView ivWechatChecks, ImageView ivVipCardCheck, ImageView ivBankCardCheck, ImageView ivJiuJiuCheck, ImageView ivJiuJiuChecks, ImageView ivUnionPayCheck, ImageView ivYunCheck, ImageView ivCodeChecks, ImageView ivWalletCheck, View o) {
        //支付宝支付
        payType = 1;
        tvMoney.setText(mBuilder.title);
        ivAlipayCheck.setImageResource(R.drawable.coupon_selected);
        ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivBankCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiuJiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiuJiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivUnionPayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);

        tvConfirm.setText("立即支付");
    }

    /**
     * Selects new Alipay, code 10; its icon is ivAlipayChecks, the second Alipay icon.
     */
    public void onAliNewPaySelected(ImageView ivAlipayChecks, ImageView ivAlipayCheck, ImageView ivWechatCheck, ImageView ivWechatChecks, ImageView ivVipCardCheck, ImageView ivBankCardCheck, ImageView ivJiuJiuCheck, ImageView ivJiuJiuChecks, ImageView ivUnionPayCheck, ImageView ivYunCheck, ImageView ivCodeChecks, ImageView ivWalletCheck, View o) {
        //支付宝新支付
        payType = 10;
        tvMoney.setText(mBuilder.title);
        ivAlipayChecks.setImageResource(R.drawable.coupon_selected);
        ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivBankCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiuJiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiuJiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivUnionPayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        tvConfirm.setText("立即支付");
    }

    /**
     * Selects WeChat, code 0.
     */
    public void onWechatPaySelected(ImageView ivWechatCheck, ImageView ivWechatChecks, ImageView ivAlipayCheck, ImageView ivAlipayChecks, ImageView ivVipCardCheck, ImageView ivBankCardCheck, ImageView ivJiuJiuCheck, ImageView ivJiuJiuChecks, ImageView ivUnionPayCheck, ImageView ivYunCheck, ImageView ivCodeChecks, ImageView ivWalletCheck, View o) {
        //微信支付
        payType = 0;
        tvMoney.setText(mBuilder.title);
        ivWechatCheck.setImageResource(R.drawable.coupon_selected);
        ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivBankCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiuJiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiuJiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivUnionPayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        tvConfirm.setText("立即支付");
    }

    /**
     * Selects new WeChat, code 9, using the second WeChat icon.
     */
    public void onWechatNewPaySelected(ImageView ivWechatChecks, ImageView ivWechatCheck, ImageView ivAlipayCheck, ImageView ivAlipayChecks, ImageView ivVipCardCheck, ImageView ivBankCardCheck, ImageView ivJiuJiuCheck, ImageView ivJiuJiuChecks, ImageView ivUnionPayCheck, ImageView ivYunCheck, ImageView ivCodeChecks, ImageView ivWalletCheck, View o) {
        //微信新支付
        payType = 9;
        tvMoney.setText(mBuilder.title);
        ivWechatChecks.setImageResource(R.drawable.coupon_selected);
        ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivBankCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiuJiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiuJiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivUnionPayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        tvConfirm.setText("立即支付");
    }

    /**
     * Besides selecting code 3, writes ["3"] into customData and calls onSelectCardClick right
     * away; the confirm handler later replaces customData with its own bank payload.
     */
    public void onBankCardPaySelected(ImageView ivBankCardCheck, ImageView ivWechatCheck, ImageView ivWechatChecks, ImageView ivAlipayCheck, ImageView ivAlipayChecks, ImageView vipCardCheck, ImageView jiujiuCheck, ImageView jiujiuChecks, ImageView unionPayCheck, ImageView yunCheck, ImageView codeChecks, ImageView walletCheck, View o) {
        //银行卡支付
        payType = 3;
        tvMoney.setText(mBuilder.title);
        ivBankCardCheck.setImageResource(R.drawable.coupon_selected);
        ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        vipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        jiujiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        jiujiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        unionPayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        yunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        codeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        walletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        tvConfirm.setText("立即支付");
        mBuilder.customData = new String[]{String.valueOf(payType)};
        onSelectCardClick();
    }

    /**
     * Selects the VIP card, code 2, and shows vipPrice rather than the title, as the preselection
     * in convertView does.
     */
    public void onVipCardPaySelected(Builder builder, ImageView ivVipCardCheck, ImageView ivWechatCheck, ImageView ivWechatChecks, ImageView ivAlipayCheck, ImageView ivAlipayChecks, ImageView ivBankCardCheck, ImageView ivJiuJiuCheck, ImageView ivJiuJiuChecks, ImageView ivUnionPayCheck, ImageView ivYunCheck, ImageView ivCodeChecks, ImageView ivWalletCheck, View o) {
        payType = 2;
        tvMoney.setText(builder.vipPrice);
        ivVipCardCheck.setImageResource(R.drawable.coupon_selected);
        ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivBankCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiuJiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiuJiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivUnionPayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        tvConfirm.setText("立即支付");
    }

    /**
     * Selects txs, code 7, showing txsPrice as the amount.
     */
    public void onTxsPaySelected(Builder builder, ImageView ivCodeChecks, ImageView ivYunCheck, ImageView ivUnionPayCheck, ImageView ivWechatCheck, ImageView ivWechatChecks, ImageView ivVipCardCheck, ImageView ivBankCardCheck, ImageView ivJiuJiuCheck, ImageView ivJiuJiuChecks, ImageView ivAlipayCheck, ImageView ivAlipayChecks, ImageView ivWalletCheck, View o) {
        payType = 7;
        tvMoney.setText(builder.txsPrice);
        ivCodeChecks.setImageResource(R.drawable.coupon_selected);
        ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivBankCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiuJiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiuJiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivUnionPayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        tvConfirm.setText("立即支付");
    }

    /**
     * Selects the electronic wallet, code 8; the confirm button then clears rightAutoClose.
     */
    public void onWalletPaySelected(ImageView ivWalletCheck, ImageView ivJiuJiuCheck, ImageView ivJiuJiuChecks, ImageView ivWechatCheck, ImageView ivWechatChecks, ImageView ivVipCardCheck, ImageView ivBankCardCheck, ImageView ivAlipayCheck, ImageView ivAlipayChecks, ImageView ivUnionPayCheck, ImageView ivYunCheck, ImageView ivCodeChecks, View o) {
        payType = 8;
        tvMoney.setText(mBuilder.title);
        ivWalletCheck.setImageResource(R.drawable.coupon_selected);
        ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivBankCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiuJiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiuJiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivUnionPayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        tvConfirm.setText("立即支付");
    }

    /**
     * Selects balance, code 4, and marks both balance icons, since either balance row may be the
     * visible one.
     */
    public void onBalancePaySelected(ImageView ivJiuJiuCheck, ImageView ivJiuJiuChecks, ImageView ivWechatCheck, ImageView ivWechatChecks, ImageView ivVipCardCheck, ImageView ivBankCardCheck, ImageView ivAlipayCheck, ImageView ivAlipayChecks, ImageView ivUnionPayCheck, ImageView ivYunCheck, ImageView ivCodeChecks, ImageView ivWalletCheck, View o) {
        payType = 4;
        tvMoney.setText(mBuilder.title);
        ivJiuJiuCheck.setImageResource(R.drawable.coupon_selected);
        ivJiuJiuChecks.setImageResource(R.drawable.coupon_selected);
        ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivBankCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivUnionPayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        tvConfirm.setText("立即支付");
    }

    /**
     * Same effect as onBalancePaySelected; wired to the jiujiu_ll row shown when the balance is
     * zero or empty.
     */
    public void onBalancePaySelectedAgain(ImageView ivJiuJiuCheck, ImageView ivJiuJiuChecks, ImageView ivWechatCheck, ImageView ivWechatChecks, ImageView ivVipCardCheck, ImageView ivBankCardCheck, ImageView ivAlipayCheck, ImageView ivAlipayChecks, ImageView ivUnionPayCheck, ImageView ivYunCheck, ImageView ivCodeChecks, ImageView ivWalletCheck, View o) {
        payType = 4;
        tvMoney.setText(mBuilder.title);
        ivJiuJiuCheck.setImageResource(R.drawable.coupon_selected);
        ivJiuJiuChecks.setImageResource(R.drawable.coupon_selected);
        ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivBankCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivUnionPayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        tvConfirm.setText("立即支付");
    }

    /**
     * Public entry that forwards to onBackClick.
     */
    public void setBack() {

        onBackClick();
    }


    /**
     * Updates the builder title as well as the view, so later handlers that reset the amount to
     * the title keep showing the new value. Needs convertView to have run, since tvMoney is set
     * there.
     */
    public void setVipCardMoney(String vipCardMoney) {
        mBuilder.title = vipCardMoney;
        tvMoney.setText(vipCardMoney);
    }

    /**
     * Static and affects every instance: only mobile is kept, replacing the phone number sent with
     * a bank-card confirm.
     */
    public static void setBankName(String name, String mobile) {
        phones = mobile;
    }

    /**
     * Routes dismissal through the handler with message 0.
     */
    public void setDiss() {
        handler.sendEmptyMessage(0);
    }

    public static void setBankChangeGone() {
    }

    /**
     * Needs a dialog to have run convertView, since tvConfirm is assigned only there.
     */
    public static void setBankChangeVisible() {
        tvConfirm.setText("立即支付");
    }

    /**
     * Stores the card count into the static shared by all instances.
     */
    public static void setBankSize(int size) {
        bankList = size;
    }

    /**
     * Serializable so it can ride in the dialog's Bundle; its setters return the builder for
     * chaining, and several forward to the static setters above.
     */
    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {
        private PaySwitchBean paySwitchBean;
        private String vipCardMoney;
        private String vipPrice;
        private String txsPrice;
        /**
         * Package-private, read directly by convertView to choose the recharge layout.
         */
        boolean isRecharge = false;

        /**
         * Fixes the layout, theme, full height and centered gravity for every instance.
         */
        public Builder() {
            setLayoutRes(R.layout.dialog_pay_new)
                    .setTheme(R.style.AppThemes)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setGravity(Gravity.CENTER);
        }

        /**
         * Both values must be non-empty for the VIP row to show; vipPrice becomes the amount when
         * VIP is selected.
         */
        public Builder setLadyVip(String vipCardMoney, String vipPrice) {
            this.vipCardMoney = vipCardMoney;
            this.vipPrice = vipPrice;
            return this;

        }

        /**
         * Dereferences data, bank and banklist at once, so passing null or a bean missing any of
         * them throws here, before build().
         */
        public Builder setPaySwitch(PaySwitchBean paySwitchBean) {
            this.paySwitchBean = paySwitchBean;
            setBankSize(paySwitchBean.getData().getBank().getBanklist().size());
            return this;
        }

        /**
         * Acts at once on the shared static phone number rather than storing anything in this
         * builder.
         */
        public Builder setDataBank(String name, String mobile) {
            setBankName(name, mobile);
            return this;
        }

        public Builder setDataChangeGone() {
            setBankChangeGone();
            return this;
        }

        /**
         * Acts immediately when called, so the confirm label must already exist from an earlier
         * convertView.
         */
        public Builder setDataChangeVisible() {
            setBankChangeVisible();
            return this;
        }

        /**
         * Amount shown when txs is switched on or selected.
         */
        public Builder setTxsPrice(String txsPrice) {
            this.txsPrice = txsPrice;
            return this;
        }

        /**
         * True switches convertView to the recharge layout with no countdown.
         */
        public Builder setIsRecharge(boolean isRecharge) {
            this.isRecharge = isRecharge;
            return this;
        }

        @Override
        public PayNewDialog build() {
            // Each call creates a new dialog instance carrying this builder.
            return PayNewDialog.newInstance(this);
        }
    }

    /**
     * 除银行卡、银联外的支付方式是否全部关闭
     *
     * @param builder Builder
     * @return 全部关闭时返回 true
     */
    private boolean isPay(Builder builder) {
        // Example: only bank card on makes every negation true, so this returns true; turning on
        // new Alipay alone makes it false.
        return !builder.paySwitchBean.getData().getWechat().isStatus()
                && !builder.paySwitchBean.getData().getAli().isStatus()
                && !builder.paySwitchBean.getData().getBalance().isStatus()
                && !builder.paySwitchBean.getData().getCloud_paymen().isStatus()
                && !builder.paySwitchBean.getData().getTxs_paymen().isStatus()
                && !builder.paySwitchBean.getData().getElectronic_wallet().isStatus()
                && !builder.paySwitchBean.getData().getWechat_new().isStatus()
                && !builder.paySwitchBean.getData().getAli_new().isStatus();
    }

    /**
     * 不足两位时前面补零
     */
    private String getTimeStr(long time) {
        // Pads single digits for the countdown: 5 becomes "05", 12 stays "12".
        if (time < 10) {
            return "0" + time;
        } else {
            return String.valueOf(time);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stops the countdown so onFinish cannot fire and submit code 100 after the dialog is
        // gone; the check covers dialogs that never started a timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDismiss(dialog);
    }
}
