/*
 * Screen where the user enters, checks and submits a bank card for withdrawals. On start it posts
 * an indexWithdraw request. If the reply holds a card number, the four fields are filled and
 * locked. The reply also sets the string flags bankNum and sign. Those flags later decide whether
 * saving calls bindCard or sendBankCardSignSms, or hide the form when both are "true". Saving is
 * enabled only while the agreement toggle is selected. Back navigation asks for confirmation only
 * when all four fields are filled and type is true.
 */
package com.welberex.zhunong.ui.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.tasks.BankCardSignBean;
import com.welberex.zhunong.bean.tasks.BindCardBean;
import com.welberex.zhunong.bean.tasks.WithdrawDataBean;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.utils.EditTextUtils;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

public class AddBankCardActivity extends BaseActivity implements BaseDialog.OnDialogLeftClickListener {
    /**
     * Request code for the card scanner; onActivityResult handles only results carrying this
     * value.
     */
    public static final int MY_SCAN_REQUEST_CODE = 10;
    @BindView(R.id.rl_title_container)
    RelativeLayout mRlTitleContainer;//title
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.save_tv)
    TextView saveTv;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    /**
     * Set true only by a bindCard reply with bank_sign_up 2, just before finishing; it gates the
     * exit confirmation dialogs.
     */
    private boolean type = false;
    /**
     * "true" when the indexWithdraw reply holds a card number, "false" otherwise. It is compared
     * as text with TextUtils.equals.
     */
    private String bankNum = "true";
    /**
     * Mirrors isSignInfo from the reply. Both flags start as "true", so a save tap before the
     * reply arrives matches neither submit branch and does nothing.
     */
    private String sign = "true";

    public static void start(Context context) {
        Intent starter = new Intent(context, AddBankCardActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setStatusBarDarkFont();
        // Copies the title's layout params into LinearLayout params and sets the top margin to the
        // status bar height, so the title sits below the status bar.
        int statusBarSize = ScreenUtils.getStatusBarSize(this);// 获取statusBar的高度
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(mRlTitleContainer.getLayoutParams());//获取title的布局参数
        lps.topMargin = statusBarSize;
        mRlTitleContainer.setLayoutParams(lps);
        // The screen opens with the agreement unselected and save disabled; only the iv_select
        // toggle enables it.
        mIvSelect.setSelected(false);
        saveTv.setEnabled(false);
        EditTextUtils.iniSetBankNumberEtText(etCardNum);
        getwithdrawData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String resultDisplayStr;
        // Builds a text summary of the scan and shows it only as a toast; no field is filled from
        // it.
        if (requestCode == MY_SCAN_REQUEST_CODE) {
            // Null data or a missing scan extra, as on cancel, gives the "Scan was canceled."
            // message.
            if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
                resultDisplayStr = "银行卡号: " + scanResult.getFormattedCardNumber() + "\n";
                // Expiry is appended only when the scanned month and year are valid.
                if (scanResult.isExpiryValid()) {
                    resultDisplayStr += "有效期："
                            + scanResult.expiryMonth + "/" + scanResult.expiryYear + "\n";
                }
                if (scanResult.cvv != null) {
                    // Only the count of CVV digits is shown, never the digits themselves.
                    resultDisplayStr += "CVV has " + scanResult.cvv.length() + " digits.\n";
                }
                if (scanResult.postalCode != null) {
                    resultDisplayStr += "Postal Code: " + scanResult.postalCode + "\n";
                }
            } else {
                resultDisplayStr = "Scan was canceled.";
            }
            ToastUtils.showShortToast(resultDisplayStr);
        }
    }

    @OnClick({R.id.id_card, R.id.iv_select, R.id.save_tv, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_card:
                // The scanner is told not to ask for expiry, CVV or postal code. It hides its logo
                // and offers no manual entry, so the card must be scanned.
                Intent scanIntent = new Intent(this, CardIOActivity.class);
                scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, false);
                scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false);
                scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);
                scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true);
                scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true);
                // MY_SCAN_REQUEST_CODE is arbitrary and is only used within this activity.
                startActivityForResult(scanIntent, MY_SCAN_REQUEST_CODE);
                break;
            case R.id.iv_select:
                // select holds the state before the toggle. For example, when it was true, the
                // icon becomes unselected and save is disabled with the inactive background.
                boolean select = mIvSelect.isSelected();
                mIvSelect.setSelected(!select);
                if (select) {
                    saveTv.setEnabled(false);
                    saveTv.setBackgroundResource(R.drawable.draw_withdraw_bg);
                } else {
                    saveTv.setEnabled(true);
                    saveTv.setBackgroundResource(R.drawable.draw_withdraw_bgs);
                }
                break;
            case R.id.save_tv:
                // The checks run in order: card number, name, ID number and phone must be
                // non-empty, the phone must be exactly 11 characters, and the agreement must be
                // selected. The first failure shows its own toast.
                if (!TextUtils.isEmpty(etCardNum.getText().toString())) {
                    if (!TextUtils.isEmpty(etCardName.getText().toString())) {
                        if (!TextUtils.isEmpty(etIdNumber.getText().toString())) {
                            if (!TextUtils.isEmpty(etPhone.getText().toString())) {
                                String phone = etPhone.getText().toString();
                                if (phone.length() == 11) {
                                    if (mIvSelect.isSelected()) {
                                        // bankNum "false" with sign "false" binds a new card.
                                        // bankNum "true" with sign "false" means a card exists but
                                        // is unsigned, so only the signing SMS is requested. Any
                                        // sign "true" case sends nothing.
                                        if (TextUtils.equals("false", bankNum) && TextUtils.equals("false", sign)) {
                                            bindCard();
                                        } else if (TextUtils.equals("true", bankNum) && TextUtils.equals("false", sign)) {
                                            sendBankCardSignSms();
                                        }
                                    } else {
                                        ToastUtils.showShortToast("请同意签约");
                                    }
                                } else {
                                    ToastUtils.showShortToast("请输入正确手机号");
                                }
                            } else {
                                ToastUtils.showShortToast("请输入手机号");
                            }
                        } else {
                            ToastUtils.showShortToast("请输入身份证号");
                        }
                    } else {
                        ToastUtils.showShortToast("请输入开户人姓名");
                    }
                } else {
                    ToastUtils.showShortToast("请输入银行卡卡号");
                }
                break;
            case R.id.back:
                // The confirmation dialog's left button finishes through onDialogLeftClick. The
                // right button has a null listener and just dismisses, keeping the user on the
                // form.
                if (!TextUtils.isEmpty(etCardNum.getText().toString()) && !TextUtils.isEmpty(etCardName.getText().toString()) && !TextUtils.isEmpty(etIdNumber.getText().toString()) && !TextUtils.isEmpty(etPhone.getText().toString()) && type) {
                    new NormalSelectDialog.Builder()
                            .setSingle("当前账户信息未保存，是否退出？")
                            .setOnLeftClickListener("直接退出", AddBankCardActivity.this)
                            .setOnRightClickListener("继续填写", null)
                            .build().showDialog(AddBankCardActivity.this);
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same condition as the back button. The labels differ, but the left button still finishes
        // the activity.
        if (!TextUtils.isEmpty(etCardNum.getText().toString()) && !TextUtils.isEmpty(etCardName.getText().toString()) && !TextUtils.isEmpty(etIdNumber.getText().toString()) && !TextUtils.isEmpty(etPhone.getText().toString()) && type) {
            new NormalSelectDialog.Builder()
                    .setSingle("当前账户信息未保存，是否退出？")
                    .setOnLeftClickListener("取消", AddBankCardActivity.this)
                    .setOnRightClickListener("删除", null)
                    .build().showDialog(AddBankCardActivity.this);
        } else {
            finish();
        }
    }

    private void getwithdrawData() {
        // Posts act=indexWithdraw with the stored member id. The reply is parsed by Gson into
        // WithdrawDataBean inside onSuccess.
        HttpManager.builder()
                .loader(this)
                .url("/yo/user.php")
                .dataUserKeyParam("act", "indexWithdraw")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    WithdrawDataBean withdrawDataBean = HttpManager.getGson().fromJson(String.valueOf(object), WithdrawDataBean.class);
                    // A non-empty bank_num means a card is on file. The fields are filled from it
                    // and given InputType.TYPE_NULL so they cannot be edited by keyboard.
                    if (!TextUtils.isEmpty(withdrawDataBean.getData().getBankInfo().getBank_num())) {
                        bankNum = "true";
                        etCardNum.setText(withdrawDataBean.getData().getBankInfo().getBank_num());
                        etCardName.setText(withdrawDataBean.getData().getBankInfo().getReal_name());
                        etIdNumber.setText(withdrawDataBean.getData().getBankInfo().getId_card());
                        etPhone.setText(withdrawDataBean.getData().getBankInfo().getPhone());
                        etCardNum.setInputType(InputType.TYPE_NULL);
                        etCardName.setInputType(InputType.TYPE_NULL);
                        etIdNumber.setInputType(InputType.TYPE_NULL);
                        etPhone.setInputType(InputType.TYPE_NULL);
                    } else {
                        bankNum = "false";
                    }
                    if (withdrawDataBean.getData().isSignInfo()) {
                        sign = "true";
                    } else {
                        sign = "false";
                    }
                    // Card bound and signing done: the save button and the info panel are hidden,
                    // leaving nothing to submit.
                    if (TextUtils.equals("true", bankNum) && TextUtils.equals("true", sign)) {
                        saveTv.setVisibility(View.GONE);
                        llInfo.setVisibility(View.GONE);
                    }
                })
                .post();
    }

    private void bindCard() {
        // Sends the form values with act=bindCard. bank_num and bank_name both take the card
        // number text.
        HttpManager.builder()
                .loader(this)
                .url("/yo/user.php")
                .dataUserKeyParam("act", "bindCard")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("phone", etPhone.getText().toString())
                .dataUserKeyParam("real_name", etCardName.getText().toString())
                .dataUserKeyParam("id_card", etIdNumber.getText().toString())
                .dataUserKeyParam("bank_num", etCardNum.getText().toString())
                .dataUserKeyParam("bank_name", etCardNum.getText().toString())
                .onSuccess(object -> {
                    BindCardBean bindCardBean = HttpManager.getGson().fromJson(String.valueOf(object), BindCardBean.class);
                    // bank_sign_up 2 marks success: type becomes true, the server message is shown
                    // and the screen closes. Any other value shows the message and keeps the form
                    // open.
                    if (bindCardBean.getData().getBank_sign_up() == 2) {
                        type = true;
                        ToastUtils.showShortToast(bindCardBean.getData().getMsg());
                        finish();
                    } else {
                        ToastUtils.showShortToast(bindCardBean.getData().getMsg());
                    }
                })
                .post();
    }

    private void sendBankCardSignSms() {
        // Sends only the member id; the form fields are not included in this request.
        HttpManager.builder()
                .loader(this)
                .url("/yo/user.php")
                .dataUserKeyParam("act", "sendBankCardSignSms")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    BankCardSignBean bankCardSignBean = HttpManager.getGson().fromJson(String.valueOf(object), BankCardSignBean.class);
                    // On 2 the message comes from getData(). Otherwise the top-level getMsg() is
                    // shown and the screen stays open.
                    if (bankCardSignBean.getData().getBank_sign_up() == 2) {
                        ToastUtils.showShortToast(bankCardSignBean.getData().getMsg());
                        finish();
                    } else {
                        ToastUtils.showShortToast(bankCardSignBean.getMsg());
                    }
                })
                .post();
    }

    @Override
    public void onDialogLeftClick(int dialogAction, String[] value) {
        finish();
    }
}
