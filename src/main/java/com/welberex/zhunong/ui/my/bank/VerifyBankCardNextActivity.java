/*
 * Second step of bank card verification: it shows a card whose bank, holder name, ID number,
 * account number and card type arrive through start(), and for card type "2" it also collects a
 * month/year validity and a security code. The agree button validates the visible inputs in
 * onViewClicked and calls preBindCard, which posts a pre-bind request and on success passes every
 * input, plus the returned card id and order number, to BankCardPhoneActivity. The user can pick a
 * different bank through SelectBankActivity, which replaces bankID in onActivityResult.
 * selectTime's picker fills the mDateStrs, years and months fields, which preBindCard later sends.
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
import com.welberex.zhunong.bean.my.bank.PreBindCardBean;
import com.welberex.zhunong.dialog.ExplainDialog;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.pickerview.builder.TimePickerBuilder;
import com.welberex.zhunong.pickerview.view.TimePickerView;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.web.NormalWebActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.selectbank.model.CityModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class VerifyBankCardNextActivity extends BaseTitleActivity {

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
    @BindView(R.id.et_card_num)
    TextView mEtCardNum;
    @BindView(R.id.card_num_iv)
    ImageView mCardNumIv;
    @BindView(R.id.tv_valid_data)
    TextView mTvValidData;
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
     * Intent extra keys; start() writes them and initData reads them back, so the two must use the
     * same constants.
     */
    private static String BANK_ID = "bank_id";
    private static String REAL_NAME = "real_name";
    private static String ID_CARD = "id_card";
    private static String ACCOUNT_NUMBER = "account_number";
    private static String BANK_NAME = "bank_name";
    private static String BANK_TYPE = "bank_type";

    private String bankID;
    private String realName;
    private String idCard;
    private String accountNumber;
    private String bankName;
    private String bankType;

    /**
     * Packs all six values as string extras and launches the activity; none of them is checked
     * here, so nulls pass through to initData.
     */
    public static void start(Context context, String bank_id, String real_name, String id_card, String account_number, String bank_name, String bank_type) {
        Intent intent = new Intent(context, VerifyBankCardNextActivity.class);
        intent.putExtra(BANK_ID, bank_id);
        intent.putExtra(REAL_NAME, real_name);
        intent.putExtra(ID_CARD, id_card);
        intent.putExtra(ACCOUNT_NUMBER, account_number);
        intent.putExtra(BANK_NAME, bank_name);
        intent.putExtra(BANK_TYPE, bank_type);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        // The bundle is read with the same keys start() used; a missing key leaves that field
        // null, and a null bankType takes the non-"1", non-"2" branches below.
        bankID = bundle.getString(BANK_ID);
        realName = bundle.getString(REAL_NAME);
        idCard = bundle.getString(ID_CARD);
        accountNumber = bundle.getString(ACCOUNT_NUMBER);
        bankName = bundle.getString(BANK_NAME);
        bankType = bundle.getString(BANK_TYPE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_bank_card_next;
    }

    @OnClick({R.id.et_valid_data, R.id.band_card_rl, R.id.card_phone_iv, R.id.safety_iv, R.id.agree_tv, R.id.valid_data_iv, R.id.pay_agreement_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_valid_data:
                selectTime();
                break;
            case R.id.band_card_rl:
                // The request code must match BANK_CODE so that onActivityResult accepts the
                // chosen bank.
                SelectBankActivity.startForResult(this, BANK_CODE);
                //这个是获取选择的银行
                break;
            case R.id.agree_tv:
                // Card type "2" needs four checks in order: bank chosen, validity picked, security
                // code typed, phone typed; the first one that fails shows its toast and stops the
                // request. Every other bankType checks only the bank and the phone.
                if (TextUtils.equals("2", bankType)) {
                    // The bank label is compared with its prompt text, so any other text counts as
                    // a chosen bank.
                    if (!TextUtils.equals("请选择银行卡", mTvBandCard.getText().toString())) {
                        // The validity field keeps its prompt text until the picker's submit
                        // button writes mDateStrs into it, so this test passes only after a
                        // submit.
                        if (!TextUtils.equals("月份/年份", mEtValidData.getText().toString())) {
                            if (!TextUtils.isEmpty(mEtSafety.getText().toString())) {
                                if (!TextUtils.isEmpty(mEtCardPhone.getText().toString())) {
                                    preBindCard();
                                } else {
                                    ToastUtils.showShortToast("请输入银行预留手机号");
                                }
                            } else {
                                ToastUtils.showShortToast("请选择安全码");
                            }
                        } else {
                            ToastUtils.showShortToast("请选择有效期");
                        }
                    } else {
                        ToastUtils.showShortToast("请选择银行卡");
                    }
                } else {
                    if (!TextUtils.equals("请选择银行卡", mTvBandCard.getText().toString())) {
                        if (!TextUtils.isEmpty(mEtCardPhone.getText().toString())) {
                            preBindCard();
                        } else {
                            ToastUtils.showShortToast("请输入银行预留手机号");
                        }
                    } else {
                        ToastUtils.showShortToast("请选择银行卡");
                    }
                }
                break;
            case R.id.pay_agreement_tv:
                NormalWebActivity.start(this, "支付用户协议", "http://api.app.example/webView.api.php?act=v2_novice_guide&id=18");
                break;
            case R.id.valid_data_iv:
                // The sign values passed to ExplainDialog are the only thing that differs between
                // this button and safety_iv below.
                new ExplainDialog.Builder().setSign("0").build().showDialog(this);
                break;
            case R.id.card_phone_iv:
                new NormalSelectDialog.Builder()
                        .setTitle("手机号")
                        .setMessage("银行预留手机号是在银行办卡时填写的手机号，若遗忘、换号可联系银行客服电话处理")
                        .setOnDoneClickListener("知道了", null)
                        .setDoneTextColor(Color.parseColor("#FF4556"))
                        .build()
                        .showDialog(this);
                break;
            case R.id.safety_iv:
                new ExplainDialog.Builder().setSign("1").build().showDialog(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("验证银行卡");
        MyApp.addDestoryActivity(this, "VerifyBankCardNextActivity");
        // Type "1" hides the validity and security rows, so their clicks can't reach selectTime.
        // Every other type seeds the date fields from the current month before any picker is
        // shown.
        if (TextUtils.equals("1", bankType)) {
            mRlValidData.setVisibility(View.GONE);
            mVValidData.setVisibility(View.GONE);
            mRlSafety.setVisibility(View.GONE);
            mVSafety.setVisibility(View.GONE);
        } else {
            // selectTime parses mDateStr back into a year and a month, so this pattern with its
            // two separators is what that parsing expects. mDateStr is not reassigned anywhere
            // else, so the picker always opens on the month captured here.
            mDateStr = new SimpleDateFormat("yyyy年MM月").format(new Date(System.currentTimeMillis()));
            // These seed values are what preBindCard sends as year and month if the picker is
            // never scrolled; each picker scroll overwrites them.
            mDateStrs = new SimpleDateFormat("MM/yy").format(new Date(System.currentTimeMillis()));
            years = new SimpleDateFormat("yy").format(new Date(System.currentTimeMillis()));
            months = new SimpleDateFormat("MM").format(new Date(System.currentTimeMillis()));
        }
        // The color switch from the hint look to normal text is repeated in onActivityResult and
        // on picker submit.
        mTvBandCard.setText(bankName);
        mTvBandCard.setTextColor(Color.parseColor("#666666"));
        mEtCardNum.setText(accountNumber);
    }

    /**
     * Request code that links startForResult in onViewClicked to the check in onActivityResult.
     */
    private static final int BANK_CODE = 850;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is taken, so a cancelled selection leaves the current bank unchanged.
        if (requestCode == BANK_CODE && resultCode == RESULT_OK && data != null) {
            // The selected bank comes back as a serialized CityModel: its name replaces the label,
            // and its extra becomes the bankID that preBindCard sends.
            CityModel model = (CityModel) data.getSerializableExtra("model");
            mTvBandCard.setText(model.getCityName());
            mTvBandCard.setTextColor(Color.parseColor("#666666"));
            bankID = model.getExtra().toString();
        }
    }

    private String mDateStr;

    private String mDateStrs;
    private String months;
    private String years;
    private TimePickerView pvTime;

    /**
     * The picker spans the start of 2000 to the start of 2099 and opens on the month stored in
     * mDateStr.
     */
    private void selectTime() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 0, 1);
        Calendar selectedDates = Calendar.getInstance();
        String substring = mDateStr.substring(0, mDateStr.indexOf("年"));
        // The month is the text between the year marker and the final character, so "05" becomes
        // 5, and the minus one gives Calendar's zero-based month index 4.
        String substring1 = mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length() - 1);
        selectedDates.set(Integer.parseInt(substring), Integer.parseInt(substring1) - 1, 1);
        // Snapshots taken before the picker opens, because the change listener overwrites the live
        // fields while the user scrolls; cancel puts these back.
        final String oldDateStrs = mDateStrs;
        final String oldYears = years;
        final String oldMonths = months;

        // The selection callback only toasts the date; the stored values are set by the change
        // listener and the custom buttons instead.
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            //选中事件回调
            ToastUtils.showShortToast(date.toString());
        })
                .setDate(selectedDates)// 如果不设置的话，默认是系统时间
                .isCyclic(false)//是否循环滚动
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .setLayoutRes(R.layout.dialog_select_date, v -> {
                    // Cancel restores the snapshot, so scrolling without submitting does not
                    // change what preBindCard sends.
                    v.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
                        mDateStrs = oldDateStrs;
                        years = oldYears;
                        months = oldMonths;
                        pvTime.dismiss();
                    });
                    // Submit only copies the current mDateStrs into the field; years and months
                    // were already set by the change listener.
                    v.findViewById(R.id.tv_submit).setOnClickListener(view -> {
                        mEtValidData.setText(mDateStrs);
                        mEtValidData.setTextColor(Color.parseColor("#666666"));
                        pvTime.dismiss();

                    });
                })
                .isCyclic(true)
                .setOutSideCancelable(false)
                .setTimeSelectChangeListener(date -> {
                    // All three fields come from the same date, so the displayed text and the sent
                    // year and month stay in step.
                    mDateStrs = (new SimpleDateFormat("MM/yy")).format(new Date(date.getTime()));
                    years = (new SimpleDateFormat("yy")).format(new Date(date.getTime()));
                    months = (new SimpleDateFormat("MM")).format(new Date(date.getTime()));

                })
                .setItemVisibleCount(5)//设置默认显示
                .setLineSpacingMultiplier(2f)
                .build();
        pvTime.show();
    }

    /**
     * Kept as a field because the success callback passes the cleaned number on to the next
     * screen.
     */
    private String cardNum;

    private void preBindCard() {
        // The account number may contain spaces for display; trimming and removing every space
        // leaves only the digits for the request.
        cardNum = accountNumber.trim();
        cardNum = cardNum.replace(" ", "");
        // Type "1" sends the pre_bind_card action and every other type sends pre_bind_credit_card.
        // The mobile number is read from the field at the moment of the call.
        HttpManagerBuilder builder = HttpManager.builder()
                .loader(this)
                .url("/bank_cards.api.php")
                .dataUserKeyParam("act", TextUtils.equals("1", bankType) ? "pre_bind_card" : "pre_bind_credit_card")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("bank_id", bankID)
                .dataUserKeyParam("real_name", realName)
                .dataUserKeyParam("id_card", idCard)
                .dataUserKeyParam("account_number", cardNum)
                .dataUserKeyParam("mobile", String.valueOf(mEtCardPhone.getText()));
        // Only type "2" adds year, month and security code; other types send them in neither the
        // request nor the form.
        if (TextUtils.equals("2", bankType)) {
            builder.dataUserKeyParam("year", years)
                    .dataUserKeyParam("month", months)
                    .dataUserKeyParam("cvv2", String.valueOf(mEtSafety.getText()));
        }
        builder.onSuccess(response -> {
            PreBindCardBean preBindCardBean = HttpManager.getGson().fromJson(String.valueOf(response), PreBindCardBean.class);
            // years, months and the security text are forwarded for every card type, and for type
            // "1" they are null or empty because those rows were never filled.
            BankCardPhoneActivity.start(this, String.valueOf(preBindCardBean.getData().getCard_id()), preBindCardBean.getData().getOrder_no(), bankID, realName, idCard, cardNum, String.valueOf(mEtCardPhone.getText()), bankType, years, months, String.valueOf(mEtSafety.getText()));
        }).onFailure((code, message) -> {
            // A failure shows the server's message in a dialog and stays on this screen, so the
            // user can edit the inputs and press agree again.
            new NormalSelectDialog.Builder().setTitle("提示").setMessage(message)
                    .setOnDoneClickListener("知道了", null).setDoneTextColor(Color.parseColor("#FF4556")).build()
                    .showDialog(this);
        }).post();
    }
}
