/*
 * Collects a cardholder's name, ID number, card number and phone, then asks the server to bind
 * that card under the current user. The confirm tap checks the four inputs in that order and shows
 * a toast for the first one left empty; only when all are filled does bindCard post the request.
 * On success the screen closes and opens WebHtmlActivity with the HTML the server returns; on
 * failure a dialog shows the server's message. Leaving through the title's left button asks for
 * confirmation first.
 */
package com.welberex.zhunong.ui.my.bank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.MyApp;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.BindCardBean;
import com.welberex.zhunong.bean.my.bank.OpenStatusBean;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.live.hb.WebHtmlActivity;
import com.welberex.zhunong.utils.EditTextUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

public class UnionpayBankCardActivity extends BaseTitleActivity implements BaseDialog.OnDialogRightClickListener {


    /**
     * Card number input; its text is trimmed and stripped of spaces before it is sent as card_no.
     */
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.et_card_name)
    EditText etCardName;
    /**
     * Holds the ID card number, sent as id_card exactly as typed.
     */
    @BindView(R.id.et_card_no)
    EditText etCardNo;
    /**
     * Phone input, checked after trimming but sent untrimmed.
     */
    @BindView(R.id.et_card_phone)
    EditText etCardPhone;

    public static void start(Context context) {
        Intent intent = new Intent(context, UnionpayBankCardActivity.class);
        context.startActivity(intent);
    }

    public static void startForResult(BaseActivity context, int requestCode) {
        Intent intent = new Intent(context, UnionpayBankCardActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unionpay_bank_card;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("添加银行卡");
        MyApp.addDestoryActivity(this, "UnionpayBankCardActivity");
        //控制银行卡输入
        EditTextUtils.iniSetBankNumberEtText(etCardNum);
    }

    @OnClick({R.id.delet_rl, R.id.agree_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delet_rl:
                //清空卡号
                etCardNum.setText("");
                break;
            case R.id.agree_tv:
                // Name and ID are tested untrimmed, so a value of only spaces passes; card number
                // and phone are trimmed before the check.
                if (!TextUtils.isEmpty(etCardName.getText().toString())) {
                    if (!TextUtils.isEmpty(etCardNo.getText().toString())) {
                        if (!TextUtils.isEmpty(etCardNum.getText().toString().trim())) {
                            if (!TextUtils.isEmpty(etCardPhone.getText().toString().trim())) {
                                bindCard();//绑卡
                            } else {
                                ToastUtils.showShortToast("请先输入手机号");
                            }
                        } else {
                            ToastUtils.showShortToast("请先输入卡号");
                        }
                    } else {
                        ToastUtils.showShortToast("请输入持卡人身份证号");
                    }
                } else {
                    ToastUtils.showShortToast("请输入持卡人姓名");
                }
                break;
            default:
                break;
        }
    }

    //查询是否开通  免密支付协议
    private void openStatus() {

        String card_no = etCardNum.getText().toString().trim().replace(" ", "");

        HttpManager.builder()
                .loader(this)
                .url("/union_wtz.api.php")
                .dataUserKeyParam("act", "open_status")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("name", etCardName.getText().toString())
                .dataUserKeyParam("phone", etCardPhone.getText().toString())
                .dataUserKeyParam("id_card", etCardNo.getText().toString())
                .dataUserKeyParam("card_no", card_no)
                .onSuccess(data -> {
                    OpenStatusBean bean = HttpManager.getGson().fromJson(String.valueOf(data), OpenStatusBean.class);
                }).onFailure((code, msg) -> ToastUtils.showShortToast(msg)).post();

    }

    @Override
    protected void onLeftClick() {
        // Only the right-hand "是" button gets a listener, this activity, whose onDialogRightClick
        // finishes the screen; "否" has none.
        NormalSelectDialog.Builder builder = new NormalSelectDialog.Builder().setSingle("是否放弃绑定银行卡").setOnLeftClickListener("否", null).setOnRightClickListener("是", this);
        builder.build().showDialog(this);
    }

    @Override
    public void onDialogRightClick(int which, String[] values) {
        // which and values are ignored; any right click closes the form.
        finish();
    }

    //绑卡接口
    private void bindCard() {

        // Spaces are removed from the card number before sending, so "1234 5678" goes out as
        // "12345678"; the phone and ID are sent as typed.
        String card_no = etCardNum.getText().toString().trim().replace(" ", "");

        // The builder is kept in a variable so the parameters are set first and the handlers are
        // attached afterwards, before post.
        HttpManagerBuilder builder = HttpManager.builder();

        builder.loader(this)
                .url("/union_wtz.api.php")
                .dataUserKeyParam("act", "bind_card")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("name", etCardName.getText().toString())
                .dataUserKeyParam("phone", etCardPhone.getText().toString())
                .dataUserKeyParam("id_card", etCardNo.getText().toString())
                .dataUserKeyParam("card_no", card_no);

        builder.onSuccess(data -> {
            // finish only marks the activity to close, so starting WebHtmlActivity right after
            // still works, and going back from the web page skips this form.
            finish();
            BindCardBean bean = HttpManager.getGson().fromJson(String.valueOf(data), BindCardBean.class);
            WebHtmlActivity.start(this, bean.getData().getHtml());
        }).onFailure((code, msg) -> {
            // Failures show the server's message in a dialog with a single "知道了" button instead of
            // a toast.
            new NormalSelectDialog.Builder().setTitle("提示").setMessage(msg).setOnDoneClickListener("知道了", null).setDoneTextColor(Color.parseColor("#FF4556")).build().showDialog(this);
        }).post();
    }

}
