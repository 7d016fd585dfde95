/*
 * Shows a payment-method picker as a dialog and reports the chosen method as an integer code. A
 * Builder collects prices, a PaySwitchBean of per-method switches and an optional order id, and
 * build() stores it in the fragment arguments through newInstance. convertView casts mBuilder to
 * Builder and uses its values to show or hide each method's row, preselect a default code and
 * start an optional countdown. It also wires the row clicks to the select methods, which swap
 * check icons and set payType. Confirm writes payType into mBuilder.customData and calls
 * onRightClick, either directly or after a server check of the order, and onDismiss stops the
 * countdown.
 */
package com.welberex.zhunong.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.pay.PaySwitchBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.TextDrawable;

import java.io.Serializable;

/**
 * Holds selection state between convertView and the click handlers. payType is written by
 * convertView's default choice and by each select method, and it is read when confirm is tapped or
 * when the order check succeeds. The two static fields are shared by every instance of the class,
 * so each convertView run overwrites them for all dialogs of this type.
 */
public class PayNewDialogs extends BaseDialog {

    /**
     * Codes used here: 0 wechat, 1 ali, 2 vip card, 3 bank card, 4 balance (the jiujiu views), 5
     * union, 6 cloud_paymen, 7 txs_paymen, 8 electronic_wallet, 9 wechat_new, 10 ali_new, 11 tao,
     * and 100 when the countdown runs out. The value goes out as the first element of
     * mBuilder.customData, so renumbering a method changes the code handed on with onRightClick.
     */
    private int payType;     //支付方式
    /**
     * These two views are kept as fields, unlike the other views, because the select methods get
     * every other view as a parameter but still have to rewrite the amount and the confirm label.
     */
    private TextView tvMoney, tvConfirm;
    /**
     * Created only in the countdown case of convertView and null otherwise, which is why onDismiss
     * checks for null before cancelling.
     */
    private CountDownTimer countDownTimer;
    /**
     * Gates the confirm button: false shows a toast instead of submitting. Because it is static,
     * one value is shared by all instances, and it is recomputed from the switches near the start
     * of each convertView.
     */
    private static boolean pay = true;
    /**
     * Mobile of the first bank card in the switch data, meant as the third customData element on
     * the bank-card confirm path. Because it is static and only written when the bank switch is on
     * with a non-empty list, in other cases it keeps what an earlier convertView stored, or the
     * initial empty string.
     */
    private static String phones = "";

    /**
     * Stores the builder in the arguments Bundle under key_builder via putSerializable, which is
     * why Builder implements Serializable. Every object the builder holds, PaySwitchBean included,
     * has to be serializable for the Bundle to be written out.
     */
    private static PayNewDialogs newInstance(PayNewDialogs.Builder builder) {
        PayNewDialogs payNewDialogs = new PayNewDialogs();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_builder", builder);
        payNewDialogs.setArguments(bundle);
        return payNewDialogs;
    }

