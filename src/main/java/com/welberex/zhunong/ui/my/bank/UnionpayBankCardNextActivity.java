/*
 * Second step of binding a bank card. start packs the bank, holder and card details into intent
 * extras, and initData reads them back. initViews fills the form and, for any bank type other than
 * "1", keeps the expiry and security-code rows and seeds the expiry fields from the current month.
 * The user can pick another bank through SelectBankActivity, choose an expiry in a month/year
 * picker, and open help dialogs or the payment agreement. The agree button validates the visible
 * fields and calls bindCard, which posts everything and then opens the returned HTML on success or
 * shows the server message on failure.
 */
package com.welberex.zhunong.ui.my.bank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.MyApp;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.BindCardBean;
import com.welberex.zhunong.dialog.ExplainDialog;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.pickerview.builder.TimePickerBuilder;
import com.welberex.zhunong.pickerview.view.TimePickerView;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.live.hb.WebHtmlActivity;
import com.welberex.zhunong.ui.web.NormalWebActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.selectbank.model.CityModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class UnionpayBankCardNextActivity extends BaseTitleActivity {

    /**
     * Request code for SelectBankActivity; onActivityResult only accepts a result that carries
     * this same value.
     */
    private static final int BANK_CODE = 850;

    /**
     * Intent extra keys shared by start and initData; changing a key in one place without the
     * other makes initData read null.
     */
    private static String BANK_ID = "bank_id";
    private static String REAL_NAME = "real_name";
    private static String ID_CARD = "id_card";
    private static String ACCOUNT_NUMBER = "account_number";
    private static String BANK_NAME = "bank_name";
    private static String BANK_TYPE = "bank_type";

    @BindView(R.id.tv_t)
    TextView mTvT;
    @BindView(R.id.tv_band_card)
    TextView mTvBandCard;
    @BindView(R.id.band_card_iv)
    ImageView mBandCardIv;
    @BindView(R.id.band_card_rl)
    RelativeLayout mBandCardRl;
    @BindView(R.id.tv_o)
    TextView mTvO;
    /**
     * Shows the card number passed in; it is a plain TextView, and bindCard reads cardNo rather
     * than this view.
     */
    @BindView(R.id.et_card_num)
    TextView mEtCardNum;
    @BindView(R.id.card_num_iv)
    ImageView mCardNumIv;
    @BindView(R.id.tv_valid_data)
    TextView mTvValidData;
    /**
     * Holds the chosen expiry as MM/yy text; onViewClicked treats the exact text "月份/年份" as no
     * expiry chosen yet.
     */
    @BindView(R.id.et_valid_data)
    TextView mEtValidData;
    @BindView(R.id.valid_data_iv)
    ImageView mValidDataIv;
    @BindView(R.id.rl_valid_data)
    RelativeLayout mRlValidData;
    @BindView(R.id.v_valid_data)
    View mVValidData;
    @BindView(R.id.tv_safety)
    TextView mTvSafety;
    @BindView(R.id.et_safety)
    EditText mEtSafety;
    @BindView(R.id.safety_iv)
    ImageView mSafetyIv;
    @BindView(R.id.rl_safety)
    RelativeLayout mRlSafety;
    @BindView(R.id.v_safety)
    View mVSafety;
    @BindView(R.id.tv_fi)
    TextView mTvFi;
    @BindView(R.id.et_card_phone)
    EditText mEtCardPhone;
    @BindView(R.id.card_phone_iv)
    ImageView mCardPhoneIv;
    @BindView(R.id.pay_agreement_tv)
    TextView mPayAgreementTv;
    @BindView(R.id.agree_tv)
    TextView mAgreeTv;

    /**
     * Kept in a field so the cancel and submit buttons inside the picker's custom layout can
     * dismiss it.
     */
    private TimePickerView pvTime;
    /**
     * Current month as yyyy年MM月, set only when the bank type isn't "1"; selectTime parses it to
     * open the picker on this month.
     */
    private String mDateStr;
    /**
     * Expiry in MM/yy form: set to the current month by initViews, rewritten on each picker
     * scroll, and copied into mEtValidData on submit.
     */
    private String mDateStrs;

    private String years;
    private String months;
    /**
     * Two-digit year followed by two-digit month, the form sent as "expired"; years "27" and
     * months "08" give "2708".
     */
    private String expired;

    /**
     * cardNo with outer whitespace and inner spaces removed, computed in bindCard just before
     * posting.
     */
    private String cardNum;
    /**
     * Starts as the value passed to start and is replaced by the bank picked in
     * SelectBankActivity.
     */
    private String bankID;
    private String name;
    private String idCard;
    private String cardNo;
    private String bankName;
    private String bankType;

    /**
     * Puts the six values under the key constants and launches the screen; bank_type "1" hides the
     * expiry and security-code rows, and only "2" makes them required and sent.
     */
    public static void start(Context context, String bank_id, String real_name, String id_card,
                             String account_number, String bank_name, String bank_type) {
        Intent starter = new Intent(context, UnionpayBankCardNextActivity.class);
        starter.putExtra(BANK_ID, bank_id);
        starter.putExtra(REAL_NAME, real_name);
        starter.putExtra(ID_CARD, id_card);
        starter.putExtra(ACCOUNT_NUMBER, account_number);
        starter.putExtra(BANK_NAME, bank_name);
        starter.putExtra(BANK_TYPE, bank_type);
        context.startActivity(starter);
    }

    @Override
    protected void initData(Bundle bundle, Bundle b1) {
        // Read with the same keys start wrote; a missing extra leaves its field null, and a null
        // bankType keeps the expiry rows visible while onViewClicked takes its non-"2" path.
        bankID = bundle.getString(BANK_ID);
        name = bundle.getString(REAL_NAME);
        idCard = bundle.getString(ID_CARD);
        cardNo = bundle.getString(ACCOUNT_NUMBER);
        bankName = bundle.getString(BANK_NAME);
        bankType = bundle.getString(BANK_TYPE);
    }

    @OnClick({R.id.band_card_rl, R.id.et_valid_data, R.id.valid_data_iv, R.id.safety_iv,
            R.id.card_phone_iv, R.id.pay_agreement_tv, R.id.agree_tv})
    public void onViewClicked(View view) {
        // Each case matches one of the seven ids listed in @OnClick; an id added there needs a
        // case here, or the tap does nothing.
        switch (view.getId()) {
            case R.id.band_card_rl://选择开户行
                SelectBankActivity.startForResult(this, BANK_CODE);
                break;
            case R.id.et_valid_data://选择有效期
                selectTime();
                break;
            case R.id.valid_data_iv://卡有效期
                // Both help icons open ExplainDialog and differ only in the sign passed: "0" for
                // the expiry icon and "1" for the security-code icon.
                new ExplainDialog.Builder().setSign("0").build().showDialog(this);
                break;
            case R.id.safety_iv://安全码
                new ExplainDialog.Builder().setSign("1").build().showDialog(this);
                break;
            case R.id.card_phone_iv://预留手机号
                // A fixed help text about the bank-reserved phone; the done button is given a null
                // listener.
                new NormalSelectDialog.Builder()
                        .setTitle("手机号")
                        .setMessage("银行预留手机号是在银行办卡时填写的手机号，若遗忘、换号可联系银行客服电话处理")
                        .setOnDoneClickListener("知道了", null)
                        .setDoneTextColor(Color.parseColor("#FF4556"))
                        .build().showDialog(this);
                break;
            case R.id.pay_agreement_tv://支付协议
                NormalWebActivity.start(this, "支付用户协议",
                        "http://api.app.example/webView.api.php?act=v2_novice_guide&id=18");
                break;
            case R.id.agree_tv://同意协议并绑卡
                // Type "2" checks the bank, expiry, security code and phone, in that order; every
                // other type checks only the bank and phone. The first check that fails shows a
                // toast, and bindCard is not called.
                if (TextUtils.equals("2", bankType)) {
                    // Passes whenever the label holds anything other than this exact placeholder
                    // text.
                    if (TextUtils.equals("请选择银行卡", mTvBandCard.getText().toString())) {
                        ToastUtils.showShortToast("请选择银行卡");
                    } else if (TextUtils.equals("月份/年份", mEtValidData.getText().toString())) {
                        ToastUtils.showShortToast("请选择有效期");
                    } else if (TextUtils.isEmpty(mEtSafety.getText().toString())) {
                        ToastUtils.showShortToast("请选择安全码");
                    } else if (TextUtils.isEmpty(mEtCardPhone.getText().toString())) {
                        ToastUtils.showShortToast("请输入银行预留手机号");
                    } else {
                        bindCard();
                    }
                } else {
                    if (TextUtils.equals("请选择银行卡", mTvBandCard.getText().toString())) {
                        ToastUtils.showShortToast("请选择银行卡");
                    } else if (TextUtils.isEmpty(mEtCardPhone.getText().toString())) {
                        ToastUtils.showShortToast("请输入银行预留手机号");
                    } else {
                        bindCard();
                    }
                }
                break;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("验证银行卡");
        // Registers this screen with MyApp under the key "VerifyBankCardNextActivity", the same
        // key-based mechanism that bindCard uses with "UnionpayBankCardActivity".
        MyApp.addDestoryActivity(this, "VerifyBankCardNextActivity");

        // Type "1" hides the rows with GONE. Every other type, null included, keeps them and
        // computes the starting expiry values.
        if (TextUtils.equals("1", bankType)) {
            mRlValidData.setVisibility(View.GONE);
            mVValidData.setVisibility(View.GONE);
            mRlSafety.setVisibility(View.GONE);
            mVSafety.setVisibility(View.GONE);
        } else {
            // mDateStr gives selectTime its starting month. mDateStrs, years, months and expired
            // are the values the picker's cancel button restores the first time it opens.
            mDateStr = new SimpleDateFormat("yyyy年MM月").format(new Date(System.currentTimeMillis()));
            mDateStrs = new SimpleDateFormat("MM/yy").format(new Date(System
                    .currentTimeMillis()));
            years = new SimpleDateFormat("yy").format(new Date(System.currentTimeMillis()));
            months = new SimpleDateFormat("MM").format(new Date(System.currentTimeMillis()));
            expired = years + months;
        }
        // Sets the label to the passed bank name and greys it, so the bank check in onViewClicked
        // passes without a new pick.
        mTvBandCard.setText(bankName);
        mTvBandCard.setTextColor(Color.parseColor("#666666"));
        mEtCardNum.setText(cardNo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results, other request codes and a null intent before reading the
        // "model" extra.
        if (requestCode == BANK_CODE && resultCode == RESULT_OK
                && data != null) {
            CityModel cityModel = (CityModel) data
                    .getSerializableExtra("model");
            mTvBandCard.setText(cityModel.getCityName());
            mTvBandCard.setTextColor(Color.parseColor("#666666"));
            // The picked model's extra becomes the bank id that bindCard sends, replacing the one
            // passed to start.
            bankID = cityModel.getExtra().toString();
        }
    }

    /***
     * description: 选择有效期（年月）
     **/
    private void selectTime() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        startDate.set(2000, 0, 1);
        endDate.set(2099, 0, 1);
        Calendar selectDate = Calendar.getInstance();

        // Splits mDateStr around 年: the text before it is the year, and the text between it and
        // the final 月 is the month. Month text "03" therefore gives Calendar month index 2.
        String yearStr = mDateStr.substring(0, mDateStr.indexOf("年"));
        String monthStr = mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length() - 1);
        selectDate.set(Integer.parseInt(yearStr), Integer.parseInt(monthStr) - 1, 1);//因为0代表一月所以要减一
        // Snapshot of the expiry state taken when the picker opens, so cancel can undo any
        // scrolling done since.
        final String oldDateStrs = mDateStrs;
        final String oldYears = years;
        final String oldMonths = months;
        final String oldExpired = expired;

        // Each scroll step rewrites the shared expiry fields through the change listener below.
        // Cancel restores the snapshot, and submit only copies mDateStrs into the label, so
        // expired already holds the scrolled month at submit time.
        pvTime = new TimePickerBuilder(UnionpayBankCardNextActivity.this, (date, v) -> {//选中事件回调
            ToastUtils.showShortToast(date.toString());
        }).setDate(selectDate)
                .isCyclic(false)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLayoutRes(R.layout.dialog_select_date, v -> {
                    // The custom layout supplies its own buttons; cancel undoes the scroll changes
                    // before dismissing, and outside taps are disabled below.
                    v.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
                        mDateStrs = oldDateStrs;
                        years = oldYears;
                        months = oldMonths;
                        expired = oldExpired;
                        pvTime.dismiss();
                    });
                    // Shows the scrolled month in MM/yy and greys it, which lets the expiry check
                    // in onViewClicked pass.
                    v.findViewById(R.id.tv_submit).setOnClickListener(v1 -> {
                        mEtValidData.setText(mDateStrs);
                        mEtValidData.setTextColor(Color.parseColor("#666666"));
                        pvTime.dismiss();
                    });
                })
                .isCyclic(true)//是否循环滚动
                .setOutSideCancelable(false)//点击外部是否dismiss
                .setTimeSelectChangeListener(date -> {
                    // Formats the newly scrolled date three ways and rebuilds expired as yy
                    // followed by MM, the form sent to the server.
                    mDateStrs = new SimpleDateFormat("MM/yy").format(new Date(date.getTime()));
                    years = new SimpleDateFormat("yy").format(new Date(date.getTime()));
                    months = new SimpleDateFormat("MM").format(new Date(date.getTime()));
                    expired = years + months;
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)//条目间距倍数
                .build();
        pvTime.show();
    }

    /***
     * description: 绑定银行卡
     **/
    private void bindCard() {
        // Removes outer whitespace and every space, so "1234 5678 " becomes "12345678".
        cardNum = cardNo.trim();
        cardNum = cardNum.replace(" ", "");
        HttpManagerBuilder manager = HttpManager.builder();
        // Fields sent for every bank type; member_id comes from the stored user id and phone is
        // the input as typed.
        manager.loader(this)
                .url("/union_wtz.api.php")
                .dataUserKeyParam("act", "bind_card")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("name", name)
                .dataUserKeyParam("phone", String.valueOf(mEtCardPhone.getText()))
                .dataUserKeyParam("id_card", idCard)
                .dataUserKeyParam("card_no", cardNum)
                .dataUserKeyParam("bank_type", bankType)
                .dataUserKeyParam("bank_id", bankID);

        // Type "2" also sends cvn2 and expired. expired keeps its initViews value unless a date
        // was submitted in the picker.
        if (TextUtils.equals("2", bankType)) {
            manager
                    .dataUserKeyParam("cvn2", String.valueOf(mEtSafety.getText()))
                    .dataUserKeyParam("expired", expired);
        }

        // On success this screen finishes and MyApp.destoryActivity is called with
        // "UnionpayBankCardActivity". The response is then parsed into BindCardBean, and its data
        // HTML is opened in WebHtmlActivity.
        manager
                .onSuccess(object -> {
                    finish();
                    MyApp.destoryActivity("UnionpayBankCardActivity");
                    BindCardBean unionCardResponse = HttpManager.getGson().fromJson(String.valueOf(object), BindCardBean.class);
                    WebHtmlActivity.start(UnionpayBankCardNextActivity.this, unionCardResponse.getData().getHtml());
                })
                .onFailure((code, message) -> {
                    // Shows the server's message in a dialog and clears nothing, so the user can
                    // correct the form and tap agree again.
                    new NormalSelectDialog.Builder()
                            .setTitle("提示")
                            .setMessage(message)
                            .setOnDoneClickListener("知道了", null)
                            .setDoneTextColor(Color.parseColor("#FF4556"))
                            .build().showDialog(this);
                })
                .post();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unionpay_bank_card_next;
    }
}
