/*
 * Collects a card number, a bank chosen on another screen, the holder's name, ID number and
 * bank-reserved phone, then asks the server to pre-bind the card. The bank choice comes back from
 * SelectBankActivity through onActivityResult and is kept in bankId. Tapping agree checks the
 * fields in a fixed order and only then calls preBindCard. On success the parsed card id and order
 * number go with the entered values to BankCardPhoneActivity; on failure the server's message is
 * shown in a dialog. The screen registers itself with MyApp during initViews and removes that
 * entry in onDestroy.
 */
package com.welberex.zhunong.ui.my.bank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.MyApp;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.bank.PreBindCardBean;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.web.NormalWebActivity;
import com.welberex.zhunong.utils.EditTextUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.selectbank.model.CityModel;

public class VerifyBankCardActivity extends BaseTitleActivity implements BaseDialog.OnDialogRightClickListener {
    /**
     * Request code used both to open SelectBankActivity and to recognise its reply in
     * onActivityResult.
     */
    private static final int BANK_CODE = 850;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.tv_band_card)
    TextView tvBandCard;
    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.et_card_no)
    EditText etCardNo;
    @BindView(R.id.et_card_phone)
    EditText etCardPhone;

    /**
     * Set only from a SelectBankActivity result and sent as bank_id; it stays empty if no result
     * arrives, because the agree check looks at the label text, not at this field.
     */
    private String bankId = "";

    public static void start(Context context) {
        Intent starter = new Intent(context, VerifyBankCardActivity.class);
        context.startActivity(starter);
    }

    public static void startForResult(BaseActivity context ,int requestCode ) {
        Intent starter = new Intent(context, VerifyBankCardActivity.class);
        context.startActivityForResult(starter,requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_bank_card;
    }

    @Override
    protected void initViews(Bundle layoutView) {
        super.initViews(layoutView);
        mTvTitle.setText("验证银行卡信息");
        mTvTitleRight.setText("管理");
        // The right title button is hidden, so onRightClick runs only if something makes it
        // visible again.
        mTvTitleRight.setVisibility(View.GONE);

        // The key must match the one passed to destoryActivity in onDestroy, or the entry is never
        // removed.
        MyApp.addDestoryActivity(this,"VerifyBankCardActivity");
        // Whatever the helper does to the input, spaces are stripped from the text before it is
        // sent, so spaces shown in the field never reach the server.
        EditTextUtils.iniSetBankNumberEtText(etCardNum);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.destoryActivity("VerifyBankCardActivity");
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        MyBandCardActivity.start(this);
    }

    @Override
    protected void onLeftClick() {
        // Only the right button has a listener (this), whose onDialogRightClick closes the screen;
        // the left button just dismisses the dialog.
        new NormalSelectDialog.Builder().setSingle("是否放弃绑定银行卡").setOnLeftClickListener("否" ,null).setOnRightClickListener("是",this).build().showDialog(this);
    }

    @OnClick({R.id.card_num_iv, R.id.band_card_rl, R.id.agree_tv,R.id.card_phone_iv,R.id.pay_agreement_tv,R.id.delet_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_num_iv:
                ToastUtils.showShortToast("扫描银行卡");
                break;
            case R.id.band_card_rl:
                SelectBankActivity.startForResult(this,BANK_CODE);
                break;
            case R.id.agree_tv:
                // Trims and then removes every space, so "6222 0200 1234" becomes "622202001234".
                String accountNumber = etCardNum.getText().toString().trim().replace(" ", "");
                if (!TextUtils.isEmpty(accountNumber)) {
                    // A bank counts as chosen once the label no longer reads the placeholder text,
                    // which onActivityResult replaces with the bank name.
                    if (!TextUtils.equals("请选择银行卡",tvBandCard.getText().toString())) {
                        // Name, ID and phone are checked untrimmed, so text made only of spaces
                        // passes. Only the first failing field shows a toast, and the request is
                        // sent only when all five checks pass.
                        if (!TextUtils.isEmpty(etCardName.getText().toString())) {
                            if(!TextUtils.isEmpty(etCardNo.getText().toString())){
                                if(!TextUtils.isEmpty(etCardPhone.getText().toString())){
                                    preBindCard(accountNumber);
                                }else {
                                    ToastUtils.showShortToast("请输入银行预留手机号");
                                }
                            }else {
                                ToastUtils.showShortToast("请输入持卡人身份证号");
                            }
                        } else {
                            ToastUtils.showShortToast("请输入持卡人姓名");
                        }
                    }else {
                        ToastUtils.showShortToast("请选择银行卡");
                    }
                } else {
                    ToastUtils.showShortToast("请先输入卡号");
                }


                break;
            case R.id.card_phone_iv:
                new NormalSelectDialog.Builder().setTitle("手机号").setMessage("银行预留手机号是在银行办卡时填写的手机号，若遗忘、换号可联系银行客服电话处理").setOnDoneClickListener("知道了",null).setDoneTextColor(Color.parseColor("#FF4556")).build().showDialog(this);
                break;
            case R.id.pay_agreement_tv:
                NormalWebActivity.start(VerifyBankCardActivity.this,"支付用户协议","http://api.farmshop.example/webView.api.php?act=v2_novice_guide&id=18");
                break;

            case R.id.delet_rl:
                // Clears only the card number; the other fields keep their text.
                etCardNum.setText("");
                break;
        }
    }

    @Override
    public void onDialogRightClick(int dialogId, String[] values) {
        // Runs only when the right button of the leave dialog is tapped.
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a missing intent or any other request code leaves the label and bankId
        // unchanged.
        if(requestCode == BANK_CODE && resultCode == RESULT_OK && data !=null){
            CityModel model = (CityModel) data.getSerializableExtra("model");
            tvBandCard.setText(model.getCityName());
            tvBandCard.setTextColor(Color.parseColor("#666666"));
            // The bank id travels in the model's extra and is kept as its string form.
            bankId = model.getExtra().toString();
        }
    }

    private void preBindCard(String accountNumber){
        // Posts to the bank-card endpoint with loader(this). The number passed in is the
        // space-free one, while name, ID and phone are read from their fields at call time.
        HttpManager.builder().loader(this).url("/bank_cards.api.php")
                .dataUserKeyParam("act", "pre_bind_card")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("bank_id", bankId)
                .dataUserKeyParam("real_name", String.valueOf(etCardName.getText()))
                .dataUserKeyParam("id_card", String.valueOf(etCardNo.getText()))
                .dataUserKeyParam("account_number",accountNumber)
                .dataUserKeyParam("mobile",String.valueOf(etCardPhone.getText()))
                .onSuccess(result -> {
                    // The result is turned into a string with String.valueOf before Gson parses
                    // it.
                    PreBindCardBean bandCardBean = HttpManager.getGson().fromJson((String.valueOf(result)),PreBindCardBean.class);
                    // card_id is passed as a string, followed by order_no, bankId, the entered
                    // values, the stripped card number and a fixed "1".
                    BankCardPhoneActivity.start(VerifyBankCardActivity.this,String.valueOf(bandCardBean.getData().getCard_id()),bandCardBean.getData().getOrder_no(),bankId,
                            String.valueOf(etCardName.getText()),String.valueOf(etCardNo.getText()),accountNumber,String.valueOf(etCardPhone.getText()),"1");
                }).onFailure((code, message) -> {
                    // The message from the failure callback is shown as-is in a one-button dialog.
                    new NormalSelectDialog.Builder().setTitle("提示").setMessage(message).setOnDoneClickListener("知道了",null).setDoneTextColor(Color.parseColor("#FF4556")).build().showDialog(this);
                }).post();

    }
}
