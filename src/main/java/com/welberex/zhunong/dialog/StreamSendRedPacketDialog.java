/*
 * A bottom-anchored live-stream dialog collects a red packet's split type (random or average),
 * total amount, count and opening time (now or later), and checks them against a RedPacketConfig.
 * It then creates an order on the server and opens a PayMethodSelectDialog for it. Payment goes
 * one of three ways: WeChat app pay, Alipay run on a background thread, or a pay-password flow
 * after the server confirms a password exists. The Alipay and password paths dismiss the dialog
 * themselves, while WeChat success arrives as an EventBus event. Registration on EventBus happens
 * in onCreate and is undone in onDestroy.
 */
package com.welberex.zhunong.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.StringUtils;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.pay.IndexPacketBean;
import com.welberex.zhunong.bean.streamer.RedPacketConfig;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.my.PayPassActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.TypefaceUtil;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.wxapi.MyEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class StreamSendRedPacketDialog extends BaseDialog implements PayMethodSelectDialog.OnPayClickListener,
        PayPasswordsDialog.OnPassCompleteListener, BaseDialog2.OnDialogRightClickListener {

    /**
     * Carries the config, live id and host activity into the dialog; build passes itself to
     * newInstance so the dialog can read these fields later through mBuilder.
     */
    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable, Parcelable {

        Activity activity;

        String liveId;
        RedPacketConfig config;

        /**
         * Fixes the layout, an undimmed background, bottom gravity and the slide-in animation for
         * every instance.
         */
        public Builder() {
            setLayoutRes(R.layout.dialog_stream_send_red_packet)
                    .setDimAmount(0f)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.DialogBottomInOutAnim);
        }

        public Builder setConfig(RedPacketConfig config) {
            this.config = config;
            return this;
        }

        public Builder setLiveId(String liveId) {
            this.liveId = liveId;
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public StreamSendRedPacketDialog build() {
            return StreamSendRedPacketDialog.newInstance(this);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }

    /**
     * Stores the builder in the fragment arguments under "key_builder"; convertView and the
     * request methods cast mBuilder back to Builder to read config, liveId and activity.
     */
    private static StreamSendRedPacketDialog newInstance(Builder builder) {
        StreamSendRedPacketDialog dialog = new StreamSendRedPacketDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_builder", builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Registration lets onPayFinish receive the WeChat payment result; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @BindView(R.id.tv_random) TextView mTvRandom;
    @BindView(R.id.iv_random) ImageView mIvRandom;
    @BindView(R.id.tv_average) TextView mTvAverage;
    @BindView(R.id.et_amount) EditText mEtAmount;
    @BindView(R.id.tv_init_amount) TextView mTvInitAmount;
    @BindView(R.id.tv_amount) TextView mTvAmount;
    @BindView(R.id.tv_amount_desc) TextView mTvAmountDesc;
    @BindView(R.id.et_num) EditText mEtNum;
    @BindView(R.id.tv_init_num) TextView mTvInitNum;
    @BindView(R.id.tv_num_desc) TextView mTvNumDesc;
    @BindView(R.id.tv_later) TextView mTvLater;
    @BindView(R.id.iv_now) ImageView mIvNow;
    @BindView(R.id.iv_later) ImageView mIvLater;
    @BindView(R.id.tv_now) TextView mTvNow;


    /**
     * Read once in convertView and used by every validator and click handler without a null check,
     * so setConfig must have been called before the dialog is shown.
     */
    private RedPacketConfig mConfig;

    @Override
    protected void convertView(View view) {
        super.convertView(view);

        ButterKnife.bind(this, view);

        mConfig = ((Builder) mBuilder).config;

        // Random split is the initial choice; onRandomClick and onAverageClick keep exactly one of
        // the two selected.
        mTvRandom.setSelected(true);
        mIvRandom.setVisibility(View.VISIBLE);
        mTvAverage.setSelected(false);

        mEtAmount.setTypeface(TypefaceUtil.getTypeface());
        mEtNum.setTypeface(TypefaceUtil.getTypeface());

        // Keeps at most two decimal places and turns a leading "." into "0."
        mEtAmount.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            if (source.equals(".") && dest.toString().length() == 0) {
                return "0.";
            }
            // An edit is refused when the resulting text would hold more than two digits after its dot.
            // For example, typing "5" after "12.34" gives the slice ".345" of length 4, so "" is returned.
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            if (result.contains(".")) {
                int index = result.indexOf(".");
                int mlength = result.substring(index).length();
                if (mlength > 3) {
                    return "";
                }
            }
            // Returning null accepts the edit unchanged.
            return null;
        }});

        // The typed field starts hidden behind mTvInitAmount; while that label stays visible, the
        // validators use the config default rather than the EditText text.
        mTvInitAmount.setText(mConfig.getDefaultAmount());
        mTvAmount.setText(mConfig.getDefaultAmount());

        final int highlight_color = Utils.getColor(R.color.dialog_stream_send_red_packet_desc_highlight_color);
        final String min = mConfig.getMin();
        final String max = mConfig.getMax();
        final String amount_desc =  Utils.getString(R.string.dialog_stream_send_red_packet_amount_desc, min, max);
        SpannableString ss = new SpannableString(amount_desc);
        // The span starts one character after the first "为" and is min.length() long, so it
        // colours min only when the string places min directly after that character; the "到" block
        // does the same for max.
        int index = amount_desc.indexOf("为");
        // Skips over the marker character itself so that only the number that follows it is
        // coloured.
        final int delta = 1;
        if (index != -1) {
            ss.setSpan(new ForegroundColorSpan(highlight_color), index + delta, min.length() + index + delta,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        index = amount_desc.indexOf("到");
        if (index != -1) {
            ss.setSpan(new ForegroundColorSpan(highlight_color), index + delta, max.length() + index + delta,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        mTvAmountDesc.setText(ss);

        mTvInitNum.setText(mConfig.getDefaultNum());

        final String minEvery = mConfig.getMinEvery();

        final String num_desc = Utils.getString(R.string.dialog_stream_send_red_packet_num_desc, minEvery);
        SpannableString ns = new SpannableString(num_desc);
        // Colours minEvery the same way, counting from just after the first "额".
        index = num_desc.indexOf("额");
        if (index != -1) {
            ns.setSpan(new ForegroundColorSpan(highlight_color), index + delta, minEvery.length() + index + delta,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        mTvNumDesc.setText(ns);

        mTvLater.setText(Utils.getString(R.string.dialog_stream_send_red_packet_later, mConfig.getCountdown()));

        // Later is preselected only when nowOpen is "2" and laterOpen is "1"; every other
        // combination preselects now, even when now is not open.
        if ("2".equals(mConfig.getNowOpen()) && "1".equals(mConfig.getLaterOpen())) {
            mIvLater.setSelected(true);
        } else {
            mIvNow.setSelected(true);
        }

        // On focus loss the typed amount is clamped into [min, max]; empty or unparsable text
        // stays 0 after the caught exception, so it is reset to min whenever min is above 0.
        mEtAmount.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                float value = 0f;
                try {
                    value = Float.parseFloat(mEtAmount.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (value < mConfig.getFloatMin()) {
                    mEtAmount.setText(mConfig.getMin());
                    mEtAmount.setSelection(mConfig.getMin().length());
                    ToastUtils.showShortToast("总金额不低于" + min + "元");
                } else if (value > mConfig.getFloatMax()) {
                    mEtAmount.setText(mConfig.getMax());
                    mEtAmount.setSelection(mConfig.getMax().length());
                    ToastUtils.showShortToast("总金额不高于" + max + "元");
                }
            }
        });

        // On focus loss, checks that the count leaves each packet at least minEvery; a count of 0,
        // including unparsable text, skips the check, and the amount comes from the default while
        // its label is still showing.
        mEtNum.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                int count = 0;
                try {
                    count = Integer.parseInt(mEtNum.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (count == 0) return;

                float amount = 0f;
                if (mTvInitAmount.getVisibility() == View.VISIBLE) {
                    amount = mConfig.getFloatDefaultAmount();
                } else {
                    try {
                        amount = Float.parseFloat(mEtAmount.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Example: amount 1.00 and count 200 give 0.005; with minEvery 0.01 the count is
                // reset to the default and the count description is shown as a toast.
                if (amount / count < mConfig.getFloatMinEvery()) {
                    mEtNum.setText(mConfig.getDefaultNum());
                    mEtNum.setSelection(mConfig.getDefaultNum().length());
                    ToastUtils.showShortToast(mTvNumDesc.getText());
                }
            }
        });
    }

    /**
     * Acts only when average is currently selected, so tapping the already-selected option changes
     * nothing; the mIvRandom marker is shown only for random.
     */
    @OnClick(R.id.tv_random)
    void onRandomClick() {
        if (mTvAverage.isSelected()) {
            mTvRandom.setSelected(true);
            mIvRandom.setVisibility(View.VISIBLE);
            mTvAverage.setSelected(false);
        }
    }

    @OnClick(R.id.tv_average)
    void onAverageClick() {
        if (mTvRandom.isSelected()) {
            mTvRandom.setSelected(false);
            mIvRandom.setVisibility(View.GONE);
            mTvAverage.setSelected(true);
        }
    }

    @OnClick(R.id.tv_init_amount)
    void onInitAmountClick(View v) {
        showSoft(v, mEtAmount);
    }

    @OnClick(R.id.tv_init_num)
    void onInitNumClick(View v) {
        showSoft(v, mEtNum);
    }

    /**
     * Swaps a placeholder label for its EditText; the label becomes INVISIBLE so it keeps its
     * layout space, and it is never shown again, so from then on the typed value is used. Focus
     * and the keyboard are posted so that they run after the field has become visible.
     */
    private void showSoft(View v, EditText editText) {
        v.setVisibility(View.INVISIBLE);
        editText.setVisibility(View.VISIBLE);
        editText.post(() -> {
            editText.requestFocus();
            Context ctx = getContext();
            if (ctx != null) {
                InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, 0);
                }
            }
        });
    }

    /**
     * Mirrors the typed amount into mTvAmount and shows a prompt string instead when the field is
     * empty.
     */
    @OnTextChanged(R.id.et_amount)
    void onAmountTextChange(CharSequence s) {
        if (TextUtils.isEmpty(s)) {
            mTvAmount.setText(R.string.dialog_stream_send_red_packet_amount_first);
        } else {
            mTvAmount.setText(s);
        }
    }

    /**
     * Switches to now only when later is currently selected and nowOpen is "1"; otherwise a "not
     * yet open" toast is shown and the selection stays as it is.
     */
    @OnClick({R.id.iv_now, R.id.tv_now})
    void onNowClick() {
        if (mIvLater.isSelected()) {
            if ("1".equals(mConfig.getNowOpen())) {
                mIvNow.setSelected(true);
                mIvLater.setSelected(false);
            } else {
                ToastUtils.showShortToast("暂未开启");
            }
        }
    }

    /**
     * Mirror of onNowClick for the later option, gated by laterOpen being "1".
     */
    @OnClick({R.id.iv_later, R.id.tv_later})
    void onLaterClick() {
        if (mIvNow.isSelected()) {
            if ("1".equals(mConfig.getLaterOpen())) {
                mIvNow.setSelected(false);
                mIvLater.setSelected(true);
            } else {
                ToastUtils.showShortToast("暂未开启");
            }
        }
    }

    /**
     * Hides the keyboard, then checks the amount, the count and the per-packet minimum in that
     * order; each failure resets or prompts and returns early, and only input that passes all
     * three reaches sendRedPacketRequest.
     */
    @OnClick(R.id.tv_done)
    void onDoneClick() {
        Context ctx = getContext();
        if (ctx == null) return;
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEtNum.getWindowToken(), 0);
        }

        float amount2 = 0;
        int num = 0;

        final float fmin = mConfig.getFloatMin();
        final float fmax = mConfig.getFloatMax();
        final float fmin_every = mConfig.getFloatMinEvery();

        if (mTvInitAmount.getVisibility() == View.VISIBLE) {
            amount2 = mConfig.getFloatDefaultAmount();
        } else {
            String text = mEtAmount.getText().toString();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showShortToast("请输入红包金额");
                return;
            } else {
                try {
                    amount2 = Float.parseFloat(text);
                } catch (Exception e) {
                    e.printStackTrace();
                    // After a parse failure amount2 stays 0, so the min check below still ends the
                    // flow whenever min is above 0.
                    ToastUtils.showShortToast(mTvAmountDesc.getText());
                }
            }
        }

        if (amount2 < fmin) {
            mEtAmount.setText(mConfig.getMin());
            mEtAmount.setSelection(mConfig.getMin().length());
            ToastUtils.showShortToast("总金额不低于" + fmin + "元");
            return;
        } else if (amount2 > fmax) {
            mEtAmount.setText(mConfig.getMax());
            mEtAmount.setSelection(mConfig.getMax().length());
            ToastUtils.showShortToast("总金额不高于" + fmax + "元");
            return;
        }

        // An untouched count label means the config's integer default count is used.
        if (mTvInitNum.getVisibility() == View.VISIBLE) {
            num = mConfig.getIntNum();
        } else {
            String text = mEtNum.getText().toString();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showShortToast("请输入红包个数");
                return;
            } else {
                try {
                    num = Integer.parseInt(text);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Also catches unparsable text, which leaves num at 0, and guarantees that the
                // division below never divides by zero.
                if (num < 1) {
                    ToastUtils.showShortToast("红包数量不少于1个");
                    return;
                }
            }
        }

        // Example: 5.0 split into 10 gives 0.5 per packet, which passes when minEvery is 0.01 and
        // fails when it is 1.
        if (amount2 / num < fmin_every) {
            mEtNum.setText(mConfig.getDefaultNum());
            mEtNum.setSelection(mConfig.getDefaultNum().length());
            ToastUtils.showShortToast(mTvNumDesc.getText());
            return;
        }

        sendRedPacketRequest(amount2, num);
    }

    /**
     * Creates the order; packet_type is "1" for average and "2" for random, and get_type is "1"
     * for now and "2" for later. The price is sent as String.valueOf(float), so 12.5 becomes
     * "12.5". The returned give_packet_id and balance feed the payment-method dialog, which
     * reports back through onPayClick or onPayClicks.
     */
    private void sendRedPacketRequest(float amount, int num) {
        String liveId = ((Builder) mBuilder).liveId;
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "create_packet_order")
                .dataUserKeyParam("live_id", liveId)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("packet_type", mTvAverage.isSelected() ? "1" : "2")
                .dataUserKeyParam("packet_price", String.valueOf(amount))
                .dataUserKeyParam("packet_num", String.valueOf(num))
                .dataUserKeyParam("get_type", mIvNow.isSelected() ? "1" : "2")
                .onSuccess(response -> {
                    final String givePacketId = response.getJSONObject("data")
                            .getString("give_packet_id");
                    final String balance = response.getJSONObject("data").getString("balance");
                    new PayMethodSelectDialog.Builder()
                            .setAmount(String.valueOf(amount))
                            .setOrderId(givePacketId)
                            .setBalance(balance)
                            .setOnPayClickListener(this)
                            .build()
                            .showDialog(this);
                }).post();
    }

    /**
     * Routes the chosen third-party method to its own server endpoint using the order id created
     * in sendRedPacketRequest.
     */
    @Override
    public void onPayClick(boolean isWechatPayType, String givePacketId) {
        if (isWechatPayType) {
            wechatPayRequest(givePacketId);
        } else {
            alipayRequest(givePacketId);
        }
    }

    /**
     * One builder is reused for every password dialog this instance shows.
     */
    private PayPasswordsDialog.Builder payPasswordDialog = new PayPasswordsDialog.Builder();

    /**
     * Kept between onPayClicks and onPassCompleteClick, because the password callback receives
     * only the password and not the order id.
     */
    private String givePacketId;

    @Override
    public void onPayClicks(String givePacketId) {
        this.givePacketId = givePacketId;
        codeRequest();
    }

    /**
     * On success the password dialog opens with this dialog as its listener. On failure a
     * TipDialog asks the user to set a password, and its confirm button calls onDialogRightClick
     * on this dialog.
     */
    private void codeRequest() {
        HttpManager.builder()
                .loader(this)
                .url("/wallet.api.php")
                .dataUserKeyParam("act", "isset")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(json -> payPasswordDialog
                        .setOnPassCompleteListener(this)
                        .build()
                        .showDialog(this)
                )
                .onFailure((code, msg) -> new TipDialog.Builder()
                        .setId(10086)
                        .setTitle("您还未设置支付密码，是否要设置？")
                        .setOnLeftClickListener("取消", null)
                        .setOnRightClickListener("确定", this)
                        .build()
                        .showDialog(getChildFragmentManager()))

                .post();
    }

    @Override
    public void onPassCompleteClick(String pass) {
        indexPacket(pass, givePacketId);
    }

    /**
     * Pays the order with the entered password; on success the response's msg is shown as a toast
     * and the dialog is dismissed regardless of what the message says.
     */
    private void indexPacket(String pass, String givePacketId) {
        HttpManager.builder()
                .loader(this)
                .url("/pay/taskPay/index_packet.php")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("give_packet_id", givePacketId)
                .dataUserKeyParam("pass", pass)
                .onSuccess(response -> {
                    IndexPacketBean data = HttpManager.getGson().fromJson(String.valueOf(response),
                            IndexPacketBean.class);
                    ToastUtils.showShortToast(data.getMsg());

                    dismiss();

                })
                .post();
    }

    /**
     * Ignores the id and opens PayPassActivity with the activity passed to the builder, so
     * setActivity must have been called for this path.
     */
    @Override
    public void onDialogRightClick(int id) {
        PayPassActivity.start(((Builder)mBuilder).activity, "0");
    }

    /**
     * Asks the server for WeChat prepay parameters, which it reads from data.prepay_result.
     */
    private void wechatPayRequest(String givePacketId) {
        HttpManager.builder()
                .loader(this)
                .url("/pay/wxpay/index_packet.php")
                .dataUserKeyParam("give_packet_id", givePacketId)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("version", "1")
                .onSuccess(response -> {
                    JSONObject prepayResult = response.getJSONObject("data").getJSONObject("prepay_result");
                    startWechat(prepayResult);
                }).post();
    }

    /**
     * Builds a PayReq from the server's prepay fields and hands it to the WeChat app. The request
     * is sent only when WeChat is installed and reports a supported API level at or above the
     * given threshold; otherwise a toast explains this. The dialog closes only later, when
     * onPayFinish receives the matching event.
     */
    private void startWechat(JSONObject prepayResult) throws JSONException {
        Context context = getContext();
        if (context == null) return;

        final String appid = prepayResult.getString("appid");
        IWXAPI api = WXAPIFactory.createWXAPI(context, appid);
        api.registerApp(appid);
        if (api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 570425345) {
            PayReq req = new PayReq();
            req.appId = appid;
            req.partnerId = prepayResult.getString("partnerid");
            req.prepayId = prepayResult.getString("prepayid");
            req.packageValue = prepayResult.getString("package");
            req.nonceStr = prepayResult.getString("noncestr");
            req.timeStamp = prepayResult.getString("timestamp");
            req.sign = prepayResult.getString("sign");
            api.sendReq(req);
        } else {
            ToastUtils.showShortToast(StringUtils.getString(R.string.wechat_text2));
        }
    }

    /**
     * payV2 blocks while the Alipay flow runs, so it is run on the shared AsyncTask pool. Only
     * resultStatus "9000" (success) is acted on, with the toast and dismiss posted back to the
     * main thread; any other status leaves the dialog open without a message.
     */
    private void alipayRequest(String givePacketId) {
        HttpManager.builder()
                .loader(this)
                .url("/pay/alipay/index_packet.php")
                .dataUserKeyParam("give_packet_id", givePacketId)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(response -> {
                    final String pay_body = response.getJSONObject("data").getString("response");
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                        PayTask alipay = new PayTask(getActivity());
                        Map<String, String> result = alipay.payV2(pay_body, true);
                        if ("9000".equals(result.get("resultStatus"))) {
                            // 支付成功
                            new Handler(Looper.getMainLooper()).post(()->{
                                ToastUtils.showShortToast("支付成功");
                                dismiss();
                            });
                        }
                    });
                }).post();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate so the event bus no longer delivers events to
        // a destroyed dialog.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every MyEvent reaches this method, but only the message "pay_result_ok" shows the success
     * toast and dismisses the dialog.
     */
    @Subscribe
    public void onPayFinish(MyEvent myEvent) {
        if ("pay_result_ok".equals(myEvent.getMsg())) {
            ToastUtils.showShortToast("支付成功");
            dismiss();
        }
    }
}
