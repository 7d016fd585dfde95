/*
 * Runs the SMS check step of binding a bank card. Card details, plus any pending card id and order
 * number, arrive as intent extras, and a 60-second resend countdown starts at once without a
 * request from this screen. Tapping resend calls the debit or credit pre-bind request, depending
 * on bankType; that replaces cardId and orderNo and restarts the countdown. Tapping next sends the
 * typed code with the current cardId and orderNo to the confirm request.
 */
package com.welberex.zhunong.ui.my.bank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.MyApp;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.bank.BindCardConfirmBean;
import com.welberex.zhunong.bean.my.bank.PreBindCardBean;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;

public class BankCardPhoneActivity extends BaseTitleActivity {

    /**
     * Length of the resend countdown in seconds. The runnable ticks once per second, so the button
     * stays locked for about this many seconds.
     */
    private static final int TIME_RETRY = 60;

    @BindView(R.id.tv_get)
    TextView mTvGet;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_phone_desc)
    TextView tvPhoneDesc;
    /**
     * Seconds left in the current countdown. startCountdown resets it and each tick lowers it
     * until it reaches 0.
     */
    private int mSeconds;

    /**
     * Created during construction on the main thread, so posted runnables run on the UI thread and
     * may touch the views directly.
     */
    private Handler mHandler = new Handler();

    /**
     * Together with orderNo, identifies the pending bind for the confirm call. Both start from the
     * extras and are overwritten by each successful pre-bind response.
     */
    private String cardId;
    private String orderNo;
    private String bankId;
    private String realName;
    private String idCard;
    private String accountNumber;
    private String mobile;
    private String bankType;
    /**
     * Credit-card-only fields. They are null when the shorter start overload was used, since
     * Bundle.getString returns null for a missing key.
     */
    private String year;
    private String month;
    private String cvv2;
    private String phoneDesc;

    /**
     * Starts the screen for a credit card and adds expiry year, month and CVV2, which
     * preBindCreditCard sends again on resend.
     */
    public static void start(Context context, String cardId, String orderNo, String bankId, String realName, String idCard, String accountNumber, String mobile, String bankType, String year, String month, String cvv2) {
        Intent intent = new Intent(context, BankCardPhoneActivity.class);
        intent.putExtra("card_id", cardId);
        intent.putExtra("order_no", orderNo);
        intent.putExtra("bank_id", bankId);
        intent.putExtra("real_name", realName);
        intent.putExtra("id_card", idCard);
        intent.putExtra("account_number", accountNumber);
        intent.putExtra("mobile", mobile);
        intent.putExtra("bank_type", bankType);
        intent.putExtra("year", year);
        intent.putExtra("month", month);
        intent.putExtra("cvv2", cvv2);
        context.startActivity(intent);
    }

    /**
     * Starts the screen without the expiry and CVV2 extras; the debit path chosen when bankType is
     * "1" does not need them.
     */
    public static void start(Context context, String cardId, String orderNo, String bankId, String realName, String idCard, String accountNumber, String mobile, String bankType) {
        Intent intent = new Intent(context, BankCardPhoneActivity.class);
        intent.putExtra("card_id", cardId);
        intent.putExtra("order_no", orderNo);
        intent.putExtra("bank_id", bankId);
        intent.putExtra("real_name", realName);
        intent.putExtra("id_card", idCard);
        intent.putExtra("account_number", accountNumber);
        intent.putExtra("mobile", mobile);
        intent.putExtra("bank_type", bankType);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card_phone;
    }

    @Override
    protected void initData(Bundle bundle, Bundle bundle1) {
        super.initData(bundle, bundle1);
        // The keys must match those written by both start overloads.
        cardId = bundle.getString("card_id");
        orderNo = bundle.getString("order_no");
        bankId = bundle.getString("bank_id");
        realName = bundle.getString("real_name");
        idCard = bundle.getString("id_card");
        accountNumber = bundle.getString("account_number");
        mobile = bundle.getString("mobile");
        bankType = bundle.getString("bank_type");
        year = bundle.getString("year");
        month = bundle.getString("month");
        cvv2 = bundle.getString("cvv2");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("手机短信验证");

        // The description is set only when a mobile number was passed; otherwise the layout's own
        // text stays.
        if (!TextUtils.isEmpty(mobile)) {
            phoneDesc = "已发送至手机号 " + Utils.formatPhone(mobile);
            tvPhoneDesc.setText(phoneDesc);
        }
        //先倒计时
        startCountdown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 防止内存泄露
        mHandler.removeCallbacks(runnable);
    }

    /**
     * Self-reposting one-second tick. With mSeconds at 60 it shows 60, 59 … 1 on successive runs;
     * on the next run mSeconds is 0 and setRetry unlocks the button, about 60 seconds after the
     * first post.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            if (mSeconds > 0) {
                mTvGet.setText(getString(R.string.null_tv, mSeconds));
                mTvGet.setBackgroundResource(R.drawable.draw_code_bg);
                mSeconds--;
                mHandler.postDelayed(this, 1000);
            } else {
                setRetry();
            }
        }
    };

    /**
     * Resets the counter to TIME_RETRY and locks the resend button. It then posts the first tick
     * immediately, so the count shows without a one-second delay.
     */
    private void startCountdown() {
        mSeconds = TIME_RETRY;
        mTvGet.setClickable(false);
        mTvGet.setTextColor(Utils.getColor(R.color.city_list_location_text_color));
        mHandler.post(runnable);
    }

    /**
     * Ends a countdown. It unlocks the button and replaces the running text and background set by
     * each tick with the resend text, color and background.
     */
    private void setRetry() {
        mTvGet.setClickable(true);
        mTvGet.setText("重新发送");
        mTvGet.setTextColor(Utils.getColor(R.color.color_FF4545));
        mTvGet.setBackgroundResource(R.drawable.draw_code_bgs);

    }

    @OnClick({R.id.hint_tv, R.id.tv_get, R.id.tv_next})
    public void onViewClicked(View view) {
        // A single handler serves all three clickable views, dispatched on view id.
        switch (view.getId()) {
            case R.id.tv_get:
                // bankType "1" takes the debit pre-bind. Any other value, including null, takes
                // the credit pre-bind with expiry and CVV2.
                if (TextUtils.equals("1", bankType)) {
                    preBindCard();
                } else {
                    preBindCreditCard();
                }
                break;
            case R.id.tv_next:
                // An empty code is rejected with a toast and no request is made; any non-empty
                // text is sent as typed.
                if (!TextUtils.isEmpty(etCode.getText().toString())) {
                    bindCardConfirm();
                } else {
                    ToastUtils.showShortToast("请输入验证码");
                }
                break;
            // Help dialog listing reasons a code may not arrive; its done button gets no listener.
            case R.id.hint_tv:
                new NormalSelectDialog.Builder()
                        .setTitle("收不到验证码？")
                        .setMessage("1.请确认手机号是否是该银行卡的预 留手机号码\n" +
                                "2.请检查短信是否被手机安全软件拦截\n" +
                                "3.若手机已停用，建议换一张绑定，或联系该行客服处理\n" +
                                "4.由于运营商网络原因，可能存在延迟，请耐心等待或重新获取")
                        .setGravitys(true)
                        .setOnDoneClickListener("知道了", null)
                        .setDoneTextColor(Color.parseColor("#FF4556"))
                        .build()
                        .showDialog(this);
                break;
        }
    }

    /**
     * 预绑定借记卡
     */
    private void preBindCard() {
        // Requests a new SMS code for a debit card, using the user id from shared preferences. On
        // success the returned card id and order number replace the old ones and the countdown
        // restarts. No failure callback is set here, so a failed request leaves the button in its
        // resend state.
        HttpManager.builder()
                .loader(this)
                .url("/bank_cards.api.php")
                .dataUserKeyParam("act", "pre_bind_card")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("bank_id", bankId)
                .dataUserKeyParam("real_name", realName)
                .dataUserKeyParam("id_card", idCard)
                .dataUserKeyParam("account_number", accountNumber)
                .dataUserKeyParam("mobile", mobile)
                .onSuccess(object -> {
                    PreBindCardBean bean = HttpManager.getGson().fromJson(String.valueOf(object), PreBindCardBean.class);
                    // String.valueOf turns the response's card id into the string form that the
                    // confirm call sends.
                    cardId = String.valueOf(bean.getData().getCard_id());
                    orderNo = bean.getData().getOrder_no();
                    //启动倒计时
                    startCountdown();
                })
                .post();
    }

    /**
     * 预绑定信用卡
     */
    private void preBindCreditCard() {
        // Same flow as preBindCard on the same endpoint, with a different act value and year,
        // month and CVV2 added.
        HttpManager.builder()
                .loader(this)
                .url("/bank_cards.api.php")
                .dataUserKeyParam("act", "pre_bind_credit_card")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("bank_id", bankId)
                .dataUserKeyParam("real_name", realName)
                .dataUserKeyParam("id_card", idCard)
                .dataUserKeyParam("account_number", accountNumber)
                .dataUserKeyParam("mobile", mobile)
                .dataUserKeyParam("year", year)
                .dataUserKeyParam("month", month)
                .dataUserKeyParam("cvv2", cvv2)
                .onSuccess(object -> {
                    PreBindCardBean bean = HttpManager.getGson().fromJson(String.valueOf(object), PreBindCardBean.class);
                    cardId = String.valueOf(bean.getData().getCard_id());
                    orderNo = bean.getData().getOrder_no();
                    //启动倒计时
                    startCountdown();
                })
                .post();
    }

    /**
     * 确认绑定
     */
    private void bindCardConfirm() {
        // Sends the typed code with cardId and orderNo, taken from the extras or the latest
        // pre-bind. On success it shows a toast, finishes this screen and passes two earlier
        // activity names to MyApp.destoryActivity.
        HttpManager.builder()
                .loader(this)
                .url("/bank_cards.api.php")
                .dataUserKeyParam("act", "bind_card_confirm")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("card_id", cardId)
                .dataUserKeyParam("order_no", orderNo)
                .dataUserKeyParam("code", String.valueOf(etCode.getText()))
                .onSuccess(object -> {
                    BindCardConfirmBean bean = HttpManager.getGson().fromJson(String.valueOf(object), BindCardConfirmBean.class);

                    ToastUtils.showShortToast("绑定成功~");
                    finish();
                    MyApp.destoryActivity("VerifyBankCardNewActivity");
                    MyApp.destoryActivity("VerifyBankCardNextActivity");
                })
                .post();
    }


}
