/*
 * Runs a screen that moves ingots in whole thousands through the convert API's transfer_yuanbao
 * action. On start it loads the ingot and share balances and the transfer rule text, and it caches
 * the ingot balance in yuanbao. A text watcher keeps the entered amount at or below the balance
 * and mirrors it into a display view. The submit button accepts only positive digit strings that
 * are multiples of 1000 and then posts the transfer. A successful transfer reloads the balances.
 */
package com.welberex.zhunong.ui.contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.RuleExchangeBean;
import com.welberex.zhunong.bean.SharesToBean;
import com.welberex.zhunong.bean.YuanbaoAndSharesBean;
import com.welberex.zhunong.dialog.ConversionDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.NumberUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

public class TransferActivity extends BaseTitleActivity {

    @BindView(R.id.yuanbao_tv)
    TextView yuanbaoTv;
    @BindView(R.id.stock_tv)
    TextView stockTv;
    @BindView(R.id.rule_tv)
    TextView ruleTv;
    @BindView(R.id.et_transfer)
    EditText etTransfer;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;

    /**
     * Ingot balance from the last balance response; it is 0 until that response arrives.
     */
    private int yuanbao = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer;
    }
    /**
     * Starts the screen with no extras.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,TransferActivity.class));
    }
    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("划转元宝");
        yuanbaoAndShares();
        ruleTransfer();
        setEditText();
    }

    @OnClick({R.id.all_tv, R.id.transfer_sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_tv:
                // The "all" amount is the balance rounded down to a multiple of 1000 by integer
                // division: a balance of 2750 gives 2000, and a balance of 999 gives 0.
                etTransfer.setText(String.valueOf((yuanbao / 1000) * 1000));
                tvTransfer.setText(String.valueOf((yuanbao / 1000) * 1000));
                break;
            case R.id.transfer_sure_tv:
                // Requires a non-empty string of digits only, so "1.5" or "-1000" are rejected
                // here before parsing, and a value above zero.
                if(!TextUtils.isEmpty(etTransfer.getText().toString()) &&
                        etTransfer.getText().toString().matches("\\d+") &&
                        Integer.parseInt(etTransfer.getText().toString()) > 0){
                    // For example, 3000 passes, while 1500 leaves remainder 500 and shows the
                    // multiple-of-1000 toast.
                    if(Integer.parseInt(etTransfer.getText().toString()) % 1000 == 0){
                        transferYuanbao();
                    }else{
                        ToastUtils.showShortToast("划转数量需为 1000元宝的整数倍哦～");
                    }
                }else{
                    ToastUtils.showShortToast("请输入正确划转数量");
                }
                break;
        }
    }

    /**
     * Shows both balances formatted and caches the ingot count for the watcher and the "all"
     * button. It runs on start and after each successful transfer.
     */
    private void yuanbaoAndShares() {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "yuanbao_and_shares")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    YuanbaoAndSharesBean bean =
                            HttpManager.getGson().fromJson(String.valueOf(object), YuanbaoAndSharesBean.class);
                    yuanbaoTv.setText(NumberUtils.formatNum(String.valueOf(bean.getData().getYuanbao()), false));
                    stockTv.setText(NumberUtils.formatNum(String.valueOf(bean.getData().getShares()), false));
                    yuanbao = bean.getData().getYuanbao();
                }).post();
    }

    /**
     * Loads the transfer rule text and shows it unchanged.
     */
    private void ruleTransfer() {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "rule_transfer")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    RuleExchangeBean bean =
                            HttpManager.getGson().fromJson(String.valueOf(object), RuleExchangeBean.class);
                    ruleTv.setText(bean.getData());
                }).post();
    }

    /**
     * Sends the raw input text as the amount. Success reloads balances, clears the input and shows
     * the server message with type "0". Failure shows a fixed message with type "1" instead of the
     * server's.
     */
    private void transferYuanbao() {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "transfer_yuanbao")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("yuanbao", etTransfer.getText().toString())
                .onSuccess(object -> {
                    SharesToBean bean =
                            HttpManager.getGson().fromJson(String.valueOf(object), SharesToBean.class);
                    yuanbaoAndShares();
                    etTransfer.setText("");
                    new ConversionDialog.Builder()
                            .setId(0)
                            .setMessage(bean.getData())
                            .setType("0")
                            .build()
                            .showDialog(this);

                }).onFailure((code, message) -> {
                    new ConversionDialog.Builder()
                            .setId(0)
                            .setMessage("兑换失败！请重新提交申请")
                            .setType("1")
                            .build()
                            .showDialog(this);
                }).post();
    }

    /**
     * Clamps the input to the balance and keeps tvTransfer showing the current amount, or "0" when
     * empty.
     */
    private void setEditText() {
        etTransfer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(s.toString())) {
                    int yuanbao = Double.valueOf(s.toString()).intValue();
                    // The local variable yuanbao shadows the field, so the field is reached
                    // through TransferActivity.this.
                    if(yuanbao > TransferActivity.this.yuanbao) {
                        // With balance 2750, typing 3000 sets the text to 2000. The watcher then
                        // runs again, takes the else branch and mirrors 2000.
                        etTransfer.setText(String.valueOf((TransferActivity.this.yuanbao / 1000) * 1000));
                        tvTransfer.setText(String.valueOf((TransferActivity.this.yuanbao / 1000) * 1000));
                        ToastUtils.showShortToast("输入元宝数量不能超过您的元宝数量~");
                    }else{
                        tvTransfer.setText(String.valueOf(Double.valueOf(s.toString()).intValue()));
                    }
                }else{
                    tvTransfer.setText("0");
                }
            }
        });
    }
}