    /**
     * Builds the whole dialog state in one pass, in this order: view lookup, the pay flag,
     * recharge or countdown layout, switch-driven visibility, the default payType, then the click
     * listeners. Later writes to tvMoney and payType override earlier ones, so moving a block
     * changes which amount and which code the dialog opens with.
     */
    @Override
    protected void convertView(View view) {
        // Throws ClassCastException if the dialog was built from another BaseDialog.Builder
        // subclass. The cast is what gives access to the payment fields such as paySwitchBean and
        // txsPrice.
        Builder builder = (Builder) mBuilder;
        // Every view here is a local captured by the anonymous listeners below. The jiujiu views
        // belong to the balance switch, code to txs_paymen, yun to cloud_paymen and tpay to tao.
        // Results are used without null checks, so dialog_pay_new must contain each of these ids.
        tvMoney = view.findViewById(R.id.tv_money);
        TextView tvTime = view.findViewById(R.id.tv_time);
        ImageView ivWechatCheck = view.findViewById(R.id.iv_wechat_check);
        ImageView ivWechatChecks = view.findViewById(R.id.iv_wechat_checks);
        ImageView ivAlipayCheck = view.findViewById(R.id.iv_alipay_check);
        ImageView ivAlipayChecks = view.findViewById(R.id.iv_alipay_checks);
        ImageView ivVipCardCheck = view.findViewById(R.id.iv_vip_card_check);
        ImageView ivBankCard = view.findViewById(R.id.iv_bank_card);
        ImageView ivJiujiuCheck = view.findViewById(R.id.iv_jiujiu_check);
        ImageView ivJiujiuChecks = view.findViewById(R.id.iv_jiujiu_checks);
        ImageView ivUnionpayCheck = view.findViewById(R.id.iv_unionpay_check);//银联
        ImageView ivYunCheck = view.findViewById(R.id.iv_yun_check);
        ImageView ivCodeChecks = view.findViewById(R.id.iv_code_checks);
        ImageView txsIv = view.findViewById(R.id.txs_iv);
        ImageView ivWalletCheck = view.findViewById(R.id.iv_wallet_check);
        ImageView ivTpayCheck = view.findViewById(R.id.iv_tpay_check);
        LinearLayout llWechat = view.findViewById(R.id.ll_wechat);
        LinearLayout llWechats = view.findViewById(R.id.ll_wechats);
        View wechatV = view.findViewById(R.id.wechat_v);
        View unionpayV = view.findViewById(R.id.unionpay_v);
        View yunV = view.findViewById(R.id.yun_v);
        LinearLayout llAlipay = view.findViewById(R.id.ll_alipay);
        LinearLayout llAlipays = view.findViewById(R.id.ll_alipays);
        View alipayV = view.findViewById(R.id.alipay_v);
        View alipaysV = view.findViewById(R.id.alipays_v);
        LinearLayout llBankCard = view.findViewById(R.id.ll_bank_card);
        View bankCardV = view.findViewById(R.id.bank_card_v);
        LinearLayout llUnionpay = view.findViewById(R.id.ll_unionpay);//银联
        LinearLayout llYun = view.findViewById(R.id.ll_yun);
        TextDrawable titlePay = view.findViewById(R.id.tv_title_pay);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvJiujiuMoney = view.findViewById(R.id.tv_jiujiu_money);
        TextView tvJiujiuMoneys = view.findViewById(R.id.tv_jiujiu_moneys);
        TextView tvWalletMoney = view.findViewById(R.id.tv_wallet_money);
        TextView tvTpayMoney = view.findViewById(R.id.tv_tpay_money);
        TextView tvCodeMoneys = view.findViewById(R.id.tv_code_moneys);
        TextView titlesMoneyTv = view.findViewById(R.id.titles_money_tv);
        TextView tvWalletTitle = view.findViewById(R.id.tv_wallet_title);

        // The starting amount is the title. It can be overwritten later in this method, first by
        // vipPrice when the vip card row is shown and then by txsPrice when the txs switch is on.
        // When both are set, the txs price is the one that shows.
        tvMoney.setText(mBuilder.title);
        RelativeLayout layoutJiujiu = view.findViewById(R.id.layout_jiujiu);
        RelativeLayout layoutWallet = view.findViewById(R.id.layout_wallet);
        RelativeLayout layoutTpay = view.findViewById(R.id.layout_tpay);
        LinearLayout jiujiuLl = view.findViewById(R.id.jiujiu_ll);
        LinearLayout codeLl = view.findViewById(R.id.code_ll);
        // pay becomes false only when all eight switches read by isPay are off and bank or union
        // is on. With only bank on, the first branch gives false. With only union on, the result
        // is !true || !true, which is false. With only wechat on, isPay is false, so pay is true.
        // With every switch off, the result is !true || !false, which is true.
        if (isPay(builder) && builder.paySwitchBean.getData().getBank().isStatus()) {
            pay = false;
        } else {
            pay = !isPay(builder) || !builder.paySwitchBean.getData().getUnion().isStatus();
        }

        // Recharge layout: no vip card row, no countdown, and the recharge tip shown. No payType
        // is preset in this branch, so only the switch section below decides the default.
        if (((Builder) mBuilder).isRecharge) {
            view.findViewById(R.id.layout_vip_card).setVisibility(View.GONE);
            view.findViewById(R.id.ll_recharge_tip).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_time).setVisibility(View.GONE);
            // The info line follows preferential alone here: an empty or null string hides it and
            // any text shows it.
            if (TextUtils.isEmpty(mBuilder.preferential)) {
                view.findViewById(R.id.tv_open_informations).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.tv_open_informations).setVisibility(View.VISIBLE);
            }
        } else {
            view.findViewById(R.id.ll_recharge_tip).setVisibility(View.GONE);
            // The vip card row needs both strings non-empty. When shown, it is preselected as code
            // 2 and vipPrice becomes the amount. The default-selection chain below replaces code 2
            // whenever any of its switches is on, but it leaves the vipPrice amount in place.
            if (!TextUtils.isEmpty(builder.vipCardMoney) && !TextUtils.isEmpty(builder.vipPrice)) {
                view.findViewById(R.id.layout_vip_card).setVisibility(View.VISIBLE);
                TextView textView = view.findViewById(R.id.tv_vip_card_money);
                textView.setText(builder.vipCardMoney);
                tvMoney.setText(builder.vipPrice);
                payType = 2;
                ivVipCardCheck.setImageResource(R.drawable.coupon_selected);
                ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            } else {
                view.findViewById(R.id.layout_vip_card).setVisibility(View.GONE);
            }
            // Without a message there is no countdown, and the info line again depends only on
            // preferential.
            if (TextUtils.isEmpty(mBuilder.message)) {
                view.findViewById(R.id.ll_time).setVisibility(View.GONE);
                if (TextUtils.isEmpty(mBuilder.preferential)) {
                    view.findViewById(R.id.tv_open_informations).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.tv_open_informations).setVisibility(View.VISIBLE);
                }
            } else {
                // message is read as a whole number of seconds, so "90" gives 90. Text that is not
                // a decimal integer makes parseInt throw NumberFormatException, and the rest of
                // convertView does not run.
                int time = Integer.parseInt(mBuilder.message);
                // The countdown only runs when preferential is empty. When a preferential text is
                // present, the info line is shown, the timer row is hidden and no timer is
                // created.
                if (TextUtils.isEmpty(mBuilder.preferential)) {
                    view.findViewById(R.id.tv_open_informations).setVisibility(View.GONE);
                    view.findViewById(R.id.ll_time).setVisibility(View.VISIBLE);
                    // Multiplying by 1000L makes the duration a long, so a large second count
                    // cannot overflow int. Ticks are requested every 1000 ms and only update
                    // tvTime.
                    countDownTimer = new CountDownTimer(time * 1000L, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Adds 1 so that a partial second rounds up. At 59,400 ms left, 59 + 1
                            // = 60 shows "01:00", and at 400 ms left, 0 + 1 = 1 shows "00:01", so
                            // "00:00" is never displayed.
                            long time = millisUntilFinished / 1000 + 1;
                            // Minutes are time / 60 and seconds are time % 60, each padded by
                            // getTimeStr: 125 seconds gives 2 and 5, shown as "02:05".
                            tvTime.setText(String.format("%s:%s", getTimeStr(time / 60), getTimeStr(time % 60)));
                        }

                        @Override
                        public void onFinish() {
                            // On expiry the dialog dismisses itself and still submits. payType is
                            // forced to 100 and customData becomes ["100"] before onRightClick,
                            // replacing whatever method the user had picked. rightAutoClose is
                            // left as it was.
                            dismiss();
                            payType = 100;
                            mBuilder.customData = new String[]{String.valueOf(payType)};
                            onRightClick();
                        }
                    };
                    // Started right away, so the countdown begins when the view is built rather
                    // than on a user action; onDismiss cancels it.
                    countDownTimer.start();
                } else {
                    // The timer row is hidden in favour of the info line, and countDownTimer stays
                    // null.
                    view.findViewById(R.id.tv_open_informations).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.ll_time).setVisibility(View.GONE);
                }
            }
        }
        // The switch section needs switch data. If paySwitchBean or its data is null, every row
        // keeps its layout visibility and payType keeps its value from above. Inside the section,
        // only getTao is null-checked, and the other switch beans are dereferenced directly.
        if (builder.paySwitchBean != null && builder.paySwitchBean.getData() != null) {
            // Each method's row and its separator view are shown or hidden together, so no stray
            // divider is left behind a hidden row.
            if (builder.paySwitchBean.getData().getWechat().isStatus()) {
                llWechat.setVisibility(View.VISIBLE);
                wechatV.setVisibility(View.VISIBLE);
            } else {
                llWechat.setVisibility(View.GONE);
                wechatV.setVisibility(View.GONE);
            }
            if (builder.paySwitchBean.getData().getAli().isStatus()) {
                llAlipay.setVisibility(View.VISIBLE);
                alipayV.setVisibility(View.VISIBLE);
            } else {
                llAlipay.setVisibility(View.GONE);
                alipayV.setVisibility(View.GONE);
            }
            // Unlike the rows around it, wechat_new toggles only its row; no separator is switched
            // here.
            if (builder.paySwitchBean.getData().getWechat_new().isStatus()) {
                llWechats.setVisibility(View.VISIBLE);
            } else {
                llWechats.setVisibility(View.GONE);
            }
            if (builder.paySwitchBean.getData().getAli_new().isStatus()) {
                llAlipays.setVisibility(View.VISIBLE);
                alipaysV.setVisibility(View.VISIBLE);
            } else {
                llAlipays.setVisibility(View.GONE);
                alipaysV.setVisibility(View.GONE);
            }
            // The union row's visibility follows its switch. Its click goes to onSelectCardsClick
            // rather than to a select method.
            if (builder.paySwitchBean.getData().getUnion().isStatus()) {
                llUnionpay.setVisibility(View.VISIBLE);
                unionpayV.setVisibility(View.VISIBLE);
            } else {
                llUnionpay.setVisibility(View.GONE);
                unionpayV.setVisibility(View.GONE);
            }
            if (builder.paySwitchBean.getData().getCloud_paymen().isStatus()) {
                llYun.setVisibility(View.VISIBLE);
                yunV.setVisibility(View.VISIBLE);
            } else {
                llYun.setVisibility(View.GONE);
                yunV.setVisibility(View.GONE);
            }
            // When txs is on, its row and icon appear, titlesMoneyTv is hidden and the amount
            // switches to txsPrice. This runs before any click, so the txs price shows even when
            // the default chain below preselects another method.
            if (builder.paySwitchBean.getData().getTxs_paymen().isStatus()) {
                // A null or empty txs balance is shown as "0".
                tvCodeMoneys.setText(TextUtils.isEmpty(builder.paySwitchBean.getData().getTxs_paymen().getBalance()) ? "0" : builder.paySwitchBean.getData().getTxs_paymen().getBalance());
                titlesMoneyTv.setVisibility(View.GONE);
                tvMoney.setText(builder.txsPrice);
                codeLl.setVisibility(View.VISIBLE);
                txsIv.setVisibility(View.VISIBLE);
            } else {
                codeLl.setVisibility(View.GONE);
                txsIv.setVisibility(View.GONE);
                titlesMoneyTv.setVisibility(View.VISIBLE);
            }
            // With balance on, both balance texts show the raw balance string, and which of the
            // two balance rows is visible depends on the amount. With balance off, both rows are
            // hidden.
            if (builder.paySwitchBean.getData().getBalance().isStatus()) {
                tvJiujiuMoney.setText(builder.paySwitchBean.getData().getBalance().getBalance());
                tvJiujiuMoneys.setText(builder.paySwitchBean.getData().getBalance().getBalance());

                // isEmpty is tested first, so parseDouble never sees a null or empty string.
                // "12.50" parses to 12.5, which is > 0, and shows layoutJiujiu. "0" or "-3" shows
                // jiujiuLl instead. A non-numeric string makes parseDouble throw
                // NumberFormatException.
                if (!TextUtils.isEmpty(builder.paySwitchBean.getData().getBalance().getBalance()) && Double.parseDouble(builder.paySwitchBean.getData().getBalance().getBalance()) > 0) {
                    layoutJiujiu.setVisibility(View.VISIBLE);
                    jiujiuLl.setVisibility(View.GONE);
                } else {
                    layoutJiujiu.setVisibility(View.GONE);
                    jiujiuLl.setVisibility(View.VISIBLE);
                }
            } else {
                layoutJiujiu.setVisibility(View.GONE);
                jiujiuLl.setVisibility(View.GONE);
            }
            // The bank row shows whenever its switch is on, even when the card list is empty.
            if (builder.paySwitchBean.getData().getBank().isStatus()) {
                llBankCard.setVisibility(View.VISIBLE);
                bankCardV.setVisibility(View.VISIBLE);
                // Only the first card's mobile is kept, and later cards are ignored.
                if (builder.paySwitchBean.getData().getBank().getBanklist().size() > 0) {
                    phones = builder.paySwitchBean.getData().getBank().getBanklist().get(0).getMobile();
                }
            } else {
                llBankCard.setVisibility(View.GONE);
                bankCardV.setVisibility(View.GONE);
            }
            // The wallet row takes both its balance and its title text from the switch data, so
            // the label can differ per response.
            if (builder.paySwitchBean.getData().getElectronic_wallet().isStatus()) {
                tvWalletMoney.setText(builder.paySwitchBean.getData().getElectronic_wallet().getBalance());
                layoutWallet.setVisibility(View.VISIBLE);
                tvWalletTitle.setText(builder.paySwitchBean.getData().getElectronic_wallet().getName());
            } else {
                layoutWallet.setVisibility(View.GONE);
            }
            // tao is the only switch bean allowed to be null, and a null tao hides its row just as
            // a false status does.
            if (builder.paySwitchBean.getData().getTao() != null && builder.paySwitchBean.getData().getTao().isStatus()) {
                tvTpayMoney.setText(builder.paySwitchBean.getData().getTao().getBalance());
                layoutTpay.setVisibility(View.VISIBLE);
            } else {
                layoutTpay.setVisibility(View.GONE);
            }

            // Picks the default method, checked in this priority: balance 4, tao 11, wallet 8,
            // wechat 0, ali 1, bank 3, cloud 6, union 5, txs 7, wechat_new 9, ali_new 10. Each
            // branch repeats the negations of the ones above it, so exactly one matches. A null
            // tao counts as off. When none of these switches is on, none of them runs, and
            // payType keeps its earlier value: 0 on a fresh
            // instance, or 2 if the vip card was preselected above. Any branch that does match
            // replaces that vip preselection.
            if (builder.paySwitchBean.getData().getBalance().isStatus()) {
                // Both balance icons are marked because the two balance rows, layoutJiujiu and
                // jiujiuLl, both stand for code 4 and only one of them is visible. This branch
                // resets only the wechat and vip card icons and leaves the other icons untouched.
                payType = 4;
                ivJiujiuCheck.setImageResource(R.drawable.coupon_selected);
                ivJiujiuChecks.setImageResource(R.drawable.coupon_selected);
                ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            } else if (builder.paySwitchBean.getData().getTao() != null && !builder.paySwitchBean.getData().getBalance().isStatus() && builder.paySwitchBean.getData().getTao().isStatus()) {
                // Every branch from here on marks its own icon and resets all of the other icons.
                payType = 11;
                ivTpayCheck.setImageResource(R.drawable.coupon_selected);
                ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiujiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiujiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivUnionpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            } else if (!builder.paySwitchBean.getData().getBalance().isStatus() && (builder.paySwitchBean.getData().getTao() == null || !builder.paySwitchBean.getData().getTao().isStatus()) && builder.paySwitchBean.getData().getElectronic_wallet().isStatus()) {
                payType = 8;
                ivWalletCheck.setImageResource(R.drawable.coupon_selected);
                ivTpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiujiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiujiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivUnionpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            } else if (!builder.paySwitchBean.getData().getBalance().isStatus() && (builder.paySwitchBean.getData().getTao() == null || !builder.paySwitchBean.getData().getTao().isStatus()) && !builder.paySwitchBean.getData().getElectronic_wallet().isStatus() && builder.paySwitchBean.getData().getWechat().isStatus()) {
                // Wechat is the default only when balance, tao and wallet are all off.
                payType = 0;
                ivWechatCheck.setImageResource(R.drawable.coupon_selected);
                ivTpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiujiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiujiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivUnionpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            } else if (!builder.paySwitchBean.getData().getBalance().isStatus() && (builder.paySwitchBean.getData().getTao() == null || !builder.paySwitchBean.getData().getTao().isStatus()) && !builder.paySwitchBean.getData().getElectronic_wallet().isStatus() && !builder.paySwitchBean.getData().getWechat().isStatus() && builder.paySwitchBean.getData().getAli().isStatus()) {
                payType = 1;
                ivAlipayCheck.setImageResource(R.drawable.coupon_selected);
                ivTpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiujiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiujiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivUnionpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            } else if (!builder.paySwitchBean.getData().getBalance().isStatus() && (builder.paySwitchBean.getData().getTao() == null || !builder.paySwitchBean.getData().getTao().isStatus()) && !builder.paySwitchBean.getData().getElectronic_wallet().isStatus() && !builder.paySwitchBean.getData().getWechat().isStatus() && !builder.paySwitchBean.getData().getAli().isStatus() && builder.paySwitchBean.getData().getBank().isStatus()) {
                payType = 3;
                ivBankCard.setImageResource(R.drawable.coupon_selected);
                ivTpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiujiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiujiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivUnionpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                // The bank default also sets the confirm label. The confirm handler returns at
                // once for code 3, so a dialog that opens on this branch submits nothing from the
                // confirm button until the user picks another method.
                tvConfirm.setText("立即支付");
            } else if (!builder.paySwitchBean.getData().getBalance().isStatus() && (builder.paySwitchBean.getData().getTao() == null || !builder.paySwitchBean.getData().getTao().isStatus()) && !builder.paySwitchBean.getData().getElectronic_wallet().isStatus() && !builder.paySwitchBean.getData().getWechat().isStatus() && !builder.paySwitchBean.getData().getAli().isStatus() && !builder.paySwitchBean.getData().getBank().isStatus() && builder.paySwitchBean.getData().getCloud_paymen().isStatus()) {
                payType = 6;
                ivYunCheck.setImageResource(R.drawable.coupon_selected);
                ivTpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiujiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiujiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivUnionpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            } else if (!builder.paySwitchBean.getData().getBalance().isStatus() && (builder.paySwitchBean.getData().getTao() == null || !builder.paySwitchBean.getData().getTao().isStatus()) && !builder.paySwitchBean.getData().getElectronic_wallet().isStatus() && !builder.paySwitchBean.getData().getWechat().isStatus() && !builder.paySwitchBean.getData().getAli().isStatus() && !builder.paySwitchBean.getData().getBank().isStatus() && !builder.paySwitchBean.getData().getCloud_paymen().isStatus() && builder.paySwitchBean.getData().getUnion().isStatus()) {
                // Code 5 is also ignored by the confirm handler, and tapping the union row leads
                // to onSelectCardsClick instead.
                payType = 5;
                ivUnionpayCheck.setImageResource(R.drawable.coupon_selected);
                ivTpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiujiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiujiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            } else if (!builder.paySwitchBean.getData().getBalance().isStatus() && (builder.paySwitchBean.getData().getTao() == null || !builder.paySwitchBean.getData().getTao().isStatus()) && !builder.paySwitchBean.getData().getElectronic_wallet().isStatus() && !builder.paySwitchBean.getData().getWechat().isStatus() && !builder.paySwitchBean.getData().getAli().isStatus() && !builder.paySwitchBean.getData().getBank().isStatus() && !builder.paySwitchBean.getData().getUnion().isStatus() && !builder.paySwitchBean.getData().getCloud_paymen().isStatus() && builder.paySwitchBean.getData().getTxs_paymen().isStatus()) {
                // The union and cloud tests appear in a different order here than in the previous
                // branch, but this has no effect because all of them are negated.
                payType = 7;
                ivCodeChecks.setImageResource(R.drawable.coupon_selected);
                ivTpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiujiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiujiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivUnionpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            } else if (!builder.paySwitchBean.getData().getBalance().isStatus() && (builder.paySwitchBean.getData().getTao() == null || !builder.paySwitchBean.getData().getTao().isStatus()) && !builder.paySwitchBean.getData().getElectronic_wallet().isStatus() && !builder.paySwitchBean.getData().getWechat().isStatus() && !builder.paySwitchBean.getData().getAli().isStatus() && !builder.paySwitchBean.getData().getBank().isStatus() && !builder.paySwitchBean.getData().getUnion().isStatus() && !builder.paySwitchBean.getData().getCloud_paymen().isStatus() && !builder.paySwitchBean.getData().getTxs_paymen().isStatus() && builder.paySwitchBean.getData().getWechat_new().isStatus()) {
                payType = 9;
                ivWechatChecks.setImageResource(R.drawable.coupon_selected);
                ivTpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiujiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiujiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivUnionpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            } else if (!builder.paySwitchBean.getData().getBalance().isStatus() && (builder.paySwitchBean.getData().getTao() == null || !builder.paySwitchBean.getData().getTao().isStatus()) && !builder.paySwitchBean.getData().getElectronic_wallet().isStatus() && !builder.paySwitchBean.getData().getWechat().isStatus() && !builder.paySwitchBean.getData().getAli().isStatus() && !builder.paySwitchBean.getData().getBank().isStatus() && !builder.paySwitchBean.getData().getUnion().isStatus() && !builder.paySwitchBean.getData().getCloud_paymen().isStatus() && !builder.paySwitchBean.getData().getTxs_paymen().isStatus() && !builder.paySwitchBean.getData().getWechat_new().isStatus() && builder.paySwitchBean.getData().getAli_new().isStatus()) {
                payType = 10;
                ivAlipayChecks.setImageResource(R.drawable.coupon_selected);
                ivTpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiujiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivJiujiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivUnionpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
                ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
            }
        }


        // Tapping the pay title selects the bank card: selectCardPay sets code 3, updates the
        // icons and amount, fills customData and calls onSelectCardClick.
        titlePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayNewDialogs.this.selectCardPay(ivBankCard,ivWechatCheck,ivWechatChecks,ivAlipayCheck,ivAlipayChecks,ivVipCardCheck,ivJiujiuCheck,ivJiujiuChecks,ivUnionpayCheck,ivYunCheck,ivCodeChecks,ivWalletCheck,ivTpayCheck,v);
            }
        });

        // In every select-method call below, the first ImageView argument is the icon that gets
        // marked selected, and the balance calls also mark the second. The clicked view v is
        // passed along as the last argument.
        view.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayNewDialogs.this.selectWechatPay(ivWechatCheck,ivWechatChecks,ivAlipayCheck,ivAlipayChecks,ivVipCardCheck,ivBankCard,ivJiujiuCheck,ivJiujiuChecks,ivUnionpayCheck,ivYunCheck,ivCodeChecks,ivWalletCheck,ivTpayCheck,v);
            }
        });

        // The ali row passes ivAlipayCheck first, so that icon becomes the selected one even
        // though the parameter receiving it is named differently.
        view.findViewById(R.id.ll_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayNewDialogs.this.selectAlipayPay(ivAlipayCheck,ivAlipayChecks,ivWechatCheck,ivWechatChecks,ivVipCardCheck,ivBankCard,ivJiujiuCheck,ivJiujiuChecks,ivUnionpayCheck,ivYunCheck,ivCodeChecks,ivWalletCheck,ivTpayCheck,v);
            }
        });

        // The wechat_new row selects code 9 with ivWechatChecks first.
        view.findViewById(R.id.ll_wechats).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayNewDialogs.this.selectWechatNewPay(ivWechatChecks,ivWechatCheck,ivAlipayCheck,ivAlipayChecks,ivVipCardCheck,ivBankCard,ivJiujiuCheck,ivJiujiuChecks,ivUnionpayCheck,ivYunCheck,ivCodeChecks,ivWalletCheck,ivTpayCheck,v);
            }
        });

        view.findViewById(R.id.ll_alipays).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayNewDialogs.this.selectAlipayNewPay(ivAlipayChecks,ivAlipayCheck,ivWechatCheck,ivWechatChecks,ivVipCardCheck,ivBankCard,ivJiujiuCheck,ivJiujiuChecks,ivUnionpayCheck,ivYunCheck,ivCodeChecks,ivWalletCheck,ivTpayCheck,v);
            }
        });

        // The union row changes neither payType nor any icon. It only restores the title amount
        // and confirm label and calls onSelectCardsClick, so payType keeps whatever code was
        // chosen before.
        view.findViewById(R.id.ll_unionpay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMoney.setText(mBuilder.title);
                tvConfirm.setText(
                        "立即支付");
                onSelectCardsClick();
            }
        });
        // The cloud payment row selects code 6, with ivYunCheck first.
        view.findViewById(R.id.ll_yun).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayNewDialogs.this.selectCloudPay(ivYunCheck,ivCodeChecks,ivUnionpayCheck,ivWechatCheck,ivWechatChecks,ivVipCardCheck,ivBankCard,ivJiujiuCheck,ivJiujiuChecks,ivAlipayCheck,ivAlipayChecks,ivWalletCheck,ivTpayCheck,v);
            }
        });

        // builder is passed so that selectTxsPay can show txsPrice instead of the title amount.
        view.findViewById(R.id.code_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayNewDialogs.this.selectTxsPay(builder,ivCodeChecks,ivYunCheck,ivUnionpayCheck,ivWechatCheck,ivWechatChecks,ivVipCardCheck,ivBankCard,ivJiujiuCheck,ivJiujiuChecks,ivAlipayCheck,ivAlipayChecks,ivWalletCheck,ivTpayCheck,v);
            }
        });

        // builder is passed so that selectVipPay can show vipPrice. The listener is attached even
        // when the vip card row is hidden.
        view.findViewById(R.id.layout_vip_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayNewDialogs.this.selectVipPay(builder,ivVipCardCheck,ivWechatCheck,ivWechatChecks,ivAlipayCheck,ivAlipayChecks,ivBankCard,ivJiujiuCheck,ivJiujiuChecks,ivUnionpayCheck,ivYunCheck,ivCodeChecks,ivWalletCheck,ivTpayCheck,v);
            }
        });

        // Unlike the title click, this path sets code 3 but leaves the check icons and customData
        // untouched before calling onSelectCardClick.
        view.findViewById(R.id.ll_bank_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 3;
                tvMoney.setText(mBuilder.title);
                tvConfirm.setText("立即支付");
                onSelectCardClick();
            }
        });

        // layoutJiujiu is the balance row shown when the balance is above zero, and it selects
        // code 4.
        view.findViewById(R.id.layout_jiujiu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayNewDialogs.this.selectBalancePay(ivJiujiuCheck,ivJiujiuChecks,ivWechatCheck,ivWechatChecks,ivVipCardCheck,ivBankCard,ivAlipayCheck,ivAlipayChecks,ivUnionpayCheck,ivYunCheck,ivCodeChecks,ivWalletCheck,ivTpayCheck,v);
            }
        });

        // jiujiuLl is the balance row shown when the balance is empty or not above zero, and it
        // also selects code 4.
        view.findViewById(R.id.jiujiu_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayNewDialogs.this.selectBalancePayAlt(ivJiujiuCheck,ivJiujiuChecks,ivWechatCheck,ivWechatChecks,ivVipCardCheck,ivBankCard,ivAlipayCheck,ivAlipayChecks,ivUnionpayCheck,ivYunCheck,ivCodeChecks,ivWalletCheck,ivTpayCheck,v);
            }
        });

        // The wallet row selects code 8, with ivWalletCheck first.
        view.findViewById(R.id.layout_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayNewDialogs.this.selectWalletPay(ivWalletCheck,ivJiujiuCheck,ivJiujiuChecks,ivWechatCheck,ivWechatChecks,ivVipCardCheck,ivBankCard,ivAlipayCheck,ivAlipayChecks,ivUnionpayCheck,ivYunCheck,ivCodeChecks,ivTpayCheck,v);
            }
        });

        // The tao row selects code 11, with ivTpayCheck first.
        view.findViewById(R.id.layout_tpay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayNewDialogs.this.selectTaoPay(ivTpayCheck,ivWalletCheck,ivJiujiuCheck,ivJiujiuChecks,ivWechatCheck,ivWechatChecks,ivVipCardCheck,ivBankCard,ivAlipayCheck,ivAlipayChecks,ivUnionpayCheck,ivYunCheck,ivCodeChecks,v);
            }
        });

        // Submits the current payType. Codes 5 and 3 stop at once, a fast repeated tap is dropped,
        // a false pay flag shows a toast, and otherwise the code goes out either directly or after
        // the order check.
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payType == 5) return;
                if (payType == 3) return;
                // Drops the tap when ButtonUtils.isFastDoubleClick reports it as a repeat, so a
                // quick double tap does not submit twice.
                if (ButtonUtils.isFastDoubleClick(-1, 2000)) return;
                if (pay) {
                    if (payType == 3) {
                        if (TextUtils.equals("立即添加银行卡", tvConfirm.getText().toString())) {
                            mBuilder.rightAutoClose = false;
                            mBuilder.customData = new String[]{String.valueOf(payType), "1"};
                        } else {
                            mBuilder.rightAutoClose = true;
                            mBuilder.customData = new String[]{String.valueOf(payType), "0", phones};
                        }
                        onRightClick();
                    } else {
                        // An empty or null orderId submits at once. A non-empty orderId first asks
                        // the server about the order, and the same submit then happens only in the
                        // success callback.
                        if (TextUtils.isEmpty(((Builder) mBuilder).orderId)) {
                            // rightAutoClose is false for codes 1, 4, 6, 7, 8, 9 and 11 and true
                            // for all others, for example wechat 0, vip card 2 or ali_new 10.
                            // getCheckIsComplate repeats this list, so the two must change
                            // together.
                            mBuilder.rightAutoClose = payType != 1 && payType != 4 && payType != 6 && payType != 7 && payType != 8 && payType != 9 && payType != 11;
                            mBuilder.customData = new String[]{String.valueOf(payType)};
                            onRightClick();
                        } else {
                            getCheckIsComplate(((Builder) mBuilder).orderId);
                        }
                    }
                } else {
                    // Asks the user to choose a payment method, and is reached only when pay is
                    // false.
                    ToastUtils.showShortToast("请选择支付方式~");
                }
            }
        });

        // The close icon calls onLeftClick and writes no customData.
        view.findViewById(R.id.img_closed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftClick();
            }
        });
    }

    /**
     * Selects the bank card (code 3). Unlike the other select methods, it also writes customData
     * and calls onSelectCardClick itself, so the card flow starts from the title tap without the
     * confirm button, which ignores code 3.
     */
    public void selectCardPay(@NonNull ImageView ivBankCard,@NonNull ImageView ivWeChatCheck,@NonNull ImageView ivWechatChecks,@NonNull ImageView ivAlipayCheck,@NonNull ImageView ivAlipayChecks,@NonNull ImageView ivVipCardCheck,@NonNull ImageView ivJiujiuCheck,@NonNull ImageView ivJiujiuChecks,@NonNull ImageView ivUnionpayChecks,@NonNull ImageView ivYunCheck,@NonNull ImageView ivCodeChecks,@NonNull ImageView ivWalletChecks,@NonNull ImageView ivTpayCheck,@NonNull View v) {
        payType = 3;
        tvMoney.setText(mBuilder.title);
        ivBankCard.setImageResource(R.drawable.coupon_selected);
        ivWeChatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiujiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiujiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivUnionpayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWalletChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivTpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        tvConfirm.setText("立即支付");
        // customData holds only the code on this path, and it is set before onSelectCardClick
        // runs.
        mBuilder.customData = new String[]{String.valueOf(payType)};
        onSelectCardClick();
    }

    /**
     * Selects wechat (code 0): it shows the title amount, marks the wechat icon, resets the twelve
     * other icons and labels confirm "立即支付" (pay now). Nothing is submitted until confirm is
     * tapped.
     */
    public void selectWechatPay(@NonNull ImageView ivWechatCheck,@NonNull ImageView ivWechatChecks,@NonNull ImageView ivAlipayCheck, @NonNull ImageView ivAlipayChecks,@NonNull ImageView ivVipCardCheck,@NonNull ImageView ivBankCard,@NonNull ImageView ivJiujiuCheck,@NonNull ImageView ivJiujiuChecks,@NonNull ImageView ivUnionpayCheck,@NonNull ImageView ivYunCheck,@NonNull ImageView ivCodeChecks,@NonNull ImageView ivWalletCheck,@NonNull ImageView ivTpayCheck,@NonNull View v) {
        payType = 0;
        tvMoney.setText(mBuilder.title);
        ivWechatCheck.setImageResource(R.drawable.coupon_selected);
        ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiujiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiujiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivUnionpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivTpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        tvConfirm.setText("立即支付");
    }

    /**
     * Selects ali (code 1). The call site passes ivAlipayCheck first and ivAlipayChecks second, so
     * the parameter named ivAlipayChecks holds the ali row's icon and is the one marked selected.
     * The swapped names do not change which views are reset.
     */
    public void selectAlipayPay(@NonNull ImageView ivAlipayChecks,@NonNull ImageView ivAlipayCheck,@NonNull ImageView ivWechatChecks,@NonNull ImageView ivWechatCheck,@NonNull ImageView ivVipCardCheck,@NonNull ImageView ivBankCard,@NonNull ImageView ivJiujiuCheck,@NonNull ImageView ivJiujiuChecks,@NonNull ImageView ivUnionpayCheck,@NonNull ImageView ivYunCheck,@NonNull ImageView ivCodeChecks,@NonNull ImageView ivWalletCheck,@NonNull ImageView ivTpayCheck,@NonNull View v) {
        payType = 1;
        tvMoney.setText(mBuilder.title);
        ivAlipayChecks.setImageResource(R.drawable.coupon_selected);
        ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiujiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiujiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivUnionpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivTpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        tvConfirm.setText("立即支付");
    }

    /**
     * Selects wechat_new (code 9) in the same way as selectWechatPay, with ivWechatChecks marked
     * instead.
     */
    public void selectWechatNewPay(@NonNull ImageView ivWechatChecks,@NonNull ImageView ivWechatCheck,@NonNull ImageView ivAlipayCheck,@NonNull ImageView ivAlipayChecks,@NonNull ImageView ivVipCardCheck,@NonNull ImageView ivBankCard,@NonNull ImageView ivJiujiuCheck,@NonNull ImageView ivJiujiuChecks,@NonNull ImageView ivUnionpayCheck,@NonNull ImageView ivYunCheck,@NonNull ImageView ivCodeChecks,@NonNull ImageView ivWalletCheck,@NonNull ImageView ivTpayCheck,@NonNull View v) {
        payType = 9;
        tvMoney.setText(mBuilder.title);
        ivWechatChecks.setImageResource(R.drawable.coupon_selected);
        ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiujiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiujiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivUnionpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivTpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        tvConfirm.setText("立即支付");
    }

    /**
     * Selects ali_new (code 10). Here the first parameter does receive ivAlipayChecks from the
     * call site. The next two parameter names are swapped relative to the arguments, but both of
     * those views are reset, so only the names differ.
     */
    public void selectAlipayNewPay(@NonNull ImageView ivAlipayChecks,@NonNull ImageView ivAlipayCheck,@NonNull ImageView ivWechatChecks,@NonNull ImageView ivWechatCheck,@NonNull ImageView ivVipCardCheck,@NonNull ImageView ivBankCard,@NonNull ImageView ivJiujiuCheck,@NonNull ImageView ivJiujiuChecks,@NonNull ImageView ivUnionpayCheck,@NonNull ImageView ivYunCheck,@NonNull ImageView ivCodeChecks,@NonNull ImageView ivWalletCheck,@NonNull ImageView ivTpayCheck,@NonNull View v) {
        payType = 10;
        tvMoney.setText(mBuilder.title);
        ivAlipayChecks.setImageResource(R.drawable.coupon_selected);
        ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiujiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiujiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivUnionpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivTpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        tvConfirm.setText("立即支付");
    }

    /**
     * Code 6. The first argument, ivYunCheck at the call site, is marked selected.
     */
    public void selectCloudPay(@NonNull ImageView ivYunCheck,@NonNull ImageView ivCodeChecks,@NonNull ImageView ivUnionpayCheck,@NonNull ImageView ivWechatCheck,@NonNull ImageView ivWechatChecks,@NonNull ImageView ivVipCardCheck,@NonNull ImageView ivBankCard,@NonNull ImageView ivJiujiuCheck,@NonNull ImageView ivJiujiuChecks,@NonNull ImageView ivAlipayCheck,@NonNull ImageView ivAlipayChecks,@NonNull ImageView ivWalletCheck,@NonNull ImageView ivTpayCheck,@NonNull View v) {
        payType = 6;
        tvMoney.setText(mBuilder.title);

        ivYunCheck.setImageResource(R.drawable.coupon_selected);
        ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivUnionpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiujiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiujiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivTpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);

        tvConfirm.setText("立即支付");
    }

    /**
     * Selects txs (code 7) and shows builder.txsPrice rather than the title, matching the amount
     * convertView shows when the txs switch is on.
     */
    public void selectTxsPay(Builder builder, @NonNull ImageView ivCodeChecks,@NonNull ImageView ivYunCheck,@NonNull ImageView ivUnionpayCheck,@NonNull ImageView ivWechatCheck,@NonNull ImageView ivWechatChecks,@NonNull ImageView ivVipCardCheck,@NonNull ImageView ivBankCard,@NonNull ImageView ivJiujiuCheck,@NonNull ImageView ivJiujiuChecks,@NonNull ImageView ivAlipayCheck,@NonNull ImageView ivAlipayChecks,@NonNull ImageView ivWalletCheck,@NonNull ImageView ivTpayCheck,@NonNull View v) {
        payType = 7;
        tvMoney.setText(builder.txsPrice);
        ivCodeChecks.setImageResource(R.drawable.coupon_selected);
        ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivUnionpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiujiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiujiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivTpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        tvConfirm.setText("立即支付");
    }

    /**
     * Selects the vip card (code 2) and shows builder.vipPrice as the amount instead of the title.
     */
    public void selectVipPay(Builder builder, @NonNull ImageView ivVipCardCheck,@NonNull ImageView ivWechatCheck,@NonNull ImageView ivWechatChecks,@NonNull ImageView ivAlipayCheck,@NonNull ImageView ivAlipayChecks,@NonNull ImageView ivBankCard,@NonNull ImageView ivJiujiuCheck,@NonNull ImageView ivJiujiuChecks,@NonNull ImageView ivUnionpayCheck,@NonNull ImageView ivYunCheck,@NonNull ImageView ivCodeChecks,@NonNull ImageView ivWalletCheck,@NonNull ImageView ivTpayCheck,@NonNull View v) {
        payType = 2;
        tvMoney.setText(builder.vipPrice);
        ivVipCardCheck.setImageResource(R.drawable.coupon_selected);
        ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiujiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiujiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivUnionpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivTpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        tvConfirm.setText("立即支付");
    }

    /**
     * Selects balance (code 4) from layoutJiujiu. Both balance icons are marked because either
     * balance row may be the visible one.
     */
    public void selectBalancePay(@NonNull ImageView ivJiujiuCheck,@NonNull ImageView ivJiujiuChecks,@NonNull ImageView ivWechatCheck,@NonNull ImageView ivWechatChecks,@NonNull ImageView ivVipCardCheck,@NonNull ImageView ivBankCard,@NonNull ImageView ivAlipayCheck,@NonNull ImageView ivAlipayChecks,@NonNull ImageView ivUnionpayCheck,@NonNull ImageView ivYunCheck,@NonNull ImageView ivCodeChecks,@NonNull ImageView ivWalletCheck,@NonNull ImageView ivTpayCheck,@NonNull View v) {
        payType = 4;
        tvMoney.setText(mBuilder.title);

        ivJiujiuCheck.setImageResource(R.drawable.coupon_selected);
        ivJiujiuChecks.setImageResource(R.drawable.coupon_selected);
        ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivUnionpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivTpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);

        tvConfirm.setText("立即支付");
    }

    /**
     * Has the same effect as selectBalancePay but is bound to jiujiuLl. The confirm handler does
     * not check the balance amount, so code 4 can also be submitted from this row.
     */
    public void selectBalancePayAlt(@NonNull ImageView ivJiujiuCheck,@NonNull ImageView ivJiujiuChecks,@NonNull ImageView ivWechatCheck,@NonNull ImageView ivWechatChecks,@NonNull ImageView ivVipCardCheck,@NonNull ImageView ivBankCard,@NonNull ImageView ivAlipayCheck,@NonNull ImageView ivAlipayChecks,@NonNull ImageView ivUnionpayCheck,@NonNull ImageView ivYunCheck,@NonNull ImageView ivCodeChecks,@NonNull ImageView ivWalletCheck,@NonNull ImageView ivTpayCheck,@NonNull View v) {
        payType = 4;
        tvMoney.setText(mBuilder.title);
        ivJiujiuCheck.setImageResource(R.drawable.coupon_selected);
        ivJiujiuChecks.setImageResource(R.drawable.coupon_selected);
        ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivUnionpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivTpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);

        tvConfirm.setText("立即支付");
    }

    /**
     * Selects electronic_wallet (code 8). The wallet icon comes first and is the one marked
     * selected.
     */
    public void selectWalletPay(@NonNull ImageView ivWalletCheck,@NonNull ImageView ivJiujiuCheck,@NonNull ImageView ivJiujiuChecks,@NonNull ImageView ivWechatCheck,@NonNull ImageView ivWechatChecks,@NonNull ImageView ivVipCardCheck,@NonNull ImageView ivBankCard,@NonNull ImageView ivAlipayCheck,@NonNull ImageView ivAlipayChecks,@NonNull ImageView ivUnionpayCheck,@NonNull ImageView ivYunCheck,@NonNull ImageView ivCodeChecks,@NonNull ImageView ivTpayCheck,@NonNull View v) {
        payType = 8;
        tvMoney.setText(mBuilder.title);
        ivWalletCheck.setImageResource(R.drawable.coupon_selected);
        ivJiujiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiujiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivUnionpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivTpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        tvConfirm.setText("立即支付");
    }

    /**
     * Selects tao (code 11). The tao icon comes first and the twelve other icons are reset.
     */
    public void selectTaoPay(@NonNull ImageView ivTpayCheck,@NonNull ImageView ivWalletCheck,@NonNull ImageView ivJiujiuCheck,@NonNull ImageView ivJiujiuChecks,@NonNull ImageView ivWechatCheck,@NonNull ImageView ivWechatChecks,@NonNull ImageView ivVipCardCheck,@NonNull ImageView ivBankCard,@NonNull ImageView ivAlipayCheck,@NonNull ImageView ivAlipayChecks,@NonNull ImageView ivUnionpayCheck,@NonNull ImageView ivYunCheck,@NonNull ImageView ivCodeChecks,@NonNull View v) {
        payType = 11;
        tvMoney.setText(mBuilder.title);
        ivTpayCheck.setImageResource(R.drawable.coupon_selected);
        ivWalletCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiujiuCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivJiujiuChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivWechatChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivVipCardCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivBankCard.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivAlipayChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivUnionpayCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivYunCheck.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        ivCodeChecks.setImageResource(R.drawable.live_relevance_goods_select_normal_img);
        tvConfirm.setText("立即支付");
    }

    /**
     * Posts act=check_is_complate with the stored uid and the order id to /tx_order.api.php
     * through HttpManager. On success it runs the submit step, and on failure it only toasts the
     * server message and submits nothing.
     */
    private void getCheckIsComplate(String order_id) {
        HttpManager.builder()
                .url("/tx_order.api.php")
                .dataUserKeyParam("act", "check_is_complate")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("order_id", order_id)
                .onSuccess(object -> {
                    // The response object is not read, since reaching onSuccess is enough. payType
                    // is read when the reply arrives, so a method picked while the request was
                    // pending is the one submitted.
                    mBuilder.rightAutoClose = payType != 1 && payType != 4 && payType != 6 && payType != 7 && payType != 8 && payType != 9 && payType != 11;
                    mBuilder.customData = new String[]{String.valueOf(payType)};
                    onRightClick();
                })
                .onFailure((code, message) -> ToastUtils.showShortToast(message))
                .post();
    }

    /**
     * Returns true when all eight of these switches are off. Bank, union and tao are not
     * consulted, so a dialog with only bank or union enabled still returns true, which convertView
     * uses to separate the card-only cases.
     */
    private boolean isPay(Builder builder) {
        return builder.paySwitchBean.getData().getWechat().isStatus() == false
                && builder.paySwitchBean.getData().getAli().isStatus() == false
                && builder.paySwitchBean.getData().getBalance().isStatus() == false
                && builder.paySwitchBean.getData().getCloud_paymen().isStatus() == false
                && builder.paySwitchBean.getData().getTxs_paymen().isStatus() == false
                && builder.paySwitchBean.getData().getElectronic_wallet().isStatus() == false
                && builder.paySwitchBean.getData().getWechat_new().isStatus() == false
                && builder.paySwitchBean.getData().getAli_new().isStatus() == false;
    }

    /**
     * Configures the dialog before build() and is carried through the arguments Bundle, which is
     * why it implements Serializable. The setters return this for chaining.
     */
    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {
        /**
         * Both vip fields must be non-empty for the vip card row to appear: vipCardMoney fills the
         * row and vipPrice replaces the amount.
         */
        private String vipCardMoney;
        private String vipPrice;
        /**
         * Read by isPay and by the switch section of convertView; the switch section is entered
         * only when this field and its data are non-null.
         */
        private PaySwitchBean paySwitchBean;
        /**
         * Shown as the amount when the txs switch is on or when the txs row is chosen.
         */
        private String txsPrice;
        /**
         * Selects the recharge layout in convertView. It is package-private and has no setter in
         * this class.
         */
        boolean isRecharge = false;
        /**
         * An empty value means confirm submits directly, and a non-empty id routes confirm through
         * getCheckIsComplate.
         */
        String orderId = "";

        /**
         * Fixes the layout, theme, full-height size and centred gravity, so callers only add
         * payment data.
         */
        public Builder() {
            setLayoutRes(R.layout.dialog_pay_new)
                    .setTheme(R.style.custom_dialog2)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setGravity(Gravity.CENTER);
        }
        /**
         * Sets both vip values at once; an empty string for either one hides the vip row.
         */
        public Builder setLadyVip(String vipCardMoney, String vipPrice) {
            this.vipCardMoney = vipCardMoney;
            this.vipPrice = vipPrice;
            return this;
        }

        public Builder setPaySwitch(PaySwitchBean paySwitchBean) {
            this.paySwitchBean = paySwitchBean;
            return this;
        }

        /**
         * Without this value, selecting txs or having the txs switch on shows whatever setText
         * makes of null.
         */
        public Builder setTxsPrice(String price) {
            this.txsPrice = price;
            return this;
        }

        /**
         * A null id behaves like the empty default, because TextUtils.isEmpty treats both the
         * same.
         */
        public Builder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        /**
         * Returns a fresh dialog that carries this builder through newInstance.
         */
        @Override
        public PayNewDialogs build() {
            return newInstance(this);
        }
    }

    /**
     * Pads to two digits: 5 gives "05" and 12 gives "12". Values of 100 or more keep all their
     * digits, so 100 minutes shows as "100".
     */
    private String getTimeStr(long time) {
        return time < 10 ? "0" + time : String.valueOf(time);
    }

    /**
     * Cancelling stops a running countdown, so its onFinish cannot submit code 100 after the
     * dialog is gone; timer is null when no countdown was created. super.onDismiss runs
     * afterwards.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDismiss(dialog);
    }
}
