/*
 * Offers a shorter add-card form that asks for the holder's name, ID number and card number, and
 * lets the server work out the bank. Tapping agree checks the three fields and calls
 * distinguishCard, which posts the distinguish_card action. On success the parsed bank id, name
 * and type go with the entered values to VerifyBankCardNextActivity. Only a success callback is
 * attached to the request. The screen registers itself with MyApp during initViews.
 */
package com.welberex.zhunong.ui.my.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.MyApp;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.bank.DistinguishCardBean;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.EditTextUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

public class VerifyBankCardNewActivity extends BaseTitleActivity implements BaseDialog.OnDialogRightClickListener {
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.et_card_no)
    EditText etCardNo;

    public static void start(Context context) {
        Intent starter = new Intent(context, VerifyBankCardNewActivity.class);
        context.startActivity(starter);
    }

    public static void startForResult(BaseActivity context ,int requestCode ) {
        Intent starter = new Intent(context, VerifyBankCardNewActivity.class);
        context.startActivityForResult(starter,requestCode);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_bank_card_new;
    }

    @Override
    protected void initViews(Bundle layoutView) {
        super.initViews(layoutView);
        mTvTitle.setText("添加银行卡");
        // Registered under its own key, which differs from the key used by VerifyBankCardActivity.
        MyApp.addDestoryActivity(this,"VerifyBankCardNewActivity");
        EditTextUtils.iniSetBankNumberEtText(etCardNum);
        Log.e("wwweeee","000000000");
    }


    @Override
    protected void onLeftClick() {
        // As on the other screen, only the right button closes the activity, through
        // onDialogRightClick.
        new NormalSelectDialog.Builder().setSingle("是否放弃绑定银行卡").setOnLeftClickListener("否" ,null).setOnRightClickListener("是",this).build().showDialog(this);
    }

    @OnClick({R.id.agree_tv,R.id.pay_agreement_tv,R.id.delet_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agree_tv:
                // Checks the fields in the order name, ID, card number; only the first empty one
                // shows a toast.
                if (!TextUtils.isEmpty(etCardName.getText().toString())) {
                    if(!TextUtils.isEmpty(etCardNo.getText().toString())){
                        // Only the card number is trimmed before the check, so a number made only
                        // of spaces is rejected, while name and ID are checked as typed.
                        if(!TextUtils.isEmpty(etCardNum.getText().toString().trim())){
                            distinguishCard();
                        }else {
                            ToastUtils.showShortToast("请先输入卡号");
                        }
                    }else {
                        ToastUtils.showShortToast("请输入持卡人身份证号");
                    }
                } else {
                    ToastUtils.showShortToast("请输入持卡人姓名");
                }
                break;
            case R.id.pay_agreement_tv:
                // Opened with start, not for a result, so the bank chosen there is never passed
                // back to this screen.
                SelectBankActivity.start(VerifyBankCardNewActivity.this);
                break;

            case R.id.delet_rl:
                etCardNum.setText("");
                break;
        }
    }
    @Override
    public void onDialogRightClick(int dialogId, String[] values) {
        finish();
    }

    private void distinguishCard() {
        // Spaces are removed only for the request; for example "6222 0200" is sent as "62220200".
        String accountNumber = etCardNum.getText().toString().trim().replace(" ", "");
        HttpManager.builder().loader(this).url("/bank_cards.api.php")
                .dataUserKeyParam("act", "distinguish_card")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("real_name", etCardName.getText().toString())
                .dataUserKeyParam("id_card", etCardNo.getText().toString())
                .dataUserKeyParam("account_number",accountNumber)
                .onSuccess(result -> {
                    DistinguishCardBean distinguishCardBean = HttpManager.getGson().fromJson((String.valueOf(result)),DistinguishCardBean.class);
                    // Unlike the request, the card number passed on here is the raw field text,
                    // spaces included. Bank id and bank type are converted with String.valueOf.
                    VerifyBankCardNextActivity.start(this,String.valueOf(distinguishCardBean.getData().getBank_id()),
                            etCardName.getText().toString(),etCardNo.getText().toString(),etCardNum.getText().toString(),
                            distinguishCardBean.getData().getBank_name(),String.valueOf(distinguishCardBean.getData().getBank_type()));

                }).post();
    }
}
